/*
 * Shows a flash-sale product page: it loads one goods-and-store record through the view model,
 * then fills prices, stock, banner, title, an HTML detail and a countdown from it. Two LiveData
 * observers set up in onPrepare drive the screen: a new goods record triggers bindGoodsInfo or an
 * empty-state reveal, and a new collect state sets the favourite checkbox and makes its layout
 * clickable again. Taps on the bottom layouts lead to login, a SKU dialog that ends in order
 * confirmation, a call dialog, or adding or removing a favourite, depending on the login flag in
 * the activity's MainViewModel. A Handler ticks once a second against the activity end time, and
 * onDestroyView stops it and tears down the WebView.
 */
package com.selvaren.ts.mvvm.fragment.productpage.flashsalepage;

import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.lxj.xpopup.XPopup;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.selvaren.ts.R;
import com.selvaren.ts.bean.GoodsBean;
import com.selvaren.ts.bean.GoodsSKUBean;
import com.selvaren.ts.bean.GoodsStoreBean;
import com.selvaren.ts.bean.MpBannerBean;
import com.selvaren.ts.databinding.FragmentFlashSaleGoodsDetailsBinding;
import com.selvaren.ts.mvvm.activity.main.MainViewModel;
import com.selvaren.ts.mvvm.base.BaseMvvmFragment;
import com.selvaren.ts.util.GlideImageLoader;
import com.selvaren.ts.util.HtmlUtils;
import com.selvaren.ts.widget.paramselectview.GoodsParamSelectView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * 立即抢购商品详情
 */
public class FlashSaleGoodsDetailsFragment extends BaseMvvmFragment<FragmentFlashSaleGoodsDetailsBinding, FlashSaleGoodsDetailsViewModel> implements View.OnClickListener, GoodsParamSelectView.GoodsSelectListener {

    /**
     * Created in bindGoodsInfo only when the activity end time lies in the future, so it can still
     * be null when onDestroyView runs, which is why that method checks it first.
     */
    private Handler countdownHandler;
    /**
     * Milliseconds left until the activity ends. Each tick recomputes it from the wall clock
     * rather than subtracting 1000, so a late tick does not make the display drift.
     */
    private long remainingTime; // 剩余时间
    //HTML详情
    private WebView webView;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_flash_sale_goods_details;
    }

    @Override
    public boolean isActivityScoped() {
        return false;
    }

    @Override
    public boolean isToolbarVisible() {
        return false;
    }

    @Override
    public boolean isShowToolbar() {
        return false;
    }

    @Override
    public void onPrepare() {
        // Both observers use the view lifecycle, so they detach with the view; a LiveData that
        // already holds a value delivers it again to an observer added after the view is
        // recreated.
        viewModel.getCollectState().observe(getViewLifecycleOwner(), integer -> updateCollectState(integer));
        viewModel.getGoodsLiveData().observe(getViewLifecycleOwner(), storeBean -> onGoodsLoaded(storeBean));
    }

    /**
     * Dispatches on view id across the five layouts registered in bindClickListeners.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == binding.backButton.getId()) {
            activityRef.get().navController.navigateUp();
        } else if (v.getId() == binding.topLayout.getId()) {
            onBuyButtonClick();
        } else if (v.getId() == binding.specLayout.getId()) {
            Bundle bundle = new Bundle();

            bundle.putString("shop_id", viewModel.getGoodsLiveData().getValue().getGoods().getStoreId());

        } else if (v.getId() == binding.buyLayout.getId()) {
            // The call dialog needs a phone number, so a missing goods record, store or phone
            // number shows a toast and stops here.
            if (viewModel.getGoodsLiveData().getValue() == null || viewModel.getGoodsLiveData().getValue().getStore() == null || viewModel.getGoodsLiveData().getValue().getStore().getStoreContactPhone() == null) {
                ToastUtils.showShort("商家联系方式有误");
                return;
            }
            //立即联系
            activityRef.get().showCallDialog(viewModel.getGoodsLiveData().getValue().getStore().getStoreContactPhone());
        } else if (v.getId() == binding.priceLayout.getId()) {
            if (((MainViewModel) activityRef.get().viewModel).getLoggedIn().getValue()) {
                // Disabling the layout blocks repeat taps while a favourite request is in flight;
                // updateCollectState enables it again whenever the view model posts a collect
                // state, including the resent value after a failure.
                binding.priceLayout.setClickable(false);
                if (viewModel.getGoodsLiveData().getValue() == null || viewModel.getGoodsLiveData().getValue().getGoods() == null || TextUtils.isEmpty(viewModel.getGoodsLiveData().getValue().getGoods().getId())) {
                    binding.priceLayout.setClickable(true);
                    ToastUtils.showShort("商品信息有误");
                    return;
                }
                // The checkbox mirrors the current collect state, so a checked box means the goods
                // is already a favourite and this tap removes it.
                if (binding.checkBox.isChecked()) {
                    //取消收藏
                    viewModel.cancelCollect(((MainViewModel) activityRef.get().viewModel).getUserLiveData().getValue().getId(), viewModel.getGoodsLiveData().getValue().getGoods().getId());
                } else {
                    //添加收藏
                    viewModel.addCollect(((MainViewModel) activityRef.get().viewModel).getUserLiveData().getValue().getId(), viewModel.getGoodsLiveData().getValue().getGoods().getId());
                }
            } else {
                navigateToLogin();
            }
        }
    }

    @Override
    public void onDestroyView() {
        // 停止倒计时
        if (countdownHandler != null) {
            // Clearing every queued message keeps onCountdownTick from running again after the
            // view is gone.
            countdownHandler.removeCallbacksAndMessages(null);
        }
        if (webView != null) {
            // The WebView gets a blank page and its history is cleared before it is detached and
            // destroyed. Setting the field to null lets a later loadDetailHtml start from a fresh
            // instance.
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
        }
        super.onDestroyView();
    }

    @Override
    public void setupViews() {
        // Only the goods id is taken from the arguments, whether they hold a goods bean or a
        // banner bean. When the view model already holds goods with that id, the cached record is
        // bound again with no request; otherwise it is fetched. If neither key is present, nothing
        // loads.
        bindClickListeners();
        Bundle data = getArguments();
        if (data.getSerializable("goods_bean") != null) {
            GoodsBean goodsBean = (GoodsBean) data.getSerializable("goods_bean");
            if (viewModel.getGoodsLiveData().getValue() != null && goodsBean.getId().equals(viewModel.getGoodsLiveData().getValue().getGoods().getId())) {
                bindGoodsInfo();
            } else {
                loadGoods(goodsBean.getId());
            }
        } else if (data.getSerializable("banner_bean") != null) {
            MpBannerBean bannerBean = (MpBannerBean) data.getSerializable("banner_bean");
            if (viewModel.getGoodsLiveData().getValue() != null && bannerBean.getGoodsId().equals(viewModel.getGoodsLiveData().getValue().getGoods().getId())) {
                bindGoodsInfo();
            } else {
                loadGoods(bannerBean.getGoodsId());
            }
        }
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public void onSetup() {

    }


    @Override
    public void onSelected(GoodsSKUBean goodsSKUBean, int num) {
        // Only the chosen SKU goes on to order confirmation; the quantity num is not forwarded.
        goToOrderConfirm(goodsSKUBean);
    }

    private void showBannerImages(String[] bannerData) {
        // A null or empty array leaves the banner as it is. The array is copied into a list
        // because BannerImageAdapter takes a list, and addBannerLifecycleObserver ties the banner
        // to this fragment's lifecycle.
        if (bannerData == null || bannerData.length <= 0) {
            return;
        }
        List<String> list = new ArrayList<>(bannerData.length);
        Collections.addAll(list, bannerData);
        // 设置图片适配器
        binding.banner.setAdapter(new BannerImageAdapter<String>(list) {
            @Override
            public void onBindView(BannerImageHolder holder, String data, int position, int size) {
                // 加载图片
                ImageView imageView = holder.imageView;
                GlideImageLoader.loadUrlImageDirect(imageView, data, imageView);
            }
        })
                .addBannerLifecycleObserver(this)
                .setIndicator(new CircleIndicator(getContext()))
                //设置小圆点的属性
                .setIndicatorSelectedColorRes(R.color.white)
                .setIndicatorNormalColorRes(R.color.transparent_40);
    }


    private void loadGoods(String id) {
        // The user id is sent only when logged in; a logged-out load sends null. The reply's
        // isCollect value is read later in bindGoodsInfo.
        viewModel.loadGoodsDetail(id, ((MainViewModel) activityRef.get().viewModel).getLoggedIn().getValue() ? ((MainViewModel) activityRef.get().viewModel).getUserLiveData().getValue().getId() : null);
    }

    private void bindClickListeners() {
        binding.backButton.setOnClickListener(this);
        binding.priceLayout.setOnClickListener(this);
        binding.topLayout.setOnClickListener(this);
        binding.specLayout.setOnClickListener(this);
        binding.buyLayout.setOnClickListener(this);
    }

    private void loadDetailHtml(String detail) {
        // Each call creates a new WebView and adds it to webContainer in place of the previous one.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置四周边距为15
        layoutParams.setMargins(ConvertUtils.dp2px(15.0F), ConvertUtils.dp2px(15.0F), ConvertUtils.dp2px(15.0F), ConvertUtils.dp2px(15.0F));
        layoutParams.gravity = Gravity.CENTER;
        // The previous WebView is removed from serviceLayout and destroyed before its replacement
        // is added, so repeated binds never stack two detail views.
        if (webView != null) {
            binding.serviceLayout.removeView(webView);
            webView.destroy();
        }
        webView = new WebView(getContext());
        webView.setLayoutParams(layoutParams);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
        binding.serviceLayout.addView(webView);
        WebSettings webSettings = webView.getSettings();
        // 设置自适应屏幕大小
        webSettings.setUseWideViewPort(true);
        // 缩放比
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(false);
        // 设置内置的缩放控件。若为false，则该WebView不可缩放
        webSettings.setBuiltInZoomControls(false);
        // 设置是否显示缩放控件
        webSettings.setDisplayZoomControls(false);
        // Uses cached resources when present and goes to the network only when there are none.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        // The HTML goes through HtmlUtils.formatHtml and is loaded with a null base URL, so
        // relative resource paths in it have no site to resolve against.
        webView.loadDataWithBaseURL(null, HtmlUtils.formatHtml(viewModel.getGoodsLiveData().getValue().getGoods().getGoodsDetail()), "text/html", "utf-8", null);

    }

    private void onBuyButtonClick() {
        // Login comes first. A logged-in user gets the SKU dialog only if the goods has at least
        // one SKU; otherwise a toast is shown.
        if (((MainViewModel) activityRef.get().viewModel).getLoggedIn().getValue()) {
            if (viewModel.getGoodsLiveData().getValue() != null && viewModel.getGoodsLiveData().getValue().getGoods().getSkuList() != null && viewModel.getGoodsLiveData().getValue().getGoods().getSkuList().size() > 0) {
                showSkuDialog();
            } else {
                ToastUtils.showShort("未获取到规格");
            }
        } else {
            navigateToLogin();
        }
    }

    private void updateCollectState(Integer state) {
        // Any value other than 1 clears the checkbox. The view model starts the state at 0.
        binding.priceLayout.setClickable(true);
        binding.checkBox.setChecked(state == 1);
    }

    private void onGoodsLoaded(GoodsStoreBean goodsStoreBean) {
        // A null record comes from no network, a non-1 response code or a request error. It still
        // reveals the content, with a delay of 0, which keeps bottomLayout hidden.
        if (goodsStoreBean != null) {
            bindGoodsInfo();
        } else {
            delayShowContent(0);
        }
    }

    /**
     * Each tick recomputes the remaining time and queues the next tick one second later. When time
     * runs out it clears the queue and shows the same ended state that bindGoodsInfo shows for
     * activities that have already ended. Returning false lets the Handler's own handleMessage run
     * as well, and a plain Handler does nothing there.
     */
    private boolean onCountdownTick(Message msg) {
        // 检查当前时间是否大于活动结束时间
        long currentTime = System.currentTimeMillis();
        remainingTime = viewModel.getGoodsLiveData().getValue().getGoods().getActivityEndTime() - currentTime;
        if (remainingTime > 0) {
            String time = formatRemainingTime(remainingTime);
            // 更新倒计时文本框的显示
            binding.countdownText.setText(time);
            countdownHandler.sendEmptyMessageDelayed(0, 1000);
        } else {
            //停止倒计时
            countdownHandler.removeCallbacksAndMessages(null);
            binding.detailLayout.setVisibility(View.GONE);
            //更新显示为已结束
            binding.countdownText.setText("已结束");
            binding.topLayout.setClickable(false);
            binding.topLayout.setBackgroundColor(getResources().getColor(R.color._a6a6a4));
        }
        return false;
    }

    /**
     * Truncates to whole seconds and does not cap the hours, e.g. 93,784,500 ms gives 93,784 s,
     * which is 26 h, 3 min and 4 s, shown as "26:03:04".
     */
    private static String formatRemainingTime(long millis) {
        long totalSeconds = millis / 1000;
        return String.format(Locale.getDefault(), "%02d:%02d:%02d", totalSeconds / 3600, totalSeconds / 60 % 60, totalSeconds % 60);
    }

    private void showContentView(int delayTime) {
        binding.divider.setVisibility(View.GONE);
        // Only a non-zero delay, which is the path after a successful bind, makes bottomLayout
        // visible, so the empty state has no bottom bar.
        if (delayTime != 0) {
            binding.bottomLayout.setVisibility(View.VISIBLE);
        }
        binding.scrollView.setVisibility(View.VISIBLE);
    }

    /**
     * Reads everything from the current goods LiveData value, so it needs a non-null record with
     * non-null goods; nowPrice and oldPrice are dereferenced without null checks.
     */
    private void bindGoodsInfo() {
        // Turns on strike-through for titleText, which receives the old price below.
        binding.titleText.getPaint().setFlags(binding.titleText.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // 绑定商品信息
        binding.stockText.setText("立即秒杀");
        // Pushing isCollect into the collect LiveData makes the observer update the checkbox and
        // enable priceLayout.
        if (viewModel.getGoodsLiveData().getValue().getGoods().getIsCollect() != null) {
            //是否收藏
            viewModel.setCollectState(viewModel.getGoodsLiveData().getValue().getGoods().getIsCollect());
        }
        // A zero price leaves the text as it is instead of showing 0.
        if (viewModel.getGoodsLiveData().getValue().getGoods().getNowPrice().doubleValue() != 0.0) {
            //当前价格
            binding.tagText.setText("" + viewModel.getGoodsLiveData().getValue().getGoods().getNowPrice());
            //活动价格
            binding.originalPriceText.setText("" + viewModel.getGoodsLiveData().getValue().getGoods().getNowPrice());
        }
        if (viewModel.getGoodsLiveData().getValue().getGoods().getOldPrice().doubleValue() != 0.0) {
            //原价
            binding.titleText.setText(String.format(getResources().getString(R.string.shop_price_format), viewModel.getGoodsLiveData().getValue().getGoods().getOldPrice() + ""));
        }
        if (viewModel.getGoodsLiveData().getValue().getGoods().getGoodsStock() != null) {
            if (viewModel.getGoodsLiveData().getValue().getGoods().getGoodsStock() != null) {
                //库存
                binding.descriptionText.setText(String.format(getResources().getString(R.string.goods_stock), viewModel.getGoodsLiveData().getValue().getGoods().getGoodsStock()));
            }
        }
        // The countdown starts only for a non-null, non-zero end time that is later than now, with
        // the first tick one second after binding. Any other case shows the ended state at once.
        if (viewModel.getGoodsLiveData().getValue().getGoods().getActivityEndTime() != null && viewModel.getGoodsLiveData().getValue().getGoods().getActivityEndTime() != 0
                && viewModel.getGoodsLiveData().getValue().getGoods().getActivityEndTime() > System.currentTimeMillis()) {
            //倒计时
            countdownHandler = new Handler(msg -> onCountdownTick(msg));
            countdownHandler.sendEmptyMessageDelayed(0, 1000);
        } else {
            //活动已结束
            binding.detailLayout.setVisibility(View.GONE);
            binding.countdownText.setText("已结束");
            binding.topLayout.setClickable(false);
            binding.topLayout.setBackgroundColor(getResources().getColor(R.color._a6a6a4));
        }
        //轮播图
        showBannerImages(viewModel.getGoodsLiveData().getValue().getGoods().getAllGoodsPicture());

        if (viewModel.getGoodsLiveData().getValue().getGoods().getGoodsName() != null) {//商品标题
            binding.nameText.setText(viewModel.getGoodsLiveData().getValue().getGoods().getGoodsName());
        }

        if (viewModel.getGoodsLiveData().getValue().getGoods().getGoodsDetail() != null) {
            loadDetailHtml(viewModel.getGoodsLiveData().getValue().getGoods().getGoodsDetail());
        }
        // Content appears one second after binding. Because the delay is non-zero, bottomLayout is
        // shown too.
        delayShowContent(1000);
    }

    private void delayShowContent(int delayTime) {
        // new Handler() binds to the Looper of the calling thread, which is the main thread here,
        // because this runs from setupViews or a LiveData observer.
        new android.os.Handler().postDelayed(() -> showContentView(delayTime), delayTime);
    }

    private void showSkuDialog() {
        // 规格选择弹窗
        XPopup.Builder builder = new XPopup.Builder(getContext());
        builder.moveUpToKeyboard(Boolean.FALSE);
        builder.enableDrag(false);
        builder.isDestroyOnDismiss(true);
        GoodsParamSelectView goodsParamSelectView = new GoodsParamSelectView(getContext(), viewModel.getGoodsLiveData().getValue().getGoods().getSkuList());
        goodsParamSelectView.setOnSelectListener(this);
        builder.asCustom(goodsParamSelectView);
        goodsParamSelectView.show();
    }

    private void navigateToLogin() {
        Bundle bundle = new Bundle();
        // The login screen receives the mine view's destination id under next_view_tip.
        bundle.putSerializable("next_view_tip", R.id.f_mine_view);
        activityRef.get().navController.navigate(R.id.f_login_view, bundle);
    }

    private void goToOrderConfirm(GoodsSKUBean goodsSKUBean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("sku_bean", goodsSKUBean);
        // Order confirmation receives the chosen SKU and the whole goods-and-store record, cast to
        // Serializable.
        bundle.putSerializable("goods_and_store_bean", (Serializable) viewModel.getGoodsLiveData().getValue());
        activityRef.get().navController.navigate(R.id.f_oc_view, bundle);

    }

}
