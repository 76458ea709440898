/*
 * Shows one ticket's detail page. setupViews takes a ticket id from the arguments. It then either
 * binds the detail the view model already holds or asks the view model to fetch it, and the detail
 * observer added in onPrepare binds again on each change. bindTicketData fills in prices, stock,
 * name, banner and an HTML description, then shows the content after a delay. Buying and saving
 * need the activity view model to report a logged-in user, otherwise the sign-in view opens.
 * Picking a sku in the popup moves on to order confirmation.
 */
package com.selvaren.ts.mvvm.fragment.ticketpage;

import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.selvaren.ts.R;
import com.selvaren.ts.bean.MemberUpGradeBean;
import com.selvaren.ts.bean.TicketAndStoreBean;
import com.selvaren.ts.bean.TicketBean;
import com.selvaren.ts.bean.TicketSkuBean;
import com.selvaren.ts.callback.ItemPositionListener;
import com.selvaren.ts.databinding.FragmentTicketDetailsBinding;
import com.selvaren.ts.mvvm.base.BaseMvvmFragment;
import com.selvaren.ts.util.GlideImageLoader;
import com.selvaren.ts.util.HtmlUtils;
import com.selvaren.ts.widget.paramselectview.TicketParamSelectView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;

public class TicketDetailsFragment extends BaseMvvmFragment<FragmentTicketDetailsBinding, TicketDetailsViewModel>
		implements View.OnClickListener, ItemPositionListener<TicketSkuBean> {

	/**
	 * Set from the memberupgrade_bean argument in setupViews and passed on as it is in the order
	 * bundle. It stays null when the page was opened with ticket_bean instead.
	 */
	private MemberUpGradeBean memberUpgrade;
	/**
	 * Created the first time showDetailHtml runs and released in onDestroyView, so footerLayout
	 * holds at most one WebView for each view lifetime.
	 */
	private WebView webView;

	@Override
	public String getTitle() {
		return null;
	}

	@Override
	public int getLayoutResId() {
		return R.layout.fragment_ticket_details;
	}

	@Override
	public void onSetup() {

	}

	/**
	 * Returns early on a null or empty array, so the banner is left as it was. Otherwise the URLs
	 * are copied into a list for the adapter, and each page's image is loaded through
	 * GlideImageLoader. The banner is also registered as a lifecycle observer of this fragment and
	 * given a circle indicator with selected and normal colours.
	 */
	private void loadBanner(String[] banners){
		if (banners == null || banners.length <= 0) {
			return;
		}
		ArrayList<String> list = new ArrayList<>(banners.length);
		Collections.addAll(list, banners);
		binding.banner.setAdapter(new BannerImageAdapter<String>(list){
			@Override
			public void onBindView(BannerImageHolder holder, String data, int position, int size) {
				GlideImageLoader.loadUrlImageDirect(holder.imageView, data, holder.imageView);
			}
		}).addBannerLifecycleObserver(this).setIndicator(new CircleIndicator(getContext()))
		.setIndicatorSelectedColorRes(2131099732)
		.setIndicatorNormalColorRes(2131099731);
	}

	/**
	 * All five views share onClick, which tells them apart by comparing view ids.
	 */
	private void bindClickListeners() {
		binding.backButton.setOnClickListener(this);
		binding.fourthLayout.setOnClickListener(this);
		binding.thirdLayout.setOnClickListener(this);
		binding.actionLayout.setOnClickListener(this);
		binding.secondLayout.setOnClickListener(this);
	}

	private void loadTicketDetail(String ticketId) {
		// The user id is sent only while getLoggedIn holds true. Otherwise the request goes
		// out with a null user id.
		viewModel.requestTicketDetail(ticketId, activityRef.get().viewModel.getLoggedIn().getValue() ? activityRef.get().viewModel.getUserLiveData().getValue().getId() : null);
	}

	/**
	 * The WebView is built and added to footerLayout on the first call and reused on later calls.
	 * onDestroyView releases it.
	 */
	private void showDetailHtml(String value) {
		// A 15 dp margin on every side, converted to pixels for the screen density.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		params.setMargins(com.blankj.utilcode.util.ConvertUtils.dp2px(15.0F), com.blankj.utilcode.util.ConvertUtils.dp2px(15.0F),
				com.blankj.utilcode.util.ConvertUtils.dp2px(15.0F), com.blankj.utilcode.util.ConvertUtils.dp2px(15.0F));

		if (webView == null) {
			webView = new WebView(this.getContext());
			binding.footerLayout.addView(webView);
		}
		// Layout params and settings are applied on every call, including calls that reuse an
		// existing WebView.
		webView.setLayoutParams(params);
		webView.setHorizontalScrollBarEnabled(false);
		webView.setVerticalScrollBarEnabled(false);
		WebSettings settings = webView.getSettings();
		// Wide viewport together with overview mode makes the page fit the screen width.
		settings.setUseWideViewPort(true);
		settings.setLoadWithOverviewMode(true);
		settings.setSupportZoom(false);//设置是否支持缩放
		settings.setBuiltInZoomControls(false);//设置是否使用WebView内置的缩放机制，如果为false，WebView不可缩放
		settings.setDisplayZoomControls(false);//设置是否展示WebView内置的缩放控件
		// Cached resources are used whenever present, even if stale, and the network is used only
		// when nothing is cached.
		settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);

		// The markup is read again from the view model's current ticket and passed through
		// HtmlUtils.formatHtml. The value argument is not read, and there is no base URL, so
		// relative links have nothing to resolve against.
		webView.loadDataWithBaseURL(null,  HtmlUtils.formatHtml(viewModel.getTicketDetail().getValue().getTicketBean().getTicketDetail()), "text/html", "utf-8", null);
	}

	private void onBuyClicked() {
		// The sku selector opens only when the sku list has entries, otherwise a toast is shown.
		// When getLoggedIn is false the user goes to the sign-in view instead.
		if (this.activityRef.get().viewModel.getLoggedIn().getValue()) {
			if (viewModel.getTicketDetail().getValue().getTicketBean().getSkuList() != null
					&& viewModel.getTicketDetail().getValue().getTicketBean().getSkuList().size() > 0) {
				showSkuSelector();
			} else {
				ToastUtils.showShort("未获取到规格");
			}
		} else {
			gotoLogin();
		}

	}

	/**
	 * Re-enables fourthLayout, which onClick disables before asking the view model to save or
	 * delete. The checkbox is ticked only for value 1, and any other number leaves it unticked.
	 * value must be non-null, because comparing it with 1 unboxes it.
	 */
	private void updateCollectState(Integer value)
	{
		binding.fourthLayout.setClickable(true);
		binding.checkBox.setChecked(value == 1);
	}

	/**
	 * A null detail skips binding and shows the content with delay 0, which leaves firstLayout
	 * hidden.
	 */
	private void onTicketChanged(TicketAndStoreBean ticket){
		if (ticket != null) {
			bindTicketData();
		} else {
			showContentDelayed(0);
		}
	}

	private void showContent(int delayMillis) {
		// The divider is hidden and the scroll view shown whatever the delay.
		binding.divider.setVisibility(View.GONE);
		// a non-zero delay means ticket data was bound
		if (delayMillis != 0) {
			binding.firstLayout.setVisibility(View.VISIBLE);
		}
		binding.scrollView.setVisibility(View.VISIBLE);
	}

	/**
	 * Every field is read from the detail LiveData's current value, so that value and its ticket
	 * bean must be non-null. Both callers check this first. nowPrice and oldPrice must be non-null
	 * too, because doubleValue unboxes them. A price of 0 is treated as absent, and absent fields
	 * leave the layout text unchanged.
	 */
	private void bindTicketData() {

		if (viewModel.getTicketDetail().getValue().getTicketBean().getIsCollect() != null)
		{
			// isCollect goes to the view model, whose collection status is observed in onPrepare
			// and drives the checkbox.
			viewModel.setCollectionStatus(viewModel.getTicketDetail().getValue().getTicketBean().getIsCollect());
		}

		if (viewModel.getTicketDetail().getValue().getTicketBean().getNowPrice().doubleValue() != 0)
		{
			// The same current price is written into both dateText and countText.
			binding.dateText.setText("" + viewModel.getTicketDetail().getValue().getTicketBean().getNowPrice());
			binding.countText.setText("" + viewModel.getTicketDetail().getValue().getTicketBean().getNowPrice());
		}

		if (viewModel.getTicketDetail().getValue().getTicketBean().getOldPrice().doubleValue() != 0)
		{
			// The old price is filled into a string resource format. setupViews adds a
			// strike-through to priceText.
			binding.priceText.setText(String.format(getResources().getString(2131886198), "" + viewModel.getTicketDetail().getValue().getTicketBean().getOldPrice()));
		}
		if (viewModel.getTicketDetail().getValue().getTicketBean().getTicketStock() != null) {
			// Stock is filled into a second string resource format.
			binding.titleText.setText(String.format(getResources().getString(2131886243),
					viewModel.getTicketDetail().getValue().getTicketBean().getTicketStock()));
		}
		loadBanner(viewModel.getTicketDetail().getValue().getTicketBean().getAllTicketPicture());
		if (viewModel.getTicketDetail().getValue().getTicketBean().getTicketName() != null) {
			binding.noteText.setText(viewModel.getTicketDetail().getValue().getTicketBean().getTicketName());
		}
		if (viewModel.getTicketDetail().getValue().getTicketBean().getTicketDetail() != null) {
			showDetailHtml(viewModel.getTicketDetail().getValue().getTicketBean().getTicketDetail());
		}

		// Delay 1000 is non-zero, so once it runs showContent also reveals firstLayout.
		showContentDelayed(1000);
	}

	private void showContentDelayed(int delayMillis) {
		// Handler() binds to the calling thread's looper, so showContent runs on that thread after
		// delayMillis.
		new Handler().postDelayed(() -> showContent(delayMillis), delayMillis);
	}

	/**
	 * Opens a popup that lists the ticket's skus. Keyboard shifting and dragging are turned off,
	 * and the popup is destroyed on dismiss. This fragment is the select listener, so a pick
	 * arrives in onItemSelected.
	 */
	private void showSkuSelector() {
		XPopup.Builder popupBuilder = new XPopup.Builder(getContext());
		popupBuilder.moveUpToKeyboard(false);
		popupBuilder.enableDrag(false);
		popupBuilder.isDestroyOnDismiss(true);
		TicketParamSelectView paramSelectView =
				new TicketParamSelectView(getContext(), viewModel.getTicketDetail().getValue().getTicketBean().getSkuList());
		paramSelectView.setOnSelectListener(this);
		// The view is handed to asCustom before show so it takes the options set above.
		popupBuilder.asCustom(paramSelectView);
		paramSelectView.show();
	}

	private void gotoLogin() {
		// The sign-in arguments carry this page's destination id under next_view_tip.
		Bundle args = new Bundle();
		args.putSerializable("next_view_tip", R.id.ticket_details_view);
		activityRef.get().navController.navigate(R.id.signin_view, args);
	}

	/**
	 * The detail bean is cast to Serializable for the bundle, so TicketAndStoreBean must implement
	 * it or the cast throws. memberUpgrade may be null here.
	 */
	private void gotoOrder(TicketSkuBean sku){
		Bundle args = new Bundle();
		args.putSerializable("sku_bean", sku);
		args.putSerializable("memberupgrade_bean", memberUpgrade);
		args.putSerializable("ticket_and_store_bean", (Serializable) viewModel.getTicketDetail().getValue());
		activityRef.get().navController.navigate(R.id.confirm_order_view, args);
	}

	@Override
	public void onItemSelected(TicketSkuBean pos, int groupPosition) {
		// The chosen sku goes straight to order confirmation, and groupPosition is not used.
		gotoOrder(pos);
	}

	@Override
	public void onPrepare() {

		// Both observers use the view lifecycle owner, so they end with the view and are added
		// again for each new view.
		viewModel.getCollectionStatus().observe(getViewLifecycleOwner(), value -> updateCollectState(value));

		// Each change of the detail re-binds the page through onTicketChanged.
		viewModel.getTicketDetail().observe(getViewLifecycleOwner(), ticketAndStoreBean -> onTicketChanged(ticketAndStoreBean));
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		// Ids are compared against the binding's views, the same ones bindClickListeners wired.
		if (id == binding.backButton.getId()) {
			activityRef.get().navController.navigateUp();
		} else if (id == binding.thirdLayout.getId()) {
			onBuyClicked();
		} else if (id == binding.actionLayout.getId()) {
			Bundle args = new Bundle();
			args.putString("shop_id", viewModel.getTicketDetail().getValue().getTicketBean().getStoreId());
		} else if (id == binding.secondLayout.getId()) {
			// Every link in the store phone chain is checked before the call dialog opens.
			if (viewModel.getTicketDetail().getValue() == null || viewModel.getTicketDetail().getValue().getStore() == null
					|| viewModel.getTicketDetail().getValue().getStore().getStoreContactPhone() == null) {
				ToastUtils.showShort("商家联系方式有误");
				return;
			}
			activityRef.get().showCallDialog(viewModel.getTicketDetail().getValue().getStore().getStoreContactPhone());
		} else if (id == binding.fourthLayout.getId()) {
			if (activityRef.get().viewModel.getLoggedIn().getValue()) {
				// fourthLayout is disabled first so repeated taps send no further requests. The
				// error path below re-enables it, and so does updateCollectState.
				binding.fourthLayout.setClickable(false);
				if (viewModel.getTicketDetail().getValue().getTicketBean() == null
						|| TextUtils.isEmpty(viewModel.getTicketDetail().getValue().getTicketBean().getId())) {
					binding.fourthLayout.setClickable(true);
					ToastUtils.showShort("门票信息有误");
					return;
				}
				// The checkbox's current state picks the action: ticked deletes the saved ticket,
				// unticked saves it.
				if (binding.checkBox.isChecked())
				{
					viewModel.deleteCollection(activityRef.get().viewModel.getUserLiveData().getValue().getId(), viewModel.getTicketDetail().getValue().getTicketBean().getId());
				}
				else
				{
					viewModel.saveCollection(activityRef.get().viewModel.getUserLiveData().getValue().getId(), viewModel.getTicketDetail().getValue().getTicketBean().getId());
				}
			} else {
				gotoLogin();
			}
		}
	}

	@Override
	public boolean isShowToolbar() {
		return false;
	}

	@Override
	public boolean isToolbarVisible() {
		return false;
	}

	@Override
	public void onDestroyView() {
		// The WebView is blanked, its history cleared, and it is detached and destroyed before the
		// base class tears down the view. The field is then nulled so the next view builds a fresh
		// one.
		if (webView != null) {
			webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
			webView.clearHistory();
			((ViewGroup) webView.getParent()).removeView(webView);
			webView.destroy();
			webView = null;
		}
		super.onDestroyView();
	}

	@Override
	public boolean isActivityScoped() {
		return false;
	}

	@Override
	public void setupViews() {
		// Strike-through is added to the existing paint flags, which marks the old price.
		binding.priceText.getPaint().setFlags(binding.priceText.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
		bindClickListeners();
		// getArguments() must be non-null. If neither memberupgrade_bean nor ticket_bean is
		// present, nothing is bound or requested.
		Bundle args = getArguments();
		if (args.getSerializable("memberupgrade_bean") != null) {
			memberUpgrade = (MemberUpGradeBean) args.getSerializable("memberupgrade_bean");
			// When the view model already holds the same ticket id, that ticket is bound again
			// without a request. A different ticket, or no ticket at all, is fetched by id.
			if (viewModel.getTicketDetail().getValue() != null && memberUpgrade.getId().equals(viewModel.getTicketDetail().getValue().getTicketBean().getId())) {
				bindTicketData();
			} else {
				loadTicketDetail(memberUpgrade.getId());
			}
		} else if (args.getSerializable("ticket_bean") != null) {
			TicketBean ticket = (TicketBean) args.getSerializable("ticket_bean");
			if (viewModel.getTicketDetail().getValue() != null && ticket.getId().equals(viewModel.getTicketDetail().getValue().getTicketBean().getId())) {
				bindTicketData();
			} else {
				loadTicketDetail(ticket.getId());
			}
		}
	}
}
