/*
 * Gives typed access to views of fragment_wei_ni_submit_order, including many text views, a
 * details LinearLayout, payment and coupon CardViews, an image and a remark EditText. It also
 * provides static factories that bind an existing view or inflate the layout. Short overloads
 * supply DataBindingUtil's default component and forward to the overloads that call
 * ViewDataBinding.bind or inflateInternal with R.layout.fragment_wei_ni_submit_order and cast the
 * result. The constructor takes the views by position and copies them into public final fields.
 */
package com.selvaren.ts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvaren.ts.R;

public abstract class FragmentWeiNiSubmitOrderBinding extends ViewDataBinding {
    				@NonNull
							public final TextView titleText;
    				@NonNull
							public final TextView subtitleText;
    				@NonNull
							public final TextView labelText;
    				@NonNull
							public final TextView detailText;
    				@NonNull
							public final TextView valueText;
    				@NonNull
							public final LinearLayout detailsLayout;
    				@NonNull
							public final TextView priceText;
    				@NonNull
							public final ImageView iconImage;
    				@NonNull
							public final TextView totalText;
    				@NonNull
							public final TextView discountText;
    				@NonNull
							public final TextView payText;
    				@NonNull
							public final CardView payCard;
    				@NonNull
							public final TextView addressText;
    				@NonNull
							public final TextView phoneText;
    				@NonNull
							public final TextView remarkText;
    				@NonNull
							public final CardView couponCard;
    				@NonNull
							public final EditText remarkInput;
    				@NonNull
							public final TextView confirmText;
    				@NonNull
							public final TextView cancelText;
    				@NonNull
							public final TextView tipText;
    				@NonNull
							public final TextView footerText;

	/**
	 * Takes 26 views in a fixed order that a subclass must follow exactly. Because most of them
	 * are TextView or ImageView, a shifted argument still type-checks yet binds the wrong widget.
	 * For example, iconImage is the ninth view, right after logoImage, and discountText is the
	 * twelfth, right after contentScroll.
	 */
	protected FragmentWeiNiSubmitOrderBinding(Object _bindingComponent, View _root, int _localFieldCount
							, TextView titleText, TextView subtitleText, TextView labelText, TextView detailText, TextView valueText
							, LinearLayout detailsLayout, TextView priceText, ImageView logoImage, ImageView iconImage
							, TextView totalText, NestedScrollView contentScroll, TextView discountText, TextView payText
							, CardView payCard, ImageView closeImage, TextView addressText, RelativeLayout bottomLayout
							, ImageView arrowImage, TextView phoneText, TextView remarkText, CardView couponCard, EditText remarkInput
							, TextView confirmText, TextView cancelText, TextView tipText, TextView footerText) {
			super(_bindingComponent, _root, _localFieldCount);
			this.titleText = titleText;
			this.subtitleText = subtitleText;
			this.labelText = labelText;
			this.detailText = detailText;
			this.valueText = valueText;
			this.detailsLayout = detailsLayout;
			this.priceText = priceText;
			this.iconImage = iconImage;
			this.totalText = totalText;
			this.discountText = discountText;
			this.payText = payText;
			this.payCard = payCard;
			this.addressText = addressText;
			this.phoneText = phoneText;
			this.remarkText = remarkText;
			this.couponCard = couponCard;
			this.remarkInput = remarkInput;
			this.confirmText = confirmText;
			this.cancelText = cancelText;
			this.tipText = tipText;
			this.footerText = footerText;
	}
				/**
				 * Wraps an inflated view; it is looked up under
				 * R.layout.fragment_wei_ni_submit_order, so it should be that layout's root.
				 */
				@NonNull
	  public static FragmentWeiNiSubmitOrderBinding bind(@NonNull View view) {
	    return bind(view, DataBindingUtil.getDefaultComponent());
	  }
				/**
				 * With attachToRoot true, the inflated layout is added to root; with false, root
				 * only lends its layout parameters and the caller attaches the view.
				 */
				@NonNull
	  public static FragmentWeiNiSubmitOrderBinding inflate(@NonNull LayoutInflater inflater,
				    @Nullable ViewGroup root, boolean attachToRoot) {
	    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	  }
				@UiThread
	  @NonNull
	  @Deprecated
	  public static FragmentWeiNiSubmitOrderBinding bind(@NonNull View view,
				    @Nullable Object bindingComponent) {
	    return (FragmentWeiNiSubmitOrderBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_wei_ni_submit_order);
	  }
				@UiThread
	  @NonNull
	  @Deprecated
	  public static FragmentWeiNiSubmitOrderBinding inflate(@NonNull LayoutInflater inflater,
				    @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
	    return (FragmentWeiNiSubmitOrderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_wei_ni_submit_order, root, attachToRoot, bindingComponent);
	  }
				/**
				 * Inflates without a parent, so the root's XML layout parameters are dropped and
				 * the returned view is not attached anywhere.
				 */
				@NonNull
	  public static FragmentWeiNiSubmitOrderBinding inflate(@NonNull LayoutInflater inflater) {
	    return inflate(inflater, DataBindingUtil.getDefaultComponent());
	  }
				@UiThread
	  @NonNull
	  @Deprecated
	  public static FragmentWeiNiSubmitOrderBinding inflate(@NonNull LayoutInflater inflater,
				    @Nullable Object bindingComponent) {
	    // The parent is null and attachToRoot is false, so the caller must add the binding's root
	    // view to a container itself.
	    return (FragmentWeiNiSubmitOrderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_wei_ni_submit_order, null, false, bindingComponent);
	  }
}
