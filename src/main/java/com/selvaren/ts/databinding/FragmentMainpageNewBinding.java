/*
 * Gives typed access to the views of the fragment_mainpage_new layout and holds a
 * HomePageViewModel slot. Creating the tree (inflate) or wrapping an existing one (bind) both pass
 * the layout id to ViewDataBinding, which picks the concrete binding class. That class hands the
 * located views to the protected constructor. The constructor takes twenty-nine views but keeps
 * only nineteen as final fields. The model is read with getViewmodel and written with the abstract
 * setViewmodel, so how a write affects the views depends on the subclass.
 */
package com.selvaren.ts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lihang.ShadowLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.selvaren.ts.R;
import com.selvaren.ts.baselibrary.widget.marqueen.MarqueeView;
import com.selvaren.ts.mvvm.fragment.homepage.HomePageViewModel;

public abstract class FragmentMainpageNewBinding extends ViewDataBinding {
  @NonNull
  public final Banner homeBanner;

  @NonNull
  public final RecyclerView menuList;

  @NonNull
  public final LinearLayout flashSaleLayout;

  @NonNull
  public final LinearLayout noticeLayout;

  @NonNull
  public final RecyclerView goodsList;

  @NonNull
  public final RecyclerView recommendList;

  @NonNull
  public final MarqueeView noticeMarquee;

  @NonNull
  public final ShadowLayout cardShadowOne;

  @NonNull
  public final ShadowLayout cardShadowTwo;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final LinearLayout tabLayout;

  @NonNull
  public final RecyclerView categoryList;

  @NonNull
  public final TextView moreText;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout sectionOneLayout;

  @NonNull
  public final LinearLayout sectionTwoLayout;

  @NonNull
  public final LinearLayout sectionThreeLayout;

  @NonNull
  public final LinearLayout sectionFourLayout;

  @NonNull
  public final LinearLayout sectionFiveLayout;

  /**
   * Holds the model last given to setViewmodel, or null before any call.
   */
  @Nullable
  protected HomePageViewModel mViewmodel;

  /**
   * The parameter order is what the subclass casts must follow. Many parameters share the
   * LinearLayout or RecyclerView type, so a reordered argument would compile and bind the wrong
   * view. Only the nineteen views assigned below are reachable as fields afterwards.
   */
  protected FragmentMainpageNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner homeBanner, RecyclerView menuList, LinearLayout menuHeaderLayout,
      LinearLayout flashSaleLayout, TextView menuTitleText, ClassicsFooter refreshFooter,
      LinearLayout goodsHeaderLayout, LinearLayout noticeLayout, RecyclerView goodsList,
      TextView goodsTitleText, ClassicsHeader refreshHeader, RecyclerView recommendList,
      MarqueeView noticeMarquee, ShadowLayout cardShadowOne, ShadowLayout cardShadowTwo,
      LinearLayout searchLayout, LinearLayout tabHeaderLayout, LinearLayout tabLayout,
      RecyclerView categoryList, TextView moreText, SmartRefreshLayout refreshLayout,
      NestedScrollView scrollView, LinearLayout sectionOneLayout, LinearLayout sectionTwoLayout,
      LinearLayout sectionThreeLayout, LinearLayout sectionFourLayout,
      LinearLayout sectionFiveLayout, LinearLayout containerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homeBanner = homeBanner;
    this.menuList = menuList;
    this.flashSaleLayout = flashSaleLayout;
    this.noticeLayout = noticeLayout;
    this.goodsList = goodsList;
    this.recommendList = recommendList;
    this.noticeMarquee = noticeMarquee;
    this.cardShadowOne = cardShadowOne;
    this.cardShadowTwo = cardShadowTwo;
    this.searchLayout = searchLayout;
    this.tabLayout = tabLayout;
    this.categoryList = categoryList;
    this.moreText = moreText;
    this.refreshLayout = refreshLayout;
    this.sectionOneLayout = sectionOneLayout;
    this.sectionTwoLayout = sectionTwoLayout;
    this.sectionThreeLayout = sectionThreeLayout;
    this.sectionFourLayout = sectionFourLayout;
    this.sectionFiveLayout = sectionFiveLayout;
  }

  /**
   * Uses the default DataBindingUtil component. A non-null root supplies layout params, and when
   * attachToRoot is true the tree is also added to root.
   */
  @NonNull
  public static FragmentMainpageNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, leaving the root unattached and without container layout params.
   */
  @NonNull
  public static FragmentMainpageNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMainpageNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMainpageNewBinding>inflateInternal(inflater, R.layout.fragment_mainpage_new, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentMainpageNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMainpageNewBinding>inflateInternal(inflater, R.layout.fragment_mainpage_new, null, false, component);
  }

  /**
   * Wraps a tree that is already inflated. The overload below passes this layout's id so the
   * library can match the view to its binding class.
   */
  public static FragmentMainpageNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMainpageNewBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMainpageNewBinding)bind(component, view, R.layout.fragment_mainpage_new);
  }

  /**
   * Returns the last value stored by setViewmodel, or null.
   */
  @Nullable
  public HomePageViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * The subclass stores the value here. setVariable also calls this for the model's variable id.
   */
  public abstract void setViewmodel(@Nullable HomePageViewModel viewmodel);
}
