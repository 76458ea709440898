/*
 * The abstract data-binding class for R.layout.fragment_add_new_address, exposing a LinearLayout
 * container, three EditTexts, a label TextView and a save Button as final fields. Each inflate and
 * bind overload ends in ViewDataBinding's inflateInternal or bind with this layout id, and the
 * concrete binding is then found through the registered data-binding mappers. The overloads
 * without a component pass DataBindingUtil.getDefaultComponent(), which is null unless one was
 * set. The fields are non-null once the layout supplies every id.
 */
package com.selvaren.ts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvaren.ts.R;

public abstract class FragmentAddNewAddressBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final EditText detailInput;

    @NonNull
    public final TextView label;

    @NonNull
    public final EditText nameInput;

    @NonNull
    public final EditText phoneInput;

    @NonNull
    public final Button saveButton;

    /**
     * The arguments arrive in the order of the field declarations, so a subclass must pass the
     * views in that order.
     */
    protected FragmentAddNewAddressBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout container
            , EditText detailInput
            , TextView label
            , EditText nameInput
            , EditText phoneInput
            , Button saveButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.detailInput = detailInput;
        this.label = label;
        this.nameInput = nameInput;
        this.phoneInput = phoneInput;
        this.saveButton = saveButton;
    }

    @NonNull
    public static FragmentAddNewAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the inflated layout is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentAddNewAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentAddNewAddressBinding>inflateInternal(inflater, R.layout.fragment_add_new_address, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentAddNewAddressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentAddNewAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and no attach, the layout's root attributes are resolved without a
        // parent.
        return ViewDataBinding.<FragmentAddNewAddressBinding>inflateInternal(inflater, R.layout.fragment_add_new_address, null, false, component);
    }

    @NonNull
    public static FragmentAddNewAddressBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentAddNewAddressBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a fragment_add_new_address layout, or the cast throws.
        return (FragmentAddNewAddressBinding)bind(component, view, R.layout.fragment_add_new_address);
    }
}
