/*
 * Gives typed access to the views of the fragment_order_details layout: a refresh layout with a
 * classic header and footer, a status text and a recycler list. Callers get an instance from one
 * of the static inflate or bind factories. Each factory hands the same layout resource to the data
 * binding runtime. The class is abstract, so the runtime builds a concrete subclass, which passes
 * the views it finds to the protected constructor to be kept in final public fields.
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

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.selvaren.ts.R;

public abstract class FragmentOrderDetailsBinding extends ViewDataBinding {
    @NonNull
    public final ClassicsFooter footView;

    @NonNull
    public final ClassicsHeader headerView;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final RecyclerView orderList;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * _localFieldCount goes to ViewDataBinding unchanged. Every view argument must already be
     * found and non-null, because each is stored once in a final field marked NonNull.
     */
    protected FragmentOrderDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ClassicsFooter footView
            , ClassicsHeader headerView
            , TextView statusText
            , RecyclerView orderList
            , SmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.footView = footView;
        this.headerView = headerView;
        this.statusText = statusText;
        this.orderList = orderList;
        this.refreshLayout = refreshLayout;
    }

    @NonNull
    public static FragmentOrderDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component. By LayoutInflater rules, root only
        // supplies layout parameters unless attachToRoot is true, in which case the view is also
        // added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentOrderDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentOrderDetailsBinding>inflateInternal(inflater, R.layout.fragment_order_details, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and attachToRoot false, so the returned root is detached and has no
        // parent to resolve its layout parameters against.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentOrderDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentOrderDetailsBinding>inflateInternal(inflater, R.layout.fragment_order_details, null, false, component);
    }

    @NonNull
    public static FragmentOrderDetailsBinding bind(@NonNull View view) {
        // The view must be the root of an inflated fragment_order_details layout, because the
        // runtime finds the views inside that hierarchy.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentOrderDetailsBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentOrderDetailsBinding)bind(component, view, R.layout.fragment_order_details);
    }
}
