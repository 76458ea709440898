/*
 * Holds the single image view of the integral rule layout, along with static factories that either
 * bind an existing view or inflate the layout by its resource ID. The overloads without a
 * component fetch DataBindingUtil's default component and delegate to the deprecated forms, which
 * perform the cast to this type.
 */
package com.selvaren.ts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentIntegralRuleBinding extends ViewDataBinding {
  public final ImageView ruleImage;

  /**
   * The concrete subclass supplies ruleImage from its mapped bindings. _localFieldCount is passed
   * straight to ViewDataBinding.
   */
  protected FragmentIntegralRuleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ruleImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ruleImage = ruleImage;
  }

  public static FragmentIntegralRuleBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentIntegralRuleBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentIntegralRuleBinding bind(View view,
      Object _bindingComponent) {
    // The cast depends on this layout ID matching the one used by the inflate overloads.
    return (FragmentIntegralRuleBinding)bind(_bindingComponent, view, 2131492967);
  }

  @Deprecated
  public static FragmentIntegralRuleBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object _bindingComponent) {
    return (FragmentIntegralRuleBinding)inflateInternal(inflater, 2131492967, root, attachToRoot, _bindingComponent);
  }

  public static FragmentIntegralRuleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentIntegralRuleBinding inflate(LayoutInflater inflater,
      Object _bindingComponent) {
    // Inflates with no parent and without attaching, for callers that add the root view
    // themselves.
    return (FragmentIntegralRuleBinding)inflateInternal(inflater, 2131492967, null, false, _bindingComponent);
  }
}
