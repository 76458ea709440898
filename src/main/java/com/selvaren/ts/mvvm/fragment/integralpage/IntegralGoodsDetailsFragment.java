/*
 * Shows the detail page for a goods item that is redeemed with points, and leads from it to the
 * SKU picker, the login page and the integral order page. setupViews reads the arguments, which
 * hold either a member-upgrade bean or a goods bean plus the user's points. If the view model
 * already holds a detail with the same id, it binds that detail; otherwise it asks the view model
 * to load it. onPrepare observes the goods-detail and collection-status LiveData, and a non-null
 * detail fills the banner, the texts and an HTML WebView before the content is revealed after a
 * delay. Clicks lead to back, SKU selection, calling the store, and collecting or uncollecting,
 * and login is required for the SKU picker and for collecting.
 */
package com.selvaren.ts.mvvm.fragment.integralpage;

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
import com.lxj.xpopup.XPopup;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.selvaren.ts.R;
import com.selvaren.ts.bean.GoodsBean;
import com.selvaren.ts.bean.GoodsSKUBean;
import com.selvaren.ts.bean.GoodsStoreBean;
import com.selvaren.ts.bean.MemberUpGradeBean;
import com.selvaren.ts.databinding.FragmentIntegralGoodsDetailsBinding;
import com.selvaren.ts.mvvm.base.BaseMvvmFragment;
import com.selvaren.ts.util.GlideImageLoader;
import com.selvaren.ts.util.HtmlUtils;
import com.selvaren.ts.widget.paramselectview.GoodsParamSelectView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 商品详情
 */

public class IntegralGoodsDetailsFragment extends BaseMvvmFragment<FragmentIntegralGoodsDetailsBinding, IntegralGoodsDetailsViewModel>
        implements View.OnClickListener, GoodsParamSelectView.GoodsSelectListener {

    /**
     * The WebView for the current detail, or null when there is none. showDetailHtml replaces it
     * and onDestroyView destroys it.
     */
    private WebView webView;
    /**
     * Set only from the memberupgrade_bean argument and passed unchanged to the order page.
     */
    private MemberUpGradeBean memberUpgradeBean;
    /**
     * Set only on the goods_bean path. bindGoodsInfo compares it with the goods' integral to
     * decide whether the redeem button stays usable.
     */
    private int userIntegral = 0;

    @Override
    public boolean isShowToolbar() {
        return false;
    }

    @Override
    public boolean isToolbarVisible() {
        return false;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_integral_goods_details;
    }

    @Override
    public String getTitle() {
        return null;
    }

    /**
     * A null or empty array returns early and never sets an adapter on the banner. Otherwise the
     * URLs are copied into a list, and each page loads its URL through GlideImageLoader into the
     * holder's ImageView. addBannerLifecycleObserver ties the banner to this fragment's lifecycle.
     */
    private void initBanner(String[] images) {
        if (images == null || images.length <= 0) {
            return;
        }

        List<String> pictures = new ArrayList<>(images.length);
        Collections.addAll(pictures, images);
        binding.banner.setAdapter(new BannerImageAdapter<String>(pictures) {
            @Override
            public void onBindView(BannerImageHolder holder, String data, int position, int size) {
                ImageView imageView = holder.imageView;
                GlideImageLoader.loadUrlImageDirect(imageView, data, imageView);
            }
        }).addBannerLifecycleObserver(this)
                .setIndicator(new CircleIndicator(getContext()))
                .setIndicatorSelectedColorRes(R.color.indicator_select_color)
                .setIndicatorNormalColorRes(R.color.indicator_normal_color);
    }

    /**
     * The user id is sent only when the logged-in flag is true, the same flag that gates the
     * SKU picker and collecting; otherwise it is null. A null flag value throws on unboxing.
     */
    private void loadGoods(String id) {
        viewModel.loadGoodsDetail(id, activityRef.get().viewModel.getLoggedIn().getValue()
                ? activityRef.get().viewModel.getUserLiveData().getValue().getId() : null);
    }

    /**
     * All five views share this fragment as their listener, and onClick tells them apart by view
     * id.
     */
    private void bindClickListeners() {
        binding.firstImageButton.setOnClickListener(this);
        binding.fourthLinearLayout.setOnClickListener(this);
        binding.thirdLinearLayout.setOnClickListener(this);
        binding.sixthLinearLayout.setOnClickListener(this);
        binding.secondLinearLayout.setOnClickListener(this);
    }

    /**
     * Appends a WebView with 15-unit margins to fifthLinearLayout, after removing and destroying
     * the one from an earlier call. It is kept in webView so onDestroyView can detach and destroy it.
     */
    private void showDetailHtml(String html) {
        LinearLayout.LayoutParams lp=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.setMargins(com.blankj.utilcode.util.ConvertUtils.dp2px(15.0F), com.blankj.utilcode.util.ConvertUtils.dp2px(15.0F),
                com.blankj.utilcode.util.ConvertUtils.dp2px(15.0F), com.blankj.utilcode.util.ConvertUtils.dp2px(15.0F));
        if (webView != null) {
            binding.fifthLinearLayout.removeView(webView);
            // The earlier view is detached before it is destroyed, so the layout never holds two
            // detail views.
            webView.destroy();
        }
        webView = new WebView(getContext());
        webView.setLayoutParams(lp);
        webView.setHorizontalScrollBarEnabled(false);//水平不显示
        webView.setVerticalScrollBarEnabled(false); //垂直不显示
        binding.fifthLinearLayout.addView(webView);
        WebSettings settings = webView.getSettings();
        // The wide viewport together with overview mode fits the page to the view's width, and all
        // zoom is off, so the markup cannot be pinch-scaled.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        settings.setDisplayZoomControls(false);
        // Resources that the HTML refers to are served from the cache when present, even if stale,
        // and fetched from the network only otherwise.
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        //noinspection ConstantConditions
        webView.loadDataWithBaseURL(null, HtmlUtils.formatHtml(viewModel
                .getGoodsDetailLiveData()
                .getValue()
                .getGoods()
                .getGoodsDetail()), "text/html", "utf-8", null);
    }

    /**
     * Without login it goes straight to the login page. With login it opens the picker only when a
     * detail is loaded and its SKU list holds at least one entry; otherwise it shows a toast.
     */
    private void selectSku() {
        if (activityRef.get().viewModel.getLoggedIn().getValue()) {
            if (viewModel.getGoodsDetailLiveData().getValue() != null &&
                    viewModel.getGoodsDetailLiveData().getValue().getGoods().getSkuList() != null &&
                    viewModel.getGoodsDetailLiveData().getValue().getGoods().getSkuList().size() > 0) {
                showSkuDialog();
            } else {
                ToastUtils.showShort("未获取到规格");
            }
        } else {
            navigateToLogin();
        }
    }

    /**
     * Turns the collect button back on, since onClick turned it off while the request ran. Only
     * status 1 checks the box, and any other value unchecks it. A null Integer throws on unboxing
     * in the comparison.
     */
    private void updateCollectState(Integer status) {
        //noinspection ConstantConditions
        binding.fourthLinearLayout.setClickable(true);
        //noinspection ConstantConditions
        binding.checkBox.setChecked(status == 1);
    }

    /**
     * A null detail still reveals the page, with no delay and nothing bound, so the loading view
     * at least goes away.
     */
    private void onGoodsChanged(GoodsStoreBean goods) {
        if (goods != null) {
            bindGoodsInfo();
        } else {
            showContentDelayed(0);
        }
    }

    /**
     * Delay 0 is the null-goods path, which leaves firstLinearLayout as laid out. Any nonzero delay
     * also shows it.
     */
    private void showContent(int delayed) {
        binding.topView.setVisibility(View.GONE);

        if (delayed != 0) {
            binding.firstLinearLayout.setVisibility(View.VISIBLE);
        }

        binding.scrollView.setVisibility(View.VISIBLE);
    }

    /**
     * Reads everything from the current LiveData value, so the detail and its goods must be
     * non-null. A field that is null or 0 leaves the text from the layout in place. Binding ends
     * by scheduling showContent.
     */
    @SuppressWarnings("ConstantConditions")
    private void bindGoodsInfo() {
        // Strike-through is added to the paint's existing flags on the original price.
        binding.eighthTextView.getPaint().setFlags(binding.eighthTextView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // A null isCollect leaves the collection status in the view model untouched.
        if (viewModel.getGoodsDetailLiveData().getValue().getGoods().getIsCollect()!=null){
            viewModel.setCollectionStatus(viewModel.getGoodsDetailLiveData().getValue().getGoods().getIsCollect());
        }
        //设置轮播图
        initBanner(viewModel.getGoodsDetailLiveData().getValue().getGoods().getAllGoodsPicture());

        if (viewModel.getGoodsDetailLiveData().getValue().getGoods().getGoodsName() != null) {
            binding.thirdTextView.setText(viewModel.getGoodsDetailLiveData().getValue().getGoods().getGoodsName());
        }
        // An integral of 0 skips both the price texts and the points check.
        if (viewModel.getGoodsDetailLiveData().getValue().getGoods().getIntegral() != 0) {
            binding.fourthTextView.setText("" + viewModel.getGoodsDetailLiveData().getValue().getGoods().getIntegral());
            binding.firstTextView.setText(viewModel.getGoodsDetailLiveData().getValue().getGoods().getIntegral() + "");
            // For example, with integral 500 and userIntegral 300 the redeem button becomes
            // unclickable, grey and labelled insufficient points. At 500 or more it stays as laid
            // out.
            if(userIntegral<viewModel.getGoodsDetailLiveData().getValue().getGoods().getIntegral()){
                binding.thirdLinearLayout.setClickable(false);
                binding.thirdLinearLayout.setBackgroundColor(getResources().getColor(R.color.color_cccccc));
                binding.fifthTextView.setText("积分不足");

            }

        }

        if (viewModel.getGoodsDetailLiveData().getValue().getGoods().getGoodsSale() != null) {
            //已兑换
            binding.seventhTextView.setText("" + viewModel.getGoodsDetailLiveData().getValue().getGoods().getGoodsSale());
        }
        // An old price of 0 counts as having no original price, so nothing is formatted into the
        // struck-through text.
        if (viewModel.getGoodsDetailLiveData().getValue().getGoods().getOldPrice() != 0) {
            //原价
            binding.eighthTextView.setText(String.format(getResources().getString(R.string.format_price2), ("" + viewModel.getGoodsDetailLiveData().getValue().getGoods().getOldPrice())));
        }
        if (viewModel.getGoodsDetailLiveData().getValue().getGoods().getGoodsDetail() != null) {
            //详情
            showDetailHtml(viewModel.getGoodsDetailLiveData().getValue().getGoods().getGoodsDetail());
        }

        // Content appears 1000 ms after binding, with firstLinearLayout shown.
        showContentDelayed(1000);
    }

    /**
     * The no-argument Handler posts to the calling thread's Looper. Even a delay of 0 runs
     * showContent only after the current message has finished.
     */
    private void showContentDelayed(int delayed) {
        new Handler().postDelayed(() -> showContent(delayed), delayed);
    }

    /**
     * The popup does not move up for the keyboard, cannot be dragged, and is destroyed on dismiss.
     * The picker reports the chosen SKU to onSelected.
     */
    private void showSkuDialog() {
        XPopup.Builder builder = new XPopup.Builder(getContext());
        builder.moveUpToKeyboard(Boolean.FALSE);
        builder.enableDrag(false);
        builder.isDestroyOnDismiss(true);
        GoodsParamSelectView selectView = new GoodsParamSelectView(getContext(),
                viewModel.getGoodsDetailLiveData().getValue().getGoods().getSkuList());
        selectView.setOnSelectListener(this);
        builder.asCustom(selectView);
        selectView.show();
    }


    /**
     * The login page receives a fixed value under next_view_tip.
     */
    private void navigateToLogin() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("next_view_tip", 2131296742);
        activityRef.get().navController.navigate(R.id.fragment_login, bundle);
    }

    /**
     * memberUpgradeBean is null when the page was opened with goods_bean.
     */
    private void navigateToOrder(GoodsSKUBean sku) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("sku_bean", sku);
        bundle.putSerializable("memberupgrade_bean", memberUpgradeBean);
        // The whole goods-and-store detail is sent, so the order page gets the store along with
        // the goods.
        bundle.putSerializable("goods_and_store_bean", viewModel.getGoodsDetailLiveData().getValue());
        activityRef.get().navController.navigate(R.id.fragment_submit_integral_order, bundle);
    }

    @Override
    public void onSelected(GoodsSKUBean sku, int pos) {
        navigateToOrder(sku);
    }

    @Override
    public void onSetup() {

    }

    @Override
    public void onPrepare() {
        // Both observers are bound to the view lifecycle, so they stop when the view is destroyed
        // and are registered again with a new view. Each receives any value already held as soon
        // as it becomes active.
        viewModel.getCollectionStatusLiveData().observe(getViewLifecycleOwner(), this::updateCollectState);
        viewModel.getGoodsDetailLiveData().observe(getViewLifecycleOwner(), this::onGoodsChanged);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        //返回
        if (id == binding.firstImageButton.getId()) {
            activityRef.get().navController.popBackStack();
        } else if (id == binding.thirdLinearLayout.getId()) {
            //选择商品
            selectSku();
        }

        //立即购买
        else if (id == binding.sixthLinearLayout.getId()) {

        }
        else if (id == binding.secondLinearLayout.getId()) {
            //联系商家
            if (viewModel.getGoodsDetailLiveData().getValue() == null
                    || viewModel.getGoodsDetailLiveData().getValue().getStore() == null
                    || viewModel.getGoodsDetailLiveData().getValue().getStore().getStoreContactPhone()==null) {
                // The toast covers any missing link between the detail and the phone number, and
                // the call dialog is not shown.
                ToastUtils.showShort("商家联系方式有误");
                return;
            }

            //noinspection ConstantConditions
            activityRef.get().showCallDialog(viewModel.getGoodsDetailLiveData().getValue().getStore().getStoreContactPhone());
        } else if (id == binding.fourthLinearLayout.getId()) {
            //收藏
            if (activityRef.get().viewModel.getLoggedIn().getValue()) {
                //noinspection ConstantConditions
                binding.fourthLinearLayout.setClickable(false);
                // The collect button was just made unclickable. This early return turns it back
                // on, and updateCollectState is the other place that turns it on again.
                if (viewModel.getGoodsDetailLiveData().getValue()==null||
                        viewModel.getGoodsDetailLiveData().getValue().getGoods()==null||
                        TextUtils.isEmpty(viewModel.getGoodsDetailLiveData().getValue().getGoods().getId())) {
                    binding.fourthLinearLayout.setClickable(true);
                    ToastUtils.showShort("商品信息有误");
                    return;
                }
                // The checkbox mirrors the last collection status, so a checked box means the item
                // is already collected and this tap cancels it. Both calls send the user id and
                // the goods id.
                if (binding.checkBox.isChecked()) {
                    //取消收藏
                    //noinspection ConstantConditions
                    viewModel.cancelCollection(activityRef.get().viewModel
                                    .getUserLiveData().getValue().getId(),
                            viewModel.getGoodsDetailLiveData().getValue().getGoods().getId());
                } else {
                    //收藏
                    viewModel.addCollection(activityRef.get().viewModel
                                    .getUserLiveData().getValue().getId(),
                            viewModel.getGoodsDetailLiveData().getValue().getGoods().getId());
                }
            } else {
                navigateToLogin();
            }
        }
    }

    @Override
    public void onDestroyView() {
        // The page is blanked and its history cleared before the view is detached and destroyed.
        // Nulling the field lets a later showDetailHtml start without a view to remove. The parent
        // is fifthLinearLayout, where showDetailHtml added it.
        if (webView != null) {
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            //加上下面两句代码，销毁相应资源占用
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

    /**
     * The arguments must be present. memberupgrade_bean is checked before goods_bean, and with
     * neither key nothing is bound or loaded.
     */
    @SuppressWarnings("ConstantConditions")
    @Override
    public void setupViews() {
        bindClickListeners();
        Bundle bundle = getArguments();
        if (bundle.getSerializable("memberupgrade_bean") != null) {
            memberUpgradeBean = (MemberUpGradeBean) bundle.getSerializable("memberupgrade_bean");
            if (viewModel.getGoodsDetailLiveData().getValue() != null && memberUpgradeBean.getId().equals(viewModel.getGoodsDetailLiveData()
                    .getValue()
                    .getGoods()
                    .getId())) {
                bindGoodsInfo();
            } else {
                loadGoods(memberUpgradeBean.getId());
            }
        } else if (bundle.getSerializable("goods_bean") != null) {
            GoodsBean goodsBean = (GoodsBean) bundle.getSerializable("goods_bean");
            // getInt returns 0 when goods_integral is absent, and then any goods with a nonzero
            // integral counts as unaffordable.
            userIntegral=bundle.getInt("goods_integral");
            if (viewModel.getGoodsDetailLiveData().getValue() != null && goodsBean.getId().equals(viewModel.getGoodsDetailLiveData()
                    .getValue()
                    .getGoods()
                    .getId())) {
                bindGoodsInfo();
            } else {
                loadGoods(goodsBean.getId());
            }
        }

    }
}
