/*
 * Gives typed access to the fragment_logistics_list layout, keeping just its RecyclerView and
 * SmartRefreshLayout as final fields. The inflate overloads create the tree and the bind overloads
 * wrap an existing one. Both pass the layout id to ViewDataBinding, which uses it to choose the
 * concrete binding class. That class finds the views and calls the protected constructor.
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
import com.selvaren.ts.R;

public abstract class FragmentLogisticsListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView trackList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Takes the views the subclass found in the tree. _localFieldCount is passed on to the base
   * class as the number of fields to observe.
   */
  protected FragmentLogisticsListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ClassicsFooter classicsFooter, ClassicsHeader classicsHeader,
      RecyclerView trackList, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.trackList = trackList;
    this.refreshLayout = refreshLayout;
  }

  /**
   * Uses the default DataBindingUtil component. A non-null root supplies layout params, and when
   * attachToRoot is true the tree is also added to root.
   */
  @NonNull
  public static FragmentLogisticsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the root is detached and gets no container layout params.
   */
  @NonNull
  public static FragmentLogisticsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLogisticsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLogisticsListBinding>inflateInternal(inflater, R.layout.fragment_logistics_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentLogisticsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentLogisticsListBinding>inflateInternal(inflater, R.layout.fragment_logistics_list, null, false, component);
  }

  /**
   * Binds to a tree that is already inflated. The layout id in the overload below identifies which
   * binding class fits the view.
   */
  public static FragmentLogisticsListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLogisticsListBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentLogisticsListBinding)bind(component, view, R.layout.fragment_logistics_list);
  }
}
