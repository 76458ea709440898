/*
 * Declares typed view fields for the points list fragment layout, covering two image views, three
 * text views, a RecyclerView, a ShadowLayout and the SmartRefreshLayout. Static bind and inflate
 * entry points return a binding for that layout. The overloads without a component fetch
 * DataBindingUtil's default component and forward to the deprecated versions, which call
 * ViewDataBinding with this layout's resource id.
 */
package com.selvaren.ts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lihang.ShadowLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

/**
 * Abstract, so that a subclass maps ids to slots while callers work only with these fields.
 */
public abstract class FragmentIntegralListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView firstImageView;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final TextView thirdTextView;

  @NonNull
  public final ImageView secondImageView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShadowLayout shadowLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Receives views in a fixed parameter order from the subclass. Only the eight public fields are
   * stored, each exactly once.
   */
  protected FragmentIntegralListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView firstImageView, ClassicsFooter footer, ClassicsHeader header,
      TextView firstTextView, TextView secondTextView, TextView thirdTextView,
      MaterialProgressBar progressBar, ImageView secondImageView, RecyclerView recyclerView,
      ShadowLayout shadowLayout, SmartRefreshLayout refreshLayout, TextView fourthTextView,
      TextView fifthTextView, ConstraintLayout constraintLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstImageView = firstImageView;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
    this.secondImageView = secondImageView;
    this.recyclerView = recyclerView;
    this.shadowLayout = shadowLayout;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static FragmentIntegralListBinding bind(@NonNull View view) {
    // Binds an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentIntegralListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root; false uses root only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentIntegralListBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding class is selected by this layout resource id, so the view must come from this
    // layout for the cast to hold.
    return (FragmentIntegralListBinding)bind(component, view, 2131492965);
  }

  @Deprecated
  @NonNull
  public static FragmentIntegralListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates this layout resource and creates its binding in one call.
    return ViewDataBinding.<FragmentIntegralListBinding>inflateInternal(inflater, 2131492965, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentIntegralListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and leaves the result unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentIntegralListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false leaves attaching the returned view to the caller.
    return ViewDataBinding.<FragmentIntegralListBinding>inflateInternal(inflater, 2131492965, null, false, component);
  }
}
