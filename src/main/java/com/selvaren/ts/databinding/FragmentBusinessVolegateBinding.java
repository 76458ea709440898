/*
 * The abstract data-binding class for R.layout.fragment_business_volegate, exposing an empty-state
 * TextView, a RecyclerView and the SmartRefreshLayout as final fields. The inflate and bind
 * overloads end in ViewDataBinding's inflateInternal or bind with this layout id, and the concrete
 * binding is then found through the registered data-binding mappers. The overloads without a
 * component pass DataBindingUtil.getDefaultComponent(), which is null unless one was set.
 */
package com.selvaren.ts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.selvaren.ts.R;

public abstract class FragmentBusinessVolegateBinding extends ViewDataBinding {
    @NonNull
    public final TextView emptyText;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * The views are passed in field-declaration order: emptyText, recyclerView, refreshLayout.
     */
    protected FragmentBusinessVolegateBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView emptyText
            , RecyclerView recyclerView
            , SmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyText = emptyText;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    @NonNull
    public static FragmentBusinessVolegateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the inflated layout is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentBusinessVolegateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentBusinessVolegateBinding>inflateInternal(inflater, R.layout.fragment_business_volegate, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentBusinessVolegateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentBusinessVolegateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The layout is inflated without a parent, so the root's layout parameters are resolved
        // without one.
        return ViewDataBinding.<FragmentBusinessVolegateBinding>inflateInternal(inflater, R.layout.fragment_business_volegate, null, false, component);
    }

    @NonNull
    public static FragmentBusinessVolegateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentBusinessVolegateBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of this layout, or the cast throws.
        return (FragmentBusinessVolegateBinding)bind(component, view, R.layout.fragment_business_volegate);
    }
}
