/*
 * Gives the travel-line list layout a typed entry point to the data binding library. The bind
 * overloads attach to a view that is already inflated, and the inflate overloads build the view
 * from the layout resource. The shorter forms pass DataBindingUtil's default component to the
 * deprecated overloads, which do the actual work.
 */
package com.selvaren.ts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.selvaren.ts.widget.spinner.DropDownMenu;

public abstract class FragmentTravelLineListBinding extends ViewDataBinding {
  protected FragmentTravelLineListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView arrow, DropDownMenu dropDownMenu, EditText editSearch, LinearLayout linear,
      TabLayout tabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static FragmentTravelLineListBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentTravelLineListBinding inflate(LayoutInflater inflater,
      ViewGroup container, boolean attachToParent) {
    return inflate(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTravelLineListBinding bind(View view, Object bindingComponent) {
    // This layout id must equal the one the inflate overloads use, and the cast assumes the view
    // came from that layout.
    return (FragmentTravelLineListBinding)bind(bindingComponent, view, 2131493005);
  }

  @Deprecated
  public static FragmentTravelLineListBinding inflate(LayoutInflater inflater,
      ViewGroup container, boolean attachToParent, Object bindingComponent) {
    return (FragmentTravelLineListBinding)inflateInternal(inflater, 2131493005, container, attachToParent, bindingComponent);
  }

  public static FragmentTravelLineListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTravelLineListBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    // A null parent with attachToParent false returns the root unattached, and no parent layout
    // parameters are applied to it.
    return (FragmentTravelLineListBinding)inflateInternal(inflater, 2131493005, null, false, bindingComponent);
  }
}
