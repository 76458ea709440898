/*
 * Abstract binding for a layout whose one variable is a MainViewModel. setViewmodel is left to the
 * generated subclass, and getViewmodel reads the protected field that subclass writes. The static
 * factories inflate or bind R.layout.msv_layout_content_view and cast the result.
 */
package com.selvaren.ts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvaren.ts.R;
import com.selvaren.ts.mvvm.activity.main.MainViewModel;

public abstract class MsvLayoutContentViewBinding extends ViewDataBinding {
  /**
   * Null until setViewmodel or setVariable supplies a value; getViewmodel returns it as is.
   */
  protected MainViewModel mViewmodel;

  protected MsvLayoutContentViewBinding(Object _bindingComponent, View _root, int _localFieldCount
      ) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implemented by MsvLayoutContentViewBindingImpl, which only stores the reference.
   */
  public abstract void setViewmodel(MainViewModel viewmodel);

  public MainViewModel getViewmodel() {
    return mViewmodel;
  }

  public static MsvLayoutContentViewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MsvLayoutContentViewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (MsvLayoutContentViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.msv_layout_content_view, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attach, so the caller places getRoot() itself.
   */
  public static MsvLayoutContentViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MsvLayoutContentViewBinding inflate(LayoutInflater inflater,
      Object component) {
    return (MsvLayoutContentViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.msv_layout_content_view, null, false, component);
  }

  /**
   * For a view already inflated from this layout, with the default component.
   */
  public static MsvLayoutContentViewBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MsvLayoutContentViewBinding bind(View view, Object component) {
    return (MsvLayoutContentViewBinding)bind(component, view, R.layout.msv_layout_content_view);
  }
}
