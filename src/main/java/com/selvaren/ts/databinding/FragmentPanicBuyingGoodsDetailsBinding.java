/*
 * Exposes the views of the panic-buying goods details layout as public final fields and provides
 * static bind and inflate entry points for it. The subclass constructor locates the views and
 * passes them here once, so the fields never change after construction. Each helper that takes no
 * component argument looks up DataBindingUtil's default component and forwards to a deprecated
 * overload. That overload calls ViewDataBinding's bind or inflateInternal with
 * R.layout.fragment_panic_buying_goods_details and casts the result to this type.
 */
package com.selvaren.ts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lihang.ShadowLayout;
import com.selvaren.ts.R;
import com.selvaren.ts.widget.imageview.CircleBorderImageView;
import com.selvaren.ts.widget.smoothScrollLayout.FragPanicBuyingGoodsDetailsSuccessUserSmoothScrollLayout;

public abstract class FragmentPanicBuyingGoodsDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ShadowLayout buyShadowLayout;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout llBuy;

  @NonNull
  public final ShadowLayout payShadowLayout;

  @NonNull
  public final TextView paynow;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView shopTitle;

  @NonNull
  public final TextView shopTitleGoods;

  @NonNull
  public final ProgressBar startNum;

  @NonNull
  public final LinearLayout timeLayout;

  @NonNull
  public final TextView titleContent;

  @NonNull
  public final TextView titleSubMainContent;

  @NonNull
  public final FragPanicBuyingGoodsDetailsSuccessUserSmoothScrollLayout userSmoothScrollLayout;

  @NonNull
  public final TextView userTitleContent;

  @NonNull
  public final TextView userTitleNum;

  @NonNull
  public final TextView userTitleSuccess;

  @NonNull
  public final CircleBorderImageView userViewImageFirst;

  @NonNull
  public final CircleBorderImageView userViewImageSecond;

  @NonNull
  public final CircleBorderImageView userViewImageThree;

  /**
   * Views arrive in this fixed parameter order regardless of their slot numbers. _localFieldCount
   * tells the superclass how many observable fields to track.
   */
  protected FragmentPanicBuyingGoodsDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ShadowLayout buyShadowLayout, ImageView image, LinearLayout llBuy,
      ShadowLayout payShadowLayout, TextView paynow, NestedScrollView scrollView,
      TextView shopTitle, TextView shopTitleGoods, ProgressBar startNum, LinearLayout timeLayout,
      TextView titleContent, TextView titleSubMainContent,
      FragPanicBuyingGoodsDetailsSuccessUserSmoothScrollLayout userSmoothScrollLayout,
      TextView userTitleContent, TextView userTitleNum, TextView userTitleSuccess,
      CircleBorderImageView userViewImageFirst, CircleBorderImageView userViewImageSecond,
      CircleBorderImageView userViewImageThree) {
    // The superclass keeps the component and root. The assignments after it only store the view
    // references the subclass found.
    super(_bindingComponent, _root, _localFieldCount);
    this.buyShadowLayout = buyShadowLayout;
    this.image = image;
    this.llBuy = llBuy;
    this.payShadowLayout = payShadowLayout;
    this.paynow = paynow;
    this.scrollView = scrollView;
    this.shopTitle = shopTitle;
    this.shopTitleGoods = shopTitleGoods;
    this.startNum = startNum;
    this.timeLayout = timeLayout;
    this.titleContent = titleContent;
    this.titleSubMainContent = titleSubMainContent;
    this.userSmoothScrollLayout = userSmoothScrollLayout;
    this.userTitleContent = userTitleContent;
    this.userTitleNum = userTitleNum;
    this.userTitleSuccess = userTitleSuccess;
    this.userViewImageFirst = userViewImageFirst;
    this.userViewImageSecond = userViewImageSecond;
    this.userViewImageThree = userViewImageThree;
  }

  /**
   * Binds a view that is already inflated, which is expected to be the root of this layout, using
   * the default component.
   */
  @NonNull
  public static FragmentPanicBuyingGoodsDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root supplies layout parameters and, when attachToRoot is true, also receives the inflated
   * view. The binding is returned in both cases.
   */
  @NonNull
  public static FragmentPanicBuyingGoodsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast is needed because the inherited bind helper returns ViewDataBinding rather than this
   * type.
   */
  @Deprecated
  public static FragmentPanicBuyingGoodsDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentPanicBuyingGoodsDetailsBinding)bind(component, view, R.layout.fragment_panic_buying_goods_details);
  }

  /**
   * inflateInternal inflates the goods details layout and returns the binding for its root, which
   * is cast to this type here.
   */
  @Deprecated
  public static FragmentPanicBuyingGoodsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentPanicBuyingGoodsDetailsBinding)inflateInternal(inflater, R.layout.fragment_panic_buying_goods_details, root, attachToRoot, component);
  }

  /**
   * This form inflates with no parent, so no container layout parameters apply and nothing is
   * attached.
   */
  @NonNull
  public static FragmentPanicBuyingGoodsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null root and false for attaching, matching the single-argument inflate but with an
   * explicit component.
   */
  @Deprecated
  @NonNull
  public static FragmentPanicBuyingGoodsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentPanicBuyingGoodsDetailsBinding)inflateInternal(inflater, R.layout.fragment_panic_buying_goods_details, null, false, component);
  }
}
