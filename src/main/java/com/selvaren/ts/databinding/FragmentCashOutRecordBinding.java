/*
 * Holds typed references to four views of the fragment_cash_out_record layout: two TextViews, a
 * RecyclerView and a SmartRefreshLayout. Static factories either inflate that layout or attach to
 * a view that is already inflated. Every inflate and bind overload ends in ViewDataBinding and
 * passes R.layout.fragment_cash_out_record, so the library can pick the concrete binding for that
 * layout. The overloads without a component argument supply DataBindingUtil.getDefaultComponent().
 * The protected constructor fills the view fields once, and they stay final after that.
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
 * Abstract, so instances come only from the inflate or bind factories, which return the concrete
 * subclass registered for this layout.
 */
public abstract class FragmentCashOutRecordBinding extends ViewDataBinding {
    @NonNull
    public final TextView amountText;

    @NonNull
    public final RecyclerView recordList;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final TextView totalText;

    /**
     * _localFieldCount goes to ViewDataBinding, which sizes its tracking of observed fields with
     * it. The four views arrive already located and are stored without any null check.
     */
    protected FragmentCashOutRecordBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView amountText
            , RecyclerView recordList
            , SmartRefreshLayout refreshLayout
            , TextView totalText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.amountText = amountText;
        this.recordList = recordList;
        this.refreshLayout = refreshLayout;
        this.totalText = totalText;
    }

    @NonNull
    public static FragmentCashOutRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root supplies layout params for the inflated root view. When attachToRoot is true, the
        // inflated tree is also added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCashOutRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentCashOutRecordBinding>inflateInternal(inflater, R.layout.fragment_cash_out_record, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentCashOutRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCashOutRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and does not attach, so the caller must add getRoot() to a
        // container itself.
        return ViewDataBinding.<FragmentCashOutRecordBinding>inflateInternal(inflater, R.layout.fragment_cash_out_record, null, false, component);
    }

    @NonNull
    public static FragmentCashOutRecordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCashOutRecordBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast succeeds only when view came from fragment_cash_out_record, because the layout
        // id decides which binding class is built.
        return (FragmentCashOutRecordBinding)bind(component, view, R.layout.fragment_cash_out_record);
    }
}
