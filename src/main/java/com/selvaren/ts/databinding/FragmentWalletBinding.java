/*
 * Gives typed, non-null access to eleven views of the fragment_wallet layout (seven text views,
 * three edit texts and an image) and provides static factories that bind or inflate that layout.
 * The short overloads fill in DataBindingUtil's default component and forward to the variants that
 * take a component explicitly. Those variants call ViewDataBinding.bind or inflateInternal with
 * R.layout.fragment_wallet and cast the result to this type. A subclass passes the views into the
 * constructor, which stores each one once in a final field.
 */
package com.selvaren.ts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvaren.ts.R;

public abstract class FragmentWalletBinding extends ViewDataBinding {
    				@NonNull
							public final TextView titleText;
    				@NonNull
							public final EditText firstInput;
    				@NonNull
							public final TextView firstValue;
    				@NonNull
							public final EditText secondInput;
    				@NonNull
							public final TextView secondLabel;
    				@NonNull
							public final TextView actionText;
    				@NonNull
							public final TextView hintText;
    				@NonNull
							public final TextView statusText;
    				@NonNull
							public final ImageView iconImage;
    				@NonNull
							public final EditText thirdInput;
    				@NonNull
							public final TextView footerText;

	/**
	 * Parameters are positional, so a subclass must pass the views in exactly this sequence.
	 * Swapping two arguments of the same type, such as two TextViews, still compiles but silently
	 * binds the wrong widget to the field.
	 */
	protected FragmentWalletBinding(Object _bindingComponent, View _root, int _localFieldCount
							, TextView titleText, EditText firstInput, TextView firstValue, EditText secondInput, TextView secondLabel
							, TextView actionText, TextView hintText, TextView statusText, ImageView iconImage, EditText thirdInput
							, TextView footerText) {
			super(_bindingComponent, _root, _localFieldCount);
			this.titleText = titleText;
			this.firstInput = firstInput;
			this.firstValue = firstValue;
			this.secondInput = secondInput;
			this.secondLabel = secondLabel;
			this.actionText = actionText;
			this.hintText = hintText;
			this.statusText = statusText;
			this.iconImage = iconImage;
			this.thirdInput = thirdInput;
			this.footerText = footerText;
	}
				/**
				 * Wraps a view that is already inflated; the view is looked up under
				 * R.layout.fragment_wallet, so it should be the root of that layout.
				 */
				@NonNull
	  public static FragmentWalletBinding bind(@NonNull View view) {
	    return bind(view, DataBindingUtil.getDefaultComponent());
	  }
				/**
				 * With attachToRoot true, the new layout is added to root; with false, root only
				 * supplies its layout parameters and the caller attaches the view.
				 */
				@NonNull
	  public static FragmentWalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
	    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	  }
				@UiThread
	  @NonNull
	  @Deprecated
	  public static FragmentWalletBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
	    return (FragmentWalletBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_wallet);
	  }
				@UiThread
	  @NonNull
	  @Deprecated
	  public static FragmentWalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
				    boolean attachToRoot, @Nullable Object bindingComponent) {
	    return (FragmentWalletBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_wallet, root, attachToRoot, bindingComponent);
	  }
				/**
				 * No parent is given, so the root's XML layout parameters are not applied and the
				 * view is left unattached.
				 */
				@NonNull
	  public static FragmentWalletBinding inflate(@NonNull LayoutInflater inflater) {
	    return inflate(inflater, DataBindingUtil.getDefaultComponent());
	  }
				/**
				 * The parent is null and attachToRoot is false, so the caller must add the
				 * binding's root view to a container itself.
				 */
				@UiThread
	  @NonNull
	  @Deprecated
	  public static FragmentWalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
	    return (FragmentWalletBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_wallet, null, false, bindingComponent);
	  }
}
