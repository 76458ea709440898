/*
 * Declares the binding for a shop layout with a banner, filter and sort radio groups, several
 * radio buttons, two lists and labels, plus a ShopViewModel variable. The protected constructor
 * accepts twenty-three views but forwards only the component, root and field count to
 * ViewDataBinding. No view is exposed as a field, so callers find views through the root. The
 * static inflate and bind methods share one layout resource id, and the shorter overloads supply
 * DataBindingUtil's default component.
 */
package com.selvaren.ts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.Banner;
import com.selvaren.ts.mvvm.fragment.shoppage.ShopViewModel;
import com.selvaren.ts.widget.MultiLineRadioGroup;

public abstract class FragmentShopBinding extends ViewDataBinding {
  /**
   * Written by the subclass's setViewmodel and read by getViewmodel. Null until set.
   */
  protected ShopViewModel mViewmodel;

  /**
   * A subclass must still pass all twenty-three views in this exact order for the call to compile,
   * even though none is kept.
   */
  protected FragmentShopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner, RadioButton btnAll, RadioButton btnCheck, RadioButton btnDb,
      RadioButton btnEmpty, RadioButton btnFlash, RadioButton btnGj, TextView btnPhone,
      MultiLineRadioGroup filterRadioGroup, RadioGroup frameLayoutTop, RadioButton hkndbss,
      LinearLayout hot, RadioButton jptj, View line1View, View lineView2, ImageView menu,
      RecyclerView nearlyRecyclerView, RecyclerView recyclerView,
      MultiLineRadioGroup sortRadioGroup, TextView textView1, TextView textView16,
      TextView textView17, TextView textView2) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The subclass implements this, and setVariable calls it for the model's variable id.
   */
  public abstract void setViewmodel(@Nullable ShopViewModel viewmodel);

  @Nullable
  public ShopViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static FragmentShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated view is added to root or only sized by it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentShopBinding>inflateInternal(inflater, 2131492990, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentShopBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout params apply.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentShopBinding>inflateInternal(inflater, 2131492990, null, false, component);
  }

  @NonNull
  public static FragmentShopBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShopBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the layout id resolving to this binding type.
    return (FragmentShopBinding)bind(component, view, 2131492990);
  }
}
