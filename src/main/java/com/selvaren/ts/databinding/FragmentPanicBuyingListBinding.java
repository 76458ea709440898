/*
 * Exposes the RecyclerView and SmartRefreshLayout of the panic-buying list layout and provides
 * bind and inflate helpers for R.layout.fragment_panic_buying_list. The constructor also receives
 * the footer and header views but does not store them. Helpers without a component argument use
 * DataBindingUtil's default component and forward to the deprecated overloads, which cast the
 * superclass result to this type.
 */
package com.selvaren.ts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.selvaren.ts.R;

public abstract class FragmentPanicBuyingListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Views arrive in a fixed order, footer and header first. Only the last two are kept as fields.
   */
  protected FragmentPanicBuyingListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ClassicsFooter footer, ClassicsHeader header, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  /**
   * Binds an existing view, expected to be this layout's root, using the default component.
   */
  @NonNull
  public static FragmentPanicBuyingListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true, the inflated view is added to root. Otherwise root only supplies
   * layout parameters.
   */
  @NonNull
  public static FragmentPanicBuyingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast narrows the ViewDataBinding that the inherited helper returns.
   */
  @Deprecated
  public static FragmentPanicBuyingListBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentPanicBuyingListBinding)bind(component, view, R.layout.fragment_panic_buying_list);
  }

  /**
   * inflateInternal inflates fragment_panic_buying_list and returns the binding for its root.
   */
  @Deprecated
  public static FragmentPanicBuyingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentPanicBuyingListBinding)inflateInternal(inflater, R.layout.fragment_panic_buying_list, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so no container layout parameters are applied.
   */
  @NonNull
  public static FragmentPanicBuyingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Forwards a null root and false for attaching, together with the given component.
   */
  @Deprecated
  @NonNull
  public static FragmentPanicBuyingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentPanicBuyingListBinding)inflateInternal(inflater, R.layout.fragment_panic_buying_list, null, false, component);
  }
}
