/*
 * Exposes the ShadowLayout and success TextView of the pay-success layout and provides bind and
 * inflate helpers for R.layout.fragment_pay_success. Overloads without a component argument fetch
 * DataBindingUtil's default component and forward to deprecated overloads, which cast the
 * superclass's ViewDataBinding result to this type.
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

import com.lihang.ShadowLayout;
import com.selvaren.ts.R;

public abstract class FragmentPaySuccessBinding extends ViewDataBinding {
  @NonNull
  public final ShadowLayout shadowLayout;

  @NonNull
  public final TextView successText;

  /**
   * The subclass passes the two views in this order. _localFieldCount tells the superclass how
   * many observable fields to track.
   */
  protected FragmentPaySuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShadowLayout shadowLayout, TextView successText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shadowLayout = shadowLayout;
    this.successText = successText;
  }

  /**
   * Binds an existing view, expected to be this layout's root, with the default component.
   */
  @NonNull
  public static FragmentPaySuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root supplies layout parameters and also receives the inflated view when attachToRoot is true.
   */
  @NonNull
  public static FragmentPaySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast narrows the ViewDataBinding that the inherited bind returns.
   */
  @Deprecated
  public static FragmentPaySuccessBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentPaySuccessBinding)bind(component, view, R.layout.fragment_pay_success);
  }

  /**
   * Inflates fragment_pay_success through inflateInternal and casts the binding it returns.
   */
  @Deprecated
  public static FragmentPaySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentPaySuccessBinding)inflateInternal(inflater, R.layout.fragment_pay_success, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment.
   */
  @NonNull
  public static FragmentPaySuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null root and false for attaching, together with the given component.
   */
  @Deprecated
  @NonNull
  public static FragmentPaySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentPaySuccessBinding)inflateInternal(inflater, R.layout.fragment_pay_success, null, false, component);
  }
}
