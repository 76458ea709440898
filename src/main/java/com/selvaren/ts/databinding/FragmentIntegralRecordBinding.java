/*
 * Declares typed view handles for the integral record layout, along with the static entry points
 * that create them. bind attaches to an already inflated view, and inflate builds the layout from
 * its resource ID and then binds it. The overloads without a component argument fill in
 * DataBindingUtil's default component and delegate to the deprecated overloads, which cast the
 * result to this type. Four views are kept in fields, and the concrete subclass supplies them from
 * its mapped bindings.
 */
package com.selvaren.ts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentIntegralRecordBinding extends ViewDataBinding {
  public final TextView firstText;

  public final TextView secondText;

  public final RecyclerView recordList;

  public final SmartRefreshLayout refreshLayout;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observable slots. The subclass
   * passes its views in exactly this parameter order.
   */
  protected FragmentIntegralRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView firstText, ClassicsFooter footer, ClassicsHeader header, TextView secondText,
      RecyclerView recordList, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstText = firstText;
    this.secondText = secondText;
    this.recordList = recordList;
    this.refreshLayout = refreshLayout;
  }

  public static FragmentIntegralRecordBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentIntegralRecordBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentIntegralRecordBinding bind(View view,
      Object _bindingComponent) {
    // The cast assumes that the layout ID yields this binding type, so this ID has to stay the
    // same as the one given to inflateInternal below.
    return (FragmentIntegralRecordBinding)bind(_bindingComponent, view, 2131492966);
  }

  @Deprecated
  public static FragmentIntegralRecordBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object _bindingComponent) {
    return (FragmentIntegralRecordBinding)inflateInternal(inflater, 2131492966, root, attachToRoot, _bindingComponent);
  }

  public static FragmentIntegralRecordBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentIntegralRecordBinding inflate(LayoutInflater inflater,
      Object _bindingComponent) {
    // With no parent and attachToRoot set to false, the returned root is not added to any
    // container, and the caller must attach it.
    return (FragmentIntegralRecordBinding)inflateInternal(inflater, 2131492966, null, false, _bindingComponent);
  }
}
