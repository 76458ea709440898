/*
 * Declares typed view fields for the group-buying invite fragment layout, along with static entry
 * points that return a binding for it. bind wraps a view that has already been inflated, and the
 * inflate overloads inflate the layout first. The overloads without a component fetch
 * DataBindingUtil's default component and delegate to the deprecated variants, which call into
 * ViewDataBinding with this layout's resource id. A subclass constructor supplies the views, and
 * each field is assigned once there.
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

import com.lihang.ShadowLayout;
import com.selvaren.ts.widget.imageview.CircleBorderImageView;

/**
 * Abstract, so that the subclass owns the id-to-slot mapping and the dirty-flag handling, while
 * callers depend only on these public fields.
 */
public abstract class FragmentGroupBuyingInviteBinding extends ViewDataBinding {
  @NonNull
  public final ShadowLayout firstShadowLayout;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final LinearLayout firstLinearLayout;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout secondLinearLayout;

  @NonNull
  public final ShadowLayout secondShadowLayout;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView thirdTextView;

  @NonNull
  public final TextView fourthTextView;

  @NonNull
  public final TextView fifthTextView;

  @NonNull
  public final TextView sixthTextView;

  @NonNull
  public final CircleBorderImageView firstAvatarView;

  @NonNull
  public final CircleBorderImageView secondAvatarView;

  @NonNull
  public final CircleBorderImageView thirdAvatarView;

  @NonNull
  public final CircleBorderImageView fourthAvatarView;

  /**
   * Receives views from the subclass in a fixed parameter order and copies them into the final
   * fields. _localFieldCount goes to ViewDataBinding, which uses it to size its tracking of
   * observed fields; the subclass passes 0.
   */
  protected FragmentGroupBuyingInviteBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ShadowLayout firstShadowLayout, TextView firstTextView,
      LinearLayout firstLinearLayout, ImageView image, LinearLayout secondLinearLayout,
      ShadowLayout secondShadowLayout, TextView secondTextView, NestedScrollView scrollView,
      TextView thirdTextView, TextView fourthTextView, LinearLayout thirdLinearLayout,
      TextView fifthTextView, TextView sixthTextView, CircleBorderImageView firstAvatarView,
      CircleBorderImageView secondAvatarView, CircleBorderImageView thirdAvatarView,
      CircleBorderImageView fourthAvatarView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstShadowLayout = firstShadowLayout;
    this.firstTextView = firstTextView;
    this.firstLinearLayout = firstLinearLayout;
    this.image = image;
    this.secondLinearLayout = secondLinearLayout;
    this.secondShadowLayout = secondShadowLayout;
    this.secondTextView = secondTextView;
    this.scrollView = scrollView;
    this.thirdTextView = thirdTextView;
    this.fourthTextView = fourthTextView;
    this.fifthTextView = fifthTextView;
    this.sixthTextView = sixthTextView;
    this.firstAvatarView = firstAvatarView;
    this.secondAvatarView = secondAvatarView;
    this.thirdAvatarView = thirdAvatarView;
    this.fourthAvatarView = fourthAvatarView;
  }

  @NonNull
  public static FragmentGroupBuyingInviteBinding bind(@NonNull View view) {
    // Delegates to the two-argument bind using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentGroupBuyingInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated layout is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGroupBuyingInviteBinding bind(@NonNull View view,
      @Nullable Object component) {
    // DataBindingUtil finds the binding class from this layout resource id, and the cast assumes
    // the view really came from this layout.
    return (FragmentGroupBuyingInviteBinding)bind(component, view, 2131492962);
  }

  @Deprecated
  @NonNull
  public static FragmentGroupBuyingInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates this layout resource against root and builds its binding in a single step.
    return ViewDataBinding.<FragmentGroupBuyingInviteBinding>inflateInternal(inflater, 2131492962, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGroupBuyingInviteBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component. The result has no parent view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGroupBuyingInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the caller must add the returned root view to a
    // container itself.
    return ViewDataBinding.<FragmentGroupBuyingInviteBinding>inflateInternal(inflater, 2131492962, null, false, component);
  }
}
