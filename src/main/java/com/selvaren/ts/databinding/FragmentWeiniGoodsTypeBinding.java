/*
 * Abstract binding for a layout holding two RecyclerViews and a LinearLayout. The fields expose
 * those views, and every static factory ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.fragment_weini_goods_type, casting the result to this type.
 */
package com.selvaren.ts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selvaren.ts.R;

public abstract class FragmentWeiniGoodsTypeBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from the views that FragmentWeiniGoodsTypeBindingImpl finds in its
   * bindings array.
   */
  public final RecyclerView categoryRecycler;

  public final RecyclerView goodsRecycler;

  public final LinearLayout rootLayout;

  protected FragmentWeiniGoodsTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView categoryRecycler, RecyclerView goodsRecycler, LinearLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryRecycler = categoryRecycler;
    this.goodsRecycler = goodsRecycler;
    this.rootLayout = rootLayout;
  }

  /**
   * Uses the default DataBindingComponent; with attachToRoot true, the inflated view is added to
   * root.
   */
  public static FragmentWeiniGoodsTypeBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWeiniGoodsTypeBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (FragmentWeiniGoodsTypeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_weini_goods_type, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add getRoot() to a container
   * itself.
   */
  public static FragmentWeiniGoodsTypeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWeiniGoodsTypeBinding inflate(LayoutInflater inflater,
      Object component) {
    return (FragmentWeiniGoodsTypeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_weini_goods_type, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component.
   */
  public static FragmentWeiniGoodsTypeBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWeiniGoodsTypeBinding bind(View view, Object component) {
    return (FragmentWeiniGoodsTypeBinding)bind(component, view, R.layout.fragment_weini_goods_type);
  }
}
