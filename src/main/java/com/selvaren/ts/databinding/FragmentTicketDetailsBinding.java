/*
 * Gives typed access to the views of the fragment_ticket_details layout. These include a back
 * button, a Banner, a check box, a divider, title, price, date, count and note texts, several row
 * views and a NestedScrollView. The static inflate and bind factories pass this layout resource to
 * the data binding runtime. The runtime builds a concrete subclass that supplies the views to the
 * protected constructor in alphabetical field order. No variable or view model is declared, so the
 * binding only exposes views.
 */
package com.selvaren.ts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvaren.ts.R;
import com.youth.banner.Banner;

public abstract class FragmentTicketDetailsBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout actionLayout;

    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final Banner banner;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final TextView countText;

    @NonNull
    public final TextView dateText;

    /**
     * Held as a plain View, so only View methods can be used on it without a cast.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final LinearLayout firstLayout;

    @NonNull
    public final LinearLayout footerLayout;

    @NonNull
    public final LinearLayout fourthLayout;

    @NonNull
    public final TextView noteText;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final NestedScrollView scrollView;

    /**
     * Typed as TextView, as is thirdLayout, even though firstLayout and fourthLayout are
     * LinearLayouts. A cast of either one to a layout class would fail.
     */
    @NonNull
    public final TextView secondLayout;

    @NonNull
    public final TextView thirdLayout;

    @NonNull
    public final TextView titleText;

    /**
     * Views must arrive in alphabetical field order, from actionLayout first to titleText last.
     * Each is stored once in a final field.
     */
    protected FragmentTicketDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout actionLayout
            , ImageButton backButton
            , Banner banner
            , CheckBox checkBox
            , TextView countText
            , TextView dateText
            , View divider
            , LinearLayout firstLayout
            , LinearLayout footerLayout
            , LinearLayout fourthLayout
            , TextView noteText
            , TextView priceText
            , NestedScrollView scrollView
            , TextView secondLayout
            , TextView thirdLayout
            , TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionLayout = actionLayout;
        this.backButton = backButton;
        this.banner = banner;
        this.checkBox = checkBox;
        this.countText = countText;
        this.dateText = dateText;
        this.divider = divider;
        this.firstLayout = firstLayout;
        this.footerLayout = footerLayout;
        this.fourthLayout = fourthLayout;
        this.noteText = noteText;
        this.priceText = priceText;
        this.scrollView = scrollView;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.titleText = titleText;
    }

    @NonNull
    public static FragmentTicketDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root supplies layout parameters, and the view is added to root only when attachToRoot is
        // true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentTicketDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates fragment_ticket_details and returns the binding for its root,
        // cast to this type.
        return ViewDataBinding.<FragmentTicketDetailsBinding>inflateInternal(inflater, R.layout.fragment_ticket_details, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentTicketDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the returned root is detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentTicketDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentTicketDetailsBinding>inflateInternal(inflater, R.layout.fragment_ticket_details, null, false, component);
    }

    @NonNull
    public static FragmentTicketDetailsBinding bind(@NonNull View view) {
        // view must be the root of a fragment_ticket_details hierarchy. The two-argument form
        // casts whatever binding the runtime returns for it.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentTicketDetailsBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentTicketDetailsBinding)bind(component, view, R.layout.fragment_ticket_details);
    }
}
