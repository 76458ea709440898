/*
 * Shows one group-buying product and lets the user order it, join a listed member's group,
 * favorite it or call its store. setupViews reads the goods or member-upgrade argument and either
 * rebinds goods already in the view model or requests them. The observers registered in onPrepare
 * drive the screen. When goods arrive, bindGoodsData fills the views and sets requestState to 0,
 * which onBuyingStatusChanged turns into visible content. Ordering, joining and favoriting first
 * check MainViewModel's logged-in flag and user id, reached through activityRef.
 */
package com.selvaren.ts.mvvm.fragment.productpage.groupbuyingpage;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.selvaren.ts.R;
import com.selvaren.ts.bean.GoodsBean;
import com.selvaren.ts.bean.GoodsSKUBean;
import com.selvaren.ts.bean.GroupBuyingGoodsAndStoreAndMemberBean;
import com.selvaren.ts.bean.MemberUpGradeBean;
import com.selvaren.ts.callback.ViewItemListener;
import com.selvaren.ts.databinding.FragmentGroupBuyingGoodsDetailsBinding;
import com.selvaren.ts.mvvm.activity.main.MainViewModel;
import com.selvaren.ts.mvvm.base.BaseMvvmFragment;
import com.selvaren.ts.util.GlideImageLoader;
import com.selvaren.ts.util.HtmlUtils;

import java.util.ArrayList;
import java.util.Collections;

public class GroupBuyingGoodsDetailsFragment extends BaseMvvmFragment<FragmentGroupBuyingGoodsDetailsBinding, GroupBuyingViewModel> implements View.OnClickListener, ViewItemListener {

    /**
     * Holds the detail WebView that showGoodsDetailHtml adds to listLayout; it is null until goods
     * with HTML detail are bound and again after onDestroyView.
     */
    private WebView goodsDetailWebView;
    /**
     * Set only from the "memberupgrade_bean" argument, so it stays null when the page opens with
     * "goods_bean"; openOrderPage passes it on either way.
     */
    private MemberUpGradeBean memberUpgradeBean;

    /**
     * Assumes the user LiveData holds a user; onItemClick checks this before calling.
     */
    private void followMember(String id){
        viewModel.joinGroup(id,((MainViewModel)activityRef.get().viewModel).getUserLiveData().getValue().getId());
    }

    /**
     * A null or empty array returns early, so the banner keeps whatever adapter it had.
     */
    private void setBannerImages(String[] images){
        if(images == null || images.length <= 0){
            return;
        }
        // The banner adapter takes a list, so the array is copied into one sized to the image
        // count.
        ArrayList<String> arr = new ArrayList<>(images.length);
        Collections.addAll(arr,images);
        binding.banner.setAdapter(new BannerImageAdapter<String>(arr) {
            @Override
            public void onBindView(BannerImageHolder holder, String data, int position, int size) {
                // Each page loads its URL straight into the holder's ImageView.
                GlideImageLoader.loadUrlImageDirect(holder.imageView,data,holder.imageView);
            }
        }).addBannerLifecycleObserver(this).setIndicator(new CircleIndicator(getContext()))
                .setIndicatorSelectedColorRes(2131099732)
                .setIndicatorNormalColorRes(2131099731);
    }
    // The user id is only sent when the user is logged in
    private void requestGoodsDetail(String id){
        viewModel.loadGroupBuyingInfo(id,((MainViewModel)activityRef.get().viewModel).getLoggedIn().getValue() ? ((MainViewModel)activityRef.get().viewModel).getUserLiveData().getValue().getId() : null);
    }
    /**
     * Every clickable view routes to onClick, which branches on the view id.
     */
    private void bindClickListeners(){
        binding.closeButton.setOnClickListener(this);
        binding.footerLayout.setOnClickListener(this);
        binding.shadowLayout.setOnClickListener(this);
        binding.bottomShadowLayout.setOnClickListener(this);
        binding.footerLayout.setOnClickListener(this);
        binding.bottomLayout.setOnClickListener(this);
    }

    /**
     * The WebView is built in code and appended to listLayout, replacing the one from an earlier
     * call, which is removed and destroyed. Its content is read from the view
     * model's goods, not from html.
     */
    private void showGoodsDetailHtml(final String html){
        // Full width with height following the page content, inset by 15dp on each side once
        // converted to pixels.
        LinearLayout.LayoutParams webViewLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        webViewLp.setMargins(ConvertUtils.dp2px(15),ConvertUtils.dp2px(15),ConvertUtils.dp2px(15),ConvertUtils.dp2px(15));
        // Removing the previous view first keeps at most one detail WebView in listLayout when
        // goods are bound more than once.
        if(goodsDetailWebView != null){
            binding.listLayout.removeView(goodsDetailWebView);
            goodsDetailWebView.destroy();
        }
        goodsDetailWebView = new WebView(getContext());
        goodsDetailWebView.setLayoutParams(webViewLp);
        //隐藏横向滚动条
        goodsDetailWebView.setHorizontalScrollBarEnabled(false); //水平不显示
        //隐藏纵向滚动条
        goodsDetailWebView.setVerticalScrollBarEnabled(false); //垂直不显示
        binding.listLayout.addView(goodsDetailWebView);
        WebSettings s = goodsDetailWebView.getSettings();
        s.setUseWideViewPort(true);// 可任意比例缩放
        s.setLoadWithOverviewMode(true);// 和setUseWideViewPort(true)一起解决网页自适应问题
        s.setSupportZoom(false); // 是否可以缩放
        s.setBuiltInZoomControls(false); // 是否显示缩放按钮
        s.setDisplayZoomControls(false); // 是否显示缩放按钮
        s.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);// 缓存模式
        // A null base URL with UTF-8 text/html means the detail markup is rendered from memory,
        // after HtmlUtils wraps it.
        goodsDetailWebView.loadDataWithBaseURL(null, HtmlUtils.wrapHtml(viewModel.getGoodsLiveData().getValue().getGoods().getGoodsDetail()), "text/html","utf-8",null);
    }

    /**
     * Also re-enables footerLayout, which onClick disables while a collect request is pending, so
     * a second tap cannot send another request. A state of 1 checks the box, and any other value
     * unchecks it.
     */
    private void updateCollectState(Integer state){
        binding.footerLayout.setClickable(true);
        binding.checkBox.setChecked(state == 1);
    }
    /**
     * Called with the current value whenever the observer attaches, so the id is cleared before
     * ordering; otherwise a recreated view would open the order page again for the same group.
     */
    private void onGroupIdReceived(String groupId){
        if(groupId != null){
            viewModel.joinedGroupId.setValue(null);
            joinGroup(groupId);
        }

    }

    /**
     * Null goods set requestState to 2, which has no case in onBuyingStatusChanged, so the views
     * stay in their current state.
     */
    private void onGoodsLoaded(GroupBuyingGoodsAndStoreAndMemberBean data){
        if(data != null){
            bindGoodsData();
        }else{
            viewModel.requestState.setValue(2);
        }
    }

    /**
     * 0 shows content, 1 shows loading, 3 shows an error and 4 shows no network; every state
     * except 0 hides the scroll view and top bar, and other values change nothing.
     */
    private void onBuyingStatusChanged(Integer state){
        switch (state){
            case 0:
                binding.statusView.showContent();
                binding.scrollView.setVisibility(View.VISIBLE);
                binding.topLayout.setVisibility(View.VISIBLE);
                break;
            case 1:
                binding.statusView.showLoading();
                binding.statusView.setVisibility(View.VISIBLE);
                binding.scrollView.setVisibility(View.GONE);
                binding.topLayout.setVisibility(View.GONE);
                break;
            case 3:
                binding.statusView.showError();
                binding.statusView.setVisibility(View.VISIBLE);
                binding.scrollView.setVisibility(View.GONE);
                binding.topLayout.setVisibility(View.GONE);
                break;
            case 4:
                binding.statusView.showNoNetwork();
                binding.statusView.setVisibility(View.VISIBLE);
                binding.scrollView.setVisibility(View.GONE);
                binding.topLayout.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Expects the goods LiveData to hold goods, since every line reads them without a null check.
     */
    private void bindGoodsData(){
        // Feeds the collect-state LiveData, which updateCollectState observes, so the checkbox follows the
        // server value.
        if(viewModel.getGoodsLiveData().getValue().getGoods().getIsCollect() != null){
            viewModel.setCollectState(viewModel.getGoodsLiveData().getValue().getGoods().getIsCollect());
        }
        setBannerImages(viewModel.getGoodsLiveData().getValue().getGoods().getAllGoodsPicture());
        // A zero price leaves the layout's text in place; for example, a current price of 0 never
        // overwrites priceText, while 12.5 shows as "12.5".
        if(viewModel.getGoodsLiveData().getValue().getGoods().getNowPrice().doubleValue() != 0){
            binding.priceText.setText(""+viewModel.getGoodsLiveData().getValue().getGoods().getNowPrice());
        }

        if(viewModel.getGoodsLiveData().getValue().getGoods().getOldPrice().doubleValue() != 0){
            binding.originalPriceText.setText(""+viewModel.getGoodsLiveData().getValue().getGoods().getOldPrice());
        }

        if(viewModel.getGoodsLiveData().getValue().getGoods().getGoodsSale() != null){
            binding.countText.setText(""+viewModel.getGoodsLiveData().getValue().getGoods().getGoodsSale());
        }

        if(viewModel.getGoodsLiveData().getValue().getGoods().getGoodsName() != null){
            binding.titleText.setText(viewModel.getGoodsLiveData().getValue().getGoods().getGoodsName());
        }

        // The member strip and its click handling are only set up when the list has at least one
        // member.
        if(viewModel.getGoodsLiveData().getValue().getGroupBuyingMemberBean() != null && viewModel.getGoodsLiveData().getValue().getGroupBuyingMemberBean().size()>0){
            binding.userScrollLayout.setItemClickListener(this);
            binding.userScrollLayout.setData(viewModel.getGoodsLiveData().getValue().getGroupBuyingMemberBean());
        }

        if(viewModel.getGoodsLiveData().getValue().getGoods().getGoodsDetail() != null){
            showGoodsDetailHtml(viewModel.getGoodsLiveData().getValue().getGoods().getGoodsDetail());
        }

        // Showing content comes last, after every view has been filled.
        viewModel.requestState.setValue(0);

    }

    /**
     * Passes the collection action id under "next_view_tip" with the login destination.
     */
    private void navigateToLogin(){
        Bundle bundle = new Bundle();
        bundle.putSerializable("next_view_tip",R.id.action_get_goods_goods_collection);
        activityRef.get().navController.navigate(R.id.fragment_login,bundle);
    }
    /**
     * Role 0 comes from shadowLayout and role 1 from bottomShadowLayout; joining a group uses role
     * 2 via joinGroup.
     */
    private void startOrder(int role){
        startOrderWithGroup(role,null);
    }
    /**
     * getLoggedIn is the flag this class treats as logged in; when it is false, the user is
     * told to log in. The first SKU is always the one ordered.
     */
    private void startOrderWithGroup(int role, String groupId){
        if(((MainViewModel)activityRef.get().viewModel).getLoggedIn().getValue()){
            if(viewModel.getGoodsLiveData().getValue() != null && viewModel.getGoodsLiveData().getValue().getGoods().getSkuList() != null && viewModel.getGoodsLiveData().getValue().getGoods().getSkuList().size()>0){
                openOrderPage(viewModel.getGoodsLiveData().getValue().getGoods().getSkuList().get(0),role,groupId);
            }else{
                ToastUtils.showShort("未获取到商品规格");
            }
        }else{
            ToastUtils.showShort("您需要先登录账号");
        }
    }

    /**
     * Hands the order page the chosen SKU, the role, the current goods bean, the upgrade bean
     * (possibly null) and, when joining, the group id.
     */
    private void openOrderPage(GoodsSKUBean sku, int role, String groupId){
        Bundle bundle = new Bundle();
        bundle.putSerializable("sku_bean",sku);
        bundle.putSerializable("memberupgrade_bean", this.memberUpgradeBean);
        bundle.putSerializable("group_buying_goods_and_store_and_member_bean", viewModel.getGoodsLiveData().getValue());
        bundle.putInt("order_role_type",role);
        if(groupId != null){
            bundle.putString("group_id",groupId);
        }
        activityRef.get().navController.navigate(R.id.fragment_verify, bundle);
    }

    private void joinGroup(String groupId){
        startOrderWithGroup(2,groupId);
    }

    /**
     * Only member items with a group id, while a logged-in user with an id exists, lead to
     * followMember; other items are ignored. Logged-out users are sent to login instead.
     */
    @Override
    public void onItemClick(View view, Object item, int position) {
        if(((MainViewModel)activityRef.get().viewModel).getLoggedIn().getValue()){
            if(item instanceof GroupBuyingGoodsAndStoreAndMemberBean.GroupBuyingMemberBean){
                GroupBuyingGoodsAndStoreAndMemberBean.GroupBuyingMemberBean member = (GroupBuyingGoodsAndStoreAndMemberBean.GroupBuyingMemberBean) item;
                if(member.getGroupId() != null
                        && ((MainViewModel)activityRef.get().viewModel).getUserLiveData().getValue() != null
                        && ((MainViewModel)activityRef.get().viewModel).getUserLiveData().getValue().getId() != null){
                    followMember(member.getGroupId());
                }

            }
        }else{
            navigateToLogin();
        }

    }

    @Override
    public void onPrepare() {

        // Each observer is tied to the view lifecycle, so they detach in onDestroyView and attach
        // again when the view is recreated.
        viewModel.getCollectStateLiveData().observe(getViewLifecycleOwner(), integer -> updateCollectState(integer));

        viewModel.joinedGroupId.observe(getViewLifecycleOwner(), s -> onGroupIdReceived(s));

        viewModel.getGoodsLiveData().observe(getViewLifecycleOwner(), data -> onGoodsLoaded(data));

        viewModel.requestState.observe(getViewLifecycleOwner(), state -> onBuyingStatusChanged(state));
    }

    @Override
    public void onSetup() {

    }

    @Override
    public void onClick(View view) {
        // footerLayout (the favorites row) is the collect button; bottomLayout calls the store.
        int id = view.getId();
        if(id == binding.closeButton.getId()){
            activityRef.get().navController.navigateUp();
        }else if(id == binding.shadowLayout.getId()){
            startOrder(0);
        }else if(id == binding.bottomShadowLayout.getId()){
            startOrder(1);
        }else if(id == binding.bottomLayout.getId()){
            if(viewModel.getGoodsLiveData().getValue() == null || viewModel.getGoodsLiveData().getValue().getStore() == null || viewModel.getGoodsLiveData().getValue().getStore().getStoreContactPhone() == null){
                ToastUtils.showShort("商家联系方式有误");
                return;
            }
            activityRef.get().showCallDialog(viewModel.getGoodsLiveData().getValue().getStore().getStoreContactPhone());
        }else if(id == binding.footerLayout.getId()){
            // footerLayout stays disabled until the collect-state observer runs
            // updateCollectState, or the goods check below fails.
            if(((MainViewModel)activityRef.get().viewModel).getLoggedIn().getValue()){
                binding.footerLayout.setClickable(false);
                if(viewModel.getGoodsLiveData().getValue() == null || viewModel.getGoodsLiveData().getValue().getGoods() == null || TextUtils.isEmpty(viewModel.getGoodsLiveData().getValue().getGoods().getId())){
                    binding.footerLayout.setClickable(true);
                    ToastUtils.showShort("商品信息有误");
                    return;
                }
                // The checkbox decides the request: checked cancels the favorite and unchecked
                // adds it, using the logged-in user's id and the goods id.
                if(binding.checkBox.isChecked()){
                    viewModel.cancelCollection(((MainViewModel)activityRef.get().viewModel).getUserLiveData().getValue().getId(),viewModel.getGoodsLiveData().getValue().getGoods().getId());
                }else{
                    viewModel.addCollection(((MainViewModel)activityRef.get().viewModel).getUserLiveData().getValue().getId(),viewModel.getGoodsLiveData().getValue().getGoods().getId());
                }
            }else{
                navigateToLogin();
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Blanking the page and history before detaching and destroying it, then nulling the
        // field, keeps later calls from touching a destroyed WebView. This runs before super tears
        // down the view.
        if(goodsDetailWebView != null){
            goodsDetailWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            goodsDetailWebView.clearHistory();
            ((ViewGroup) goodsDetailWebView.getParent()).removeView(goodsDetailWebView);
            goodsDetailWebView.destroy();
            goodsDetailWebView = null;
        }
        super.onDestroyView();
    }


    @Override
    public int getLayoutResId() {
        return R.layout.fragment_group_buying_goods_details;
    }

    @Override
    public void setupViews() {
        bindClickListeners();
        Bundle arguments = this.getArguments();

        // A member-upgrade argument takes precedence over a goods argument, and with neither
        // nothing is loaded. When the view model already holds goods with the same id, they are
        // rebound without a new request.
        if(arguments.getSerializable("memberupgrade_bean") != null){
            this.memberUpgradeBean = (MemberUpGradeBean) arguments.getSerializable("memberupgrade_bean");
            if(viewModel.getGoodsLiveData().getValue() != null && memberUpgradeBean.getId().equals(viewModel.getGoodsLiveData().getValue().getGoods().getId())){
                bindGoodsData();
            }else{
                requestGoodsDetail(memberUpgradeBean.getId());
            }
        }else if(arguments.getSerializable("goods_bean") != null){
            GoodsBean goodsBean = (GoodsBean) arguments.getSerializable("goods_bean");
            if(viewModel.getGoodsLiveData().getValue() != null && goodsBean.getId().equals(viewModel.getGoodsLiveData().getValue().getGoods().getId())){
                bindGoodsData();
            }else{
                requestGoodsDetail(goodsBean.getId());
            }

        }

    }

    @Override
    public boolean isActivityScoped() {
        return false;
    }

    @Override
    public boolean isShowToolbar() {
        return false;
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public boolean isToolbarVisible() {
        return false;
    }
}
