/*
 * Shows one sojourn package in detail: a picture banner, current and original prices, the name,
 * and an HTML description in a WebView, with collect, call and buy actions. setupViews takes the
 * package from the arguments and either rebinds detail data the ViewModel already holds for the
 * same id or asks the ViewModel to request it. The observers added in onPrepare then call bindData
 * when the detail LiveData changes, and update the checkbox when the collect status changes. Buy
 * and collect check the activity's login state first and send the user to login otherwise. Picking
 * a SKU in the popup opens the order screen with the SKU, the detail and any member-upgrade bean.
 */
package com.selvaren.ts.mvvm.fragment.travelsojournpage;

import android.graphics.Paint;
import android.os.Bundle;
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
import com.selvaren.ts.bean.TravelSojournBean;
import com.selvaren.ts.bean.TravelSojournSKUBean;
import com.selvaren.ts.bean.TravelSojournStoreBean;
import com.selvaren.ts.databinding.FragmentTravelSojournDetailsBinding;
import com.selvaren.ts.mvvm.base.BaseMvvmFragment;
import com.selvaren.ts.util.GlideImageLoader;
import com.selvaren.ts.util.HtmlUtils;
import com.selvaren.ts.widget.paramselectview.TravelSojournParamSelectView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 旅居详情界面
 * */
public class TravelSojurnDetailsFragment extends BaseMvvmFragment<FragmentTravelSojournDetailsBinding, TravelSojournDetailsViewModel>
                                        implements View.OnClickListener, TravelSojournParamSelectView.SojournSelectListener{

    /**
     * Holds the WebView that loadDetailHtml creates and adds to binding.phone. It stays null until
     * some detail HTML is loaded, and onDestroyView sets it back to null.
     */
    private WebView webView;
    /**
     * Set only when the arguments carry "memberupgrade_bean". It is passed to the order screen
     * unchanged, so it stays null when the page was opened from the list.
     */
    private MemberUpGradeBean memberupgradeBean;

    /**
     * A null or empty picture array leaves the banner untouched. Otherwise each URL becomes one
     * page, and GlideImageLoader loads its image.
     */
    private void initBanner(String[] pictures) {
        if (pictures == null || pictures.length <= 0){
            return;
        }
        List<String> mdatas = new ArrayList<String>(pictures.length);
        Collections.addAll(mdatas , pictures);
        binding.banner.setAdapter(new BannerImageAdapter<String>(mdatas) {
            @Override
            public void onBindView(BannerImageHolder holder, String data, int position, int size) {
                GlideImageLoader.loadUrlImageDirect(holder.imageView , data , holder.imageView);
            }
        }).addBannerLifecycleObserver(this)//添加生命周期观察者
                .setIndicator(new CircleIndicator(getContext()))
                .setIndicatorSelectedColorRes(R.color.color_497ed5)
                .setIndicatorNormalColorRes(R.color.color_f);
    }

    private void initClickListeners() {
        binding.imageAttention.setOnClickListener(this);
        binding.addFriend.setOnClickListener(this);
        binding.customer.setOnClickListener(this);
        binding.video.setOnClickListener(this);
        binding.consult.setOnClickListener(this);
    }

    /**
     * The observers are bound to the view's lifecycle owner, so they stop with the view and are
     * registered again when the view is recreated.
     */
    @Override
    public void onPrepare() {
        viewModel.getCollectStatus().observe(getViewLifecycleOwner(), integer -> {
            updateCollectState(integer);
        });
        viewModel.getDetailLiveData().observe(getViewLifecycleOwner(), bean -> onSojournChanged(bean));
    }

    private void requestDetail(String id) {
        // getLoggedIn must hold a non-null value, or the boolean cast throws. When it is true
        // the user's id is sent with the request; otherwise the id is null.
        viewModel.requestDetail(id , ((boolean)activityRef.get().viewModel.getLoggedIn().getValue()) ? activityRef.get().viewModel.getUserLiveData().getValue().getId() : null);
    }

    /**
     * Handles the clicks by view id. imageAttention goes back, customer starts a purchase, consult
     * calls the store, and addFriend toggles the collection.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == binding.imageAttention.getId()){
            activityRef.get().navController.navigateUp();
        } else if (id == binding.customer.getId()) {
            onBuyClicked();
        } else if (id == binding.video.getId()) {
            Bundle bundle = new Bundle();
        } else if (id == binding.consult.getId()) {
            // A call is offered only when the detail, its store and the store phone are all
            // non-null; otherwise a toast is shown.
            if (viewModel.getDetailLiveData().getValue() == null || viewModel.getDetailLiveData().getValue().getStore() == null
            || viewModel.getDetailLiveData().getValue().getStore().getStoreContactPhone() == null){
                ToastUtils.showShort("商家联系方式有误");
                return;
            }
            activityRef.get().showCallDialog(viewModel.getDetailLiveData().getValue().getStore().getStoreContactPhone());
        }else if (id == binding.addFriend.getId()) {
            // The button is disabled while a collect change is pending. updateCollectState enables
            // it again when a new status is posted, and a missing sojourn id enables it again at
            // once. A checked box means the package is already collected, so the click deletes it;
            // an unchecked box adds it.
            if ((boolean)activityRef.get().viewModel.getLoggedIn().getValue()){
                binding.addFriend.setClickable(false);
                if (viewModel.getDetailLiveData().getValue().getSojournBean() == null ||
                TextUtils.isEmpty(viewModel.getDetailLiveData().getValue().getSojournBean().getId())){
                    binding.addFriend.setClickable(true);
                    ToastUtils.showShort("旅居信息有误");
                    return;
                }
                if (binding.checkBox.isChecked()){
                    viewModel.deleteCollection(activityRef.get().viewModel.getUserLiveData().getValue().getId() , viewModel.getDetailLiveData().getValue().getSojournBean().getId());
                }else{
                    viewModel.addCollection(activityRef.get().viewModel.getUserLiveData().getValue().getId() , viewModel.getDetailLiveData().getValue().getSojournBean().getId());
                }
            }else{
                navigateToLogin();
            }
        }
    }

    /**
     * Clears the WebView's content and history, detaches it and destroys it before
     * super.onDestroyView(). It is then set to null so that the next view builds a new one.
     */
    @Override
    public void onDestroyView() {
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
    public boolean isToolbarVisible() {
        return false;
    }

    /**
     * getArguments() must not be null. "memberupgrade_bean" is checked before
     * "travel_sojourn_bean", and with neither key nothing is loaded. When the ViewModel already
     * holds the detail for the same id, for example after navigating back to this page, bindData
     * redraws it without a new request.
     */
    @Override
    public void setupViews() {
        // firstText shows the original price, so it is struck through. The paint's existing
        // flags are kept.
        binding.textAttention.getPaint().setFlags(binding.textAttention.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        initClickListeners();
        Bundle bundle = getArguments();
        if (bundle.getSerializable("memberupgrade_bean") != null){
            memberupgradeBean = (MemberUpGradeBean) bundle.getSerializable("memberupgrade_bean");
            if (viewModel.getDetailLiveData().getValue() != null && memberupgradeBean.getId().equals(viewModel.getDetailLiveData().getValue().getSojournBean().getId())){
                bindData();
            }else{
                requestDetail(memberupgradeBean.getId());
            }
        }else if (bundle.getSerializable("travel_sojourn_bean") != null){
            TravelSojournBean bean = (TravelSojournBean) bundle.getSerializable("travel_sojourn_bean");
            if (viewModel.getDetailLiveData().getValue() != null && bean.getId().equals(viewModel.getDetailLiveData().getValue().getSojournBean().getId())){
                bindData();
            }else{
                requestDetail(bean.getId());
            }
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_travel_sojourn_details;
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public void onSetup() {

    }

    @Override
    public boolean isActivityScoped() {
        return false;
    }

    @Override
    public boolean isShowToolbar() {
        return false;
    }

    /**
     * A status of 1 checks the box, and any other value unchecks it.
     */
    private void updateCollectState(Integer status) {
        binding.addFriend.setClickable(true);
        binding.checkBox.setChecked(status == 1);
    }

    /**
     * Null detail values are ignored, so the observer binds only real data.
     */
    private void onSojournChanged(TravelSojournStoreBean bean) {
        if (bean != null){
            bindData();
        }
    }

    /**
     * Reads every field from the detail LiveData's sojourn bean. A non-null isCollect is pushed
     * into the collect status, which the onPrepare observer applies to the checkbox. A price of 0
     * leaves its text views as they were. A null detail HTML returns early, so no WebView is
     * created.
     */
    private void bindData() {
        if (viewModel.getDetailLiveData().getValue().getSojournBean().getIsCollect() != null){
            viewModel.setCollectStatus(viewModel.getDetailLiveData().getValue().getSojournBean().getIsCollect());
        }

        if (viewModel.getDetailLiveData().getValue().getSojournBean().getNowPrice() != 0){
            binding.textConsult.setText(viewModel.getDetailLiveData().getValue().getSojournBean().getNowPrice() + "");
            binding.textPhone.setText(viewModel.getDetailLiveData().getValue().getSojournBean().getNowPrice() + "");
        }

        // The old price is passed as a string into the original_price format resource.
        if (viewModel.getDetailLiveData().getValue().getSojournBean().getOldPrice() != 0) {
            binding.textAttention.setText(String.format(getResources().getString(R.string.original_price) , viewModel.getDetailLiveData().getValue().getSojournBean().getOldPrice() + ""));
        }

        initBanner(viewModel.getDetailLiveData().getValue().getSojournBean().getAllSojournPicture());

        if (viewModel.getDetailLiveData().getValue().getSojournBean().getSojournName() != null){
            binding.textNumberView.setText(viewModel.getDetailLiveData().getValue().getSojournBean().getSojournName());
        }

        if (viewModel.getDetailLiveData().getValue().getSojournBean().getSojournDetail() == null){
            return;
        }
        /**
         * 套餐详情
         * */
        loadDetailHtml(viewModel.getDetailLiveData().getValue().getSojournBean().getSojournDetail());
    }

    /**
     * Builds a new WebView with 15dp margins on every side and puts it in binding.phone in place
     * of any earlier one. The wide viewport with overview mode fits the page to the view width,
     * zoom is off, and cached content is used before the network. The HTML from
     * HtmlUtils.buildHtml is loaded with a null base URL.
     */
    private void loadDetailHtml(String content) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT , ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(com.blankj.utilcode.util.ConvertUtils.dp2px(15.0F) , com.blankj.utilcode.util.ConvertUtils.dp2px(15.0F) , com.blankj.utilcode.util.ConvertUtils.dp2px(15.0F) , com.blankj.utilcode.util.ConvertUtils.dp2px(15.0F));
        if (webView != null) {
            binding.phone.removeView(webView);
            webView.destroy();
        }
        webView = new WebView(getContext());
        webView.setLayoutParams(params);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
        binding.phone.addView(webView);
        WebSettings webSettings = webView.getSettings();
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDisplayZoomControls(false);
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webView.loadDataWithBaseURL(null, HtmlUtils.buildHtml(content), "text/html", "utf-8", null);
    }

    /**
     * getLoggedIn must hold a non-null value for the unboxing. The SKU selector opens only when
     * the sojourn has at least one SKU; otherwise a toast is shown.
     */
    private void onBuyClicked(){
        if (activityRef.get().viewModel.getLoggedIn().getValue()){
            if (viewModel.getDetailLiveData().getValue().getSojournBean().getSkuList() != null && viewModel.getDetailLiveData().getValue().getSojournBean().getSkuList().size() > 0){
                initSelectView();
            }else {
                ToastUtils.showShort("未获取到规格");
            }
        }else{
            navigateToLogin();
        }

    }
    /**
     * The popup is not draggable and does not move up for the keyboard, and it is destroyed when
     * dismissed. The chosen SKU comes back through onSelected.
     */
    private void initSelectView() {
        XPopup.Builder builder = new XPopup.Builder(getContext());
        builder.moveUpToKeyboard(false);
        builder.enableDrag(false);
        builder.isDestroyOnDismiss(true);
        TravelSojournParamSelectView paramSelectView = new TravelSojournParamSelectView(getContext() , viewModel.getDetailLiveData().getValue().getSojournBean().getSkuList());
        paramSelectView.setOnSelectListener(this);
        builder.asCustom(paramSelectView);
        paramSelectView.show();
    }

    /**
     * Passes this screen's destination id under "next_view_tip" to the login screen.
     */
    private void navigateToLogin() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("next_view_tip" , R.id.travel_sojourn_details);
        activityRef.get().navController.navigate(R.id.action_main_to_login  , bundle);
    }

    @Override
    public void onSelected(TravelSojournSKUBean bean, int position) {
        navigateToOrder(bean);
    }

    /**
     * The detail value is cast to Serializable for the bundle. memberupgradeBean is null when the
     * page came from the sojourn list.
     */
    private void navigateToOrder(TravelSojournSKUBean bean){
        Bundle bundle = new Bundle();
        bundle.putSerializable("sku_bean" , bean);
        bundle.putSerializable("memberupgrade_bean" , memberupgradeBean);
        bundle.putSerializable("travel_sojourn_and_store_bean" , (Serializable) viewModel.getDetailLiveData().getValue());
        activityRef.get().navController.navigate(R.id.action_travel_sojourn_to_order  , bundle);
    }

}
