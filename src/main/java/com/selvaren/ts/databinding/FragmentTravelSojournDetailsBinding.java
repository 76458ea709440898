/*
 * Typed handle for the sojourn details layout that keeps twelve of its views as final fields: the
 * banner, five LinearLayouts, the check box, the attention button and four text views. The bind
 * overloads attach to a view that is already inflated, and the inflate overloads build it from the
 * layout resource. The shorter forms forward DataBindingUtil's default component to the deprecated
 * overloads that take one explicitly.
 */
package com.selvaren.ts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.youth.banner.Banner;

public abstract class FragmentTravelSojournDetailsBinding extends ViewDataBinding {
  public final LinearLayout addFriend;

  public final Banner banner;

  public final LinearLayout consult;

  public final LinearLayout customer;

  public final CheckBox checkBox;

  public final ImageButton imageAttention;

  public final TextView textAttention;

  public final TextView textConsult;

  public final TextView textPhone;

  public final LinearLayout phone;

  public final LinearLayout video;

  public final TextView textNumberView;

  /**
   * Arguments are matched by position, so the subclass must pass views in exactly this order.
   * Swapping two of the same type, such as textConsult and textPhone, would silently store each
   * under the other's field.
   */
  protected FragmentTravelSojournDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Banner banner, LinearLayout buyNow, TextView textBuy,
      LinearLayout consult, LinearLayout customer, LinearLayout addFriend, CheckBox checkBox,
      ImageButton imageAttention, NestedScrollView nestedScrollView, TextView textAttention,
      TextView textConsult, TextView textPhone, LinearLayout phone, TextView add,
      ImageButton imageShare, LinearLayout video, TextView textNumberView, LinearLayout phone1) {
    // The base constructor receives only the root and the field count; the views are kept by the
    // assignments that follow.
    super(_bindingComponent, _root, _localFieldCount);
    this.addFriend = addFriend;
    this.banner = banner;
    this.consult = consult;
    this.customer = customer;
    this.checkBox = checkBox;
    this.imageAttention = imageAttention;
    this.textAttention = textAttention;
    this.textConsult = textConsult;
    this.textPhone = textPhone;
    this.phone = phone;
    this.video = video;
    this.textNumberView = textNumberView;
  }

  public static FragmentTravelSojournDetailsBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentTravelSojournDetailsBinding inflate(LayoutInflater inflater,
      ViewGroup container, boolean attachToParent) {
    return inflate(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTravelSojournDetailsBinding bind(View view, Object bindingComponent) {
    // Must stay the same layout id as the inflate overloads use.
    return (FragmentTravelSojournDetailsBinding)bind(bindingComponent, view, 2131493007);
  }

  @Deprecated
  public static FragmentTravelSojournDetailsBinding inflate(LayoutInflater inflater,
      ViewGroup container, boolean attachToParent, Object bindingComponent) {
    return (FragmentTravelSojournDetailsBinding)inflateInternal(inflater, 2131493007, container, attachToParent, bindingComponent);
  }

  public static FragmentTravelSojournDetailsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTravelSojournDetailsBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    // A null parent with attachToParent false returns the root unattached, and no parent layout
    // parameters are applied to it.
    return (FragmentTravelSojournDetailsBinding)inflateInternal(inflater, 2131493007, null, false, bindingComponent);
  }
}
