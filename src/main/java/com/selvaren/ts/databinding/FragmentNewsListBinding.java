/*
 * Provides the two views of fragment_news_list, the news RecyclerView and the SmartRefreshLayout,
 * as final fields that the protected constructor assigns once. Static inflate methods create the
 * layout and its binding in one step, while bind methods wrap a tree that already exists. Each
 * overload without a component supplies DataBindingUtil.getDefaultComponent() and defers to its
 * deprecated twin, which performs the library call.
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

public abstract class FragmentNewsListBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView newsList;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * Takes newsList before refreshLayout, already cast by the subclass. The parent constructor
     * must run before either field is set.
     */
    protected FragmentNewsListBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RecyclerView newsList
            , SmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.newsList = newsList;
        this.refreshLayout = refreshLayout;
    }

    @NonNull
    public static FragmentNewsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentNewsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.fragment_news_list and returns the matching binding, handing component
        // to binding adapters.
        return ViewDataBinding.<FragmentNewsListBinding>inflateInternal(inflater, R.layout.fragment_news_list, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentNewsListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentNewsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the root's XML layout parameters take effect only after the
        // caller attaches it.
        return ViewDataBinding.<FragmentNewsListBinding>inflateInternal(inflater, R.layout.fragment_news_list, null, false, component);
    }

    @NonNull
    public static FragmentNewsListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentNewsListBinding bind(@NonNull View view, @Nullable Object component) {
        // Valid only when view is the root of fragment_news_list, because the library picks the
        // binding by that id.
        return (FragmentNewsListBinding)bind(component, view, R.layout.fragment_news_list);
    }
}
