/*
 * Declares the binding for a shop settlement screen with a refresh layout, a logo, name, status
 * and sales texts, and several ShadowLayout rows with their texts, plus a ShopSettleViewModel
 * variable. A subclass resolves the views and passes twenty-seven of them to the protected
 * constructor, which stores twenty-four as public final fields. The scrollView, classicsHeader and
 * textV3 arguments are not kept. The static inflate and bind methods share one layout resource id,
 * and the overloads without a component use DataBindingUtil's default one.
 */
package com.selvaren.ts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lihang.ShadowLayout;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.selvaren.ts.mvvm.fragment.homepage.ShopSettleViewModel;

public abstract class FragmentShopCenterBinding extends ViewDataBinding {
  /**
   * Every view field is final and set once in the constructor, so it keeps pointing at the same
   * view for the binding's life.
   */
  @NonNull
  public final ShadowLayout all;

  @NonNull
  public final TextView all1;

  @NonNull
  public final ShadowLayout approveCompany;

  @NonNull
  public final TextView approveCompany1;

  @NonNull
  public final ShadowLayout approveInfo;

  @NonNull
  public final TextView approveInfo1;

  @NonNull
  public final ShadowLayout cancelOrCancelledB;

  @NonNull
  public final TextView companyCode;

  /**
   * The refresh container is kept, but its header argument is not, so the header is reachable only
   * through this layout's children.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ShadowLayout refusePersonal;

  @NonNull
  public final TextView refusePersonal1;

  @NonNull
  public final TextView shopName;

  @NonNull
  public final TextView shopSale;

  /**
   * The only ImageView field on this binding.
   */
  @NonNull
  public final ImageView shopShopLogo;

  @NonNull
  public final TextView shopStatus;

  @NonNull
  public final TextView shopStatus1;

  @NonNull
  public final ShadowLayout submiPersonal;

  @NonNull
  public final TextView submiPersonal1;

  @NonNull
  public final TextView submitCompany;

  @NonNull
  public final TextView submitCompany1;

  @NonNull
  public final ShadowLayout submitPersonal;

  @NonNull
  public final TextView textV;

  @NonNull
  public final TextView textV1;

  @NonNull
  public final TextView textV2;

  /**
   * Holds what the subclass's setViewmodel stores; getViewmodel returns it, and it is null before
   * any set.
   */
  protected ShopSettleViewModel mViewmodel;

  /**
   * A subclass must pass views in this parameter order. Reordering fields here without matching
   * the subclass call would assign views to the wrong fields or fail the casts.
   */
  protected FragmentShopCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NestedScrollView scrollView, ShadowLayout all, TextView all1, ShadowLayout approveCompany,
      TextView approveCompany1, ShadowLayout approveInfo, TextView approveInfo1,
      ClassicsHeader classicsHeader, ShadowLayout cancelOrCancelledB, TextView companyCode,
      SmartRefreshLayout refreshLayout, ShadowLayout refusePersonal, TextView refusePersonal1,
      TextView shopName, TextView shopSale, ImageView shopShopLogo, TextView shopStatus,
      TextView shopStatus1, ShadowLayout submiPersonal, TextView submiPersonal1,
      TextView submitCompany, TextView submitCompany1, ShadowLayout submitPersonal,
      TextView textV, TextView textV1, TextView textV2, TextView textV3) {
    // The field count lets the base class size its observer table before the views are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.all = all;
    this.all1 = all1;
    this.approveCompany = approveCompany;
    this.approveCompany1 = approveCompany1;
    this.approveInfo = approveInfo;
    this.approveInfo1 = approveInfo1;
    this.cancelOrCancelledB = cancelOrCancelledB;
    this.companyCode = companyCode;
    this.refreshLayout = refreshLayout;
    this.refusePersonal = refusePersonal;
    this.refusePersonal1 = refusePersonal1;
    this.shopName = shopName;
    this.shopSale = shopSale;
    this.shopShopLogo = shopShopLogo;
    this.shopStatus = shopStatus;
    this.shopStatus1 = shopStatus1;
    this.submiPersonal = submiPersonal;
    this.submiPersonal1 = submiPersonal1;
    this.submitCompany = submitCompany;
    this.submitCompany1 = submitCompany1;
    this.submitPersonal = submitPersonal;
    this.textV = textV;
    this.textV1 = textV1;
    this.textV2 = textV2;
  }

  /**
   * The subclass supplies the body; a setVariable call for this variable's id reaches it.
   */
  public abstract void setViewmodel(@Nullable ShopSettleViewModel viewmodel);

  @Nullable
  public ShopSettleViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static FragmentShopCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root; false returns it unattached with root's
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShopCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component may be null, and inflateInternal then proceeds without one.
    return ViewDataBinding.<FragmentShopCenterBinding>inflateInternal(inflater, 2131492991, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentShopCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout params apply.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShopCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false attach mean the caller must add the view itself.
    return ViewDataBinding.<FragmentShopCenterBinding>inflateInternal(inflater, 2131492991, null, false, component);
  }

  @NonNull
  public static FragmentShopCenterBinding bind(@NonNull View view) {
    // Wraps an already inflated view of this layout rather than creating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShopCenterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only when the layout id maps to this binding class.
    return (FragmentShopCenterBinding)bind(component, view, 2131492991);
  }
}
