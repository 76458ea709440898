/*
 * Exposes final, typed references to the views of one layout and static factories that inflate
 * that layout or bind an existing view to it. The views include a Banner, two ShadowLayouts, a
 * ScrollView, a StatusView, a FragGroupBuyingGoodsDetailsSuccessUserSmoothScrollLayout, several
 * TextViews, a CheckBox, an ImageButton and several LinearLayouts. A subclass maps the view tree
 * and supplies each view through the protected constructor in a fixed order. Every factory routes
 * to ViewDataBinding with one shared numeric layout constant.
 */
package com.selvaren.ts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lihang.ShadowLayout;
import com.youth.banner.Banner;
import com.selvaren.ts.widget.smoothScrollLayout.FragGroupBuyingGoodsDetailsSuccessUserSmoothScrollLayout;
import com.selvaren.ts.widget.statusview.StatusView;

public abstract class FragmentGroupBuyingGoodsDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ShadowLayout bottomShadowLayout;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final Banner banner;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView countText;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView originalPriceText;

  @NonNull
  public final StatusView statusView;

  @NonNull
  public final ShadowLayout shadowLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final LinearLayout listLayout;

  @NonNull
  public final FragGroupBuyingGoodsDetailsSuccessUserSmoothScrollLayout userScrollLayout;

  /**
   * Nineteen view parameters follow _localFieldCount, and they are matched by position only. The
   * two ShadowLayouts, the LinearLayouts and the two ImageButtons share types, so swapping any of
   * them in the caller compiles and runs but wires the wrong view.
   */
  protected FragmentGroupBuyingGoodsDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Banner banner, LinearLayout bottomLayout, LinearLayout headerLayout,
      ShadowLayout bottomShadowLayout, ShadowLayout shadowLayout, LinearLayout footerLayout,
      CheckBox checkBox, LinearLayout topLayout,
      FragGroupBuyingGoodsDetailsSuccessUserSmoothScrollLayout userScrollLayout,
      ImageButton closeButton, TextView countText, ScrollView scrollView, TextView titleText,
      TextView priceText, LinearLayout linearLayout, TextView originalPriceText,
      ImageButton backButton, LinearLayout listLayout, StatusView statusView) {
    // The fields are final, so each one is assigned exactly once here and a later rebind cannot
    // replace a view.
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.bottomLayout = bottomLayout;
    this.headerLayout = headerLayout;
    this.bottomShadowLayout = bottomShadowLayout;
    this.shadowLayout = shadowLayout;
    this.footerLayout = footerLayout;
    this.checkBox = checkBox;
    this.topLayout = topLayout;
    this.userScrollLayout = userScrollLayout;
    this.closeButton = closeButton;
    this.countText = countText;
    this.scrollView = scrollView;
    this.titleText = titleText;
    this.priceText = priceText;
    this.originalPriceText = originalPriceText;
    this.listLayout = listLayout;
    this.statusView = statusView;
  }

  @NonNull
  public static FragmentGroupBuyingGoodsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentGroupBuyingGoodsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGroupBuyingGoodsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent only supplies layout params, and the root of the
    // returned binding is not yet a child of it.
    return ViewDataBinding.<FragmentGroupBuyingGoodsDetailsBinding>inflateInternal(inflater, 2131492961, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentGroupBuyingGoodsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned tree is detached and the caller must add it.
    return ViewDataBinding.<FragmentGroupBuyingGoodsDetailsBinding>inflateInternal(inflater, 2131492961, null, false, component);
  }

  public static FragmentGroupBuyingGoodsDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGroupBuyingGoodsDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from this same layout constant. The cast narrows the ViewDataBinding that
    // bind returns to this type.
    return (FragmentGroupBuyingGoodsDetailsBinding)bind(component, view, 2131492961);
  }
}
