/*
 * Exposes fifteen views of a screen and a bindable MainViewModel variable, and supplies static
 * inflate and bind factories. Every factory routes through the data binding runtime with one
 * integer constant. The screen has a header row with an avatar, nickname and member title, three
 * icon entries, five item rows, an order list and a footer image. The concrete subclass maps the
 * views and implements setViewmodel. getViewmodel returns the last stored value, or null.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selvaren.ts.mvvm.activity.main.MainViewModel;
import com.selvaren.ts.widget.imageview.CircleBorderImageView;

/**
 * Abstract: the runtime builds the subclass, which resolves the views and defines what setting the
 * view model does.
 */
public abstract class FragmentMineBinding extends ViewDataBinding {
  /**
   * Only the icon of each of the three entries is kept; their text views are dropped in the
   * constructor.
   */
  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final ImageView messageIcon;

  @NonNull
  public final ImageView entryIcon;

  @NonNull
  public final LinearLayout entryLayout;

  @NonNull
  public final CircleBorderImageView avatarImage;

  @NonNull
  public final ImageView footerImage;

  @NonNull
  public final LinearLayout headerLayout;

  /**
   * Each item row is kept only as its container; to reach a row's icon or text, callers look
   * inside this layout.
   */
  @NonNull
  public final ConstraintLayout fifthItemLayout;

  @NonNull
  public final ConstraintLayout firstItemLayout;

  @NonNull
  public final ConstraintLayout fourthItemLayout;

  @NonNull
  public final ConstraintLayout secondItemLayout;

  @NonNull
  public final ConstraintLayout thirdItemLayout;

  @NonNull
  public final TextView nicknameText;

  @NonNull
  public final TextView memberTitleText;

  /**
   * A RecyclerView, so callers must attach an adapter and layout manager before any rows appear.
   */
  @NonNull
  public final RecyclerView orderList;

  /**
   * Stored in the base so getViewmodel serves every subclass; only setViewmodel writes it.
   */
  @Bindable
  protected MainViewModel viewmodel;

  /**
   * Takes thirty-nine views but stores fifteen. The entry texts, entryRowLayout and, for each of
   * the five item rows, the sub text, icon, end icon and text are accepted and dropped. Many
   * parameters share a type, so the argument order alone decides which view fills which field.
   */
  protected FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backIcon, TextView backText, ImageView messageIcon, TextView messageText,
      ImageView entryIcon, TextView entryText, LinearLayout entryLayout,
      ConstraintLayout entryRowLayout, CircleBorderImageView avatarImage, ImageView footerImage,
      LinearLayout headerLayout, ConstraintLayout fifthItemLayout, TextView fifthItemSubText,
      ImageView fifthItemIcon, ImageView fifthItemEndIcon, TextView fifthItemText,
      ConstraintLayout firstItemLayout, ConstraintLayout fourthItemLayout,
      TextView fourthItemSubText, ImageView fourthItemIcon, ImageView fourthItemEndIcon,
      TextView fourthItemText, ConstraintLayout secondItemLayout,
      ConstraintLayout thirdItemLayout, TextView thirdItemSubText, ImageView thirdItemIcon,
      ImageView thirdItemEndIcon, TextView thirdItemText, TextView nicknameText,
      TextView memberTitleText, RecyclerView orderList, TextView secondItemSubText,
      ImageView secondItemIcon, TextView secondItemText, ImageView secondItemEndIcon,
      TextView firstItemSubText, ImageView firstItemIcon, TextView firstItemText,
      ImageView firstItemEndIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIcon = backIcon;
    this.messageIcon = messageIcon;
    this.entryIcon = entryIcon;
    this.entryLayout = entryLayout;
    this.avatarImage = avatarImage;
    this.footerImage = footerImage;
    this.headerLayout = headerLayout;
    this.fifthItemLayout = fifthItemLayout;
    this.firstItemLayout = firstItemLayout;
    this.fourthItemLayout = fourthItemLayout;
    this.secondItemLayout = secondItemLayout;
    this.thirdItemLayout = thirdItemLayout;
    this.nicknameText = nicknameText;
    this.memberTitleText = memberTitleText;
    this.orderList = orderList;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. With attachToRoot false, the parent only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters from the layout file are not
    // applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View view) {
    // The view must be the root of the layout that this class inflates.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, 2131492976, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, 2131492976, null, false, component);
  }

  @Deprecated
  public static FragmentMineBinding bind(@NonNull View view, @Nullable Object component) {
    // The protected bind returns ViewDataBinding, hence the cast.
    return (FragmentMineBinding)bind(component, view, 2131492976);
  }

  @Nullable
  public MainViewModel getViewmodel() {
    return viewmodel;
  }

  /**
   * Abstract; setVariable routes variable id 5 here, and the subclass decides what storing it
   * does.
   */
  public abstract void setViewmodel(@Nullable MainViewModel viewmodel);
}
