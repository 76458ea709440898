/*
 * Shows an order form for one integral-priced goods item and submits it. setupViews copies the
 * goods, SKU and member-upgrade beans from the arguments into the view model, binds them to the
 * views, and loads addresses when none are held; an address picked on another screen arrives
 * through an event bus and replaces the list. The plus and minus buttons change goodsCount and
 * recompute the total as count times unit integral. Tapping the total checks address, user, store,
 * goods, count and SKU in turn, toasting the first one missing, then submits; a true pay flag
 * opens the order list.
 */
package com.selvaren.ts.mvvm.fragment.integralpage;

import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.selvaren.ts.R;
import com.selvaren.ts.bean.AddressBean;
import com.selvaren.ts.bean.GoodsSKUBean;
import com.selvaren.ts.bean.GoodsStoreBean;
import com.selvaren.ts.bean.MemberUpGradeBean;
import com.selvaren.ts.databinding.FragmentSubmitIntegralOrderBinding;
import com.selvaren.ts.mvvm.base.BaseMvvmFragment;
import com.selvaren.ts.mvvm.fragment.productpage.submitorderpage.SubmitIntegralOrderViewModel;
import com.selvaren.ts.util.GlideImageLoader;

import java.util.ArrayList;
import java.util.List;

public class SubmitIntegralOrderFragment extends BaseMvvmFragment<FragmentSubmitIntegralOrderBinding, SubmitIntegralOrderViewModel> implements View.OnClickListener {

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_submit_integral_order;
    }

    @Override
    public String getTitle() {
        return "订单提交";
    }

    @Override
    public void onSetup() {
    }

    /**
     * The total is count times unit integral, for example 3 × 200 = 600. integralInfo and its
     * goods are read without null checks, so this relies on the goods being bound first.
     */
    private void updateTotalPrice() {
        // 更新商品总积分的代码
        // 根据数量和单个商品的积分计算总积分
        binding.numText.setText("" + String.valueOf(viewModel.goodsCount.getValue()));
        binding.submitText.setText("" + viewModel.goodsCount.getValue() * viewModel.integralInfo.getValue().getGoods().getIntegral());
    }

    private void bindGoodsInfo() {
        // Nothing is bound until integralInfo holds a bean; the reads of getStore and getGoods
        // below expect both to be present.
        if (viewModel.integralInfo.getValue() == null) return;
        if (viewModel.integralInfo.getValue().getStore().getStoreName() != null) {
            binding.noticeText.setText(viewModel.integralInfo.getValue().getStore().getStoreName());
        }

        if (viewModel.integralInfo.getValue().getGoods().getGoodsPicture() != null) {
            GlideImageLoader.loadRoundedUrlImage(binding.goodsImage, viewModel.integralInfo.getValue().getGoods().getGoodsPicture(), binding.goodsImage, 5);
        }
        if (viewModel.integralInfo.getValue().getGoods().getGoodsName() != null) {
            binding.goodsPrice.setText(viewModel.integralInfo.getValue().getGoods().getGoodsName());
        }

        if (viewModel.selectedSku.getValue() != null && viewModel.selectedSku.getValue().getGoodsSpec() != null) {
            binding.specText.setText(viewModel.selectedSku.getValue().getGoodsSpec());
        }

        // A limit of exactly 1 hides the quantity row and makes plus and minus unclickable; any
        // other limit shows them. A null limit leaves their state as it was.
        if (viewModel.integralInfo.getValue().getGoods().getLimitNumber() != null) {
            if (viewModel.integralInfo.getValue().getGoods().getLimitNumber() == 1) {
                binding.numLayout.setVisibility(View.INVISIBLE);
                binding.add.setClickable(false);
                binding.minus.setClickable(false);
            } else {
                binding.numLayout.setVisibility(View.VISIBLE);
                binding.add.setClickable(true);
                binding.minus.setClickable(true);
            }
        }
        // This runs after the limit check, so activity status 4 or 6 hides the quantity row
        // whatever the limit is.
        if (viewModel.integralInfo.getValue().getGoods().getActivityStatus() == 4 || viewModel.integralInfo.getValue().getGoods().getActivityStatus() == 6) {
            binding.numLayout.setVisibility(View.INVISIBLE);
            binding.add.setClickable(false);
            binding.minus.setClickable(false);
        }
        // goodsCount defaults to 1 before the price branch, so the count, the +/- buttons and
        // submit always have a value.
        if (viewModel.goodsCount.getValue() == null) {
            viewModel.goodsCount.setValue(1);
        }
        // Unit integral, count and total are written only when nowPrice is nonzero; with nowPrice
        // 0 those texts keep whatever they already show.
        if (viewModel.integralInfo.getValue().getGoods().getNowPrice() != 0) {
            binding.integralText.setText("" + viewModel.integralInfo.getValue().getGoods().getIntegral());
            binding.numText.setText("" + String.valueOf(viewModel.goodsCount.getValue()));
            binding.submitText.setText("" + viewModel.goodsCount.getValue() * viewModel.integralInfo.getValue().getGoods().getIntegral());
        }

        // Minus starts disabled at a count of 1, so the button cannot take the count below 1.
        if (viewModel.goodsCount.getValue() <= 1) {
            binding.minus.setEnabled(false);
        }

    }


    private void initClickListeners() {
        binding.addressLayout.setOnClickListener(this);
        binding.minus.setOnClickListener(this);
        binding.add.setOnClickListener(this);
        binding.totalPrice.setOnClickListener(this);

        // The address chosen on the select-address screen arrives under this key. The observer is
        // tied to this fragment's lifecycle.
        LiveEventBus.get("return_address_bean", AddressBean.class).observe(this, addressBean -> {
            setAddressList(addressBean);
        });
    }

    /**
     * Wrapped in a one-item list because showAddress and the submit path read only element 0.
     */
    private void setAddressList(AddressBean addressBean) {
        List<AddressBean> listt = new ArrayList<>();
        listt.add(addressBean);
        viewModel.addressList.setValue(listt);
    }

    @Override
    public void onPrepare() {
        // addressList carries AddressBean items. Each change, from loading or from selection,
        // refreshes the address block.
        viewModel.addressList.observe(getViewLifecycleOwner(), list -> {
            showAddress(list);
        });

        // Only a true flag reacts, by navigating to the order list; false does nothing.
        viewModel.getPayFlag().observe(getViewLifecycleOwner(), success -> {
            onSubmitResult(success);
        });
    }

    /**
     * A null or empty list shows the no-address tip. Otherwise item 0 is cast to AddressBean, and
     * the full address line is written only when province, city, town and detail are all non-null.
     */
    private void showAddress(List list) {
        if (list == null || list.size() == 0) {
            binding.addressText.setText(R.string.address_no_address_tip);
        } else {
            if (((AddressBean) list.get(0)).getContactName() != null)
                binding.nameText.setText(((AddressBean) list.get(0)).getContactName());

            if (((AddressBean) list.get(0)).getPhone() != null)
                binding.phoneText.setText(((AddressBean) list.get(0)).getPhone());

            if (((AddressBean) list.get(0)).getTsProvince() != null && ((AddressBean) list.get(0)).getTsTown() != null && ((AddressBean) list.get(0)).getTsCity() != null && ((AddressBean) list.get(0)).getAddressDetail() != null)
                binding.addressText.setText(String.format(getString(R.string.address_details), ((AddressBean) list.get(0)).getTsProvince().getName(), ((AddressBean) list.get(0)).getTsCity().getName(), ((AddressBean) list.get(0)).getTsTown().getName(),
                        ((AddressBean) list.get(0)).getAddressDetail()));
        }
    }

    private void onSubmitResult(Boolean success) {
        if (success) {
            showSuccessMessage();
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();

        // After each step minus is enabled only while the count is above 1. For example, minus at
        // 2 gives 1 and disables minus, and plus at 1 gives 2 and enables it.
        if (id == binding.add.getId()) {
            increaseQuantity();
            if (viewModel.goodsCount.getValue() > 1) {
                binding.minus.setEnabled(true);
            } else {
                binding.minus.setEnabled(false);
            }
        } else if (id == binding.minus.getId()) {
            decreaseQuantity();
            if (viewModel.goodsCount.getValue() > 1) {
                binding.minus.setEnabled(true);
            } else {
                binding.minus.setEnabled(false);
            }
        } else if (id == binding.addressLayout.getId()) {
            Bundle bundle = new Bundle();
            // The destination id is also passed in the bundle under next_view_tip.
            bundle.putInt("next_view_tip", R.id.navigation_dialog_selectaddress);
            activityRef.get().navController.navigate(R.id.navigation_dialog_selectaddress, bundle);
        } else if (id == binding.totalPrice.getId()) {
            // The checks run in this order, so the toast names the first missing item. The address
            // comes first, and the submit call reads element 0 of the address list.
            if (viewModel.addressList.getValue() == null || viewModel.addressList.getValue().size() == 0) {
                ToastUtils.showShort("请添加收货地址");
                return;
            }

            if (activityRef.get().viewModel.getUserLiveData().getValue() == null || activityRef.get().viewModel.getUserLiveData().getValue().getId() == null) {
                ToastUtils.showShort(String.format(getResources().getString(R.string.shop_detail_submit_order_not_null_tips), "用户信息"));
                return;
            }
            if (viewModel.integralInfo.getValue() == null || viewModel.integralInfo.getValue().getStore() == null || viewModel.integralInfo.getValue().getStore().getId() == null) {
                ToastUtils.showShort(String.format(getResources().getString(R.string.shop_detail_submit_order_not_null_tips), "商户信息"));
                return;
            }
            if (viewModel.integralInfo.getValue() == null || viewModel.integralInfo.getValue().getGoods() == null || viewModel.integralInfo.getValue().getGoods().getId() == null) {
                ToastUtils.showShort(String.format(getResources().getString(R.string.shop_detail_submit_order_not_null_tips), "商品信息"));
                return;
            }
            if (viewModel.goodsCount.getValue() == null) {
                ToastUtils.showShort(String.format(getResources().getString(R.string.shop_detail_submit_order_not_null_tips), "购买数量"));
                return;
            }
            if (viewModel.selectedSku.getValue() == null) {
                ToastUtils.showShort(String.format(getResources().getString(R.string.shop_detail_submit_order_not_null_tips), "商品规格"));
                return;
            }
            if (viewModel.addressList.getValue() == null) {
                ToastUtils.showShort(String.format(getResources().getString(R.string.shop_detail_submit_order_not_null_tips), "收货地址信息"));
                return;
            }
            // isLevelOrder defaults to 0 and levelId to null unless the member-upgrade bean
            // provides them. levelId is sent only when isLevelOrder is 1 and a level id is
            // present.
            int isLevelOrder = 0;
            String levelId = null;

            if (viewModel.memberUpgrade.getValue() != null && viewModel.memberUpgrade.getValue().getIsLevelOrder() != null) {
                isLevelOrder = viewModel.memberUpgrade.getValue().getIsLevelOrder();
                if (isLevelOrder == 1 && viewModel.memberUpgrade.getValue().getLevelId() != null) {
                    levelId = viewModel.memberUpgrade.getValue().getLevelId();
                }
            }

            /*
             * 订单提交
             * userId : 用户Id
             * storeId : 商户Id
             * goodsId : 商品Id
             * buyNumber : 购买数量
             * specId : 商品规格Id
             * addressId : 地址Id
             * isLevelOrder : 是否为等级订单
             * levelId ：等级Id
             */
            viewModel.submitIntegralOrder(
                    activityRef.get().viewModel.getUserLiveData().getValue().getId(),
                    viewModel.integralInfo.getValue().getStore().getId(),
                    viewModel.integralInfo.getValue().getGoods().getId(),
                    viewModel.goodsCount.getValue(),
                    viewModel.selectedSku.getValue().getId(),
                    viewModel.addressList.getValue().get(0).getId(),
                    isLevelOrder,
                    levelId);
        }
    }

    private void increaseQuantity() {
        // Adds one and redraws the count and total. The goods limit number only controls whether
        // these buttons are shown, in bindGoodsInfo.
        viewModel.goodsCount.setValue(viewModel.goodsCount.getValue() + 1);
        updateTotalPrice();
    }

    private void decreaseQuantity() {
        // Minus is disabled at a count of 1, so through the UI this step never takes the count
        // below 1.
        viewModel.goodsCount.setValue(viewModel.goodsCount.getValue() - 1);
        updateTotalPrice();
    }

    @Override
    public boolean isActivityScoped() {
        return false;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    // 跳转到订单列表
    public void showSuccessMessage() {
        // Reached from onSubmitResult when the pay flag turns true after a submit.
        activityRef.get().navController.navigate(R.id.navigation_fragment_orderList);
    }

    @Override
    public void setupViews() {
        initClickListeners();
        // If the arguments carry a goods bean, it replaces the view model's bean. Without one, a
        // bean the view model already holds is bound again, for example after the view is
        // recreated.
        Bundle bundle = getArguments();
        if (bundle != null && bundle.getSerializable("goods_and_store_bean") != null) {
            GoodsStoreBean goodsStoreBean = (GoodsStoreBean) bundle.getSerializable("goods_and_store_bean");
            viewModel.integralInfo.setValue(goodsStoreBean);
            if (bundle.getSerializable("sku_bean") != null) {
                GoodsSKUBean goodsSKUBean = (GoodsSKUBean) bundle.getSerializable("sku_bean");
                viewModel.selectedSku.setValue(goodsSKUBean);
            }
            // memberUpgrade is cleared when no member-upgrade bean is passed, so level data from
            // an earlier order is not sent again.
            if (bundle.getSerializable("memberupgrade_bean") != null) {
                MemberUpGradeBean memberUpGradeBean = (MemberUpGradeBean) bundle.getSerializable("memberupgrade_bean");
                viewModel.memberUpgrade.setValue(memberUpGradeBean);
            } else
                viewModel.memberUpgrade.setValue(null);
            bindGoodsInfo();
        } else {
            if (viewModel.integralInfo.getValue() != null) {
                bindGoodsInfo();
            }
        }
        // Addresses load only when none are held, so an address already chosen is kept. The user
        // id is read from the activity's user LiveData without a null check.
        if (viewModel.addressList.getValue() == null || viewModel.addressList.getValue().size() == 0)
            viewModel.loadAddressList(activityRef.get().viewModel.getUserLiveData().getValue().getId());
        initClickListeners();
    }

    @Override
    public boolean isShowToolbar() {
        return false;
    }
}
