/*
 * Holds a typed reference to the ShadowLayout of one layout and offers static factories that
 * either inflate that layout or bind a view that was already inflated from it. Every factory ends
 * in ViewDataBinding.inflateInternal or bind with the same numeric layout constant, so that
 * constant has to change in all three places together. The two overloads without a component fill
 * in DataBindingUtil's default component.
 */
package com.selvaren.ts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lihang.ShadowLayout;

public abstract class FragmentExchangeSuccessBinding extends ViewDataBinding {
  @NonNull
  public final ShadowLayout shadowLayout;

  /**
   * A subclass calls this once the view tree is mapped. The field is final, so the view it
   * receives stays fixed for the life of this binding.
   */
  protected FragmentExchangeSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShadowLayout shadowLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shadowLayout = shadowLayout;
  }

  @NonNull
  public static FragmentExchangeSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentExchangeSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentExchangeSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentExchangeSuccessBinding>inflateInternal(inflater, 2131492957, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentExchangeSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attach is false, so the new view tree comes back unattached and the
    // caller must add it to the hierarchy.
    return ViewDataBinding.<FragmentExchangeSuccessBinding>inflateInternal(inflater, 2131492957, null, false, component);
  }

  public static FragmentExchangeSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentExchangeSuccessBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentExchangeSuccessBinding)bind(component, view, 2131492957);
  }
}
