/*
 * Holds eight typed view references for one layout and provides static inflate and bind factories.
 * All factories route through the data binding runtime with the same integer constant. The
 * concrete subclass supplies the views through the protected constructor. No variables are
 * declared, so callers use the binding only to reach its public views.
 */
package com.selvaren.ts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Abstract so the runtime can return the subclass that maps views to the constructor parameters.
 */
public abstract class FragmentMessageCenterBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextView fourthText;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final LinearLayout middleLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final LinearLayout topLayout;

  /**
   * Takes ten views but keeps eight: footer and header are accepted but not stored. The two
   * LinearLayout fields and the four TextView fields share types, so the argument order alone
   * decides which view lands in which field.
   */
  protected FragmentMessageCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout topLayout, TextView firstText, TextView secondText, ClassicsFooter footer,
      ClassicsHeader header, LinearLayout middleLayout, TextView thirdText, TextView fourthText,
      SmartRefreshLayout refreshLayout, LinearLayout bottomLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topLayout = topLayout;
    this.firstText = firstText;
    this.secondText = secondText;
    this.middleLayout = middleLayout;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.refreshLayout = refreshLayout;
    this.bottomLayout = bottomLayout;
  }

  @NonNull
  public static FragmentMessageCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component. When attachToRoot is false, the parent only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMessageCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters from the layout file are dropped.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMessageCenterBinding bind(@NonNull View view) {
    // The view must be the root of the layout that this class inflates.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMessageCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, 2131492975, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentMessageCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, 2131492975, null, false, component);
  }

  @Deprecated
  public static FragmentMessageCenterBinding bind(@NonNull View view, @Nullable Object component) {
    // The protected bind returns ViewDataBinding, so the result is cast.
    return (FragmentMessageCenterBinding)bind(component, view, 2131492975);
  }
}
