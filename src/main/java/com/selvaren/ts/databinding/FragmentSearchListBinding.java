/*
 * Declares the binding for a search layout with a text field, a refreshable result list, a
 * progress bar, an image and two labels, and it has no data variable. The static inflate and bind
 * methods all end in inflateInternal or bind with one layout resource id. The shorter overloads
 * fill in DataBindingUtil's default component. The protected constructor receives ten views from
 * the subclass and keeps seven as public fields. The footer, header and search-row arguments are
 * not stored and are reachable only through the view tree.
 */
package com.selvaren.ts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public abstract class FragmentSearchListBinding extends ViewDataBinding {
  /**
   * The public fields are final and assigned once in the constructor, so each one refers to the
   * same view for the binding's life.
   */
  @NonNull
  public final MaterialProgressBar progressBar;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final EditText editText;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  /**
   * A subclass must pass its mapped views in exactly this parameter order.
   */
  protected FragmentSearchListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ClassicsFooter classicsFooter, ClassicsHeader classicsHeader, MaterialProgressBar progressBar,
      ImageView imageView, RecyclerView recyclerView, SmartRefreshLayout refreshLayout,
      EditText editText, TextView textView, LinearLayout llSearch, TextView textView2) {
    // The field count lets the base class size its table of field observers.
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.imageView = imageView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.editText = editText;
    this.textView = textView;
    this.textView2 = textView2;
  }

  @NonNull
  public static FragmentSearchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null, in which case inflateInternal works without one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the view comes back unattached, and root only shapes its layout
    // params.
    return ViewDataBinding.<FragmentSearchListBinding>inflateInternal(inflater, 2131492989, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSearchListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false attach mean the result has no container-supplied layout params.
    return ViewDataBinding.<FragmentSearchListBinding>inflateInternal(inflater, 2131492989, null, false, component);
  }

  @NonNull
  public static FragmentSearchListBinding bind(@NonNull View view) {
    // Wraps an existing view of this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the layout id maps to this binding class.
    return (FragmentSearchListBinding)bind(component, view, 2131492989);
  }
}
