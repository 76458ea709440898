/*
 * Holds typed references to the Button and EditText of the fragment_change_nickname layout. It
 * offers static inflate and bind factories that all delegate to ViewDataBinding with that layout
 * id. Overloads without a component supply DataBindingUtil.getDefaultComponent() and forward to
 * the deprecated overload of the same shape. The protected constructor assigns both view fields
 * exactly once.
 */
package com.selvaren.ts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvaren.ts.R;

/**
 * Abstract, so callers obtain a binding through inflate or bind, which return the concrete
 * subclass for this layout.
 */
public abstract class FragmentChangeNicknameBinding extends ViewDataBinding {
    @NonNull
    public final Button confirmButton;

    @NonNull
    public final EditText nicknameEditText;

    /**
     * The constructor receives views that have already been located and stores them as they are,
     * with no null check.
     */
    protected FragmentChangeNicknameBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Button confirmButton
            , EditText nicknameEditText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
        this.nicknameEditText = nicknameEditText;
    }

    @NonNull
    public static FragmentChangeNicknameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true, the inflated view hierarchy is added to root. Otherwise root
        // only provides layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentChangeNicknameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentChangeNicknameBinding>inflateInternal(inflater, R.layout.fragment_change_nickname, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentChangeNicknameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentChangeNicknameBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the returned root is detached and must be added to a
        // container by the caller.
        return ViewDataBinding.<FragmentChangeNicknameBinding>inflateInternal(inflater, R.layout.fragment_change_nickname, null, false, component);
    }

    @NonNull
    public static FragmentChangeNicknameBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentChangeNicknameBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the result of ViewDataBinding.bind, which is only valid for a view inflated from
        // fragment_change_nickname.
        return (FragmentChangeNicknameBinding)bind(component, view, R.layout.fragment_change_nickname);
    }
}
