/*
 * Gives typed access to the views of the fragment_mainpage layout and holds a HomePageViewModel
 * slot. The inflate overloads build the tree and the bind overloads wrap an existing one. Both
 * funnel into ViewDataBinding with the layout id, which picks the concrete binding class. That
 * class passes the views to the protected constructor, which keeps twenty of them as final fields.
 * The view model is read through getViewmodel and written only through the abstract setViewmodel,
 * so the subclass decides what a write does besides storing the value.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.selvaren.ts.R;
import com.selvaren.ts.mvvm.fragment.homepage.HomePageViewModel;

public abstract class FragmentMainpageBinding extends ViewDataBinding {
  @NonNull
  public final Banner homeBanner;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final ImageView scanIcon;

  @NonNull
  public final TextView tabOneText;

  @NonNull
  public final TextView tabTwoText;

  @NonNull
  public final TextView tabThreeText;

  @Nullable
  public final LinearLayout contentLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout categoryLayout;

  @NonNull
  public final RecyclerView productList;

  @NonNull
  public final LinearLayout couponLayout;

  @NonNull
  public final LinearLayout seckillLayout;

  @NonNull
  public final LinearLayout newsLayout;

  @NonNull
  public final LinearLayout brandLayout;

  @NonNull
  public final LinearLayout recommendLayout;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final LinearLayout sideLayout;

  @NonNull
  public final LinearLayout floatLayout;

  @NonNull
  public final LinearLayout shortcutLayout;

  @NonNull
  public final RecyclerView feedList;

  /**
   * Set only by the subclass's setViewmodel, and null until that runs.
   */
  @Nullable
  protected HomePageViewModel mViewmodel;

  /**
   * Receives the views in a fixed parameter order that the subclass's casts must follow exactly.
   * Swapping two arguments of the same type would compile but bind the wrong view.
   */
  protected FragmentMainpageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner homeBanner, ClassicsHeader refreshHeader, LinearLayout topLayout, ImageView scanIcon,
      LinearLayout menuLayout, TextView tabOneText, TextView tabTwoText, TextView tabThreeText,
      LinearLayout contentLayout, SmartRefreshLayout refreshLayout, LinearLayout categoryLayout,
      RecyclerView productList, LinearLayout couponLayout, LinearLayout seckillLayout,
      LinearLayout newsLayout, LinearLayout brandLayout, LinearLayout recommendLayout,
      LinearLayout bottomLayout, LinearLayout sideLayout, LinearLayout floatLayout,
      LinearLayout shortcutLayout, RecyclerView feedList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homeBanner = homeBanner;
    this.topLayout = topLayout;
    this.scanIcon = scanIcon;
    this.tabOneText = tabOneText;
    this.tabTwoText = tabTwoText;
    this.tabThreeText = tabThreeText;
    this.contentLayout = contentLayout;
    this.refreshLayout = refreshLayout;
    this.categoryLayout = categoryLayout;
    this.productList = productList;
    this.couponLayout = couponLayout;
    this.seckillLayout = seckillLayout;
    this.newsLayout = newsLayout;
    this.brandLayout = brandLayout;
    this.recommendLayout = recommendLayout;
    this.bottomLayout = bottomLayout;
    this.sideLayout = sideLayout;
    this.floatLayout = floatLayout;
    this.shortcutLayout = shortcutLayout;
    this.feedList = feedList;
  }

  /**
   * Uses the default DataBindingUtil component. A non-null root supplies layout params, and when
   * attachToRoot is true the tree is also added to root.
   */
  @NonNull
  public static FragmentMainpageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and no attachment.
   */
  @NonNull
  public static FragmentMainpageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMainpageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMainpageBinding>inflateInternal(inflater, R.layout.fragment_mainpage, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentMainpageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMainpageBinding>inflateInternal(inflater, R.layout.fragment_mainpage, null, false, component);
  }

  /**
   * Wraps a view tree that is already inflated. The layout id in the overload below tells the
   * library which binding class to use.
   */
  public static FragmentMainpageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMainpageBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMainpageBinding)bind(component, view, R.layout.fragment_mainpage);
  }

  /**
   * Returns whatever setViewmodel last stored, or null if it has not been called.
   */
  @Nullable
  public HomePageViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * Implemented by the subclass. setVariable also routes here for the model's variable id.
   */
  public abstract void setViewmodel(@Nullable HomePageViewModel viewmodel);
}
