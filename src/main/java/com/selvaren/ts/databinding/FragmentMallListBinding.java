/*
 * Holds typed references to the views of one inflated layout and offers static factories that
 * inflate or bind it through the data binding runtime. Every factory passes the same integer
 * constant to ViewDataBinding.inflateInternal or to the protected bind, so each entry point yields
 * this type. The concrete subclass finds the views and passes them to the protected constructor.
 * No variables are declared, so after creating the binding callers only read its public view
 * fields.
 */
package com.selvaren.ts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

/**
 * Abstract so the runtime can return the subclass that locates the views; the public fields are
 * final and assigned once in the constructor.
 */
public abstract class FragmentMallListBinding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView fourthText;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  /**
   * Takes more views than it keeps: backIcon, footer, header, textView and textView2 are accepted
   * but not stored, so code that needs them must look them up from the root view. _localFieldCount
   * goes to the superclass, which sizes its tracking of observed fields by it.
   */
  protected FragmentMallListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backIcon, Banner banner, ClassicsFooter footer, ClassicsHeader header,
      LinearLayout headerLayout, TextView firstText, TextView secondText, TextView thirdText,
      TextView fourthText, RecyclerView recyclerView, SmartRefreshLayout refreshLayout,
      TextView textView, TextView textView2, LinearLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.headerLayout = rootLayout;
  }

  @NonNull
  public static FragmentMallListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component, so callers need not pass one. When attachToRoot is
    // false, the parent only supplies layout parameters and the view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMallListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout parameters from the layout file are not applied and
    // the view is attached nowhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMallListBinding bind(@NonNull View view) {
    // The view passed in must be the root of the layout this class inflates.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMallListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, 2131492973, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentMallListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, 2131492973, null, false, component);
  }

  @Deprecated
  public static FragmentMallListBinding bind(@NonNull View view, @Nullable Object component) {
    // The protected ViewDataBinding.bind returns the base type, hence the cast to this binding.
    return (FragmentMallListBinding)bind(component, view, 2131492973);
  }
}
