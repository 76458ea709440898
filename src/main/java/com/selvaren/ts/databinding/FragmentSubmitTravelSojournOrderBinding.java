/*
 * Gives typed access to the views of the fragment_submit_travel_sojourn_order layout: a content
 * LinearLayout, a bottom LinearLayout, an image and nine text views named first through ninth. The
 * static inflate and bind factories all pass this layout resource to the data binding runtime. The
 * runtime builds a concrete subclass that hands the views it finds to the protected constructor.
 * The fields are final, so the set of views stays fixed for the whole life of the binding.
 */
package com.selvaren.ts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvaren.ts.R;

public abstract class FragmentSubmitTravelSojournOrderBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout bottomLayout;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TextView eighthTextView;

    @NonNull
    public final TextView fifthTextView;

    @NonNull
    public final TextView firstTextView;

    @NonNull
    public final TextView fourthTextView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView ninthTextView;

    @NonNull
    public final TextView secondTextView;

    @NonNull
    public final TextView seventhTextView;

    @NonNull
    public final TextView sixthTextView;

    @NonNull
    public final TextView thirdTextView;

    /**
     * Subclasses must pass views in this parameter order, which is alphabetical by field name
     * (bottomLayout, contentLayout, eighthTextView and so on), not the layout's slot order.
     */
    protected FragmentSubmitTravelSojournOrderBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout bottomLayout
            , LinearLayout contentLayout
            , TextView eighthTextView
            , TextView fifthTextView
            , TextView firstTextView
            , TextView fourthTextView
            , ImageView imageView
            , TextView ninthTextView
            , TextView secondTextView
            , TextView seventhTextView
            , TextView sixthTextView
            , TextView thirdTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomLayout = bottomLayout;
        this.contentLayout = contentLayout;
        this.eighthTextView = eighthTextView;
        this.fifthTextView = fifthTextView;
        this.firstTextView = firstTextView;
        this.fourthTextView = fourthTextView;
        this.imageView = imageView;
        this.ninthTextView = ninthTextView;
        this.secondTextView = secondTextView;
        this.seventhTextView = seventhTextView;
        this.sixthTextView = sixthTextView;
        this.thirdTextView = thirdTextView;
    }

    @NonNull
    public static FragmentSubmitTravelSojournOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root supplies layout parameters, and the view is added to root only when attachToRoot is
        // true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSubmitTravelSojournOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns its binding cast to this type.
        return ViewDataBinding.<FragmentSubmitTravelSojournOrderBinding>inflateInternal(inflater, R.layout.fragment_submit_travel_sojourn_order, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentSubmitTravelSojournOrderBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the returned root is detached and has no parent to resolve layout
        // parameters against.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSubmitTravelSojournOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentSubmitTravelSojournOrderBinding>inflateInternal(inflater, R.layout.fragment_submit_travel_sojourn_order, null, false, component);
    }

    @NonNull
    public static FragmentSubmitTravelSojournOrderBinding bind(@NonNull View view) {
        // view must be the root of a fragment_submit_travel_sojourn_order hierarchy, because its
        // views are looked up from there.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSubmitTravelSojournOrderBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentSubmitTravelSojournOrderBinding)bind(component, view, R.layout.fragment_submit_travel_sojourn_order);
    }
}
