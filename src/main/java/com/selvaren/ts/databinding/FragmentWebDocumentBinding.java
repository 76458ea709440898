/*
 * Exposes one view of the fragment_web_document layout, a LinearLayout, as contentLayout, and
 * provides static factories that bind an existing view or inflate the layout. Each short overload
 * supplies DataBindingUtil's default component and forwards to the overload that takes one. That
 * overload calls ViewDataBinding.bind or inflateInternal with R.layout.fragment_web_document and
 * casts the result to this type.
 */
package com.selvaren.ts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvaren.ts.R;

public abstract class FragmentWebDocumentBinding extends ViewDataBinding {
    				@NonNull
							public final LinearLayout contentLayout;

	/**
	 * A subclass passes the layout's LinearLayout here; it is stored once and is never reassigned.
	 */
	protected FragmentWebDocumentBinding(Object _bindingComponent, View _root, int _localFieldCount
							, LinearLayout contentLayout) {
			super(_bindingComponent, _root, _localFieldCount);
			this.contentLayout = contentLayout;
	}
				@NonNull
	  public static FragmentWebDocumentBinding bind(@NonNull View view) {
	    return bind(view, DataBindingUtil.getDefaultComponent());
	  }
				/**
				 * With attachToRoot true, the inflated layout is added to root; with false, root
				 * only lends its layout parameters.
				 */
				@NonNull
	  public static FragmentWebDocumentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
				    boolean attachToRoot) {
	    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	  }
				@UiThread
	  @NonNull
	  @Deprecated
	  public static FragmentWebDocumentBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
	    // The view is looked up under R.layout.fragment_web_document, so it should be the root of
	    // that layout.
	    return (FragmentWebDocumentBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_web_document);
	  }
				@UiThread
	  @NonNull
	  @Deprecated
	  public static FragmentWebDocumentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
				    boolean attachToRoot, @Nullable Object bindingComponent) {
	    return (FragmentWebDocumentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_web_document, root, attachToRoot, bindingComponent);
	  }
				/**
				 * No parent is given, so XML layout parameters on the root are not applied and the
				 * caller must attach the view.
				 */
				@NonNull
	  public static FragmentWebDocumentBinding inflate(@NonNull LayoutInflater inflater) {
	    return inflate(inflater, DataBindingUtil.getDefaultComponent());
	  }
				@UiThread
	  @NonNull
	  @Deprecated
	  public static FragmentWebDocumentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
	    return (FragmentWebDocumentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_web_document, null, false, bindingComponent);
	  }
}
