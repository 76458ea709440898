/*
 * Loads a goods-and-store bean, an optional SKU and an optional member-upgrade bean from the
 * fragment arguments into the view model, shows the goods, quantity, price and shipping address,
 * and submits an order when the total price view is tapped. A pay flag from the view model then
 * opens a payment picker, and the chosen channel asks the view model for WeChat or Alipay
 * parameters. Those parameters arrive through LiveData observers registered in onPrepare and are
 * handed to the matching SDK. Alipay reports its result inside an Rx chain, while the WeChat
 * result comes back later through the wx_pay_callback event, and either success ends in
 * navigateAfterPayment. Quantity, goods, SKU, address list and upgrade state all live in the view
 * model, and the views are redrawn from it.
 */
package com.selvaren.ts.mvvm.fragment.productpage.submitorderpage;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.ToastUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lxj.xpopup.XPopup;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.selvaren.ts.R;
import com.selvaren.ts.application.MyApplication;
import com.selvaren.ts.bean.AddressBean;
import com.selvaren.ts.bean.AliPayResult;
import com.selvaren.ts.bean.GoodsSKUBean;
import com.selvaren.ts.bean.GoodsStoreBean;
import com.selvaren.ts.bean.MemberUpGradeBean;
import com.selvaren.ts.bean.WXPayInfoParamsBean;
import com.selvaren.ts.databinding.FragmentSubmitOrderBinding;
import com.selvaren.ts.mvvm.base.BaseMvvmFragment;
import com.selvaren.ts.rx.RxSchedulers;
import com.selvaren.ts.util.GlideImageLoader;
import com.selvaren.ts.widget.Popupview.SelectPaymnetPopupView;

import com.orhanobut.logger.Logger;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SubmitOrderFragment extends BaseMvvmFragment<FragmentSubmitOrderBinding, SubmitOrderBasicViewModel> implements View.OnClickListener, SelectPaymnetPopupView.OnPaySelectListener {
    /**
     * Set once the first WeChat payment is sent, so repeated payments on the same fragment
     * instance do not add a second wx_pay_callback observer.
     */
    private boolean wxPayObserved;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_submit_order;
    }

    @Override
    public void onSetup() {
    }

    @Override
    public void setupViews() {
        setupListeners();
        // Arguments must be present here, because getSerializable is called on them directly.
        Bundle bundle = getArguments();
        if (bundle.getSerializable("goods_and_store_bean") != null) {
            GoodsStoreBean bean = (GoodsStoreBean) bundle.getSerializable("goods_and_store_bean");
            viewModel.goodsInfo.setValue(bean);
            if (bundle.getSerializable("sku_bean") != null) {
                GoodsSKUBean goodsSKUBean = (GoodsSKUBean) bundle.getSerializable("sku_bean");
                viewModel.selectedSku.setValue(goodsSKUBean);

            }
            if (bundle.getSerializable("memberupgrade_bean") != null) {
                MemberUpGradeBean memberUpgrade = (MemberUpGradeBean) bundle.getSerializable("memberupgrade_bean");
                viewModel.memberUpgrade.setValue(memberUpgrade);
            } else {
                // Clearing memberUpgrade makes navigateAfterPayment skip the bundle and makes
                // submitOrder send levelOrder 0.
                viewModel.memberUpgrade.setValue(null);
            }

            bindGoodsInfo();

        } else {
            // With no goods bean in the arguments, the value already held by the view model is
            // rebound instead.
            if (viewModel.goodsInfo.getValue() != null) {
                bindGoodsInfo();
            }
        }

        // The address list is fetched only when the view model holds none yet, so an address
        // picked earlier is not overwritten by a reload. The user id comes from the host
        // activity's view model.
        if (viewModel.addressList.getValue() == null || viewModel.addressList.getValue().size() == 0) {
            viewModel.loadAddressList(activityRef.get().viewModel.getUserLiveData().getValue().getId());
        }
        setupListeners();
    }

    /**
     * Called after every quantity change. The total is count times the goods' current price turned
     * into text by string concatenation, with no currency formatting; for example, count 2 and
     * price 15 give 30.
     */
    private void updateTotalPrice() {
        binding.numText.setText(viewModel.goodsCount.getValue() + "");
        binding.submitText.setText((viewModel.goodsCount.getValue() * viewModel.goodsInfo.getValue().getGoods().getNowPrice()) + "");
    }

    private void bindGoodsInfo() {
        if (viewModel.goodsInfo.getValue() != null) {
            if (viewModel.goodsInfo.getValue().getStore().getStoreName() != null) {
                binding.noticeText.setText(viewModel.goodsInfo.getValue().getStore().getStoreName());
            }

            if (viewModel.goodsInfo.getValue().getGoods().getGoodsPicture() != null) {
                GlideImageLoader.loadRoundedUrlImage(binding.goodsImage,
                        viewModel.goodsInfo.getValue().getGoods().getGoodsPicture(),
                        binding.goodsImage, 5);
            }

            if (viewModel.goodsInfo.getValue().getGoods().getGoodsName() != null) {
                binding.goodsPrice.setText(viewModel.goodsInfo.getValue().getGoods().getGoodsName());
            }

            if (viewModel.selectedSku.getValue() != null && viewModel.selectedSku.getValue().getGoodsSpec() != null) {
                binding.specText.setText(viewModel.selectedSku.getValue().getGoodsSpec());
            }

            // A purchase limit of exactly 1 hides the quantity row (INVISIBLE keeps its space) and
            // blocks both buttons. Null leaves the row as it was.
            if (viewModel.goodsInfo.getValue().getGoods().getLimitNumber() != null) {
                if (viewModel.goodsInfo.getValue().getGoods().getLimitNumber() == 1) {
                    binding.numLayout.setVisibility(View.INVISIBLE);
                    binding.add.setClickable(false);
                    binding.minus.setClickable(false);
                } else {
                    binding.numLayout.setVisibility(View.VISIBLE);
                    binding.add.setClickable(true);
                    binding.minus.setClickable(true);
                }
            }

            // Runs after the limit check, so activity status 4 or 6 hides the quantity row even
            // when the limit would allow more than one.
            if (viewModel.goodsInfo.getValue().getGoods().getActivityStatus() == 4
                    ||viewModel.goodsInfo.getValue().getGoods().getActivityStatus() == 6) {
                binding.numLayout.setVisibility(View.INVISIBLE);
                binding.add.setClickable(false);
                binding.minus.setClickable(false);
            }

            // A zero price skips the price, quantity and total views entirely, and goodsCount is
            // then not initialised here.
            if (viewModel.goodsInfo.getValue().getGoods().getNowPrice() != 0) {
                binding.realPriceText.setText(String.format(getResources().getString(R.string.mall_price_str_start_more),viewModel.goodsInfo.getValue().getGoods().getNowPrice()+""));
                // The count is set to 1 only when it is still null, so a quantity kept in the view
                // model survives rebinding.
                if (viewModel.goodsCount.getValue() == null) {
                    viewModel.goodsCount.setValue(1);
                }
                binding.numText.setText(viewModel.goodsCount.getValue() + "");
                binding.submitText.setText(viewModel.goodsCount.getValue() * viewModel.goodsInfo.getValue().getGoods().getNowPrice() + "");
            }
        }
    }

    private void setupListeners() {
        binding.addressLayout.setOnClickListener(this);
        binding.minus.setOnClickListener(this);
        binding.add.setOnClickListener(this);
        binding.totalPrice.setOnClickListener(this);

        // A picked address replaces addressList, and the addressList observer in setupObservers then
        // redraws the address view.
        LiveEventBus.get("return_address_bean", AddressBean.class).observe(this, addressBean -> {
            setAddressList(addressBean);
        });
    }

    /**
     * Replaces the whole list with the single picked address, so index 0, which submitOrder reads
     * for the address id, becomes that pick.
     */
    private void setAddressList(AddressBean addressBean) {
        List<AddressBean> list = new ArrayList<>();
        list.add(addressBean);

        viewModel.addressList.setValue(list);
    }

    /**
     * Receives the view model's pay flag. Only true opens the payment picker.
     */
    private void onPayPopupRequested(Boolean shouldShowPopup) {
        if (shouldShowPopup) {
            showSelectPaymentPopup();
        }
    }

    /**
     * Only the first address is shown. An empty or null list sets the tip text but leaves the name
     * and phone views as they were.
     */
    private void updateAddressView(List<AddressBean> addressBeans) {

        if (addressBeans == null || addressBeans.size() == 0) {
            binding.addressText.setText(R.string.mall_submit_address_empty_tip);
        } else {
            if (addressBeans.get(0).getContactName() != null) {
                binding.nameText.setText(addressBeans.get(0).getContactName());
            }

            if (addressBeans.get(0).getPhone() != null) {
                binding.phoneText.setText(addressBeans.get(0).getPhone());
            }

            // The full address line is written only when province, town, city and detail are all
            // non-null; otherwise the previous text stays.
            if (addressBeans.get(0).getTsProvince() != null &&
                    addressBeans.get(0).getTsTown() != null &&
                    addressBeans.get(0).getTsCity() != null && addressBeans.get(0).getAddressDetail() != null) {
                binding.addressText.setText(String.format(getString(R.string.mall_address_list_item_str_format),
                        addressBeans.get(0).getTsProvince().getName(),
                        addressBeans.get(0).getTsCity().getName(),
                        addressBeans.get(0).getTsTown().getName(),
                        addressBeans.get(0).getAddressDetail()));
            }
        }
    }

    private void onWxPayParamsReceived(WXPayInfoParamsBean params) {
        if (params != null) {
            payWithWeChat(params);
        }
    }

    private void onAliPayInfoReceived(String oderInfo) {
        if (!TextUtils.isEmpty(oderInfo)) {
            payWithAlipay(oderInfo);
        }
    }

    /**
     * payV2 returns its result map synchronously. The emitter forwards it to the subscriber set up
     * in payWithAlipay, on the schedulers that applySchedulers picks.
     */
    private void requestAliPay(String oderInfo, ObservableEmitter<Map<String, String>> e) throws Throwable {
        // 构造PayTask 对象
        PayTask alipay = new PayTask(getActivity());
        // 调用支付接口，获取支付结果
        Map<String, String> result = alipay.payV2(oderInfo, true);

        // 需要手动发射onNext事件，否则不会去执行consumer
        e.onNext(result);
        e.onComplete();
    }

    /**
     * Handler for the wx_pay_callback event. Code 0 counts as success and navigates away; -2 shows
     * its own toast, and any other code shows the failure toast.
     */
    private void onWxPayResult(Integer code) {
        Logger.d("WXonNext == " + code);

        if (0 == code) {
            navigateAfterPayment();
        } else if (-2 == code) {
            ToastUtils.showShort("支付取消");
        } else {
            ToastUtils.showShort("支付失败");
        }
    }

    /**
     * No bounds check here. onClick enables or disables the buttons after the change, which is
     * what keeps the count between 1 and the limit.
     */
    private void increaseQuantity() {
        viewModel.goodsCount.setValue(viewModel.goodsCount.getValue() + 1);
        updateTotalPrice();
    }

    private void decreaseQuantity() {
        viewModel.goodsCount.setValue(viewModel.goodsCount.getValue() - 1);
        updateTotalPrice();
    }

    /**
     * Wraps the blocking Alipay call in an Observable whose subscription is bound to the scope
     * from createScopeProvider. Only a resultStatus of 9000 navigates onward.
     */
    private void payWithAlipay(String oderInfo) {
        Observable.create(new ObservableOnSubscribe<Map<String, String>>() {
            @Override
            public void subscribe(ObservableEmitter<Map<String, String>> e) throws Throwable {
                requestAliPay(oderInfo, e);
            }
        }).compose(RxSchedulers.<Map<String, String>>applySchedulers())
                .to(createScopeProvider())
                .subscribe(new Observer<Map<String, String>>() {

                    @Override
                    public void onNext(Map<String, String> result) {
                        Logger.d("ALIonNext == " + result.toString());

                        AliPayResult aliPayResult = new AliPayResult(result);
                        aliPayResult.getResult();
                        String resultStatus = aliPayResult.getResultStatus();
                        // 判断resultStatus 为“9000”则代表支付成功
                        if (TextUtils.equals(resultStatus, "9000")) {
                            ToastUtils.showShort("支付成功");
                            navigateAfterPayment();
                        } else {
                            ToastUtils.showShort("支付失败");
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                    // Errors are only logged; the user sees no toast on this path.
                    @Override
                    public void onError(Throwable e) {
                        Logger.d(e.getMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                });
    }

    private void payWithWeChat(WXPayInfoParamsBean params) {
        // Returns before any field is read when WeChat is missing, so no request is sent.
        if (!MyApplication.getInstance().getWxApi().isWXAppInstalled()) {
            ToastUtils.showShort("请先安装微信客户端");
            return;
        }

        String appId = params.getAppid();
        String partnerId = params.getPartnerid();
        String prepayId = params.getPrepayid();
        String nonceStr = params.getNoncestr();
        String timeStamp = params.getTimestamp();
        String pckge = params.getPackageValue();
        String sign = params.getSign();

        // All seven fields must be non-empty; any empty one aborts with a toast before a PayReq is
        // built.
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(partnerId) ||
                TextUtils.isEmpty(prepayId) || TextUtils.isEmpty(nonceStr) ||
                TextUtils.isEmpty(timeStamp) || TextUtils.isEmpty(pckge)
                || TextUtils.isEmpty(sign)) {
            ToastUtils.showShort("获取订单异常");
            return;
        }

        PayReq req = new PayReq();
        req.appId = appId;
        req.partnerId = partnerId;
        req.prepayId = prepayId;
        req.nonceStr = nonceStr;
        req.timeStamp = timeStamp;
        req.packageValue = pckge;
        req.sign = sign;

        // sendReq only launches WeChat. The payment outcome arrives asynchronously through the
        // wx_pay_callback event observed below.
        MyApplication.getInstance().getWxApi().sendReq(req);

        // 微信支付结果回调，只订阅一次
        if (!wxPayObserved) {
            wxPayObserved = true;
            // The observer is bound to the fragment itself rather than its view lifecycle,
            // matching the per-instance wxPayObserved flag.
            LiveEventBus
                    .get("wx_pay_callback", int.class)
                    .observe(this, this::onWxPayResult);
        }
    }

    /**
     * Shared by both payment channels. Both branches navigate to the same destination; the only
     * difference is the extra bundle sent for member-upgrade orders.
     */
    public void navigateAfterPayment() {
        // The bundle is added only when a memberUpgrade was passed in with the arguments.
        if (viewModel.memberUpgrade.getValue() != null) {
            Bundle bundle = new Bundle();
            bundle.putInt("next_view_tip", 2131296826);
            activityRef.get().navController.navigate(2131296398,
                    bundle);
        } else {
            activityRef.get().navController.navigate(2131296398);
        }
    }

    /**
     * Does nothing until the view model holds an order. The popup closes on back press but not on
     * an outside tap, and is destroyed when dismissed, so each call builds a fresh one.
     */
    public void showSelectPaymentPopup() {
        if (viewModel.order != null) {
            XPopup.Builder builder = new XPopup.Builder(getContext());
            builder.dismissOnBackPressed(Boolean.TRUE);
            builder.isDestroyOnDismiss(true);

            SelectPaymnetPopupView popupView = new SelectPaymnetPopupView(getContext());
            popupView.setOnPaySelectListener(this);
            builder.asCustom(popupView);
            // Set on popupInfo after asCustom, once the builder's settings are attached to the
            // view.
            popupView.popupInfo.isDismissOnTouchOutside = false;
            popupView.show();
        }
    }

    // OnPaySelectListener
    @Override
    public void onPaySelected(String sender) {
        if ("select_pay_WX".equals(sender)) {
            viewModel.requestWxPayInfo(activityRef.get().viewModel.getUserLiveData().getValue().getId());
        } else if ("select_pay_A_LI".equals(sender)) {
            viewModel.requestAliPayInfo(activityRef.get().viewModel.getUserLiveData().getValue().getId());
        }
    }

    @Override
    public void onPrepare() {
        // These observers use the view lifecycle owner, so they are removed when the view is
        // destroyed and registered again with the next view.
        viewModel.getPayFlag().observe(getViewLifecycleOwner(), this::onPayPopupRequested);

        viewModel.addressList.observe(getViewLifecycleOwner(), this::updateAddressView);

        viewModel.getWxPayInfo().observe(getViewLifecycleOwner(), this::onWxPayParamsReceived);

        viewModel.getAliPayInfo().observe(getViewLifecycleOwner(), this::onAliPayInfoReceived);
    }

    @Override
    public void onClick(View v) {

        int viewId = v.getId();
        // For example, with a limit of 3 and a count of 2, add makes the count 3, and 3 < 3 fails,
        // so add is disabled. A limit of null or 0 never disables add.
        if (viewId == binding.add.getId()) {
            increaseQuantity();
            if (viewModel.goodsCount.getValue() > 1) {
                binding.minus.setEnabled(true);
            } else {
                binding.minus.setEnabled(false);
            }
            if (viewModel.goodsInfo.getValue().getGoods().getLimitNumber() != null
                    && viewModel.goodsInfo.getValue().getGoods().getLimitNumber() != 0) {
                if (viewModel.goodsCount.getValue() < viewModel.goodsInfo.getValue().getGoods().getLimitNumber()) {
                    binding.add.setEnabled(true);
                } else {
                    binding.add.setEnabled(false);
                }
            }

        } else if (viewId == binding.minus.getId()) {
            decreaseQuantity();
            if (viewModel.goodsCount.getValue() > 1) {
                binding.minus.setEnabled(true);
            } else {
                binding.minus.setEnabled(false);
            }
            if (viewModel.goodsInfo.getValue().getGoods().getLimitNumber() != null
                    && viewModel.goodsInfo.getValue().getGoods().getLimitNumber() != 0) {
                if (viewModel.goodsCount.getValue() < viewModel.goodsInfo.getValue().getGoods().getLimitNumber()) {
                    binding.add.setEnabled(true);
                } else {
                    binding.add.setEnabled(false);
                }
            }
        } else if (viewId == binding.addressLayout.getId()) {
            // Opens address selection. The chosen address returns through the return_address_bean
            // event registered in setupListeners. The bundle carries the same value as the
            // destination.
            Bundle bundle = new Bundle();
            bundle.putInt("next_view_tip"
                    , 2131297041);
            activityRef.get().navController.navigate(2131297041
                    , bundle);
        } else if (viewId == binding.totalPrice.getId()) {
            // Checks run in this order, and the first failure shows a toast and returns without
            // submitting.
            if (viewModel.addressList.getValue() == null || viewModel.addressList.getValue().size() == 0) {
                ToastUtils.showShort("请添加收货地址");
                return;
            }

            if (activityRef.get().viewModel.getUserLiveData().getValue() == null ||
                    activityRef.get().viewModel.getUserLiveData().getValue().getId() == null) {
                ToastUtils.showShort(String.format(getResources().getString(R.string.mall_submit_order_error_info_tip),
                        "用户信息"));
                return;
            }

            if (viewModel.goodsInfo.getValue() == null || viewModel.goodsInfo.getValue().getStore() == null
                    || viewModel.goodsInfo.getValue().getStore().getId() == null) {
                ToastUtils.showShort(String.format(getResources().getString(R.string.mall_submit_order_error_info_tip),
                        "商户信息"));
                return;
            }

            if (viewModel.goodsInfo.getValue() == null || viewModel.goodsInfo.getValue().getGoods() == null
                    || viewModel.goodsInfo.getValue().getGoods().getId() == null) {
                ToastUtils.showShort(String.format(getResources().getString(R.string.mall_submit_order_error_info_tip),
                        "商品信息"));
                return;
            }

            if (viewModel.goodsCount.getValue() == null) {
                ToastUtils.showShort(String.format(getResources().getString(R.string.mall_submit_order_error_info_tip),
                        "购买数量"));
                return;
            }

            if (viewModel.selectedSku.getValue() == null) {
                ToastUtils.showShort(String.format(getResources().getString(R.string.mall_submit_order_error_info_tip),
                        "商品规格"));
                return;
            }

            if (viewModel.addressList.getValue() == null) {
                ToastUtils.showShort(String.format(getResources().getString(R.string.mall_submit_order_error_info_tip),
                        "收货地址信息"));
                return;
            }
            // levelOrder defaults to 0. A level id is sent only when isLevelOrder is 1 and an id
            // exists. For example, an upgrade with isLevelOrder 1 and an id sends both, while
            // isLevelOrder 2 sends 2 with a null id.
            Integer levelOrder = 0;
            String levelId = null;
            if (viewModel.memberUpgrade.getValue() != null && viewModel.memberUpgrade.getValue().getIsLevelOrder() != null) {
                levelOrder = viewModel.memberUpgrade.getValue().getIsLevelOrder();
                if (levelOrder == 1 && viewModel.memberUpgrade.getValue().getLevelId() != null) {
                    levelId = viewModel.memberUpgrade.getValue().getLevelId();
                }
            }

            // The address id comes from the first element of addressList.
            viewModel.submitOrder(activityRef.get().viewModel.getUserLiveData().getValue().getId(),
                    viewModel.goodsInfo.getValue().getStore().getId(),
                    viewModel.goodsInfo.getValue().getGoods().getId(),
                    viewModel.goodsCount.getValue(),
                    viewModel.selectedSku.getValue().getId(),
                    viewModel.addressList.getValue().get(0).getId(),
                    levelOrder,
                    levelId);
        }
    }


    /**
     * Only delegates. View-lifecycle observers from onPrepare are cleared by the lifecycle, while
     * observers bound to the fragment stay until the fragment itself is destroyed.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public boolean isShowToolbar() {
        return false;
    }

    @Override
    public String getTitle() {
        return "订单提交";
    }

    @Override
    public boolean isActivityScoped() {
        return false;
    }
}
