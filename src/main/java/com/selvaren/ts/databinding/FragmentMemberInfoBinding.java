/*
 * Exposes seven views of one layout and a bindable MainViewModel variable, and provides static
 * inflate and bind factories. All factories go through the data binding runtime with the same
 * integer constant, so each returns this type. The concrete subclass supplies the views and
 * implements setViewmodel. getViewmodel returns the value last stored, or null before any is set.
 */
package com.selvaren.ts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.selvaren.ts.mvvm.activity.main.MainViewModel;

/**
 * Abstract: the runtime builds the subclass, which maps the views and decides what setting the
 * view model does.
 */
public abstract class FragmentMemberInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView firstText;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView secondText;

  /**
   * Kept in the base class so that getViewmodel works for every subclass; only setViewmodel writes
   * it.
   */
  @Bindable
  protected MainViewModel viewmodel;

  /**
   * Stores all seven view parameters, exactly in the order the subclass passes them, so swapping
   * two arguments of the same type would swap the fields.
   */
  protected FragmentMemberInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout layout, RecyclerView recyclerView, SmartRefreshLayout refreshLayout,
      RelativeLayout rootLayout, ImageView imageView, TextView firstText, TextView secondText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layout = layout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.rootLayout = rootLayout;
    this.imageView = imageView;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @NonNull
  public static FragmentMemberInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. With attachToRoot false, the parent only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMemberInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout parameters are not applied and the view is left
    // unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMemberInfoBinding bind(@NonNull View view) {
    // The view must be the root of the layout that this class inflates.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMemberInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, 2131492974, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentMemberInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, 2131492974, null, false, component);
  }

  @Deprecated
  public static FragmentMemberInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The protected bind returns ViewDataBinding, so the result is cast to this type.
    return (FragmentMemberInfoBinding)bind(component, view, 2131492974);
  }

  @Nullable
  public MainViewModel getViewmodel() {
    return viewmodel;
  }

  /**
   * Abstract; the concrete binding decides what storing a new view model triggers, and setVariable
   * routes to it.
   */
  public abstract void setViewmodel(@Nullable MainViewModel viewmodel);
}
