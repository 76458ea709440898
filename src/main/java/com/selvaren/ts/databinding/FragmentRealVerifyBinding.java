/*
 * Exposes the image, edit-text and toolbar views of the real-verify layout and holds a bindable
 * ShopSettleViewModel reference. The constructor also receives scrollView, title and
 * titleToolbarLayout but does not store them. The subclass implements setViewmodel to store the
 * model in mViewmodel, and getViewmodel reads it back. Static helpers resolve to
 * R.layout.fragment_real_verify, forwarding through DataBindingUtil's default component when none
 * is given.
 */
package com.selvaren.ts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvaren.ts.R;
import com.selvaren.ts.mvvm.fragment.homepage.ShopSettleViewModel;

public abstract class FragmentRealVerifyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView toolbarImage;

  @NonNull
  public final ImageView thirdImage;

  @NonNull
  public final ImageView fourthImage;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final EditText secondEdit;

  @NonNull
  public final ImageView secondEditIcon;

  @NonNull
  public final EditText firstEdit;

  @NonNull
  public final ImageView firstEditIcon;

  @NonNull
  public final TextView toolbarText;

  /**
   * Declared protected so the subclass setter can write it. It stays null until setViewmodel or
   * setVariable stores a value.
   */
  @Bindable
  protected ShopSettleViewModel mViewmodel;

  /**
   * The thirteen views arrive in this fixed order from the subclass. Only ten of them are assigned
   * to fields below.
   */
  protected FragmentRealVerifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NestedScrollView scrollView, ImageView toolbarImage, ImageView thirdImage,
      ImageView fourthImage, ImageView firstImage, ImageView secondImage, EditText secondEdit,
      ImageView secondEditIcon, EditText firstEdit, ImageView firstEditIcon,
      TextView toolbarText, TextView title, RelativeLayout titleToolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarImage = toolbarImage;
    this.thirdImage = thirdImage;
    this.fourthImage = fourthImage;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.secondEdit = secondEdit;
    this.secondEditIcon = secondEditIcon;
    this.firstEdit = firstEdit;
    this.firstEditIcon = firstEditIcon;
    this.toolbarText = toolbarText;
  }

  /**
   * The subclass decides how the model is stored and whether storing it affects the dirty flags.
   */
  public abstract void setViewmodel(@Nullable ShopSettleViewModel viewmodel);

  /**
   * Returns whatever setViewmodel last stored, which is null before any call.
   */
  @Nullable
  public ShopSettleViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * Binds an existing view, expected to be this layout's root, with the default component.
   */
  @NonNull
  public static FragmentRealVerifyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true, the inflated view is added to root. Otherwise root only supplies
   * layout parameters.
   */
  @NonNull
  public static FragmentRealVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast narrows the ViewDataBinding that the inherited bind returns.
   */
  @Deprecated
  public static FragmentRealVerifyBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentRealVerifyBinding)bind(component, view, R.layout.fragment_real_verify);
  }

  /**
   * inflateInternal inflates fragment_real_verify and returns the binding for its root, cast here.
   */
  @Deprecated
  public static FragmentRealVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentRealVerifyBinding)inflateInternal(inflater, R.layout.fragment_real_verify, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent or attachment, using the default component.
   */
  @NonNull
  public static FragmentRealVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Forwards a null root and false for attaching, together with the given component.
   */
  @Deprecated
  @NonNull
  public static FragmentRealVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentRealVerifyBinding)inflateInternal(inflater, R.layout.fragment_real_verify, null, false, component);
  }
}
