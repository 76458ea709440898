/*
 * Declares the binding for a layout with an add button, an address list and an empty-state text,
 * plus an AddressViewModel variable. Callers get an instance from the static inflate or bind
 * methods. The overloads without a component argument fetch DataBindingUtil's default component
 * and forward to the deprecated ones. Those pass a single layout resource id to inflateInternal or
 * bind. A subclass supplies the looked-up views through the protected constructor and implements
 * setViewmodel, and getViewmodel returns what that setter stored.
 */
package com.selvaren.ts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selvaren.ts.mvvm.fragment.personalpage.AddressViewModel;

public abstract class FragmentReceviceAddressBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton addButton;

  @NonNull
  public final RecyclerView addressList;

  @NonNull
  public final TextView emptyText;

  /**
   * Null until setViewmodel stores a model.
   */
  protected AddressViewModel mViewmodel;

  /**
   * _localFieldCount tells the base class how many observable fields to track. The views arrive
   * already resolved from the layout.
   */
  protected FragmentReceviceAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton addButton, RecyclerView addressList, TextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    // Each view field is final and set only here, so it stays fixed for the binding's life.
    this.addButton = addButton;
    this.addressList = addressList;
    this.emptyText = emptyText;
  }

  public abstract void setViewmodel(@Nullable AddressViewModel viewmodel);

  @Nullable
  public AddressViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * When attachToRoot is true, the inflated view is added to root. When it is false, root only
   * supplies layout params.
   */
  @NonNull
  public static FragmentReceviceAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReceviceAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentReceviceAddressBinding>inflateInternal(inflater, 2131492988, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentReceviceAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no layout params from a container are applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReceviceAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentReceviceAddressBinding>inflateInternal(inflater, 2131492988, null, false, component);
  }

  @NonNull
  public static FragmentReceviceAddressBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated from this layout instead of creating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReceviceAddressBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the layout id resolving to this binding type.
    return (FragmentReceviceAddressBinding)bind(component, view, 2131492988);
  }
}
