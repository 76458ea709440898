/*
 * Declares typed view fields for the points goods details fragment layout, including a banner, a
 * nested scroll view, a check box and several text views and containers. It also provides static
 * bind and inflate entry points that return a binding for that layout. Overloads without a
 * component look up DataBindingUtil's default component and forward to the deprecated versions,
 * which call into ViewDataBinding with this layout's resource id. A subclass constructor supplies
 * the views, and each field is assigned only once.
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

import com.youth.banner.Banner;

/**
 * Abstract, so that the subclass handles the id-to-slot table and the dirty flag while callers
 * only read these fields.
 */
public abstract class FragmentIntegralGoodsDetailsBinding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  @NonNull
  public final LinearLayout firstLinearLayout;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final LinearLayout secondLinearLayout;

  @NonNull
  public final LinearLayout thirdLinearLayout;

  @NonNull
  public final LinearLayout fourthLinearLayout;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView thirdTextView;

  @NonNull
  public final ImageButton firstImageButton;

  @NonNull
  public final TextView fourthTextView;

  @NonNull
  public final TextView fifthTextView;

  @NonNull
  public final TextView seventhTextView;

  /**
   * Typed as a plain View because the layout element in that slot is a View, not a subclass.
   */
  @NonNull
  public final View topView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView eighthTextView;

  @NonNull
  public final LinearLayout fifthLinearLayout;

  @NonNull
  public final LinearLayout sixthLinearLayout;

  /**
   * Takes views from the subclass in this exact parameter order and copies them into the final
   * public fields. _localFieldCount goes on to ViewDataBinding, and the subclass passes 0.
   */
  protected FragmentIntegralGoodsDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Banner banner, LinearLayout firstLinearLayout, TextView firstTextView,
      LinearLayout secondLinearLayout, LinearLayout thirdLinearLayout,
      LinearLayout fourthLinearLayout, CheckBox checkBox, TextView secondTextView,
      TextView thirdTextView, ImageButton firstImageButton, TextView fourthTextView,
      TextView fifthTextView, TextView sixthTextView, TextView seventhTextView, View topView,
      NestedScrollView scrollView, TextView eighthTextView, LinearLayout fifthLinearLayout,
      ImageButton secondImageButton, LinearLayout sixthLinearLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.firstLinearLayout = firstLinearLayout;
    this.firstTextView = firstTextView;
    this.secondLinearLayout = secondLinearLayout;
    this.thirdLinearLayout = thirdLinearLayout;
    this.fourthLinearLayout = fourthLinearLayout;
    this.checkBox = checkBox;
    this.thirdTextView = thirdTextView;
    this.firstImageButton = firstImageButton;
    this.fourthTextView = fourthTextView;
    this.fifthTextView = fifthTextView;
    this.seventhTextView = seventhTextView;
    this.topView = topView;
    this.scrollView = scrollView;
    this.eighthTextView = eighthTextView;
    this.fifthLinearLayout = fifthLinearLayout;
    this.sixthLinearLayout = sixthLinearLayout;
  }

  @NonNull
  public static FragmentIntegralGoodsDetailsBinding bind(@NonNull View view) {
    // Binds an already inflated view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentIntegralGoodsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the result is added to root; with false, root only provides layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentIntegralGoodsDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The binding class is chosen by this layout resource id, so the cast holds only for a view
    // inflated from this layout.
    return (FragmentIntegralGoodsDetailsBinding)bind(component, view, 2131492964);
  }

  @Deprecated
  @NonNull
  public static FragmentIntegralGoodsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates this layout resource and builds its binding together.
    return ViewDataBinding.<FragmentIntegralGoodsDetailsBinding>inflateInternal(inflater, 2131492964, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentIntegralGoodsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and returns a root view with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentIntegralGoodsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and no attachment, the caller must place the returned view in a container.
    return ViewDataBinding.<FragmentIntegralGoodsDetailsBinding>inflateInternal(inflater, 2131492964, null, false, component);
  }
}
