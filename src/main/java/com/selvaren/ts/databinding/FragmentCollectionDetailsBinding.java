/*
 * Holds typed references to the RecyclerView, SmartRefreshLayout and title TextView of the
 * fragment_collection_details layout. Its static inflate and bind factories all delegate to
 * ViewDataBinding with that layout id. The short overloads supply
 * DataBindingUtil.getDefaultComponent() and call the deprecated overload taking a component. The
 * protected constructor stores the three located views once.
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

/**
 * Abstract, so callers get a binding only through inflate or bind, which return the concrete
 * subclass matching this layout.
 */
public abstract class FragmentCollectionDetailsBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final TextView titleText;

    /**
     * The views arrive already found in the inflated tree, and each is kept in a final field
     * without validation.
     */
    protected FragmentCollectionDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RecyclerView recyclerView
            , SmartRefreshLayout refreshLayout
            , TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.titleText = titleText;
    }

    @NonNull
    public static FragmentCollectionDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root only provides layout params unless attachToRoot is true, in which case the inflated
        // tree becomes a child of root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCollectionDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentCollectionDetailsBinding>inflateInternal(inflater, R.layout.fragment_collection_details, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentCollectionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCollectionDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached, with a null parent, so the caller must attach getRoot() somewhere.
        return ViewDataBinding.<FragmentCollectionDetailsBinding>inflateInternal(inflater, R.layout.fragment_collection_details, null, false, component);
    }

    @NonNull
    public static FragmentCollectionDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCollectionDetailsBinding bind(@NonNull View view, @Nullable Object component) {
        // Binding to a view from any other layout makes this cast fail, because the layout id
        // selects the binding class.
        return (FragmentCollectionDetailsBinding)bind(component, view, R.layout.fragment_collection_details);
    }
}
