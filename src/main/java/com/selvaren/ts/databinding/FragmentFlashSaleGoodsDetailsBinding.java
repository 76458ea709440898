/*
 * Exposes final, typed references to the views of one layout and static factories that inflate
 * that layout or bind an existing view to it. The views include a Banner, a NestedScrollView, a
 * CheckBox and several TextViews and LinearLayouts. A subclass maps the view tree and passes the
 * views to the protected constructor in a fixed order. All factories route to ViewDataBinding with
 * one shared numeric layout constant.
 */
package com.selvaren.ts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.youth.banner.Banner;

public abstract class FragmentFlashSaleGoodsDetailsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final Banner banner;

  @NonNull
  public final LinearLayout buyLayout;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView countdownText;

  @NonNull
  public final LinearLayout detailLayout;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView tagText;

  @NonNull
  public final LinearLayout priceLayout;

  @NonNull
  public final TextView originalPriceText;

  @NonNull
  public final LinearLayout serviceLayout;

  @NonNull
  public final TextView stockText;

  @NonNull
  public final LinearLayout specLayout;

  /**
   * The parameters are matched by position only, and the subclass must pass its casts in exactly
   * this order. Swapping two parameters of the same type, such as two TextViews or two
   * LinearLayouts, still compiles and runs but stores the wrong view in the field.
   */
  protected FragmentFlashSaleGoodsDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Banner banner, LinearLayout bottomLayout, TextView countdownText,
      LinearLayout buyLayout, LinearLayout detailLayout, LinearLayout topLayout,
      LinearLayout priceLayout, CheckBox checkBox, LinearLayout linearLayout,
      TextView descriptionText, TextView nameText, ImageButton backButton, TextView soldText,
      TextView stockText, View divider, NestedScrollView scrollView, TextView titleText,
      TextView tagText, TextView originalPriceText, LinearLayout serviceLayout,
      ImageButton shareButton, LinearLayout specLayout) {
    // _localFieldCount tells the base class how many observable fields it tracks;
    // FragmentFlashSaleGoodsDetailsBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.bottomLayout = bottomLayout;
    this.countdownText = countdownText;
    this.buyLayout = buyLayout;
    this.detailLayout = detailLayout;
    this.topLayout = topLayout;
    this.priceLayout = priceLayout;
    this.checkBox = checkBox;
    this.descriptionText = descriptionText;
    this.nameText = nameText;
    this.backButton = backButton;
    this.stockText = stockText;
    this.divider = divider;
    this.scrollView = scrollView;
    this.titleText = titleText;
    this.tagText = tagText;
    this.originalPriceText = originalPriceText;
    this.serviceLayout = serviceLayout;
    this.specLayout = specLayout;
  }

  @NonNull
  public static FragmentFlashSaleGoodsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentFlashSaleGoodsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFlashSaleGoodsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, LayoutInflater adds the inflated tree to root. When it is false,
    // root only supplies the layout params.
    return ViewDataBinding.<FragmentFlashSaleGoodsDetailsBinding>inflateInternal(inflater, 2131492958, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentFlashSaleGoodsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the tree comes back detached and without layout params derived from a
    // parent.
    return ViewDataBinding.<FragmentFlashSaleGoodsDetailsBinding>inflateInternal(inflater, 2131492958, null, false, component);
  }

  public static FragmentFlashSaleGoodsDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFlashSaleGoodsDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must have been inflated from this same layout constant. The cast narrows the
    // ViewDataBinding that bind returns to this type.
    return (FragmentFlashSaleGoodsDetailsBinding)bind(component, view, 2131492958);
  }
}
