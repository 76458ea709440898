/*
 * Exposes the feedback EditText, the hint TextView and the submit Button of
 * fragment_mine_item_opinion_feedback as final fields, which a concrete subclass fills once
 * through the protected constructor. Callers get an instance in one of two ways: they inflate the
 * layout anew through an inflate overload, or they wrap an existing tree through bind. Each
 * overload without a component argument fills in DataBindingUtil.getDefaultComponent() and
 * forwards to its deprecated twin, which does the work through ViewDataBinding.
 */
package com.selvaren.ts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvaren.ts.R;

public abstract class FragmentMineItemOpinionFeedbackBinding extends ViewDataBinding {
    @NonNull
    public final EditText feedbackEdit;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final Button submitButton;

    /**
     * The three views arrive already cast by the subclass, in the order feedbackEdit, hintText,
     * submitButton. The parent constructor runs before any field is assigned.
     */
    protected FragmentMineItemOpinionFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount
            , EditText feedbackEdit
            , TextView hintText
            , Button submitButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.feedbackEdit = feedbackEdit;
        this.hintText = hintText;
        this.submitButton = submitButton;
    }

    @NonNull
    public static FragmentMineItemOpinionFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMineItemOpinionFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflation and binding happen in one call: the library inflates
        // fragment_mine_item_opinion_feedback and returns the binding created for it. The given
        // component is then available to binding adapters.
        return ViewDataBinding.<FragmentMineItemOpinionFeedbackBinding>inflateInternal(inflater, R.layout.fragment_mine_item_opinion_feedback, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentMineItemOpinionFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMineItemOpinionFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the root's layout parameters from the XML are not applied until the
        // caller attaches the tree somewhere.
        return ViewDataBinding.<FragmentMineItemOpinionFeedbackBinding>inflateInternal(inflater, R.layout.fragment_mine_item_opinion_feedback, null, false, component);
    }

    @NonNull
    public static FragmentMineItemOpinionFeedbackBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMineItemOpinionFeedbackBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of this layout. The library chooses the binding class by
        // R.layout.fragment_mine_item_opinion_feedback before the cast.
        return (FragmentMineItemOpinionFeedbackBinding)bind(component, view, R.layout.fragment_mine_item_opinion_feedback);
    }
}
