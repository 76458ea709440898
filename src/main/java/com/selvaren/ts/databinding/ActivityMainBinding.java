/*
 * Gives typed access to one layout's icon, a radio tab group with four tab buttons, a status view,
 * the title text and a root layout. It also holds a MainViewModel variable, which the concrete
 * class applies to the views. The static inflate and bind methods follow the usual path: the short
 * overloads add the default binding component, and the deprecated overloads call ViewDataBinding
 * with this layout's id and cast the result.
 */
package com.selvaren.ts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvaren.ts.mvvm.activity.main.MainViewModel;
import com.selvaren.ts.widget.statusview.StatusView;

public abstract class ActivityMainBinding extends ViewDataBinding {
  public final ImageView iconImage;

  public final RadioGroup tabGroup;

  public final RadioButton tabButton1;

  public final RadioButton tabButton2;

  public final RadioButton tabButton3;

  public final RadioButton tabButton4;

  public final StatusView statusView;

  public final TextView titleText;

  public final RelativeLayout rootLayout;

  /**
   * Written only through the concrete setViewmodel, so each change also marks the binding dirty;
   * getViewmodel returns the last value set, which may be null.
   */
  protected MainViewModel viewmodel;

  /**
   * Argument order matches the order in which the concrete class casts its slots, so any
   * reordering must be made in both places.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImage, RadioGroup tabGroup, RadioButton tabButton1, RadioButton tabButton2,
      RadioButton tabButton3, RadioButton tabButton4, StatusView statusView, TextView titleText,
      RelativeLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.tabGroup = tabGroup;
    this.tabButton1 = tabButton1;
    this.tabButton2 = tabButton2;
    this.tabButton3 = tabButton3;
    this.tabButton4 = tabButton4;
    this.statusView = statusView;
    this.titleText = titleText;
    this.rootLayout = rootLayout;
  }

  public static ActivityMainBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityMainBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The inflated tree joins root only when attachToRoot is true.
    return (ActivityMainBinding) ViewDataBinding.inflateInternal(inflater, 2131492907, root, attachToRoot, component);
  }

  @Deprecated
  public static ActivityMainBinding inflate(LayoutInflater inflater,
      Object component) {
    // No parent is given, so the caller must add the returned root view to a container.
    return (ActivityMainBinding) ViewDataBinding.inflateInternal(inflater, 2131492907, null, false, component);
  }

  public static ActivityMainBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(View view, Object component) {
    // The view must come from this layout, or the cast throws ClassCastException.
    return (ActivityMainBinding)bind(component, view, 2131492907);
  }

  /**
   * Abstract because storing the model must also set a dirty bit and request a rebind, which only
   * the concrete class does.
   */
  public abstract void setViewmodel(MainViewModel viewmodel);

  public MainViewModel getViewmodel() {
    return viewmodel;
  }
}
