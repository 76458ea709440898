/*
 * Gives typed access to views of the fragment_wei_ni_goods_details layout, including a Banner,
 * price, stock, sales and review texts, a back button, a NestedScrollView, buy and cart texts and
 * a StatusView. It also provides static factories that bind or inflate that layout. The
 * constructor receives the views by position and copies them into public final fields. The short
 * factory overloads add DataBindingUtil's default component and forward to the versions that call
 * ViewDataBinding.bind or inflateInternal with R.layout.fragment_wei_ni_goods_details, casting the
 * result to this type.
 */
package com.selvaren.ts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.youth.banner.Banner;
import com.selvaren.ts.R;
import com.selvaren.ts.widget.statusview.StatusView;

public abstract class FragmentWeiNiGoodsDetailsBinding extends ViewDataBinding {
    				@NonNull
							public final Banner banner;
    				@NonNull
							public final LinearLayout topLayout;
    				@NonNull
							public final TextView titleText;
    				@NonNull
							public final LinearLayout priceLayout;
    				@NonNull
							public final LinearLayout footerLayout;
    				@NonNull
							public final TextView priceText;
    				@NonNull
							public final TextView originalPriceText;
    				@NonNull
							public final RelativeLayout couponLayout;
    				@NonNull
							public final LinearLayout stockLayout;
    				@NonNull
							public final TextView stockText;
    				@NonNull
							public final LinearLayout shippingLayout;
    				@NonNull
							public final TextView salesText;
    				@NonNull
							public final TextView reviewText;
    				@NonNull
							public final TextView commentText;
    				@NonNull
							public final TextView favoriteText;
    				@NonNull
							public final ImageButton backButton;
    				@NonNull
							public final NestedScrollView scrollContainer;
    				@NonNull
							public final TextView buyText;
    				@NonNull
							public final TextView cartText;
    				/**
    				 * A custom view from the app's own widget package; the subclass supplies it
    				 * from slot 1 of its bindings array.
    				 */
    				@NonNull
							public final StatusView statusView;

	/**
	 * Twenty-seven views arrive in a fixed positional order that the subclass must follow exactly.
	 * Many of them share a type, such as TextView or LinearLayout, so a shifted argument still
	 * compiles and casts but lands in the wrong field. For example, the subclass passes the view
	 * at slot 4 first, so banner is that view, and the view at slot 13 third, so it becomes
	 * titleText.
	 */
	protected FragmentWeiNiGoodsDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
							, Banner banner, LinearLayout topLayout, TextView titleText, TextView priceUnitText
							, LinearLayout priceLayout, LinearLayout footerLayout, TextView priceText, TextView originalPriceText
							, RelativeLayout couponLayout, LinearLayout stockLayout, TextView stockText, LinearLayout shippingLayout
							, LinearLayout stockBarLayout, CheckBox selectCheckBox, LinearLayout serviceLayout, TextView salesText
							, TextView reviewText, TextView commentText, TextView favoriteText, ImageButton backButton
							, NestedScrollView scrollContainer, TextView buyText, TextView cartText, LinearLayout bottomBarLayout
							, ImageButton cartButton, LinearLayout buyLayout, StatusView statusView) {
			super(_bindingComponent, _root, _localFieldCount);
			this.banner = banner;
			this.topLayout = topLayout;
			this.titleText = titleText;
			this.priceLayout = priceLayout;
			this.footerLayout = footerLayout;
			this.priceText = priceText;
			this.originalPriceText = originalPriceText;
			this.couponLayout = couponLayout;
			this.stockLayout = stockLayout;
			this.stockText = stockText;
			this.shippingLayout = shippingLayout;
			this.salesText = salesText;
			this.reviewText = reviewText;
			this.commentText = commentText;
			this.favoriteText = favoriteText;
			this.backButton = backButton;
			this.scrollContainer = scrollContainer;
			this.buyText = buyText;
			this.cartText = cartText;
			this.statusView = statusView;
	}
				/**
				 * Wraps a view that is already inflated; it is looked up under
				 * R.layout.fragment_wei_ni_goods_details, so it should be that layout's root.
				 */
				@NonNull
	  public static FragmentWeiNiGoodsDetailsBinding bind(@NonNull View view) {
	    return bind(view, DataBindingUtil.getDefaultComponent());
	  }
				/**
				 * With attachToRoot true, the new layout is added to root; with false, root only
				 * supplies layout parameters and the caller attaches the returned root view.
				 */
				@NonNull
	  public static FragmentWeiNiGoodsDetailsBinding inflate(@NonNull LayoutInflater inflater,
				    @Nullable ViewGroup root, boolean attachToRoot) {
	    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	  }
				@UiThread
	  @NonNull
	  @Deprecated
	  public static FragmentWeiNiGoodsDetailsBinding bind(@NonNull View view,
				    @Nullable Object bindingComponent) {
	    return (FragmentWeiNiGoodsDetailsBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_wei_ni_goods_details);
	  }
				@UiThread
	  @NonNull
	  @Deprecated
	  public static FragmentWeiNiGoodsDetailsBinding inflate(@NonNull LayoutInflater inflater,
				    @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
	    return (FragmentWeiNiGoodsDetailsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_wei_ni_goods_details, root, attachToRoot, bindingComponent);
	  }
				/**
				 * No parent is given, so the root's XML layout parameters are dropped and the view
				 * stays unattached until the caller adds it.
				 */
				@NonNull
	  public static FragmentWeiNiGoodsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
	    return inflate(inflater, DataBindingUtil.getDefaultComponent());
	  }
				@UiThread
	  @NonNull
	  @Deprecated
	  public static FragmentWeiNiGoodsDetailsBinding inflate(@NonNull LayoutInflater inflater,
				    @Nullable Object bindingComponent) {
	    // Passes a null parent and attachToRoot false to inflateInternal, the same choice the
	    // single-argument inflate makes.
	    return (FragmentWeiNiGoodsDetailsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_wei_ni_goods_details, null, false, bindingComponent);
	  }
}
