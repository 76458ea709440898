/*
 * Gives typed access to the back button, the title text and the root layout of the web screen
 * layout. It offers static methods that inflate the layout or bind to an existing tree. The short
 * overloads add DataBindingUtil's default binding component and call the deprecated ones, which
 * pass this layout's id to ViewDataBinding and cast the result.
 */
package com.selvaren.ts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityWebBinding extends ViewDataBinding {
  public final ImageView backButton;

  public final TextView titleText;

  public final LinearLayout rootLayout;

  /**
   * Argument order must match the order in which the concrete class casts its slots.
   */
  protected ActivityWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButton, TextView titleText, Toolbar toolbar, LinearLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.titleText = titleText;
    this.rootLayout = rootLayout;
  }

  public static ActivityWebBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityWebBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWebBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The new tree is attached to root only when attachToRoot is true.
    return (ActivityWebBinding) ViewDataBinding.inflateInternal(inflater, 2131492909, root, attachToRoot, component);
  }

  @Deprecated
  public static ActivityWebBinding inflate(LayoutInflater inflater,
      Object component) {
    // No parent is passed, so the caller places the returned root view itself.
    return (ActivityWebBinding) ViewDataBinding.inflateInternal(inflater, 2131492909, null, false, component);
  }

  public static ActivityWebBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWebBinding bind(View view, Object component) {
    // The view must belong to this layout, or the cast throws ClassCastException.
    return (ActivityWebBinding)bind(component, view, 2131492909);
  }
}
