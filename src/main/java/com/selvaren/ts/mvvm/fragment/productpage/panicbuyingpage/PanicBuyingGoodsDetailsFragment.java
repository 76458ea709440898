/*
 * Shows one panic-buying goods item and lets the user buy it. setupViews takes the goods id from a
 * "goods_bean" or "banner_bean" argument. If the view model already holds that item's detail, it
 * is reused. Otherwise the view model is asked to load it. onPrepare observes the detail and the
 * load state, and each non-null detail is written into the views by fillGoodsInfo, which also
 * rebuilds a WebView for the HTML description. The buy control checks login and data, then opens
 * order confirmation with the goods, store and first SKU. The other two controls show or hide the
 * rule text.
 */
package com.selvaren.ts.mvvm.fragment.productpage.panicbuyingpage;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.ToastUtils;
import com.selvaren.ts.R;
import com.selvaren.ts.bean.GoodsBean;
import com.selvaren.ts.bean.GoodsSKUBean;
import com.selvaren.ts.bean.GoodsStoreBean;
import com.selvaren.ts.bean.MpBannerBean;
import com.selvaren.ts.bean.PanicBuyingDetailsBean;
import com.selvaren.ts.databinding.FragmentPanicBuyingGoodsDetailsBinding;
import com.selvaren.ts.mvvm.activity.main.MainViewModel;
import com.selvaren.ts.mvvm.base.BaseMvvmFragment;
import com.selvaren.ts.util.GlideImageLoader;
import com.selvaren.ts.util.HtmlUtils;

public class PanicBuyingGoodsDetailsFragment extends BaseMvvmFragment<FragmentPanicBuyingGoodsDetailsBinding, PanicBuyingViewModel> implements View.OnClickListener {
    /**
     * The WebView is created in code rather than taken from the layout. It is replaced on each
     * showDetailWebView call and destroyed in onDestroyView.
     */
    private WebView webView;

    @Override
    public int getLayoutResId() {
        return 2131492983;
    }

    @Override
    public String getTitle() {
        return "抢购";
    }

    @Override
    public boolean isToolbarVisible() {
        return true;
    }

    @Override
    public void onSetup() {
    }

    @Override
    public boolean isShowToolbar() {
        return false;
    }

    public boolean isFullScreen() {
        return false;
    }

    @Override
    public void setupViews() {
        // All three avatars start with the same local image, cropped to a circle. fillGoodsInfo
        // later swaps the first and third for group member icons.
        GlideImageLoader.loadResourceImage(binding.userViewImageFirst, 2131623979, binding.userViewImageFirst);
        binding.userViewImageFirst.setCircle(360);

        GlideImageLoader.loadResourceImage(binding.userViewImageThree, 2131623979, binding.userViewImageThree);
        binding.userViewImageThree.setCircle(360);

        GlideImageLoader.loadResourceImage(binding.userViewImageSecond, 2131623979, binding.userViewImageSecond);
        binding.userViewImageSecond.setCircle(360);

        // With neither "goods_bean" nor "banner_bean" set, no detail is loaded or filled.
        Bundle arguments = getArguments();
        GoodsBean goodsBean;
        if (arguments.getSerializable("goods_bean") != null) {
            goodsBean = (GoodsBean) arguments.getSerializable("goods_bean");
            // If the cached detail is for the same goods id, it is redrawn without a request. A
            // different id triggers a new load, whose result arrives through the observer set in
            // onPrepare.
            if (viewModel.getGoodsDetail().getValue() != null && goodsBean.getId().equals(viewModel.getGoodsDetail().getValue().getGoods().getId())) {
                fillGoodsInfo();
            } else {
                loadGoodsDetail(goodsBean.getId());
            }
        } else if (arguments.getSerializable("banner_bean") != null) {
            MpBannerBean mpBannerBean = (MpBannerBean) arguments.getSerializable("banner_bean");
            if (viewModel.getGoodsDetail().getValue() != null && mpBannerBean.getGoodsId().equals(viewModel.getGoodsDetail().getValue().getGoods().getId())) {
                fillGoodsInfo();
            } else {
                loadGoodsDetail(mpBannerBean.getGoodsId());
            }
        }

        bindClickListeners();
    }

    private void loadGoodsDetail(String id) {
        viewModel.loadGoodsDetail(id);
    }

    /**
     * All three controls report to onClick, which tells them apart by view id.
     */
    private void bindClickListeners() {
        binding.llBuy.setOnClickListener(this);
        binding.payShadowLayout.setOnClickListener(this);
        binding.buyShadowLayout.setOnClickListener(this);
    }

    @Override
    public void onPrepare() {
        // Both observers are tied to the view's lifecycle. LiveData also delivers a value already
        // held when the observer becomes active, so a cached detail is drawn through this path as
        // well.
        viewModel.getGoodsDetail().observe(getViewLifecycleOwner(), detail -> onGoodsInfoChanged(detail));
        viewModel.loadState.observe(getViewLifecycleOwner(), code -> handleStateCode(code));
    }

    /**
     * Each preparation of the view runs the full setup again, including the argument check and the
     * possible load.
     */
    @Override
    public void onPrepareView() {
        setupViews();
    }

    /**
     * Builds a new WebView each time and destroys the old one first, so timeLayout holds at most
     * one. The HTML is read from the view model's detail.
     */
    private void showDetailWebView(String goodsDetail) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The margins are 15 dp on every side, converted to pixels for the current screen.
        params.setMargins(com.blankj.utilcode.util.ConvertUtils.dp2px(15.0F), com.blankj.utilcode.util.ConvertUtils.dp2px(15.0F),
                com.blankj.utilcode.util.ConvertUtils.dp2px(15.0F), com.blankj.utilcode.util.ConvertUtils.dp2px(15.0F));

        if (webView != null) {
            binding.timeLayout.removeView(webView);
            webView.destroy();
        }
        webView = new WebView(getContext());
        webView.setLayoutParams(params);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
        binding.timeLayout.addView(webView);

        WebSettings webSettings = webView.getSettings();

        // A wide viewport together with overview mode scales the page to fit the view's width.
        webSettings.setUseWideViewPort(true);

        webSettings.setLoadWithOverviewMode(true);

        //Set whether support zooming, and do not set the default is true.
        webSettings.setSupportZoom(false);

        webSettings.setBuiltInZoomControls(false);

        //如果设置setBuiltInZoomControls（false），则该设置不起作用。
        webSettings.setDisplayZoomControls(false);

        // Cached content is used when it exists, and the network is used otherwise.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);

        // The raw detail is passed through HtmlUtils.formatHtml and loaded as UTF-8 text/html with
        // no base URL.
        String goodsDetailText = HtmlUtils.formatHtml(viewModel.getGoodsDetail().getValue().getGoods().getGoodsDetail());
        webView.loadDataWithBaseURL(null, goodsDetailText, "text/html", "utf-8", null);
    }

    private void onGoodsInfoChanged(PanicBuyingDetailsBean goodsDetail) {
        if (goodsDetail != null) {
            fillGoodsInfo();
        }
    }

    /**
     * Maps load state codes to status views. Code 16 shows status 0 after a 500 ms delay, codes 3,
     * 1 and 4 pass through unchanged, and any other code is ignored.
     */
    private void handleStateCode(Integer code) {
        switch (code) {
            case 16:
                activityRef.get().setStatusViewDelayed(0, 500);
                break;
            case 3:
                activityRef.get().setStatusView(3);
                break;
            case 1:
                activityRef.get().setStatusView(1);
                break;
            case 4:
                activityRef.get().setStatusView(4);
                break;
        }
    }

    private void fillGoodsInfo() {
        // The server's collect flag is copied into the view model when present.
        if (viewModel.getGoodsDetail().getValue().getGoods().getIsCollect() != null) {
            viewModel.setCollectState(viewModel.getGoodsDetail().getValue().getGoods().getIsCollect());
        }

        if (viewModel.getGoodsDetail().getValue().getGoods().getGoodsPicture() != null) {
            GlideImageLoader.loadUrlImage(binding.image, viewModel.getGoodsDetail().getValue().getGoods().getGoodsPicture(), binding.image);
        }

        if (viewModel.getGoodsDetail().getValue().getGoods().getGoodsName() != null) {
            binding.paynow.setText(viewModel.getGoodsDetail().getValue().getGoods().getGoodsName());
        }

        if (viewModel.getGoodsDetail().getValue().getGoods().getGoodsStock() != null &&
                viewModel.getGoodsDetail().getValue().getGoods().getGoodsSale() != null) {
            // The bar's maximum is stock plus sold, and its progress is sold. Example: stock 30
            // and sold 70 give a maximum of 100 with progress at 70.
            binding.startNum.setMax(viewModel.getGoodsDetail().getValue().getGoods().getGoodsStock() + viewModel.getGoodsDetail().getValue().getGoods().getGoodsSale());
            binding.startNum.setProgress(viewModel.getGoodsDetail().getValue().getGoods().getGoodsSale());

            binding.titleSubMainContent.setText(String.format(binding.titleSubMainContent.getResources().getString(2131886396), viewModel.getGoodsDetail().getValue().getGoods().getGoodsSale()));
        }

        if (viewModel.getGoodsDetail().getValue().getGoods().getSkuList() != null &&
                viewModel.getGoodsDetail().getValue().getGoods().getSkuList().size() > 0 &&
                viewModel.getGoodsDetail().getValue().getGoods().getSkuList().get(0) != null) {
            // Only the first SKU is shown here, and onBuyClick sends the same SKU to the order
            // screen.
            GoodsSKUBean skuBean = viewModel.getGoodsDetail().getValue().getGoods().getSkuList().get(0);

            if (skuBean.getGoodsSpec() != null) {
                binding.userTitleContent.setText(String.format(getResources().getString(2131886398), skuBean.getGoodsSpec()));
            }

            if (skuBean.getNowPrice() != null) {
                binding.shopTitleGoods.setText(String.format(getResources().getString(2131886198), skuBean.getNowPrice() + ""));
            }

            if (skuBean.getOldPrice() != null) {
                binding.shopTitle.setText(String.format(getResources().getString(2131886395), skuBean.getOldPrice() + ""));
            }

            if (skuBean.getNowPrice() != null && skuBean.getOldPrice() != null) {
                // Both savings texts use old price minus current price. Example: 99 and 79 give a
                // difference of 20.
                binding.userTitleSuccess.setText(String.format(getResources().getString(2131886399), (skuBean.getOldPrice() - skuBean.getNowPrice()) + ""));

                binding.userTitleNum.setText(String.format(getResources().getString(2131886393), (skuBean.getOldPrice() - skuBean.getNowPrice()) + ""));
            }
        }

        if (viewModel.getGoodsDetail().getValue().getGroupMemberIcon() != null) {
            // At most two icons are used: icon 0 goes to the first avatar with a placeholder, and
            // icon 1 goes to the third. Any further icons are ignored.
            int size = viewModel.getGoodsDetail().getValue().getGroupMemberIcon().size();
            if (size > 0) {
                GlideImageLoader.loadUrlImageWithPlaceholder(binding.userViewImageFirst, viewModel.getGoodsDetail().getValue().getGroupMemberIcon().get(0), binding.userViewImageFirst, 2131623979);
                binding.userViewImageFirst.setCircle(360);

            }
            if (size > 1) {
                GlideImageLoader.loadUrlImage(binding.userViewImageThree, viewModel.getGoodsDetail().getValue().getGroupMemberIcon().get(1), binding.userViewImageThree);
                binding.userViewImageThree.setCircle(360);
            }
        }

        if (!TextUtils.isEmpty(viewModel.getGoodsDetail().getValue().getRule())) {
            binding.titleContent.setText(viewModel.getGoodsDetail().getValue().getRule());
        }

        // The scrolling list of users is filled only when the server sends at least one.
        if (viewModel.getGoodsDetail().getValue().getSuccessUser() != null &&
                viewModel.getGoodsDetail().getValue().getSuccessUser().size() > 0) {
            binding.userSmoothScrollLayout.setData(viewModel.getGoodsDetail().getValue().getSuccessUser());
        }

        // The WebView is built only when an HTML description is present.
        if (viewModel.getGoodsDetail().getValue().getGoods().getGoodsDetail() != null) {
            showDetailWebView(viewModel.getGoodsDetail().getValue().getGoods().getGoodsDetail());
        }
    }

    private void navigateToLogin() {
        Bundle bundle = new Bundle();
        // mineFragment's id is sent as next_view_tip to the login screen.
        bundle.putSerializable("next_view_tip", R.id.mineFragment);
        activityRef.get().navController.navigate(R.id.loginFragment, bundle);
    }

    private void onBuyClick() {
        // When getLoggedIn is false, login opens with mineFragment as next_view_tip, and no
        // order is started.
        if (!((MainViewModel) activityRef.get().viewModel).getLoggedIn().getValue()) {
            navigateToLogin();

            return;
        }

        // The order needs the goods and a non-null first SKU. If any link is missing, a toast
        // shows a label and no navigation happens.
        if (viewModel.getGoodsDetail().getValue() == null ||
                viewModel.getGoodsDetail().getValue().getGoods() == null ||
                viewModel.getGoodsDetail().getValue().getGoods().getSkuList() == null ||
                viewModel.getGoodsDetail().getValue().getGoods().getSkuList().size() == 0 ||
                viewModel.getGoodsDetail().getValue().getGoods().getSkuList().get(0) == null) {
            ToastUtils.showShort(String.format(getResources().getString(2131886486), "商品信息"));
            return;
        }

        // A missing store is reported the same way, with its own label.
        if (viewModel.getGoodsDetail().getValue() == null ||
                viewModel.getGoodsDetail().getValue().getStore() == null) {
            ToastUtils.showShort(String.format(getResources().getString(2131886486), "商户信息"));
            return;
        }

        // The goods and store are wrapped in one GoodsStoreBean, and the first SKU is sent under
        // its own key.
        Bundle bundle = new Bundle();
        GoodsStoreBean goodsStoreBean = new GoodsStoreBean();
        goodsStoreBean.setGoods(viewModel.getGoodsDetail().getValue().getGoods());
        goodsStoreBean.setStore(viewModel.getGoodsDetail().getValue().getStore());
        bundle.putSerializable("goods_and_store_bean", goodsStoreBean);
        bundle.putSerializable("sku_bean", viewModel.getGoodsDetail().getValue().getGoods().getSkuList().get(0));

        activityRef.get().navController.navigate(R.id.panicBuyingConfirmOrderFragment, bundle);
    }

    @Override
    public void onClick(View view) {
        // The buy layout starts the order. llBuy and payShadowLayout both toggle the rule text,
        // and only when a rule exists, with llBuy's selected state following visibility.
        int id = view.getId();
        if (id == binding.buyShadowLayout.getId()) {
            onBuyClick();
        } else if (id == binding.llBuy.getId() ||
                id == binding.payShadowLayout.getId()) {
            if (viewModel.getGoodsDetail().getValue() != null && !TextUtils.isEmpty(viewModel.getGoodsDetail().getValue().getRule())) {
                if (binding.titleContent.getVisibility() == View.VISIBLE) {
                    binding.llBuy.setSelected(false);
                    binding.titleContent.setVisibility(View.GONE);
                } else {
                    binding.llBuy.setSelected(true);
                    binding.titleContent.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        // The WebView is blanked and its history cleared, then it is removed from its parent
        // before it is destroyed. Setting it to null makes the next showDetailWebView build a new
        // one.
        if (webView != null) {
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();

            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
        }

        // super.onDestroyView runs only after the WebView has been torn down.
        super.onDestroyView();
    }
}
