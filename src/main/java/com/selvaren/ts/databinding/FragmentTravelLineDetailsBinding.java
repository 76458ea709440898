/*
 * Holds typed references to the nineteen views of the travel-line details layout and provides the
 * inflate and bind entry points for it. The views include a Banner, a NestedScrollView, a
 * favorites CheckBox and several LinearLayout, TextView and ImageButton controls. Each field is
 * final and filled once by the constructor from views a subclass locates. The short inflate and
 * bind forms supply DataBindingUtil's default component to the deprecated forms, which pass
 * R.layout.fragment_travel_line_details to ViewDataBinding.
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

public abstract class FragmentTravelLineDetailsBinding extends ViewDataBinding {
    @NonNull
    public final TextView add;

    @NonNull
    public final Banner banner;

    @NonNull
    public final LinearLayout bottomMenu;

    @NonNull
    public final TextView buyTip;

    @NonNull
    public final LinearLayout callShop;

    @NonNull
    public final LinearLayout doBuy;

    @NonNull
    public final LinearLayout favorites;

    @NonNull
    public final CheckBox favoritesImage;

    @NonNull
    public final ImageButton imgBack;

    @NonNull
    public final TextView less;

    @NonNull
    public final NestedScrollView nestedScrollView;

    @NonNull
    public final LinearLayout numBody;

    @NonNull
    public final TextView picNum;

    @NonNull
    public final TextView priceBuy;

    /**
     * This is a view in the layout named rootView. The binding's own root is a separate argument,
     * _root, passed to the constructor.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageButton share;

    @NonNull
    public final LinearLayout shop;

    @NonNull
    public final LinearLayout tabBody;

    @NonNull
    public final TextView ticketName;

    /**
     * Arguments are positional and must come in exactly this order. Several neighbours share a
     * type (for example, callShop, doBuy and favorites are all LinearLayout), so swapping two of
     * them still compiles but binds the wrong view.
     */
    protected FragmentTravelLineDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView add
            , Banner banner
            , LinearLayout bottomMenu
            , TextView buyTip
            , LinearLayout callShop
            , LinearLayout doBuy
            , LinearLayout favorites
            , CheckBox favoritesImage
            , ImageButton imgBack
            , TextView less
            , NestedScrollView nestedScrollView
            , LinearLayout numBody
            , TextView picNum
            , TextView priceBuy
            , LinearLayout rootView
            , ImageButton share
            , LinearLayout shop
            , LinearLayout tabBody
            , TextView ticketName) {
        // _localFieldCount sets how many observable fields ViewDataBinding makes room to watch for
        // this binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.add = add;
        this.banner = banner;
        this.bottomMenu = bottomMenu;
        this.buyTip = buyTip;
        this.callShop = callShop;
        this.doBuy = doBuy;
        this.favorites = favorites;
        this.favoritesImage = favoritesImage;
        this.imgBack = imgBack;
        this.less = less;
        this.nestedScrollView = nestedScrollView;
        this.numBody = numBody;
        this.picNum = picNum;
        this.priceBuy = priceBuy;
        this.rootView = rootView;
        this.share = share;
        this.shop = shop;
        this.tabBody = tabBody;
        this.ticketName = ticketName;
    }

    @NonNull
    public static FragmentTravelLineDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies DataBindingUtil's default component so callers don't have to pass one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentTravelLineDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // DataBindingUtil picks the binding class from the layout id, so the returned object is a
        // subclass of this type.
        return ViewDataBinding.<FragmentTravelLineDetailsBinding>inflateInternal(inflater, R.layout.fragment_travel_line_details, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentTravelLineDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentTravelLineDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with a null parent and no attach, so the caller must add the root view to a
        // container.
        return ViewDataBinding.<FragmentTravelLineDetailsBinding>inflateInternal(inflater, R.layout.fragment_travel_line_details, null, false, component);
    }

    @NonNull
    public static FragmentTravelLineDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentTravelLineDetailsBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id decides which binding class is built for the view, so the cast to this
        // type holds.
        return (FragmentTravelLineDetailsBinding)bind(component, view, R.layout.fragment_travel_line_details);
    }
}
