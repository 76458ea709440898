/*
 * Shows the invite page for one group-buying group. setupViews reads the group id from the
 * arguments, stores it as the view model's invite code and starts the load. Observers registered
 * in onPrepare then drive the page. Info updates bind the goods, prices, member icons, rule and an
 * HTML detail WebView, and start a group-status check for logged-in users. Join results set the
 * main button label. Load states update the host activity's status view. The main button routes to
 * login, order submission, a WeChatShare webpage share or a join request.
 */
package com.selvaren.ts.mvvm.fragment.productpage.groupbuyingpage;

import android.graphics.Bitmap;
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
import com.selvaren.ts.R;
import com.selvaren.ts.application.AppConstants;
import com.selvaren.ts.bean.GoodsSKUBean;
import com.selvaren.ts.bean.GroupBuyingDetailsBean;
import com.selvaren.ts.bean.GroupBuyingGoodsAndStoreAndMemberBean;
import com.selvaren.ts.bean.ShopBean;
import com.selvaren.ts.baselibrary.util.BitmapUtils;
import com.selvaren.ts.databinding.FragmentGroupBuyingInviteBinding;
import com.selvaren.ts.mvvm.activity.main.MainViewModel;
import com.selvaren.ts.mvvm.base.BaseMvvmFragment;
import com.selvaren.ts.util.GlideImageLoader;
import com.selvaren.ts.util.HtmlUtils;
import com.selvaren.ts.util.WeChatShare;

public class GroupBuyingInviteFragment extends BaseMvvmFragment<FragmentGroupBuyingInviteBinding, GroupBuyingInviteViewModel> implements View.OnClickListener {

    /**
     * The detail WebView that currently sits in firstLinearLayout; null before the first detail
     * load and again after onDestroyView.
     */
    private WebView webView;

    /**
     * Sends the view model's join request for groupId with the current user's id; the user
     * LiveData must already hold a user, because its id is read without a null check.
     */
    private void shareGroupToFriend(String groupId) {
        viewModel.joinGroup(groupId, ((MainViewModel) activityRef.get().viewModel).getUserLiveData().getValue().getId());
    }

    /**
     * Shares only when the invite code is non-empty and the info, goods, goods name and goods
     * picture are all present, because shareGroupPoster uses the name and the picture view;
     * otherwise the tap does nothing.
     */
    private void checkGoodsBeforeShare() {
        if (!TextUtils.isEmpty(viewModel.inviteCode.getValue())
                && viewModel.getGroupBuyingInfo().getValue() != null
                && viewModel.getGroupBuyingInfo().getValue().getGoods() != null
                && viewModel.getGroupBuyingInfo().getValue().getGoods().getGoodsName() != null
                && viewModel.getGroupBuyingInfo().getValue().getGoods().getGoodsPicture() != null) {

            shareGroupPoster();
        }
    }

    private void loadGroupDetail(String groupId) {
        viewModel.loadInvite(groupId);
    }

    private void bindClickListeners() {
        binding.secondShadowLayout.setOnClickListener(this);
        binding.secondLinearLayout.setOnClickListener(this);
        binding.firstShadowLayout.setOnClickListener(this);
    }

    /**
     * Renders the current info's goods detail, after HtmlUtils.formatHtml, in a fresh WebView with
     * 15 dp margins on every side; the info and its goods must be non-null.
     */
    private void loadDetailHtml(String goodsDetail) {

        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        param.setMargins(com.blankj.utilcode.util.ConvertUtils.dp2px(15.0F), com.blankj.utilcode.util.ConvertUtils.dp2px(15.0F),
                com.blankj.utilcode.util.ConvertUtils.dp2px(15.0F), com.blankj.utilcode.util.ConvertUtils.dp2px(15.0F));

        // The WebView is built in code and added to the container so that onDestroyView can detach
        // and destroy this exact instance. One from an earlier call is removed and destroyed first.
        if (webView != null) {
            binding.firstLinearLayout.removeView(webView);
            webView.destroy();
        }
        webView = new WebView(getContext());
        webView.setLayoutParams(param);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
        binding.firstLinearLayout.addView(webView);

        WebSettings webSetting = webView.getSettings();
        // A wide viewport with overview mode lays the page out at its own width and then scales it
        // down to the view width.
        webSetting.setUseWideViewPort(true);
        webSetting.setLoadWithOverviewMode(true);   // 缩放至屏幕的大小
        webSetting.setSupportZoom(false);
        webSetting.setBuiltInZoomControls(false);  //设置webview不支持缩放
        webSetting.setDisplayZoomControls(false);
        // Cached resources are used whenever they exist, even expired ones, and the network only
        // when nothing is cached.
        webSetting.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);

        webView.loadDataWithBaseURL(null, HtmlUtils.formatHtml(viewModel.getGroupBuyingInfo().getValue().getGoods().getGoodsDetail()), "text/html", "utf-8", null);
    }

    /**
     * Runs on every info update and ignores null. The logged-in flag is unboxed here, so it must
     * already hold a value when goods arrive.
     */
    private void onGoodsDetailChanged(GroupBuyingDetailsBean goods) {
        if (goods != null) {
            bindGoodsInfo();
            // Logged-in users get a status check for this invite code and their user id. Guests
            // get load state 16, which handleLoadState turns into a delayed status-view change, so
            // the page still settles.
            if (((MainViewModel) activityRef.get().viewModel).getLoggedIn().getValue()) {
                viewModel.checkGroupStatus(viewModel.inviteCode.getValue(), ((MainViewModel) activityRef.get().viewModel).getUserLiveData().getValue().getId());
            } else {
                viewModel.loadState.setValue(16);
            }
        }
    }

    // -2 / -1 are one-shot results of a join attempt; they reset the state and act once
    private void updateJoinButton(Integer joinState) {
        // Switches on the unboxed Integer, so joinResult must not hold null; values other than -2,
        // -1, 1 and 2, such as 0, leave the label unchanged.
        switch (joinState) {
            case -2:
                // Setting 0 calls this observer again with 0, which matches no case. The toast or
                // navigation therefore fires once per result, and the last value is not replayed
                // when the view is recreated.
                viewModel.joinResult.setValue(0);
                binding.firstTextView.setText("邀请好友");
                // The toast saying the user has joined this group appears 1000 ms later, through a
                // Handler on the calling thread's looper.
                new Handler().postDelayed(() -> ToastUtils.showShort("您已加入该团购小组"), 1000);
                break;
            case -1:
                viewModel.joinResult.setValue(0);
                binding.firstTextView.setText("参与团购");
                navigateToOrder();
                break;
            // 1 and 2 persist and onClick reads them back: 1 opens order submission and 2 shares
            // the group.
            case 1:
                binding.firstTextView.setText("参与团购");
                break;
            case 2:
                binding.firstTextView.setText("邀请好友");
                break;

        }
    }

    /**
     * Maps load-state codes onto the host activity's status view: 16 sets status 0 after a 500
     * delay, 1, 3 and 4 pass through unchanged, and any other code is ignored.
     */
    private void handleLoadState(Integer loadState) {
        switch (loadState) {
            case 16: activityRef.get().setStatusViewDelayed(0, 500); break;
            case 1: activityRef.get().setStatusView(1); break;
            case 3: activityRef.get().setStatusView(3); break;
            case 4: activityRef.get().setStatusView(4); break;
        }
    }

    /**
     * Copies the current info into the views; the info and its goods must be non-null, as they are
     * when onGoodsDetailChanged calls this. Each field is written only when present, so a missing
     * one keeps its earlier text or placeholder.
     */
    private void bindGoodsInfo() {
        if (viewModel.getGroupBuyingInfo().getValue().getGoods().getGoodsPicture() != null) {
            GlideImageLoader.loadUrlImageDirect(
                    binding.image,
                    viewModel.getGroupBuyingInfo().getValue().getGoods().getGoodsPicture(),
                    binding.image);
        }

        if (viewModel.getGroupBuyingInfo().getValue().getGoods().getGoodsName() != null) {
            binding.secondTextView.setText(viewModel.getGroupBuyingInfo().getValue().getGoods().getGoodsName());
        }

        // Spec, current price and original price all come from the first SKU; any later SKUs are
        // not shown.
        if (viewModel.getGroupBuyingInfo().getValue().getGoods().getSkuList() != null
                && viewModel.getGroupBuyingInfo().getValue().getGoods().getSkuList().size() > 0
                && viewModel.getGroupBuyingInfo().getValue().getGoods().getSkuList().get(0) != null) {
            GoodsSKUBean skuBean = viewModel.getGroupBuyingInfo().getValue().getGoods().getSkuList().get(0);

            if (skuBean.getGoodsSpec() != null) {
                binding.sixthTextView.setText(String.format(getResources().getString(R.string.spec_s), skuBean.getGoodsSpec()));
            }

            if (skuBean.getNowPrice() != null) {
                binding.fourthTextView.setText(skuBean.getNowPrice() + "");
            }

            if (skuBean.getOldPrice() != null) {
                binding.thirdTextView.setText(String.format(getResources().getString(R.string.unit_s), skuBean.getOldPrice() + ""));
            }
        }

        // Up to three member icons fill the avatars in the order second, fourth, third, and any
        // extra icons are ignored. With two icons, for example, the third avatar keeps the
        // placeholder set in setupViews.
        if (viewModel.getGroupBuyingInfo().getValue().getIconList() != null && viewModel.getGroupBuyingInfo().getValue().getIconList().size() > 0) {
            int size = viewModel.getGroupBuyingInfo().getValue().getIconList().size();
            if (size > 0) {
                GlideImageLoader.loadUrlImageWithPlaceholder(
                        binding.secondAvatarView,
                        viewModel.getGroupBuyingInfo().getValue().getIconList().get(0),
                        binding.secondAvatarView,
                        R.mipmap.ic_group_member);
                binding.secondAvatarView.setCircle(360);
            }

            if (size > 1) {
                GlideImageLoader.loadUrlImage(
                        binding.fourthAvatarView,
                        viewModel.getGroupBuyingInfo().getValue().getIconList().get(1),
                        binding.fourthAvatarView);

                binding.fourthAvatarView.setCircle(360);
            }

            if (size > 2) {
                GlideImageLoader.loadUrlImage(
                        binding.thirdAvatarView,
                        viewModel.getGroupBuyingInfo().getValue().getIconList().get(2),
                        binding.thirdAvatarView);

                binding.thirdAvatarView.setCircle(360);
            }
        }

        if (!TextUtils.isEmpty(viewModel.getGroupBuyingInfo().getValue().getRule())) {
            binding.fifthTextView.setText(viewModel.getGroupBuyingInfo().getValue().getRule());
        }

        if (viewModel.getGroupBuyingInfo().getValue().getGoods().getGoodsDetail() != null) {
            loadDetailHtml(viewModel.getGroupBuyingInfo().getValue().getGoods().getGoodsDetail());
        }
    }

    private void navigateToLogin() {
        Bundle bundle = new Bundle();
        // destination to open once the login has finished
        bundle.putSerializable("next_view_tip", 2131296691);
        activityRef.get().navController.navigate(R.id.action_global_login_dialog_fragment, bundle);
    }

    /**
     * Opens order submission only when the info, invite code, goods, store id and a non-empty SKU
     * list with a non-null first entry are all present. It passes a store bean that holds only the
     * id, the first SKU, the invite code as group_id and order_role_type 2. Otherwise it toasts
     * that the goods information is missing.
     */
    private void navigateToOrder() {
        if (viewModel.getGroupBuyingInfo().getValue() != null
                && viewModel.inviteCode.getValue() != null
                && viewModel.getGroupBuyingInfo().getValue().getGoods() != null
                && viewModel.getGroupBuyingInfo().getValue().getGoods().getStoreId() != null
                && viewModel.getGroupBuyingInfo().getValue().getGoods().getSkuList() != null
                && viewModel.getGroupBuyingInfo().getValue().getGoods().getSkuList().size() != 0
                && viewModel.getGroupBuyingInfo().getValue().getGoods().getSkuList().get(0) != null) {

            Bundle bundle = new Bundle();
            ShopBean storeBean = new ShopBean();
            storeBean.setId(viewModel.getGroupBuyingInfo().getValue().getGoods().getStoreId());

            GroupBuyingGoodsAndStoreAndMemberBean goods = new GroupBuyingGoodsAndStoreAndMemberBean();
            goods.setStore(storeBean);
            goods.setGoods(viewModel.getGroupBuyingInfo().getValue().getGoods());

            bundle.putSerializable("group_buying_goods_and_store_and_member_bean", goods);
            bundle.putSerializable("group_id", viewModel.inviteCode.getValue());
            bundle.putSerializable("sku_bean", viewModel.getGroupBuyingInfo().getValue().getGoods().getSkuList().get(0));
            bundle.putInt("order_role_type", 2);
            activityRef.get().navController.navigate(R.id.action_global_groupBookingSubmitOrderFragment, bundle);
        } else {
            ToastUtils.showShort(String.format(getResources().getString(R.string.loss_s), "商品信息"));
        }
    }

    /**
     * Shares a webpage at groupMemberDetailUrl plus the invite code, titled with the app name and
     * described by the goods name. The thumbnail is whatever the image view shows at that moment.
     * It needs a user with a non-empty id; otherwise it asks the user to log in again.
     */
    private void shareGroupPoster() {
        if (((MainViewModel) activityRef.get().viewModel).getUserLiveData().getValue() != null
                && !TextUtils.isEmpty(((MainViewModel) activityRef.get().viewModel).getUserLiveData().getValue().getId())) {

            activityRef.get().showLoading();

            String url = AppConstants.groupMemberDetailUrl + viewModel.inviteCode.getValue();

            Bitmap thumbBitmap = BitmapUtils.getBitmap2(binding.image);

            WeChatShare.shareWebpage(
                    url,
                    getString(R.string.app_name),
                    viewModel.getGroupBuyingInfo().getValue().getGoods().getGoodsName(),
                    thumbBitmap);

            // Loading is dismissed after a fixed 2000 delay, not when the share completes.
            activityRef.get().dismissLoadingDelayed(2000L);
        } else {
            ToastUtils.showShort("用户信息有误，请重新登录");
        }
    }

    @Override
    public void onSetup() {

    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_group_buying_invite;
    }

    @Override
    public boolean isShowToolbar() {
        return false;
    }

    @Override
    public boolean isToolbarVisible() {
        return true;
    }

    @Override
    public String getTitle() {
        return "组团详情";
    }

    @Override
    public void onPrepare() {
        // Observers are tied to this fragment's view lifecycle, so updates stop once the view is
        // destroyed.
        viewModel.getGroupBuyingInfo().observe(getViewLifecycleOwner(), goods -> onGoodsDetailChanged(goods));
        viewModel.joinResult.observe(getViewLifecycleOwner(), joinState -> updateJoinButton(joinState));
        viewModel.loadState.observe(getViewLifecycleOwner(), loadState -> handleLoadState(loadState));
    }

    @Override
    public boolean isActivityScoped() {
        return false;
    }

    @Override
    public void onPrepareView() {
        setupViews();
    }

    /**
     * Main button: guests go to login. For logged-in users nothing happens until the invite code
     * and info exist; then join result 1 opens the order, 2 shares, and any other value sends a
     * join request. joinResult must be non-null here, because its value is unboxed.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (id == binding.firstShadowLayout.getId()) {

            if (((MainViewModel) activityRef.get().viewModel).getLoggedIn().getValue()) {
                if (viewModel.inviteCode.getValue() != null
                        && viewModel.getGroupBuyingInfo().getValue() != null) {
                    if (viewModel.joinResult.getValue() == 1) {
                        navigateToOrder();
                    } else if (viewModel.joinResult.getValue() == 2) {
                        checkGoodsBeforeShare();
                    } else {
                        shareGroupToFriend(viewModel.inviteCode.getValue());
                    }
                }
            } else {
                navigateToLogin();
            }
        } else if (id == binding.secondShadowLayout.getId() || id == binding.secondLinearLayout.getId()) {
            // The rule header toggles the rule text only when a rule exists, and it keeps the
            // header's selected state matched to the text's visibility.
            if (viewModel.getGroupBuyingInfo().getValue() != null
                    && !TextUtils.isEmpty(viewModel.getGroupBuyingInfo().getValue().getRule())) {
                if (binding.fifthTextView.getVisibility() == View.VISIBLE) {
                    binding.secondShadowLayout.setSelected(false);
                    binding.fifthTextView.setVisibility(View.GONE);
                } else {
                    binding.secondShadowLayout.setSelected(true);
                    binding.fifthTextView.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        if (webView != null) {
            // destroy runs only after removeView, because WebView must be detached from the view
            // tree before it is destroyed. Nulling the field makes a later loadDetailHtml build a
            // new instance.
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
        // All four avatars start with the member placeholder, so any slot without a member icon
        // still shows it.
        GlideImageLoader.loadResourceImage(
                binding.secondAvatarView,
                R.mipmap.ic_group_member,
                binding.secondAvatarView);

        binding.secondAvatarView.setCircle(360);

        GlideImageLoader.loadResourceImage(
                binding.fourthAvatarView,
                R.mipmap.ic_group_member,
                binding.fourthAvatarView);

        binding.fourthAvatarView.setCircle(360);

        GlideImageLoader.loadResourceImage(
                binding.thirdAvatarView,
                R.mipmap.ic_group_member,
                binding.thirdAvatarView);

        binding.thirdAvatarView.setCircle(360);

        GlideImageLoader.loadResourceImage(
                binding.firstAvatarView,
                R.mipmap.ic_group_member,
                binding.firstAvatarView);

        binding.firstAvatarView.setCircle(360);


        // Strike-through is added to the existing paint flags.
        binding.thirdTextView.getPaint().setFlags(binding.thirdTextView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        // Arguments must be present, because they are read without a null check. Without a
        // group_id no load starts and the page keeps its placeholders.
        Bundle arguments = getArguments();

        if (arguments.getString("group_id") != null) {
            String groupId = arguments.getString("group_id");

            viewModel.inviteCode.setValue(groupId);

            loadGroupDetail(viewModel.inviteCode.getValue());
        }

        bindClickListeners();
    }
}
