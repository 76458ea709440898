/*
 * Shows one goods SKU passed in the fragment arguments, fills its detail views, and lets the user
 * open a description popup, pick parameters or go back. setupViews puts the argument SkuBean into
 * the view model's SKU LiveData, or calls refreshViews directly when the same skuNo is already
 * held. The SKU observer registered in onPrepare then calls refreshViews through onSkuChanged. The
 * loadState LiveData decides whether the status view or the content is visible. A confirmed choice
 * in the parameter popup comes back through onItemSelected and opens the cart with the SKU and its
 * count.
 */
package com.selvaren.ts.mvvm.tripartitefragment.weinipage;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.selvaren.ts.R;
import com.selvaren.ts.model.weini.SkuBean;
import com.selvaren.ts.callback.ItemPositionListener;
import com.selvaren.ts.databinding.FragmentWeiNiGoodsDetailsBinding;
import com.selvaren.ts.mvvm.base.BaseMvvmFragment;
import com.selvaren.ts.util.GlideImageLoader;
import com.selvaren.ts.widget.banner.NumIndicator;
import com.selvaren.ts.widget.paramselectview.WeiniDescriptionBottomPopupView;
import com.selvaren.ts.widget.paramselectview.WeiniParamsSelectPopupView;

import java.util.ArrayList;
import java.util.Collections;

/**
 * The fragment is the click listener for every bound view and the ItemPositionListener handed to
 * the parameter popup.
 */
public class WeiNiGoodsDetailsFragment extends
        BaseMvvmFragment<FragmentWeiNiGoodsDetailsBinding, WeiNiGoodsDetailViewModel> implements View.OnClickListener, ItemPositionListener<SkuBean> {
    // Set once a stock refresh was requested, so the next update shows the details whatever the quantity
    public boolean needsReload = false;

    /**
     * Copies the URL array into a list for BannerImageAdapter, loads each page's image with
     * GlideImageLoader, shows a numeric page indicator and registers the banner with this
     * fragment's lifecycle.
     */
    private void showBanner(String[] displayImgUrls) {
        if (displayImgUrls == null && displayImgUrls.length <= 0) return;

        // The list is sized to the array length and filled in array order, so banner pages follow
        // the order of the split string.
        ArrayList<String> imgUrls = new ArrayList<>(displayImgUrls.length);
        Collections.addAll(imgUrls, displayImgUrls);
        binding.banner.setAdapter(new BannerImageAdapter<String>(imgUrls) {

            @Override
            public void onBindView(BannerImageHolder holder, String data, int position, int size) {
                ImageView imageView = holder.imageView;
                GlideImageLoader.loadUrlImageDirect(imageView, data, imageView);
            }
        }).setIndicator(new NumIndicator(getContext()))
                .addBannerLifecycleObserver(this);
    }

    /**
     * Appends one full-width ImageView per URL to footerLayout without clearing it first; these
     * views are removed in onDestroyView.
     */
    private void showDetailImages(String[] urls) {
        if (urls == null && urls.length <= 0) return;
        // A single LayoutParams instance is shared by every image view: width MATCH_PARENT, height
        // WRAP_CONTENT.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        for (String url : urls) {
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            // With adjustViewBounds the view's height follows the image's aspect ratio, so FIT_XY
            // fills the width without stretching it out of proportion.
            imageView.setAdjustViewBounds(true);
            imageView.setLayoutParams(layoutParams);
            GlideImageLoader.loadUrlImageDirect(imageView, url, imageView);
            binding.footerLayout.addView(imageView);
        }
    }

    /**
     * Every listener set here is this fragment, and onClick tells the views apart by id.
     */
    private void bindClicks() {
        // 商品参数
        binding.stockLayout.setOnClickListener(this);

        binding.shippingLayout.setOnClickListener(this);

        // A retry tap reaches the statusView branch of onClick, which shows loading and requests
        // the quantity again.
        binding.statusView.setOnRetryClickListener(this);

        binding.backButton.setOnClickListener(this);

        binding.priceLayout.setOnClickListener(this);
    }

    /**
     * Null values are skipped, so refreshViews can read the SKU without a null check.
     */
    private void onSkuChanged(SkuBean data) {
        if (data != null) {
            refreshViews();
        }
    }

    /**
     * Maps load states to views: 0 shows content, 1 loading, 3 error and 4 no network. Any other
     * value, such as 2, leaves the views unchanged.
     */
    private void onStatusChanged(Integer status) {
        switch (status) {
            case 0:
                binding.statusView.showContent();
                binding.scrollContainer.setVisibility(View.VISIBLE);
                binding.topLayout.setVisibility(View.VISIBLE);
                break;
            case 1:
                binding.statusView.showLoading();
                binding.statusView.setVisibility(View.VISIBLE);
                binding.scrollContainer.setVisibility(View.GONE);
                binding.topLayout.setVisibility(View.GONE);
                break;
            case 3:
                binding.statusView.showError();
                binding.statusView.setVisibility(View.VISIBLE);
                binding.scrollContainer.setVisibility(View.GONE);
                binding.topLayout.setVisibility(View.GONE);
                break;
            case 4:
                binding.statusView.showNoNetwork();
                binding.statusView.setVisibility(View.VISIBLE);
                binding.scrollContainer.setVisibility(View.GONE);
                binding.topLayout.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Fills the views only when the SKU has a quantity of at least 1 or needsReload is set;
     * otherwise it asks for fresh stock. Example: with quantity 0 and needsReload false, the else
     * branch runs; on the next call needsReload is true, so the details show even if the quantity
     * is still 0.
     */
    private void refreshViews() {
        // && binds tighter than ||, so this reads (quantity non-null and at least 1) or
        // needsReload.
        if (viewModel.getSkuLiveData().getValue().getQuantity() != null && viewModel.getSkuLiveData().getValue().getQuantity() >= 1 || needsReload) {

            if (!TextUtils.isEmpty(viewModel.getSkuLiveData().getValue().getDisplayImgUrls())) {
                // The image string is split on ';'. For example "a.jpg;b.jpg" gives two banner
                // pages; a trailing ';' adds no empty page, because split drops trailing empty
                // strings.
                showBanner(viewModel.getSkuLiveData().getValue().getDisplayImgUrls().split(";"));
            }
            // The delivery text is used only when deliveryCode is set and deliveryStringID is not
            // -1, because that ID is passed to getString as a resource id; otherwise couponLayout
            // is hidden.
            if (viewModel.getSkuLiveData().getValue().getDeliveryCode() != null && viewModel.getSkuLiveData().getValue().getDeliveryStringID() != -1) {
                binding.originalPriceText.setText(getResources().getString(viewModel.getSkuLiveData().getValue().getDeliveryStringID()));
            } else {
                binding.couponLayout.setVisibility(View.GONE);
            }
            if (viewModel.getSkuLiveData().getValue().getQuantity() != null) {
                // Appending "" turns the Integer quantity into a String for the format argument.
                binding.commentText.setText(String.format(getResources().getString(2131886511), viewModel.getSkuLiveData().getValue().getQuantity() + ""));
            }

            if (!TextUtils.isEmpty(viewModel.getSkuLiveData().getValue().getSkuName())) {
                binding.salesText.setText(viewModel.getSkuLiveData().getValue().getSkuName());
            }

            if (viewModel.getSkuLiveData().getValue().getRetailPrice() != null) {
                // The retail price goes formatted into buyText and as plain text into cartText.
                binding.buyText.setText(String.format(getResources().getString(2131886198), viewModel.getSkuLiveData().getValue().getRetailPrice() + ""));
                binding.cartText.setText(viewModel.getSkuLiveData().getValue().getRetailPrice() + "");
            }

            if(!TextUtils.isEmpty(viewModel.getSkuLiveData().getValue().getDetails())) {
                binding.stockText.setText(String.format(getResources().getString(2131886509), viewModel.getSkuLiveData().getValue().getDetails() + ""));
            }
            //品牌
            if(!TextUtils.isEmpty(viewModel.getSkuLiveData().getValue().getBrand())) {
                binding.titleText.setText(String.format(getResources().getString(2131886506),viewModel.getSkuLiveData().getValue().getBrand()));
            }

            //生产国别
            if(!TextUtils.isEmpty(viewModel.getSkuLiveData().getValue().getCountry())) {
                binding.priceText.setText(String.format(getResources().getString(2131886508), viewModel.getSkuLiveData().getValue().getCountry()));
            }

            //编号
            if (!TextUtils.isEmpty(viewModel.getSkuLiveData().getValue().getSkuNo())) {
                binding.reviewText.setText(String.format(getResources().getString(2131886510), viewModel.getSkuLiveData().getValue().getSkuNo()));
            }

            // The SKU number fills two views, each through its own format string.
            if (!TextUtils.isEmpty(viewModel.getSkuLiveData().getValue().getSkuNo())) {
                binding.favoriteText.setText(String.format(getResources().getString(2131886514), viewModel.getSkuLiveData().getValue().getSkuNo()));
            }

            if (!TextUtils.isEmpty(viewModel.getSkuLiveData().getValue().getDetailImgUrls())) {
                showDetailImages(viewModel.getSkuLiveData().getValue().getDetailImgUrls().split(";"));
            }
            // Setting state 0 makes onStatusChanged show the content and top layout.
            viewModel.loadState.setValue(0);
        } else {
            // The flag is set before the request and is never cleared in this class, so every
            // later call takes the display branch.
            needsReload = true;
            viewModel.refreshQuantity(viewModel.getSkuLiveData().getValue().getSkuNo());
        }
    }

    /**
     * The description popup does not move up for the keyboard, cannot be dragged, is destroyed on
     * dismiss and gets the current SkuBean.
     */
    private void showDescriptionPopup() {
        com.lxj.xpopup.XPopup.Builder asCustom = new com.lxj.xpopup.XPopup.Builder(getContext());

        asCustom.moveUpToKeyboard(false);
        asCustom.enableDrag(false);
        asCustom.isDestroyOnDismiss(true);

        final WeiniDescriptionBottomPopupView popupView = new WeiniDescriptionBottomPopupView(getContext(), viewModel.getSkuLiveData().getValue());
        // asCustom applies the builder's settings to popupView, which is then shown directly.
        asCustom.asCustom(popupView);
        popupView.show();
    }

    /**
     * Opens the parameter picker only when loggedIn is true and a SKU is loaded. Otherwise it
     * goes to phone verification. A choice made in the picker comes back through onSkuSelected.
     */
    private void showParamsSelectPopup() {
        // getValue() on the activity's loggedIn LiveData is unboxed here, so it must hold a
        // non-null Boolean.
        if (activityRef.get().viewModel.getLoggedIn().getValue() && viewModel.getSkuLiveData().getValue() != null) {
            com.lxj.xpopup.XPopup.Builder asCustom = new com.lxj.xpopup.XPopup.Builder(getContext());

            // Unlike the description popup, this one moves up when the keyboard opens.
            asCustom.moveUpToKeyboard(true);
            asCustom.enableDrag(false);
            asCustom.isDestroyOnDismiss(true);

            final WeiniParamsSelectPopupView popupView = new WeiniParamsSelectPopupView(getContext(), viewModel.getSkuLiveData().getValue());
            // Passing this fragment sends the confirmed SKU and count to onItemSelected.
            popupView.setOnConfirmListener(this);
            asCustom.asCustom(popupView);
            popupView.show();
        } else {
            navigateToPage();
        }
    }

    /**
     * Opens phone verification with an int argument under the key next_view_tip.
     */
    private void navigateToPage() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("next_view_tip", 2131297370);
        activityRef.get().navController.navigate(R.id.action_to_verify_phone, bundle);
    }

    /**
     * Opens the cart with the chosen SkuBean and its count stored under the two keys below.
     */
    private void goToCart(SkuBean data, int sum) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("wei_ni_sku_bean", data);
        bundle.putInt("wei_ni_sku_bean_sum", sum);
        activityRef.get().navController.navigate(R.id.action_to_weini_cart, bundle);
    }

    @Override
    public void onItemSelected(SkuBean data, int sum) {
        goToCart(data, sum);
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
    public int getLayoutResId() {
        return R.layout.fragment_wei_ni_goods_details;
    }

    @Override
    public void onPrepare() {
        // Both observers are bound to this fragment's view lifecycle.
        viewModel.getSkuLiveData().observe(getViewLifecycleOwner(), this::onSkuChanged);
        // loadState changes, including the 0 set by refreshViews, are handled by onStatusChanged.
        viewModel.loadState.observe(getViewLifecycleOwner(), this::onStatusChanged);
    }

    @Override
    public boolean isToolbarVisible() {
        return false;
    }

    /**
     * Dispatches by view id. stockLayout opens the description, shippingLayout the parameter
     * picker, backButton navigates up, statusView retries the stock request and priceLayout opens
     * the host's call dialog.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == binding.stockLayout.getId()) {
            showDescriptionPopup();
        } else if (v.getId() == binding.shippingLayout.getId()) {
            showParamsSelectPopup();
        } else
        if(v.getId() == binding.backButton.getId()) {
            activityRef.get().navController.navigateUp();
        } else if (v.getId() == binding.statusView.getId()) {
            binding.statusView.showLoading();
            // The retry reads skuNo from the held SKU, so it expects the SKU LiveData to be
            // non-null.
            viewModel.refreshQuantity(viewModel.getSkuLiveData().getValue().getSkuNo());
        } else if(v.getId()==binding.priceLayout.getId()) {
            activityRef.get().showCallDialog("012345678901");
        }
    }

    @Override
    public void onDestroyView() {
        // Removes the image views added by showDetailImages; this runs before super.onDestroyView.
        binding.footerLayout.removeAllViews();
        super.onDestroyView();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onSetup() {
    }

    /**
     * Expects the fragment to have arguments. The wei_ni_sku_bean entry is optional; without it
     * only the click handlers are bound.
     */
    @Override
    public void setupViews() {
        Bundle bundle = getArguments();
        if(bundle.getSerializable("wei_ni_sku_bean")!=null) {
            SkuBean data = (SkuBean) bundle.getSerializable("wei_ni_sku_bean");
            com.orhanobut.logger.Logger.d(data.toString());

            // When the held SKU has the same skuNo, the held bean is kept rather than replaced by
            // the argument copy, and the views are refreshed from it.
            if(viewModel.getSkuLiveData().getValue()!=null
                    &&data.getSkuNo().equals(viewModel.getSkuLiveData().getValue().getSkuNo())) {
                refreshViews();
            } else {
                // Setting a new value triggers onSkuChanged, which calls refreshViews.
                viewModel.getSkuLiveData().setValue(data);
            }
        }

        bindClicks();
    }
}
