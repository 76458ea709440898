/*
 * Shows the shop dashboard: name, logo, counts, sales and order totals, all taken from
 * ShopCenterViewModel.shopInfo, plus buttons that open the management screens. setupViews loads
 * the logo, wires refresh and clicks, and then either requests shop info or binds the cached
 * value, but only when the host activity says the user is logged in. onSetup observes shopInfo, so
 * each new value rebinds the views, and it observes loading to stop the refresh indicator.
 * onDestroyView clears shopInfo, so the next view requests it again.
 */
package com.selvaren.ts.mvvm.fragment.shopcenterpage;

import android.os.Bundle;
import android.view.View;

import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.selvaren.ts.R;
import com.selvaren.ts.bean.ShopCenterBean;
import com.selvaren.ts.databinding.FragmentShopCenterBinding;
import com.selvaren.ts.mvvm.base.BaseMvvmFragment;
import com.selvaren.ts.util.GlideImageLoader;

public class ShopCenterFragment extends BaseMvvmFragment<FragmentShopCenterBinding, ShopCenterViewModel> implements View.OnClickListener {


    @Override
    public boolean isShowToolbar() {
        return true;
    }

    @Override
    public String getTitle() {
        // A null title leaves the base fragment with no screen title text from this class.
        return null;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_shop_center;
    }

    private void bindShopInfo() {
        // With a value present, only non-null fields overwrite their views, so a missing field
        // keeps whatever text the view already shows.
        if (viewModel.shopInfo.getValue() != null) {
            if (viewModel.shopInfo.getValue().getStoreName() != null) binding.shopName.setText(viewModel.shopInfo.getValue().getStoreName());
            if (viewModel.shopInfo.getValue().getPhone() != null) binding.shopStatus.setText(viewModel.shopInfo.getValue().getPhone());

            if (viewModel.shopInfo.getValue().getIcon() != null) GlideImageLoader.loadUrlImage(binding.shopShopLogo, viewModel.shopInfo.getValue().getIcon(), binding.shopShopLogo);

            // Concatenating with "" turns the boxed number into its text, for example 12 becomes
            // "12".
            if (viewModel.shopInfo.getValue().getQgCount() != null) binding.submitCompany1.setText("" + viewModel.shopInfo.getValue().getQgCount());
            if (viewModel.shopInfo.getValue().getMsCount() != null) binding.approveCompany1.setText("" + viewModel.shopInfo.getValue().getMsCount());
            if (viewModel.shopInfo.getValue().getTgCount() != null) binding.approveInfo1.setText("" + viewModel.shopInfo.getValue().getTgCount());
            if (viewModel.shopInfo.getValue().getBalance() != null) binding.all1.setText("" + viewModel.shopInfo.getValue().getBalance());

            if (viewModel.shopInfo.getValue().getTotalAmount() != null) binding.shopSale.setText("" + viewModel.shopInfo.getValue().getTotalAmount());
            if (viewModel.shopInfo.getValue().getTodayAmount() != null) binding.shopStatus1.setText("" + viewModel.shopInfo.getValue().getTodayAmount());
            if (viewModel.shopInfo.getValue().getYesterdayAmount() != null) binding.companyCode.setText("" + viewModel.shopInfo.getValue().getYesterdayAmount());

            if (viewModel.shopInfo.getValue().getTotalOrderNum() != null) binding.textV.setText("" + viewModel.shopInfo.getValue().getTotalOrderNum());
            if (viewModel.shopInfo.getValue().getTodayOrderNum() != null) binding.textV1.setText("" + viewModel.shopInfo.getValue().getTodayOrderNum());
            if (viewModel.shopInfo.getValue().getYesterdayOrderNum() != null) binding.textV2.setText("" + viewModel.shopInfo.getValue().getYesterdayOrderNum());

            if (viewModel.shopInfo.getValue().getTotalRefundOrderNum() != null) binding.refusePersonal1.setText("" + viewModel.shopInfo.getValue().getTotalRefundOrderNum());
            if (viewModel.shopInfo.getValue().getTodayRefundOrderNum() != null) binding.submiPersonal1.setText("" + viewModel.shopInfo.getValue().getTodayRefundOrderNum());
            if (viewModel.shopInfo.getValue().getYesterdayRefundOrderNum() != null) binding.submitCompany.setText("" + viewModel.shopInfo.getValue().getYesterdayRefundOrderNum());
        } else {
            // When there is no shop info, each view is reset to placeholders: a default name, the
            // bundled logo and "0" in every count.
            binding.shopName.setText("店铺中心");
            binding.shopStatus.setText("");

            GlideImageLoader.loadResourceImage(binding.shopShopLogo, R.drawable.logo, binding.shopShopLogo);

            binding.submitCompany1.setText("0");
            binding.approveCompany1.setText("0");
            binding.approveInfo1.setText("0");
            binding.all1.setText("0");

            binding.shopSale.setText("0");
            binding.shopStatus1.setText("0");
            binding.companyCode.setText("0");

            binding.textV.setText("0");
            binding.textV1.setText("0");
            binding.textV2.setText("0");

            binding.refusePersonal1.setText("0");
            binding.submiPersonal1.setText("0");
            binding.submitCompany.setText("0");
        }
    }

    private void initViews() {
        binding.refreshLayout.setEnableRefresh(true);
        // Only pull-to-refresh is used here, which reloads the whole dashboard; there is no
        // paging.
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setEnableAutoLoadMore(false);
        binding.refreshLayout.setDragRate(0.5f);
        binding.refreshLayout.setRefreshHeader(new MaterialHeader(getContext()));
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> onRefreshShop(refreshLayout));

        // All of the listed views share the onClick handler below, which tells them apart by view
        // id.
        binding.cancelOrCancelledB.setOnClickListener(this); // 商品管理
        binding.approveCompany.setOnClickListener(this); // 订单管理
        binding.approveInfo.setOnClickListener(this); // 售后管理

        binding.all.setOnClickListener(this); // 钱包

        binding.submiPersonal.setOnClickListener(this); // 店铺管理
        binding.submitPersonal.setOnClickListener(this); // 首页设置
        binding.refusePersonal.setOnClickListener(this); // 核销管理
    }

    private void onRefreshShop(RefreshLayout refreshLayout) {
        // The Boolean is unboxed, so getLoggedIn must hold a non-null value. When it is
        // false, no shop info is requested.
        if (!activityRef.get().viewModel.getLoggedIn().getValue()) {
            refreshLayout.finishRefresh();
        } else {
            // The view model is expected to publish to shopInfo and loading, which the observers
            // in onSetup turn into a rebind and a finished refresh.
            viewModel.loadShopInfo(activityRef.get().viewModel.getUserLiveData().getValue().getShopId());
        }
    }

    private void onShopInfoChanged(ShopCenterBean shopCenterBean) {
        bindShopInfo();
    }

    private void onRefreshingChanged(Boolean loading) {
        // The indicator is finished only when loading emits true; false values are ignored.
        if (loading) {
            binding.refreshLayout.finishRefresh();
        }
    }

    @Override
    public void onSetup() {
        // The observers are tied to the view lifecycle owner, so they stop when the view is
        // destroyed.
        viewModel.shopInfo.observe(getViewLifecycleOwner(), shopInfo -> onShopInfoChanged(shopInfo));
        viewModel.loading.observe(getViewLifecycleOwner(), loading -> onRefreshingChanged(loading));
    }

    public boolean showBackButton() {
        return false;
    }

    @Override
    public void setupViews() {
        // The bundled logo is shown first, before any shop info arrives.
        GlideImageLoader.loadResourceImage(binding.shopShopLogo, R.drawable.logo, binding.shopShopLogo);

        initViews();

        // As in onRefreshShop, the Boolean is unboxed, so it must be non-null. When the user is
        // logged out, the views keep their layout defaults.
        if (!activityRef.get().viewModel.getLoggedIn().getValue()) {
            return;
        }

        // Cached info is bound directly; otherwise a load is started and the shopInfo observer
        // binds the result.
        if (viewModel.shopInfo.getValue() == null) {
            viewModel.loadShopInfo(activityRef.get().viewModel.getUserLiveData().getValue().getShopId());
        } else {
            bindShopInfo();
        }
    }

    @Override
    public void onPrepare() {

    }

    @Override
    public boolean isToolbarVisible() {
        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the value makes the next setupViews find null and fetch fresh data, instead of
        // binding what was cached before.
        viewModel.shopInfo.setValue(null);
    }

    @Override
    public void onClick(View view) {
        int i = view.getId();

        // With no activity reference, clicks do nothing.
        if (activityRef == null) return;

        if (i == binding.cancelOrCancelledB.getId()) { // 商品管理
            activityRef.get().navController.navigate(R.id.goods_manager_fragment);
        } else if (i == binding.approveCompany.getId()) { // 订单管理
            activityRef.get().navController.navigate(R.id.order_manager_fragment);
        } else if (i == binding.approveInfo.getId()) { // 售后管理
            activityRef.get().navController.navigate(R.id.refund_order_manager_fragment);
        } else if (i == binding.submiPersonal.getId()) { // 店铺管理
            activityRef.get().navController.navigate(R.id.shop_info_detail_fragment);
        } else if (i == binding.submitPersonal.getId()) { // 首页设置
            activityRef.get().navController.navigate(R.id.shop_home_setting_fragment);
        } else if (i == binding.refusePersonal.getId()) { // 核销管理
            activityRef.get().navController.navigate(R.id.check_out_manager_fragment);
        } else if (i == binding.all.getId()) { // 钱包
            Bundle bundle = new Bundle();
            // Only the wallet button passes arguments: it sends "wallet_cash_out_type" set to 1 to
            // the destination.
            bundle.putInt("wallet_cash_out_type", 1);
            activityRef.get().navController.navigate(R.id.wallet_cash_out_fragment, bundle);
        }
    }
}
