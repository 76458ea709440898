/*
 * The abstract data-binding class for R.layout.fragment_about_me, exposing its four TextViews as
 * final fields. Each static inflate or bind overload ends in ViewDataBinding's inflateInternal or
 * bind with this layout id, and the data-binding library then looks up the concrete binding
 * through the registered mappers. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(), which is null unless one was set.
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

import com.selvaren.ts.R;

public abstract class FragmentAboutMeBinding extends ViewDataBinding {
    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView fourthText;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final TextView thirdText;

    /**
     * Subclasses pass the views in the same order as the field declarations. _localFieldCount is
     * the number of observable fields the subclass tracks.
     */
    protected FragmentAboutMeBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView firstText
            , TextView fourthText
            , TextView secondText
            , TextView thirdText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstText = firstText;
        this.fourthText = fourthText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    @NonNull
    public static FragmentAboutMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing attachToRoot true adds the inflated layout to root, and root is then also the
        // returned parent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentAboutMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentAboutMeBinding>inflateInternal(inflater, R.layout.fragment_about_me, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentAboutMeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentAboutMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and no attach, the layout's root attributes are resolved without a
        // parent.
        return ViewDataBinding.<FragmentAboutMeBinding>inflateInternal(inflater, R.layout.fragment_about_me, null, false, component);
    }

    @NonNull
    public static FragmentAboutMeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentAboutMeBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a fragment_about_me layout. The cast throws if the lookup
        // yields another binding type.
        return (FragmentAboutMeBinding)bind(component, view, R.layout.fragment_about_me);
    }
}
