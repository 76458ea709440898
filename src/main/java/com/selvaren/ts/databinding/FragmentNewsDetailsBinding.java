/*
 * Wraps the fragment_news_details layout and exposes a content LinearLayout, the NestedScrollView
 * that holds it and a plain divider View as final fields. A concrete subclass fills them once
 * through the protected constructor. Callers either inflate the layout fresh through an inflate
 * overload or wrap an existing tree with bind. Overloads without a component substitute
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated forms, which call into
 * ViewDataBinding.
 */
package com.selvaren.ts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvaren.ts.R;

public abstract class FragmentNewsDetailsBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final NestedScrollView contentScroll;

    @NonNull
    public final View divider;

    /**
     * The views come in as contentLayout, contentScroll, divider. The parent constructor runs
     * first and stores the root and component.
     */
    protected FragmentNewsDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout contentLayout
            , NestedScrollView contentScroll
            , View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.contentScroll = contentScroll;
        this.divider = divider;
    }

    @NonNull
    public static FragmentNewsDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentNewsDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.fragment_news_details and creates its binding in one library call,
        // with component passed to binding adapters.
        return ViewDataBinding.<FragmentNewsDetailsBinding>inflateInternal(inflater, R.layout.fragment_news_details, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentNewsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentNewsDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the caller is responsible for adding getRoot() to a
        // container.
        return ViewDataBinding.<FragmentNewsDetailsBinding>inflateInternal(inflater, R.layout.fragment_news_details, null, false, component);
    }

    @NonNull
    public static FragmentNewsDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentNewsDetailsBinding bind(@NonNull View view, @Nullable Object component) {
        // view has to be the root of this layout; the library chooses the binding from the layout
        // id before the cast.
        return (FragmentNewsDetailsBinding)bind(component, view, R.layout.fragment_news_details);
    }
}
