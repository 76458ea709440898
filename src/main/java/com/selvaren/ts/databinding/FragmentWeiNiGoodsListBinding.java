/*
 * Exposes the RecyclerView and SmartRefreshLayout of fragment_wei_ni_goods_list as final fields
 * and provides static factories that bind or inflate that layout. The short overloads add
 * DataBindingUtil's default component and forward to the overloads that call ViewDataBinding.bind
 * or inflateInternal with R.layout.fragment_wei_ni_goods_list. Those calls cast the result to this
 * type.
 */
package com.selvaren.ts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.selvaren.ts.R;

public abstract class FragmentWeiNiGoodsListBinding extends ViewDataBinding {
    				@NonNull
							public final RecyclerView recyclerView;
    				@NonNull
							public final SmartRefreshLayout refreshLayout;

	/**
	 * Views arrive by position in the order footer, header, recycler view, refresh layout, and a
	 * subclass must pass them in that same order. The footer and header types come from the
	 * smart-refresh library, so their positions must be kept when the layout changes.
	 */
	protected FragmentWeiNiGoodsListBinding(Object _bindingComponent, View _root, int _localFieldCount
							, ClassicsFooter classicsFooter, ClassicsHeader classicsHeader, RecyclerView recyclerView
							, SmartRefreshLayout refreshLayout) {
			super(_bindingComponent, _root, _localFieldCount);
			this.recyclerView = recyclerView;
			this.refreshLayout = refreshLayout;
	}
				@NonNull
	  public static FragmentWeiNiGoodsListBinding bind(@NonNull View view) {
	    return bind(view, DataBindingUtil.getDefaultComponent());
	  }
				/**
				 * With attachToRoot true, the layout is added to root; with false, root only
				 * supplies layout parameters.
				 */
				@NonNull
	  public static FragmentWeiNiGoodsListBinding inflate(@NonNull LayoutInflater inflater,
				    @Nullable ViewGroup root, boolean attachToRoot) {
	    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	  }
				/**
				 * Call on the main thread. The view is looked up under
				 * R.layout.fragment_wei_ni_goods_list, so it should be that layout's root.
				 */
				@UiThread
	  @NonNull
	  @Deprecated
	  public static FragmentWeiNiGoodsListBinding bind(@NonNull View view,
				    @Nullable Object bindingComponent) {
	    return (FragmentWeiNiGoodsListBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_wei_ni_goods_list);
	  }
				@UiThread
	  @NonNull
	  @Deprecated
	  public static FragmentWeiNiGoodsListBinding inflate(@NonNull LayoutInflater inflater,
				    @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
	    return (FragmentWeiNiGoodsListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_wei_ni_goods_list, root, attachToRoot, bindingComponent);
	  }
				/**
				 * Passes no parent, so the root's XML layout parameters are not applied and the
				 * caller must attach the returned view.
				 */
				@NonNull
	  public static FragmentWeiNiGoodsListBinding inflate(@NonNull LayoutInflater inflater) {
	    return inflate(inflater, DataBindingUtil.getDefaultComponent());
	  }
				@UiThread
	  @NonNull
	  @Deprecated
	  public static FragmentWeiNiGoodsListBinding inflate(@NonNull LayoutInflater inflater,
				    @Nullable Object bindingComponent) {
	    return (FragmentWeiNiGoodsListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_wei_ni_goods_list, null, false, bindingComponent);
	  }
}
