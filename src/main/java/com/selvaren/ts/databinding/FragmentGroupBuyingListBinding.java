/*
 * Holds typed references to an image view, a RecyclerView and the SmartRefreshLayout that contains
 * it for the group-buying list fragment layout. It also offers static bind and inflate entry
 * points. The simple overloads fetch DataBindingUtil's default component and pass it to the
 * deprecated overloads, which call ViewDataBinding with this layout's resource id. The subclass
 * constructor supplies the views in a fixed order.
 */
package com.selvaren.ts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Abstract, so that the subclass maps view ids to slots while callers use only these fields.
 */
public abstract class FragmentGroupBuyingListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Called by the subclass with views in parameter order. The three public fields are final and
   * set only here.
   */
  protected FragmentGroupBuyingListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageView, ClassicsFooter footer, ClassicsHeader header,
      ImageView image, RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static FragmentGroupBuyingListBinding bind(@NonNull View view) {
    // Wraps an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentGroupBuyingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root; false uses root only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGroupBuyingListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The binding class is resolved from this layout resource id, so the view must come from this
    // layout for the cast to succeed.
    return (FragmentGroupBuyingListBinding)bind(component, view, 2131492963);
  }

  @Deprecated
  @NonNull
  public static FragmentGroupBuyingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates this layout resource and returns its binding in one call.
    return ViewDataBinding.<FragmentGroupBuyingListBinding>inflateInternal(inflater, 2131492963, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGroupBuyingListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and leaves the result without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGroupBuyingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false means the caller has to attach the returned root view
    // itself.
    return ViewDataBinding.<FragmentGroupBuyingListBinding>inflateInternal(inflater, 2131492963, null, false, component);
  }
}
