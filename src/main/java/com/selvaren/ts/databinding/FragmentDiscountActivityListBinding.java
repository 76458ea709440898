/*
 * Holds typed references to the RecyclerView and SmartRefreshLayout of the
 * fragment_discount_activity_list layout. Its static inflate and bind factories all delegate to
 * ViewDataBinding with that layout id. The short overloads supply
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads that accept a component. The
 * protected constructor keeps the two located views in final fields.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.selvaren.ts.R;

/**
 * Abstract, so instances come only from inflate or bind, which return the concrete subclass tied
 * to this layout.
 */
public abstract class FragmentDiscountActivityListBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * Receives the two views already found in the inflated tree, and stores them without
     * validation.
     */
    protected FragmentDiscountActivityListBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RecyclerView recyclerView
            , SmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    @NonNull
    public static FragmentDiscountActivityListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root lends layout params to the inflated root view, and the tree becomes a child of root
        // only when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentDiscountActivityListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentDiscountActivityListBinding>inflateInternal(inflater, R.layout.fragment_discount_activity_list, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentDiscountActivityListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentDiscountActivityListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with a null parent and without attaching, so the caller must add getRoot() to a
        // container.
        return ViewDataBinding.<FragmentDiscountActivityListBinding>inflateInternal(inflater, R.layout.fragment_discount_activity_list, null, false, component);
    }

    @NonNull
    public static FragmentDiscountActivityListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentDiscountActivityListBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is valid only for a view from fragment_discount_activity_list, because the
        // layout id decides which binding class is built.
        return (FragmentDiscountActivityListBinding)bind(component, view, R.layout.fragment_discount_activity_list);
    }
}
