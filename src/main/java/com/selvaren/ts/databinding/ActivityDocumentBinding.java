/*
 * Gives typed access to the back button, the title text and the root layout of one layout
 * resource. Its static methods either inflate that layout or attach to a view tree that is already
 * inflated. The short inflate overloads and the one-argument bind add DataBindingUtil's default
 * binding component and call the deprecated overloads. Those overloads pass this layout's id to
 * ViewDataBinding and cast the result to this type.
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

public abstract class ActivityDocumentBinding extends ViewDataBinding {
  public final ImageView backButton;

  public final TextView titleText;

  public final LinearLayout rootLayout;

  /**
   * Parameter order matches the order in which the concrete class casts its slots, so a change
   * here must be mirrored there.
   */
  protected ActivityDocumentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButton, TextView titleText, Toolbar toolbar, LinearLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.titleText = titleText;
    this.rootLayout = rootLayout;
  }

  public static ActivityDocumentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityDocumentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDocumentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The inflated view is attached to root only when attachToRoot is true; the cast fails if the
    // id resolves to another binding type.
    return (ActivityDocumentBinding) ViewDataBinding.inflateInternal(inflater, 2131492906, root, attachToRoot, component);
  }

  @Deprecated
  public static ActivityDocumentBinding inflate(LayoutInflater inflater,
      Object component) {
    // No parent is given and attachToRoot is false, so the returned root view sits in no container
    // until the caller adds it.
    return (ActivityDocumentBinding) ViewDataBinding.inflateInternal(inflater, 2131492906, null, false, component);
  }

  public static ActivityDocumentBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDocumentBinding bind(View view, Object component) {
    // Binds an existing view tree instead of inflating one; the tree must come from this same
    // layout for the cast to hold.
    return (ActivityDocumentBinding)bind(component, view, 2131492906);
  }
}
