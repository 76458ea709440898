/*
 * Exposes twelve views of one layout through public final fields and supplies static bind and
 * inflate methods for it. Unlike the other submit bindings, it holds no address, name or phone
 * views, but it adds time and ticketLayout. The subclass passes fourteen views to the protected
 * constructor, which stores the twelve that have fields. Every factory method reaches the library
 * with one fixed layout id.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentSubmitTicketOrderBinding extends ViewDataBinding {
  @NonNull
  public final TextView add;

  @NonNull
  public final TextView goodsPrice;

  @NonNull
  public final ImageView goodsImage;

  @NonNull
  public final TextView minus;

  @NonNull
  public final TextView numText;

  @NonNull
  public final LinearLayout numLayout;

  @NonNull
  public final TextView realPriceText;

  @NonNull
  public final TextView noticeText;

  @NonNull
  public final TextView totalPrice;

  @NonNull
  public final TextView time;

  @NonNull
  public final LinearLayout ticketLayout;

  @NonNull
  public final TextView submitText;

  protected FragmentSubmitTicketOrderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView add, TextView goodsName, TextView goodsPrice,
      ImageView goodsImage, TextView minus, NestedScrollView scrollView, TextView numText,
      LinearLayout numLayout, TextView realPriceText, TextView noticeText, TextView totalPrice,
      TextView time, LinearLayout ticketLayout, TextView submitText) {
    // This call must come before the field writes, and the subclass passes 0 local fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.add = add;
    this.goodsPrice = goodsPrice;
    this.goodsImage = goodsImage;
    this.minus = minus;
    this.numText = numText;
    this.numLayout = numLayout;
    this.realPriceText = realPriceText;
    this.noticeText = noticeText;
    this.totalPrice = totalPrice;
    // time is filled from slot 3 and ticketLayout from slot 2 of the subclass's array.
    this.time = time;
    this.ticketLayout = ticketLayout;
    this.submitText = submitText;
  }

  public static FragmentSubmitTicketOrderBinding bind(@NonNull View view) {
    // Uses the default component, and the view must be this layout's root.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSubmitTicketOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false and a parent, the parent only lends layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSubmitTicketOrderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Narrows the library's ViewDataBinding result for this layout id.
    return (FragmentSubmitTicketOrderBinding)bind(component, view, 2131492999);
  }

  @Deprecated
  @NonNull
  public static FragmentSubmitTicketOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentSubmitTicketOrderBinding)inflateInternal(inflater, 2131492999, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSubmitTicketOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is involved, so the caller attaches binding.getRoot() itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSubmitTicketOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to passing a null root and false.
    return (FragmentSubmitTicketOrderBinding)inflateInternal(inflater, 2131492999, null, false, component);
  }
}
