/*
 * Declares the login form's view handles and its LoginViewModel variable, plus factories that bind
 * an existing view or inflate the login layout by resource ID. The overloads without a component
 * use DataBindingUtil's default component and delegate to the deprecated overloads, which cast the
 * result. setViewmodel is abstract, so the concrete class can mark itself dirty and request a
 * rebind. getViewmodel only returns the stored reference.
 */
package com.selvaren.ts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvaren.ts.mvvm.fragment.loginpage.LoginViewModel;

public abstract class FragmentLoginBinding extends ViewDataBinding {
  public final CheckBox rememberCheckBox;

  public final Button loginButton;

  public final TextView registerText;

  public final TextView forgetText;

  public final EditText userCodeEdit;

  public final TextView agreementText;

  public final TextView privacyText;

  public final TextView hintText;

  public final EditText validateCodeEdit;

  public final ImageView logoImage;

  /**
   * The subclass reads this on every rebind, text edit and click. It stays null until setViewmodel
   * is called, and each of those paths checks for null before using it.
   */
  protected LoginViewModel mViewmodel;

  /**
   * Each parameter is stored unchanged. The concrete class casts its bindings array into exactly
   * this order.
   */
  protected FragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox rememberCheckBox, Button loginButton, TextView registerText, TextView forgetText,
      EditText userCodeEdit, TextView agreementText, TextView privacyText, TextView hintText,
      EditText validateCodeEdit, ImageView logoImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rememberCheckBox = rememberCheckBox;
    this.loginButton = loginButton;
    this.registerText = registerText;
    this.forgetText = forgetText;
    this.userCodeEdit = userCodeEdit;
    this.agreementText = agreementText;
    this.privacyText = privacyText;
    this.hintText = hintText;
    this.validateCodeEdit = validateCodeEdit;
    this.logoImage = logoImage;
  }

  public static FragmentLoginBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentLoginBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLoginBinding bind(View view,
      Object _bindingComponent) {
    return (FragmentLoginBinding)bind(_bindingComponent, view, 2131492968);
  }

  @Deprecated
  public static FragmentLoginBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object _bindingComponent) {
    return (FragmentLoginBinding)inflateInternal(inflater, 2131492968, root, attachToRoot, _bindingComponent);
  }

  public static FragmentLoginBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLoginBinding inflate(LayoutInflater inflater,
      Object _bindingComponent) {
    return (FragmentLoginBinding)inflateInternal(inflater, 2131492968, null, false, _bindingComponent);
  }

  /**
   * The implementation stores the model and schedules a rebind so that the form picks up its
   * LiveData values.
   */
  public abstract void setViewmodel(LoginViewModel viewmodel);

  public LoginViewModel getViewmodel() {
    return mViewmodel;
  }
}
