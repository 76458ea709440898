/*
 * Holds typed references to the views of one layout and the static methods that create a binding
 * for it. The implementing subclass resolves the views and passes twenty of them to the protected
 * constructor, which keeps fifteen in public final fields. Callers read those fields instead of
 * searching the view tree. Each bind and inflate overload ends in the library's bind or
 * inflateInternal with the same fixed layout id, and the overloads without a component argument
 * use DataBindingUtil.getDefaultComponent().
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

public abstract class FragmentSubmitIntegralOrderBinding extends ViewDataBinding {
  @NonNull
  public final TextView add;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView goodsPrice;

  @NonNull
  public final ImageView goodsImage;

  @NonNull
  public final TextView integralText;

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
  public final TextView specText;

  @NonNull
  public final TextView noticeText;

  @NonNull
  public final TextView totalPrice;

  @NonNull
  public final TextView submitText;

  protected FragmentSubmitIntegralOrderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView add, TextView addressText, ImageView addressArrow,
      TextView goodsName, TextView goodsPrice, ImageView goodsImage, ImageView locationIcon,
      TextView integralText, TextView minus, ConstraintLayout addressLayout, TextView nameText,
      NestedScrollView scrollView, TextView numText, LinearLayout numLayout, TextView phoneText,
      TextView specText, ImageView noticeIcon, TextView noticeText, TextView totalPrice,
      TextView submitText) {
    // The super call has to come first, and the subclass passes 0 for _localFieldCount, so the
    // base class observes no fields for this binding.
    super(_bindingComponent, _root, _localFieldCount);
    // Arguments are matched by position only, so the subclass must pass views in exactly this
    // parameter order. Swapping two TextView arguments still compiles but points a field at the
    // wrong view.
    this.add = add;
    this.addressText = addressText;
    this.goodsPrice = goodsPrice;
    this.goodsImage = goodsImage;
    this.integralText = integralText;
    this.minus = minus;
    this.addressLayout = addressLayout;
    this.nameText = nameText;
    this.numText = numText;
    this.numLayout = numLayout;
    this.phoneText = phoneText;
    this.specText = specText;
    this.noticeText = noticeText;
    this.totalPrice = totalPrice;
    this.submitText = submitText;
  }

  public static FragmentSubmitIntegralOrderBinding bind(@NonNull View view) {
    // The view passed in must be the root view of this layout, not a child inside it.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSubmitIntegralOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new tree is added to root. With false, a non-null root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSubmitIntegralOrderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library returns a plain ViewDataBinding, hence the cast. Every inflate path uses the
    // same layout id, so bind and inflate resolve to one layout.
    return (FragmentSubmitIntegralOrderBinding)bind(component, view, 2131492996);
  }

  @Deprecated
  @NonNull
  public static FragmentSubmitIntegralOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentSubmitIntegralOrderBinding)inflateInternal(inflater, 2131492996, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSubmitIntegralOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is unattached and the caller adds binding.getRoot()
    // to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSubmitIntegralOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument form with a null root and attachToRoot false.
    return (FragmentSubmitIntegralOrderBinding)inflateInternal(inflater, 2131492996, null, false, component);
  }
}
