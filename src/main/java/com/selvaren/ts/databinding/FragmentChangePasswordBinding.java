/*
 * Holds typed references to the eight views of the fragment_change_password layout: three
 * EditTexts, two CheckBoxes, two TextViews and a Button. Static factories inflate the layout or
 * bind an existing view, and each of them ends in ViewDataBinding with
 * R.layout.fragment_change_password. Overloads without a component argument forward
 * DataBindingUtil.getDefaultComponent() to the deprecated overload of the same shape. The
 * protected constructor takes the views in alphabetical field order and assigns them once, so a
 * new view needs a matching constructor parameter and subclass argument.
 */
package com.selvaren.ts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvaren.ts.R;

/**
 * Abstract, so instances are produced by inflate or bind, which return the concrete subclass
 * registered for this layout.
 */
public abstract class FragmentChangePasswordBinding extends ViewDataBinding {
    @NonNull
    public final EditText confirmPasswordEditText;

    @NonNull
    public final EditText newPasswordEditText;

    @NonNull
    public final EditText oldPasswordEditText;

    @NonNull
    public final TextView passwordHintText;

    @NonNull
    public final CheckBox showNewPasswordCheckBox;

    @NonNull
    public final CheckBox showOldPasswordCheckBox;

    @NonNull
    public final Button submitButton;

    @NonNull
    public final TextView submitHintText;

    /**
     * The parameter order here is alphabetical by field name and does not follow the order of the
     * views in the layout. A subclass must pass its array entries in exactly this order, or views
     * are swapped, or a cast fails where the types differ.
     */
    protected FragmentChangePasswordBinding(Object _bindingComponent, View _root, int _localFieldCount
            , EditText confirmPasswordEditText
            , EditText newPasswordEditText
            , EditText oldPasswordEditText
            , TextView passwordHintText
            , CheckBox showNewPasswordCheckBox
            , CheckBox showOldPasswordCheckBox
            , Button submitButton
            , TextView submitHintText) {
        // _localFieldCount is handed to ViewDataBinding to size its observed-field tracking.
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmPasswordEditText = confirmPasswordEditText;
        this.newPasswordEditText = newPasswordEditText;
        this.oldPasswordEditText = oldPasswordEditText;
        this.passwordHintText = passwordHintText;
        this.showNewPasswordCheckBox = showNewPasswordCheckBox;
        this.showOldPasswordCheckBox = showOldPasswordCheckBox;
        this.submitButton = submitButton;
        this.submitHintText = submitHintText;
    }

    @NonNull
    public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root gives layout params to the inflated root view, and the tree is added to root only
        // when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentChangePasswordBinding>inflateInternal(inflater, R.layout.fragment_change_password, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Uses a null parent and no attachment, so the caller places getRoot() into the view
        // hierarchy itself.
        return ViewDataBinding.<FragmentChangePasswordBinding>inflateInternal(inflater, R.layout.fragment_change_password, null, false, component);
    }

    @NonNull
    public static FragmentChangePasswordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentChangePasswordBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view that was inflated from fragment_change_password.
        return (FragmentChangePasswordBinding)bind(component, view, R.layout.fragment_change_password);
    }
}
