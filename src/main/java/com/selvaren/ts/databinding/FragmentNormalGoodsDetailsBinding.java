/*
 * Exposes fifteen views of the fragment_normal_goods_details layout as final fields, each assigned
 * once by the protected constructor. They cover a back ImageButton, a Banner, several
 * LinearLayouts, a NestedScrollView, a favorite CheckBox, TextViews for name, description, prices
 * and stock, and a plain status bar View. Field types follow the views in the layout; shareLayout,
 * for instance, is typed as a TextView. The inflate methods build the layout and its binding, and
 * bind wraps an existing tree. Overloads without a component substitute
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated forms, which make the
 * library calls.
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

public abstract class FragmentNormalGoodsDetailsBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final Banner banner;

    @NonNull
    public final LinearLayout bottomLayout;

    @NonNull
    public final LinearLayout buyLayout;

    @NonNull
    public final LinearLayout cartLayout;

    @NonNull
    public final NestedScrollView contentScroll;

    @NonNull
    public final TextView descText;

    @NonNull
    public final CheckBox favoriteCheck;

    @NonNull
    public final LinearLayout infoLayout;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView originalPriceText;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView shareLayout;

    @NonNull
    public final View statusBarSpace;

    @NonNull
    public final TextView stockText;

    /**
     * Parameters arrive in alphabetical order of the field names, not in the order the views sit
     * in the tree. A subclass must therefore pass each view in the position of its own field, or a
     * view could land in the wrong field of the same type; the five TextViews, for example, are
     * easy to swap.
     */
    protected FragmentNormalGoodsDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageButton backButton
            , Banner banner
            , LinearLayout bottomLayout
            , LinearLayout buyLayout
            , LinearLayout cartLayout
            , NestedScrollView contentScroll
            , TextView descText
            , CheckBox favoriteCheck
            , LinearLayout infoLayout
            , TextView nameText
            , TextView originalPriceText
            , TextView priceText
            , TextView shareLayout
            , View statusBarSpace
            , TextView stockText) {
        // The parent constructor runs first and records the root and component; the fifteen
        // assignments follow it, one view per field.
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.banner = banner;
        this.bottomLayout = bottomLayout;
        this.buyLayout = buyLayout;
        this.cartLayout = cartLayout;
        this.contentScroll = contentScroll;
        this.descText = descText;
        this.favoriteCheck = favoriteCheck;
        this.infoLayout = infoLayout;
        this.nameText = nameText;
        this.originalPriceText = originalPriceText;
        this.priceText = priceText;
        this.shareLayout = shareLayout;
        this.statusBarSpace = statusBarSpace;
        this.stockText = stockText;
    }

    @NonNull
    public static FragmentNormalGoodsDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentNormalGoodsDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.fragment_normal_goods_details and builds its binding in one call,
        // passing component to any binding adapters.
        return ViewDataBinding.<FragmentNormalGoodsDetailsBinding>inflateInternal(inflater, R.layout.fragment_normal_goods_details, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentNormalGoodsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentNormalGoodsDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Without a parent, the root's XML layout parameters are not applied until the caller
        // attaches the tree.
        return ViewDataBinding.<FragmentNormalGoodsDetailsBinding>inflateInternal(inflater, R.layout.fragment_normal_goods_details, null, false, component);
    }

    @NonNull
    public static FragmentNormalGoodsDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentNormalGoodsDetailsBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of this layout, because the library selects the binding from the
        // layout id given here.
        return (FragmentNormalGoodsDetailsBinding)bind(component, view, R.layout.fragment_normal_goods_details);
    }
}
