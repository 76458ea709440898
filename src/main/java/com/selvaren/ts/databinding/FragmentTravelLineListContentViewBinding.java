/*
 * Typed handle for the travel-line list content layout, exposing its SmartRefreshLayout, TextView
 * and RecyclerView as final fields set once in the constructor. The static bind overloads attach
 * to a view that is already inflated, and the inflate overloads build it from the layout resource.
 * The shorter forms pass DataBindingUtil's default component to the deprecated overloads, which do
 * the work.
 */
package com.selvaren.ts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentTravelLineListContentViewBinding extends ViewDataBinding {
  public final SmartRefreshLayout refreshLayout;

  public final TextView textView;

  public final RecyclerView recyclerView;

  protected FragmentTravelLineListContentViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ClassicsFooter classicsFooter, ClassicsHeader classicsHeader,
      TextView textView, RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
    // The three fields are final and assigned only here, so a binding always refers to the views
    // it was built with.
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.textView = textView;
    this.recyclerView = recyclerView;
  }

  public static FragmentTravelLineListContentViewBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentTravelLineListContentViewBinding inflate(LayoutInflater inflater,
      ViewGroup container, boolean attachToParent) {
    return inflate(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTravelLineListContentViewBinding bind(View view,
      Object bindingComponent) {
    // Uses the same layout id as inflateInternal below; if the two ever differ, bind and inflate
    // would serve different layouts.
    return (FragmentTravelLineListContentViewBinding)bind(bindingComponent, view, 2131493006);
  }

  @Deprecated
  public static FragmentTravelLineListContentViewBinding inflate(LayoutInflater inflater,
      ViewGroup container, boolean attachToParent, Object bindingComponent) {
    // With attachToParent true the root is added to container, and the binding, not the container,
    // is still what is returned.
    return (FragmentTravelLineListContentViewBinding)inflateInternal(inflater, 2131493006, container, attachToParent, bindingComponent);
  }

  public static FragmentTravelLineListContentViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTravelLineListContentViewBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    return (FragmentTravelLineListContentViewBinding)inflateInternal(inflater, 2131493006, null, false, bindingComponent);
  }
}
