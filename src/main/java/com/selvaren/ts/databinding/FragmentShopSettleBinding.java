/*
 * Gives typed access to the views of the shop settle form layout, together with a bindable
 * ShopSettleViewModel. The views are a category spinner, seven text inputs, a map, three sortable
 * photo grids, a search text and a submit button, plus a refresh layout and a scroll view.
 * Instances come from the static inflate or bind factories, which pass fragment_shop_settle to the
 * data binding runtime. The runtime builds a concrete subclass that supplies the views to the
 * protected constructor and implements setViewmodel. getViewmodel returns whatever is currently
 * held in mViewmodel.
 */
package com.selvaren.ts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;
import com.amap.api.maps2d.MapView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.selvaren.ts.R;
import com.selvaren.ts.mvvm.fragment.homepage.ShopSettleViewModel;

public abstract class FragmentShopSettleBinding extends ViewDataBinding {
    @NonNull
    public final Spinner categorySpinner;

    @NonNull
    public final EditText inputFive;

    @NonNull
    public final EditText inputFour;

    @NonNull
    public final EditText inputOne;

    @NonNull
    public final EditText inputSeven;

    @NonNull
    public final EditText inputSix;

    @NonNull
    public final EditText inputThree;

    @NonNull
    public final EditText inputTwo;

    @NonNull
    public final MapView mapView;

    @NonNull
    public final BGASortableNinePhotoLayout photoLayoutOne;

    @NonNull
    public final BGASortableNinePhotoLayout photoLayoutThree;

    @NonNull
    public final BGASortableNinePhotoLayout photoLayoutTwo;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final TextView searchButton;

    @NonNull
    public final Button submitButton;

    /**
     * Bindable, which is what gives it the BR.viewmodel id that setVariable matches on. It is
     * protected so the concrete binding can write it in setViewmodel.
     */
    @Bindable
    protected ShopSettleViewModel mViewmodel;

    /**
     * Subclasses must pass the views in this parameter order, which is alphabetical by field name,
     * not the order of the layout's id slots.
     */
    protected FragmentShopSettleBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Spinner categorySpinner
            , EditText inputFive
            , EditText inputFour
            , EditText inputOne
            , EditText inputSeven
            , EditText inputSix
            , EditText inputThree
            , EditText inputTwo
            , MapView mapView
            , BGASortableNinePhotoLayout photoLayoutOne
            , BGASortableNinePhotoLayout photoLayoutThree
            , BGASortableNinePhotoLayout photoLayoutTwo
            , SmartRefreshLayout refreshLayout
            , NestedScrollView scrollView
            , TextView searchButton
            , Button submitButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.categorySpinner = categorySpinner;
        this.inputFive = inputFive;
        this.inputFour = inputFour;
        this.inputOne = inputOne;
        this.inputSeven = inputSeven;
        this.inputSix = inputSix;
        this.inputThree = inputThree;
        this.inputTwo = inputTwo;
        this.mapView = mapView;
        this.photoLayoutOne = photoLayoutOne;
        this.photoLayoutThree = photoLayoutThree;
        this.photoLayoutTwo = photoLayoutTwo;
        this.refreshLayout = refreshLayout;
        this.scrollView = scrollView;
        this.searchButton = searchButton;
        this.submitButton = submitButton;
    }

    /**
     * Abstract, so the concrete binding decides whether storing a model schedules any binding
     * work. setVariable with the viewmodel id is routed here.
     */
    public abstract void setViewmodel(@Nullable ShopSettleViewModel viewmodel);

    @Nullable
    public ShopSettleViewModel getViewmodel() {
        // Returns the field as is. The result is null until a model is set, or after null is set.
        return mViewmodel;
    }

    @NonNull
    public static FragmentShopSettleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root supplies layout parameters, and the view is added to root only when attachToRoot is
        // true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentShopSettleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns the binding for its root, cast to this
        // type.
        return ViewDataBinding.<FragmentShopSettleBinding>inflateInternal(inflater, R.layout.fragment_shop_settle, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentShopSettleBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root comes back detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentShopSettleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentShopSettleBinding>inflateInternal(inflater, R.layout.fragment_shop_settle, null, false, component);
    }

    @NonNull
    public static FragmentShopSettleBinding bind(@NonNull View view) {
        // view must be the root of a fragment_shop_settle hierarchy. The cast in the two-argument
        // form relies on the runtime returning this layout's binding.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentShopSettleBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentShopSettleBinding)bind(component, view, R.layout.fragment_shop_settle);
    }
}
