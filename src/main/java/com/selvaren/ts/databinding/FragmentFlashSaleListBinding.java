/*
 * Holds final references to a RecyclerView and a SmartRefreshLayout from one layout, with static
 * factories that inflate that layout or bind an existing view to it. Every factory passes the same
 * numeric layout constant to ViewDataBinding. The three-argument and one-argument inflate
 * overloads, and the one-argument bind, fill in DataBindingUtil's default component before
 * delegating.
 */
package com.selvaren.ts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentFlashSaleListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * The parameters are positional, so the subclass must pass its views in this exact order. If a
   * slot holds a different widget type than its cast, the mismatch surfaces as a
   * ClassCastException at runtime, not at compile time.
   */
  protected FragmentFlashSaleListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ClassicsFooter classicsFooter, ClassicsHeader classicsHeader,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static FragmentFlashSaleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentFlashSaleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFlashSaleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFlashSaleListBinding>inflateInternal(inflater, 2131492959, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentFlashSaleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach set to false returns an unattached tree that the caller must place
    // itself.
    return ViewDataBinding.<FragmentFlashSaleListBinding>inflateInternal(inflater, 2131492959, null, false, component);
  }

  public static FragmentFlashSaleListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFlashSaleListBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentFlashSaleListBinding)bind(component, view, 2131492959);
  }
}
