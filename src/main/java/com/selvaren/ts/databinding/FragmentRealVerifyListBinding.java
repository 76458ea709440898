/*
 * Exposes the empty-state text and image, the RecyclerView and the StatusView of the real-verify
 * list layout, and provides bind and inflate helpers for R.layout.fragment_real_verify_list. The
 * constructor also receives shopTitle and titleToolbarLayout but does not store them. Helpers
 * without a component argument use DataBindingUtil's default component and forward to the
 * deprecated overloads, which cast the superclass result to this type.
 */
package com.selvaren.ts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selvaren.ts.R;
import com.selvaren.ts.widget.statusview.StatusView;

public abstract class FragmentRealVerifyListBinding extends ViewDataBinding {
  @NonNull
  public final TextView emptyHintText;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final StatusView statusView;

  /**
   * Views arrive in this fixed order. Only the first four are assigned to fields, and
   * _localFieldCount tells the superclass how many observable fields to track.
   */
  protected FragmentRealVerifyListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView emptyHintText, ImageView emptyImage,
      RecyclerView recyclerView, StatusView statusView, TextView shopTitle,
      RelativeLayout titleToolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyHintText = emptyHintText;
    this.emptyImage = emptyImage;
    this.recyclerView = recyclerView;
    this.statusView = statusView;
  }

  /**
   * Binds an existing view, expected to be this layout's root, with the default component.
   */
  @NonNull
  public static FragmentRealVerifyListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root supplies layout parameters and receives the inflated view only when attachToRoot is true.
   */
  @NonNull
  public static FragmentRealVerifyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast narrows the ViewDataBinding that the inherited bind returns.
   */
  @Deprecated
  public static FragmentRealVerifyListBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentRealVerifyListBinding)bind(component, view, R.layout.fragment_real_verify_list);
  }

  /**
   * inflateInternal inflates fragment_real_verify_list and returns the binding for its root.
   */
  @Deprecated
  public static FragmentRealVerifyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentRealVerifyListBinding)inflateInternal(inflater, R.layout.fragment_real_verify_list, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, using the default component.
   */
  @NonNull
  public static FragmentRealVerifyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null root and false for attaching, together with the given component.
   */
  @Deprecated
  @NonNull
  public static FragmentRealVerifyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentRealVerifyListBinding)inflateInternal(inflater, R.layout.fragment_real_verify_list, null, false, component);
  }
}
