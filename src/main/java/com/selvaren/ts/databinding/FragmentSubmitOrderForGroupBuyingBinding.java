/*
 * Gives typed access to fourteen views of one layout, including the EditText remarkEdit and the
 * CardView cardGoods. It also provides the static methods that inflate or bind that layout. The
 * implementing subclass passes nineteen views into the protected constructor, which keeps the
 * fourteen that have fields. The bind and inflate overloads share one fixed layout id and default
 * the component with DataBindingUtil.getDefaultComponent().
 */
package com.selvaren.ts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentSubmitOrderForGroupBuyingBinding extends ViewDataBinding {
  @NonNull
  public final TextView addressText;

  @NonNull
  public final CardView cardGoods;

  @NonNull
  public final TextView groupCount;

  @NonNull
  public final TextView goodsPrice;

  @NonNull
  public final ImageView goodsImage;

  @NonNull
  public final LinearLayout addressLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final TextView realPriceText;

  @NonNull
  public final EditText remarkEdit;

  @NonNull
  public final TextView specText;

  @NonNull
  public final TextView noticeText;

  @NonNull
  public final TextView totalPrice;

  @NonNull
  public final TextView submitText;

  protected FragmentSubmitOrderForGroupBuyingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView addressText, ImageView addressArrow, CardView cardGoods,
      TextView groupCount, TextView goodsName, TextView goodsPrice, ImageView goodsImage,
      ImageView locationIcon, LinearLayout addressLayout, TextView nameText,
      NestedScrollView scrollView, TextView phoneText, TextView realPriceText,
      EditText remarkEdit, TextView specText, ImageView noticeIcon, TextView noticeText,
      TextView totalPrice, TextView submitText) {
    // The subclass passes zero local fields, so nothing is observed for change.
    super(_bindingComponent, _root, _localFieldCount);
    this.addressText = addressText;
    this.cardGoods = cardGoods;
    this.groupCount = groupCount;
    this.goodsPrice = goodsPrice;
    this.goodsImage = goodsImage;
    // Unlike the other order bindings, addressLayout here is a LinearLayout, and this class has no
    // add, minus or numText fields.
    this.addressLayout = addressLayout;
    this.nameText = nameText;
    this.phoneText = phoneText;
    this.realPriceText = realPriceText;
    // remarkEdit is the only EditText among the fields.
    this.remarkEdit = remarkEdit;
    this.specText = specText;
    this.noticeText = noticeText;
    this.totalPrice = totalPrice;
    this.submitText = submitText;
  }

  public static FragmentSubmitOrderForGroupBuyingBinding bind(@NonNull View view) {
    // Binds an existing root view of this layout using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSubmitOrderForGroupBuyingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the new tree joins root or only uses root's layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSubmitOrderForGroupBuyingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library returns ViewDataBinding, and the cast narrows it to this type for the fixed
    // layout id.
    return (FragmentSubmitOrderForGroupBuyingBinding)bind(component, view, 2131492998);
  }

  @Deprecated
  @NonNull
  public static FragmentSubmitOrderForGroupBuyingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentSubmitOrderForGroupBuyingBinding)inflateInternal(inflater, 2131492998, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSubmitOrderForGroupBuyingBinding inflate(@NonNull LayoutInflater inflater) {
    // In this form there is no parent, so the caller attaches binding.getRoot() itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSubmitOrderForGroupBuyingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so no layout parameters are taken from a parent.
    return (FragmentSubmitOrderForGroupBuyingBinding)inflateInternal(inflater, 2131492998, null, false, component);
  }
}
