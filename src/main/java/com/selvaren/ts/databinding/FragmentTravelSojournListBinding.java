/*
 * Typed handle for the sojourn list layout that keeps its RecyclerView and SmartRefreshLayout as
 * final fields. The bind overloads attach to a view that is already inflated, and the inflate
 * overloads build one from the layout resource. The shorter forms forward DataBindingUtil's
 * default component to the deprecated overloads that take one explicitly.
 */
package com.selvaren.ts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentTravelSojournListBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;

  public final SmartRefreshLayout refreshLayout;

  protected FragmentTravelSojournListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ClassicsFooter classicsFooter, ClassicsHeader classicsHeader,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
    // The base constructor takes only the root and the field count; the two views are kept by the
    // assignments below.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  public static FragmentTravelSojournListBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentTravelSojournListBinding inflate(LayoutInflater inflater,
      ViewGroup container, boolean attachToParent) {
    return inflate(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTravelSojournListBinding bind(View view, Object bindingComponent) {
    // This layout id must match the one used by the inflate overloads, and the cast assumes the
    // view was inflated from that layout.
    return (FragmentTravelSojournListBinding)bind(bindingComponent, view, 2131493008);
  }

  @Deprecated
  public static FragmentTravelSojournListBinding inflate(LayoutInflater inflater,
      ViewGroup container, boolean attachToParent, Object bindingComponent) {
    // With attachToParent false, the container only supplies layout parameters for the root, which
    // is returned detached.
    return (FragmentTravelSojournListBinding)inflateInternal(inflater, 2131493008, container, attachToParent, bindingComponent);
  }

  public static FragmentTravelSojournListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTravelSojournListBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    return (FragmentTravelSojournListBinding)inflateInternal(inflater, 2131493008, null, false, bindingComponent);
  }
}
