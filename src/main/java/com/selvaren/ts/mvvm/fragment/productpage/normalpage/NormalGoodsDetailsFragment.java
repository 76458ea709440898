/*
 * Shows one product's detail page: banner images, name, prices and an HTML description in a
 * WebView, plus buttons for back, choosing a spec, calling the store and toggling the favorite.
 * setupViews takes the goods id from the arguments and either reuses data the view model already
 * holds for that id or loads it. onPrepare's observers then redraw the page whenever goodsData or
 * collectState changes. The spec popup reports its choice through onSelected, which navigates to
 * order submission. Login state and the user id come from the host activity's MainViewModel.
 */
package com.selvaren.ts.mvvm.fragment.productpage.normalpage;

import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.lxj.xpopup.XPopup;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.selvaren.ts.R;
import com.selvaren.ts.bean.GoodsBean;
import com.selvaren.ts.bean.GoodsSKUBean;
import com.selvaren.ts.bean.GoodsStoreBean;
import com.selvaren.ts.bean.MemberUpGradeBean;
import com.selvaren.ts.databinding.FragmentNormalGoodsDetailsBinding;
import com.selvaren.ts.mvvm.activity.main.MainViewModel;
import com.selvaren.ts.mvvm.base.BaseMvvmFragment;
import com.selvaren.ts.util.GlideImageLoader;
import com.selvaren.ts.util.HtmlUtils;
import com.selvaren.ts.widget.paramselectview.GoodsParamSelectView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;

public class NormalGoodsDetailsFragment extends BaseMvvmFragment<FragmentNormalGoodsDetailsBinding, GoodsDetailsViewModel> implements View.OnClickListener, GoodsParamSelectView.GoodsSelectListener {
    /**
     * Set only when the page is opened with a member-upgrade argument. It is passed on to the
     * order screen and may be null.
     */
    private MemberUpGradeBean memberUpgradeBean;

    @Override
    public boolean isActivityScoped() {
        return false;
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public void setupViews() {
        bindClickListeners();
        Bundle arguments = getArguments();
        // A member-upgrade argument takes precedence over a plain goods argument; with neither
        // argument, nothing is loaded or bound.
        if (arguments.getSerializable("memberupgrade_bean")!=null) {
            memberUpgradeBean = (MemberUpGradeBean) arguments.getSerializable("memberupgrade_bean");

            // If the view model already holds a record with this same goods id, the page is
            // redrawn from it without a new request.
            if(viewModel.getGoodsData().getValue()!=null && memberUpgradeBean.getId().equals(viewModel.getGoodsData().getValue().getGoods().getId())) {
                bindGoodsInfo();
            }else {
                loadGoodsDetail(memberUpgradeBean.getId());
            }
        }else if (arguments.getSerializable("goods_bean")!=null) {
            GoodsBean goodsBean = (GoodsBean) arguments.getSerializable("goods_bean");
            if(viewModel.getGoodsData().getValue()!=null && goodsBean.getId().equals(viewModel.getGoodsData().getValue().getGoods().getId())) {
                bindGoodsInfo();
            }else {
                loadGoodsDetail(goodsBean.getId());
            }
        }
    }

    @Override
    public void onPrepare() {
        // Both observers use the fragment's view as lifecycle owner, so they stop dispatching once
        // it is destroyed.
        viewModel.getCollectState().observe(getViewLifecycleOwner(), this::updateCollectState);
        viewModel.getGoodsData().observe(getViewLifecycleOwner(), this::onGoodsChanged);
    }

    /**
     * At most one WebView exists at a time: showGoodsDetail replaces it and onDestroyView releases
     * it.
     */
    private WebView webView;

    @Override
    public void onDestroyView() {
        // Blanks the page, clears history, detaches the WebView from its parent and destroys it
        // before the view hierarchy is torn down. Nulling the field stops showGoodsDetail from
        // destroying it a second time.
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
    public int getLayoutResId() {
        return R.layout.fragment_normal_goods_details;
    }

    @Override
    public void onSetup() {
    }


    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Each branch compares against a binding view id, so every listener set in
        // bindClickListeners reaches exactly one branch.
        if (id == binding.backButton.getId()) {
            activityRef.get().navController.navigateUp();
        } else if (id == binding.cartLayout.getId()) {
            onBuyClick();
        } else if (id == binding.shareLayout.getId()) {//  联系服务商
            // A loaded record, a store and a phone number are all required before the call dialog
            // opens.
            if(viewModel.getGoodsData().getValue()==null || viewModel.getGoodsData().getValue().getStore()==null || viewModel.getGoodsData().getValue().getStore().getStoreContactPhone() == null){
                ToastUtils.showShort("商家联系方式有误");
                return;
            }
            activityRef.get().showCallDialog(viewModel.getGoodsData().getValue().getStore().getStoreContactPhone());
        } else if (id == binding.buyLayout.getId()) {
            if (((MainViewModel) activityRef.get().viewModel).getLoggedIn().getValue()) {
                // Disabled to block repeated taps while the favorite request runs.
                // updateCollectState re-enables it the next time collectState is set.
                binding.buyLayout.setClickable(false);
                if (viewModel.getGoodsData().getValue() == null || viewModel.getGoodsData().getValue().getGoods() == null || TextUtils.isEmpty(viewModel.getGoodsData().getValue().getGoods().getId())) {
                    binding.buyLayout.setClickable(true);
                    ToastUtils.showShort("商品信息有误");
                    return;
                }
                // The checkbox mirrors collectState, so a checked box triggers removal and an
                // unchecked one triggers adding.
                boolean collectState = binding.favoriteCheck.isChecked();
                if (collectState) {
                    viewModel.removeCollection(((MainViewModel) activityRef.get().viewModel).getUserLiveData().getValue().getId(), viewModel.getGoodsData().getValue().getGoods().getId());
                } else {
                    viewModel.addCollection(((MainViewModel) activityRef.get().viewModel).getUserLiveData().getValue().getId(), viewModel.getGoodsData().getValue().getGoods().getId());
                }
            } else {
                gotoLogin();
            }
        }
    }

    @Override
    public boolean isToolbarVisible() {
        return false;
    }

    @Override
    public boolean isShowToolbar() {
        return false;
    }


    private void loadGoodsDetail(String goods_id) {
        // Guests send a null user id; logged-in users send their own id.
        viewModel.loadGoods(goods_id, ((MainViewModel) activityRef.get().viewModel).getLoggedIn().getValue() ? ((MainViewModel) activityRef.get().viewModel).getUserLiveData().getValue().getId() : null);
    }

    private void bindClickListeners() {
        binding.backButton.setOnClickListener(this);
        binding.buyLayout.setOnClickListener(this);
        binding.cartLayout.setOnClickListener(this);
        binding.shareLayout.setOnClickListener(this);
    }

    /**
     * A new WebView is built on each call and added to bottomLayout in place of the previous one,
     * which is removed and destroyed. The wide viewport with
     * overview mode fits the page to the screen width. LOAD_CACHE_ELSE_NETWORK uses cached
     * resources even when they are stale.
     */
    private void showGoodsDetail(String detail) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 15 dp on every side, converted to pixels for the current screen density.
        layoutParams.setMargins(ConvertUtils.dp2px(15), ConvertUtils.dp2px(15), ConvertUtils.dp2px(15), ConvertUtils.dp2px(15));

        if (webView != null) {
            binding.bottomLayout.removeView(webView);
            webView.destroy();
        }
        webView = new WebView(getContext());
        webView.setLayoutParams(layoutParams);
        webView.setHorizontalScrollBarEnabled(false); //Set horizontal scrollbar to invisible
        webView.setVerticalScrollBarEnabled(false); //Set vertical scrollbar to invisible
        binding.bottomLayout.addView(webView);

        WebSettings webSettings = webView.getSettings();
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false); //Set built-in zoom view
        webSettings.setDisplayZoomControls(false);
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webView.loadDataWithBaseURL(null, HtmlUtils.formatHtml(viewModel.getGoodsData().getValue().getGoods().getGoodsDetail()), "text/html", "utf-8", null);
    }

    private void onBuyClick() {
        if (((MainViewModel) activityRef.get().viewModel).getLoggedIn().getValue()) {
            // The spec popup opens only when the goods have at least one SKU; otherwise a toast is
            // shown.
            if(viewModel.getGoodsData().getValue() != null && viewModel.getGoodsData().getValue().getGoods().getSkuList() != null && viewModel.getGoodsData().getValue().getGoods().getSkuList().size() > 0) {//判断是否有规格

                showParamSelect();
            }
            else {
                ToastUtils.showShort("未获取到规格");
            }
        } else {
            gotoLogin();
        }
    }

    /**
     * Runs on every collectState change, including a re-post of an unchanged value, which is what
     * re-enables buyLayout after a favorite toggle.
     */
    private void updateCollectState(Integer collectState) {
        binding.buyLayout.setClickable(true);
        binding.favoriteCheck.setChecked(collectState == 1);
    }

    /**
     * A null record, from being offline, an error or a non-1 code, still reveals the page body at
     * once but leaves infoLayout as it is.
     */
    private void onGoodsChanged(GoodsStoreBean item) {
        if (item != null) {
            bindGoodsInfo();
        } else {
            delayShowContent(0);
        }
    }

    /**
     * delayTime also acts as a flag. With 0 (no goods), infoLayout keeps its current visibility;
     * with any other value it becomes visible.
     */
    private void showContent(int delayTime) {
        binding.statusBarSpace.setVisibility(View.GONE);
        if (delayTime != 0) {
            binding.infoLayout.setVisibility(View.VISIBLE);
        }
        binding.contentScroll.setVisibility(View.VISIBLE);
    }

    private void bindGoodsInfo() {
        // Strikes through nameText, which later receives the old price through the package_price
        // format.
        binding.nameText.getPaint().setFlags(binding.nameText.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        // Seeds the favorite flag from the server record; the observer then sets the checkbox
        // through updateCollectState.
        if (viewModel.getGoodsData().getValue().getGoods().getIsCollect() != null) {
            viewModel.setCollectState(viewModel.getGoodsData().getValue().getGoods().getIsCollect());
        }

        // For any activity status other than 3, priceText is given a fixed buy label.
        if(viewModel.getGoodsData().getValue().getGoods().getActivityStatus() != 3) {
            binding.priceText.setText("立即购买");
        }
        initBanner(viewModel.getGoodsData().getValue().getGoods().getAllGoodsPicture());

        if(viewModel.getGoodsData().getValue().getGoods().getGoodsName() != null) {
            binding.stockText.setText(viewModel.getGoodsData().getValue().getGoods().getGoodsName());
        }

        // A price of exactly 0.0 counts as absent and leaves both texts unchanged. Otherwise the
        // double is shown as plain text, so 99 appears as "99.0".
        if(viewModel.getGoodsData().getValue().getGoods().getNowPrice() != 0.0) {
            binding.descText.setText(viewModel.getGoodsData().getValue().getGoods().getNowPrice() + "");
            binding.originalPriceText.setText(viewModel.getGoodsData().getValue().getGoods().getNowPrice() + "");
        }

        if(viewModel.getGoodsData().getValue().getGoods().getOldPrice() != 0.0) {
            binding.nameText.setText(String.format(getResources().getString(R.string.package_price), viewModel.getGoodsData().getValue().getGoods().getOldPrice() + ""));
        }

        if(viewModel.getGoodsData().getValue().getGoods().getGoodsDetail() != null) {
            showGoodsDetail(viewModel.getGoodsData().getValue().getGoods().getGoodsDetail());
        }
        // The body and infoLayout are revealed 1000 ms after binding.
        delayShowContent(1000);
    }

    private void delayShowContent(int delayTime) {
        // The Handler uses the calling thread's looper. Even with a delay of 0, the runnable runs
        // in a later message rather than inline.
        new Handler().postDelayed(() -> {
            showContent(delayTime);
        }, delayTime);
    }

    private void initBanner(String[] allpic) {
        // A null or empty picture array leaves the banner without a new adapter.
        if (allpic == null || allpic.length <= 0) return;

        ArrayList<String> list_path = new ArrayList<>(allpic.length);
        Collections.addAll(list_path, allpic);
        binding.banner.setAdapter(new BannerImageAdapter<String>(list_path) {
            @Override
            public void onBindView(BannerImageHolder holder, String data, int position, int size) {
                ImageView imageView = holder.imageView;
                GlideImageLoader.loadUrlImageDirect(imageView, data, imageView);
            }
        })
                .addBannerLifecycleObserver(this)
                .setIndicator(new CircleIndicator(getContext()))
                .setIndicatorSelectedColorRes(R.color.theme)
                .setIndicatorNormalColorRes(R.color.theme_light);
    }


    private void showParamSelect() {
        XPopup.Builder builder = new XPopup.Builder(getContext());
        builder.moveUpToKeyboard(false);
        builder.enableDrag(false);
        // The popup is destroyed on dismiss, so each spec choice builds a fresh
        // GoodsParamSelectView.
        builder.isDestroyOnDismiss(true);
        GoodsParamSelectView paramSelectView = new GoodsParamSelectView(getContext(), viewModel.getGoodsData().getValue().getGoods().getSkuList());
        paramSelectView.setOnSelectListener(this);
        builder.asCustom(paramSelectView);
        paramSelectView.show();
    }

    private void gotoLogin() {
        Bundle bundle = new Bundle();
        // Tells the login screen which action to take next, using the action_login id.
        bundle.putSerializable("next_view_tip", R.id.action_login);
        activityRef.get().navController.navigate(R.id.logonFragment, bundle);
    }

    private void gotoOrder(GoodsSKUBean bean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("sku_bean", bean);
        bundle.putSerializable("memberupgrade_bean", memberUpgradeBean);
        // Passes the record currently shown on this page, together with the SKU and the
        // member-upgrade bean.
        bundle.putSerializable("goods_and_store_bean", (Serializable) viewModel.getGoodsData().getValue());
        activityRef.get().navController.navigate(R.id.action_paramselect_to_submitorder, bundle);
    }

    @Override
    public void onSelected(GoodsSKUBean bean, int buyNum) {
        gotoOrder(bean);
    }

}
