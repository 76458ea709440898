/*
 * Gives typed access to the views of the fragment_logistics_details layout. The inflate overloads
 * build the view tree and its binding in one step, while the bind overloads wrap a tree that
 * already exists. Every overload ends in a ViewDataBinding call that takes the layout id, and the
 * library uses that id to choose the concrete binding class. That class finds the views and hands
 * them to the protected constructor, which keeps seven of them as final fields. Fields are set
 * once during construction and never reassigned.
 */
package com.selvaren.ts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.selvaren.ts.R;

public abstract class FragmentLogisticsDetailsBinding extends ViewDataBinding {
  @NonNull
  public final TextView logisticsCompanyText;

  @NonNull
  public final TextView trackingNumberText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final RecyclerView trackList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Receives views that the subclass has already found in the tree. _localFieldCount tells the
   * base class how many observable fields to watch; the implementation passes 0.
   */
  protected FragmentLogisticsDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView logisticsCompanyText, TextView trackingNumberText,
      ClassicsFooter classicsFooter, ClassicsHeader classicsHeader, TextView statusText,
      TextView timeText, TextView dateText, RecyclerView trackList,
      SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.logisticsCompanyText = logisticsCompanyText;
    this.trackingNumberText = trackingNumberText;
    this.statusText = statusText;
    this.timeText = timeText;
    this.dateText = dateText;
    this.trackList = trackList;
    this.refreshLayout = refreshLayout;
  }

  /**
   * Uses the default component from DataBindingUtil. When root is non-null it supplies layout
   * params, and with attachToRoot true the new tree is also added to it.
   */
  @NonNull
  public static FragmentLogisticsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the returned root gets no container layout params and is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentLogisticsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLogisticsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLogisticsDetailsBinding>inflateInternal(inflater, R.layout.fragment_logistics_details, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentLogisticsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentLogisticsDetailsBinding>inflateInternal(inflater, R.layout.fragment_logistics_details, null, false, component);
  }

  /**
   * Wraps a view tree that is already inflated instead of creating one. The layout id passed in
   * the overload below is how the library matches the view to this binding.
   */
  public static FragmentLogisticsDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLogisticsDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentLogisticsDetailsBinding)bind(component, view, R.layout.fragment_logistics_details);
  }
}
