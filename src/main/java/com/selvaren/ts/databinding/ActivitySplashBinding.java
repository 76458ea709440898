/*
 * Holds typed references to seven views of the splash layout: the skip text, a circular bordered
 * logo, the app name, an ad container, the version text, a shadow container and the slogan. The
 * constructor receives ten views in slot order but keeps only these seven, so customImage, content
 * and title can be reached only through the view tree. The inflate and bind entry points go
 * through the deprecated overloads, which pass this layout's id to ViewDataBinding and cast the
 * result.
 */
package com.selvaren.ts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lihang.ShadowLayout;
import com.selvaren.ts.widget.imageview.CircleBorderImageView;

public abstract class ActivitySplashBinding extends ViewDataBinding {
  public final TextView skipText;

  public final CircleBorderImageView logoImage;

  public final TextView appNameText;

  public final FrameLayout adContainer;

  public final TextView versionText;

  public final ShadowLayout shadowContainer;

  public final TextView sloganText;

  /**
   * The ten parameters follow the order in which the concrete class casts its slots, so adding or
   * moving one means changing both classes together.
   */
  protected ActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView skipText, CircleBorderImageView logoImage, TextView customImage, TextView appNameText,
      TextView content, FrameLayout adContainer, TextView versionText,
      ShadowLayout shadowContainer, TextView title, TextView sloganText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.skipText = skipText;
    this.logoImage = logoImage;
    this.appNameText = appNameText;
    this.adContainer = adContainer;
    this.versionText = versionText;
    this.shadowContainer = shadowContainer;
    this.sloganText = sloganText;
  }

  public static ActivitySplashBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivitySplashBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySplashBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Attaches to root only when attachToRoot is true.
    return (ActivitySplashBinding) ViewDataBinding.inflateInternal(inflater, 2131492908, root, attachToRoot, component);
  }

  @Deprecated
  public static ActivitySplashBinding inflate(LayoutInflater inflater,
      Object component) {
    // Returns a detached tree, since no parent is passed.
    return (ActivitySplashBinding) ViewDataBinding.inflateInternal(inflater, 2131492908, null, false, component);
  }

  public static ActivitySplashBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySplashBinding bind(View view, Object component) {
    // Reuses an already inflated view tree; the view must come from this layout for the cast to
    // succeed.
    return (ActivitySplashBinding)bind(component, view, 2131492908);
  }
}
