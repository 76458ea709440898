/*
 * Exposes fifteen views of one layout as public final fields and offers static bind and inflate
 * methods that produce an instance for it. The subclass resolves the views and passes twenty of
 * them to the protected constructor, which stores the fifteen that have fields. Every factory path
 * reaches the library's bind or inflateInternal with one fixed layout id. When no component is
 * passed, it uses DataBindingUtil.getDefaultComponent().
 */
package com.selvaren.ts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentSubmitOrderBinding extends ViewDataBinding {
  @NonNull
  public final TextView add;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView goodsPrice;

  @NonNull
  public final ImageView goodsImage;

  @NonNull
  public final TextView minus;

  @NonNull
  public final ConstraintLayout addressLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView numText;

  @NonNull
  public final LinearLayout numLayout;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final TextView realPriceText;

  @NonNull
  public final TextView specText;

  @NonNull
  public final TextView noticeText;

  @NonNull
  public final TextView totalPrice;

  @NonNull
  public final TextView submitText;

  protected FragmentSubmitOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView add, TextView addressText, ImageView addressArrow, TextView goodsName,
      TextView goodsPrice, ImageView goodsImage, ImageView locationIcon, TextView minus,
      ConstraintLayout addressLayout, TextView nameText, NestedScrollView scrollView,
      TextView numText, LinearLayout numLayout, TextView phoneText, TextView realPriceText,
      TextView specText, ImageView noticeIcon, TextView noticeText, TextView totalPrice,
      TextView submitText) {
    // _localFieldCount arrives as 0 from the subclass, so no observable field is registered.
    super(_bindingComponent, _root, _localFieldCount);
    this.add = add;
    this.addressText = addressText;
    this.goodsPrice = goodsPrice;
    this.goodsImage = goodsImage;
    this.minus = minus;
    this.addressLayout = addressLayout;
    this.nameText = nameText;
    this.numText = numText;
    this.numLayout = numLayout;
    this.phoneText = phoneText;
    // realPriceText takes the place that integralText holds in the integral binding. The subclass
    // fills it from slot 14.
    this.realPriceText = realPriceText;
    this.specText = specText;
    this.noticeText = noticeText;
    this.totalPrice = totalPrice;
    this.submitText = submitText;
  }

  public static FragmentSubmitOrderBinding bind(@NonNull View view) {
    // Expects the root view of this layout and uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSubmitOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing false with a non-null root keeps root only as the source of layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSubmitOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's generic result. The id here matches the one used by the inflate
    // overloads below.
    return (FragmentSubmitOrderBinding)bind(component, view, 2131492997);
  }

  @Deprecated
  @NonNull
  public static FragmentSubmitOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentSubmitOrderBinding)inflateInternal(inflater, 2131492997, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSubmitOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // This no-parent form leaves the inflated root unattached until the caller adds
    // binding.getRoot() somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSubmitOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with root null and attachToRoot false.
    return (FragmentSubmitOrderBinding)inflateInternal(inflater, 2131492997, null, false, component);
  }
}
