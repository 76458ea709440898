/*
 * Typed handle for a layout holding a TabLayout and a ViewPager2, both kept as final fields set
 * once in the constructor. The static bind overloads attach to a view that is already inflated,
 * and the inflate overloads build it from the layout resource. Each shorter form forwards
 * DataBindingUtil's default component.
 */
package com.selvaren.ts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class FragmentViewpageRootViewBinding extends ViewDataBinding {
  public final TabLayout tabLayout;

  public final ViewPager2 viewPager;

  protected FragmentViewpageRootViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TabLayout tabLayout, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  public static FragmentViewpageRootViewBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentViewpageRootViewBinding inflate(LayoutInflater inflater,
      ViewGroup container, boolean attachToParent) {
    return inflate(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentViewpageRootViewBinding bind(View view, Object bindingComponent) {
    // Must use the same layout id as inflateInternal below, and the cast assumes the view was
    // inflated from that layout.
    return (FragmentViewpageRootViewBinding)bind(bindingComponent, view, 2131493009);
  }

  @Deprecated
  public static FragmentViewpageRootViewBinding inflate(LayoutInflater inflater,
      ViewGroup container, boolean attachToParent, Object bindingComponent) {
    return (FragmentViewpageRootViewBinding)inflateInternal(inflater, 2131493009, container, attachToParent, bindingComponent);
  }

  public static FragmentViewpageRootViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentViewpageRootViewBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    // A null parent with attachToParent false returns the root unattached, so no parent layout
    // parameters are applied to it.
    return (FragmentViewpageRootViewBinding)inflateInternal(inflater, 2131493009, null, false, bindingComponent);
  }
}
