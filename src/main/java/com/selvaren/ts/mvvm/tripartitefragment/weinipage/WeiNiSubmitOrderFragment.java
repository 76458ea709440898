/*
 * Drives an order-submission screen for one SKU. setupViews copies the SKU and quantity from the
 * fragment arguments into the view model, fills the price, image and delivery text, and loads
 * addresses and real-name records when the view model holds none. Address and verification picks
 * arrive as LiveEventBus events and replace the single-entry lists that showAddress and showVerify
 * render. The submit button checks those lists, the user, the SKU and the quantity before calling
 * submitOrder. Once the view model signals submission, a popup offers WeChat or Alipay, and the
 * pay data that comes back launches the matching SDK; success on either path navigates to the
 * success screen.
 */
package com.selvaren.ts.mvvm.tripartitefragment.weinipage;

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
import com.selvaren.ts.bean.RealVerifyBean;
import com.selvaren.ts.bean.WXPayInfoParamsBean;
import com.selvaren.ts.model.weini.SkuBean;
import com.selvaren.ts.databinding.FragmentWeiNiSubmitOrderBinding;
import com.selvaren.ts.mvvm.base.BaseMvvmFragment;
import com.selvaren.ts.rx.RxSchedulers;
import com.selvaren.ts.util.GlideImageLoader;
import com.selvaren.ts.widget.Popupview.SelectPaymnetPopupView;

import com.orhanobut.logger.Logger;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Acts as both the click listener for three views and the popup's selection callback, so every
 * user action is routed back into this fragment's view model.
 */
public class WeiNiSubmitOrderFragment extends BaseMvvmFragment<FragmentWeiNiSubmitOrderBinding, SubmitOrderViewModel> implements View.OnClickListener, SelectPaymnetPopupView.OnPaySelectListener {

    /**
     * Set on the first WeChat payment attempt so that later payWx calls do not register another
     * observer on the pay-callback event.
     */
    private boolean wxPayObserved;

    /**
     * Runs only when saleType is non-null. For values other than 0 and 1 all four price fields
     * are left as they are.
     */
    private void updatePriceText() {
        // Reached only from bindSkuInfo, after the SKU, quantity and retail price were checked
        // non-null, so the repeated getValue() calls here are not null-checked.
        if (viewModel.goodsDetailLiveData.getValue().getSaleType() != null) {
            switch (viewModel.goodsDetailLiveData.getValue().getSaleType()) {
                case 0:
                    // A zero weight returns before any text is set, so all four price fields keep
                    // what they showed before.
                    if (viewModel.goodsDetailLiveData.getValue().getWeight() == 0) {
                        return;
                    }
                    // freight: 12 below 1000, otherwise 10 plus 2 per full 1000 of weight
                    int shipValThree;
                    // Example: a weight of 300 with quantity 2 gives 600, which is below the
                    // threshold, so freight is the flat 12.
                    if (viewModel.goodsDetailLiveData.getValue().getWeight() * viewModel.quantityLiveData.getValue() < 1000) {
                        shipValThree = 12;
                    } else {
                        // Example: a unit weight of 2500.4 with quantity 1 reaches this branch;
                        // ceil gives 2501, integer division by 1000 gives 2, and freight is 10 +
                        // 2*2 = 14. The quantity enters only the threshold test above.
                        shipValThree = (int) Math.ceil(viewModel.goodsDetailLiveData.getValue().getWeight());
                        shipValThree = 10 + (shipValThree / 1000) * 2;
                    }
                    binding.confirmText.setText(getResources().getString(2131886198, "" + shipValThree));
                    // Both the goods and freight amounts are scaled by the rate. Example: retail
                    // 20, rate 0.5 and quantity 2 give goodsPrice 20; with freight 12, shipValue
                    // is 6, so tipText shows 26.0.
                    double goodsPrice = viewModel.goodsDetailLiveData.getValue().getRetailPrice() * viewModel.goodsDetailLiveData.getValue().getRate() * viewModel.quantityLiveData.getValue();
                    double shipValue = shipValThree * viewModel.goodsDetailLiveData.getValue().getRate();
                    binding.tipText.setText(getResources().getString(2131886198, "" + (shipValue + goodsPrice)));
                    // With the same numbers this sums 40 + 12 + 6 + 20 = 78.0. The double is
                    // appended straight into the string, so the text keeps Java's default double
                    // formatting.
                    binding.footerText.setText(String.format(getResources().getString(2131886198), "" + (viewModel.goodsDetailLiveData.getValue().getRetailPrice() * viewModel.quantityLiveData.getValue() + shipValThree + shipValue + goodsPrice)));
                    binding.titleText.setText(String.format(getResources().getString(2131886198), "" + (viewModel.goodsDetailLiveData.getValue().getRetailPrice() * viewModel.quantityLiveData.getValue() + shipValThree + shipValue + goodsPrice)));
                    break;
                case 1:
                    binding.tipText.setText(getResources().getString(2131886198, "0.0"));
                    binding.confirmText.setText(getResources().getString(2131886198, "0.0"));
                    // Free-freight case: tip and freight show 0.0, and the total uses BigDecimal
                    // with toPlainString. Example: 19.9 x 3 prints 59.7 rather than a
                    // binary-rounding tail or scientific notation.
                    binding.footerText.setText(String.format(getResources().getString(2131886198), "" + BigDecimal.valueOf(viewModel.goodsDetailLiveData.getValue().getRetailPrice()).multiply(BigDecimal.valueOf(viewModel.quantityLiveData.getValue())).toPlainString()));
                    binding.titleText.setText(String.format(getResources().getString(2131886198), "" + BigDecimal.valueOf(viewModel.goodsDetailLiveData.getValue().getRetailPrice()).multiply(BigDecimal.valueOf(viewModel.quantityLiveData.getValue())).toPlainString()));
                    break;
            }
        }
    }

    private void bindSkuInfo() {
        // setupViews sets both values just before calling this method; if either is missing, every
        // view stays as the layout defines it.
        if (viewModel.goodsDetailLiveData.getValue() == null || viewModel.quantityLiveData.getValue() == null) {
            return;
        }

        // A null delivery code or an ID of -1 hides the subtitle. Any other ID is passed straight
        // to getString, so it must be a real string resource or the call throws.
        if (viewModel.goodsDetailLiveData.getValue().getDeliveryCode() == null || viewModel.goodsDetailLiveData.getValue().getDeliveryStringID() == -1) {
            binding.subtitleText.setVisibility(View.GONE);
        } else
            binding.subtitleText.setText(getResources().getString(viewModel.goodsDetailLiveData.getValue().getDeliveryStringID()));

        if (!TextUtils.isEmpty(viewModel.goodsDetailLiveData.getValue().getSkuImgUrl())) {
            // Rounds the image corners by 10 dp, converted to pixels for the screen density. A
            // null or empty URL skips the load.
            GlideImageLoader.loadRoundedUrlImage(binding.iconImage, viewModel.goodsDetailLiveData.getValue().getSkuImgUrl(), binding.iconImage, com.blankj.utilcode.util.SizeUtils.dp2px(10.0F));
        }
        if (!TextUtils.isEmpty(viewModel.goodsDetailLiveData.getValue().getSkuName())) {
            binding.labelText.setText(viewModel.goodsDetailLiveData.getValue().getSkuName());
        }
        if (!TextUtils.isEmpty(viewModel.goodsDetailLiveData.getValue().getSpec())) {
            binding.detailText.setText(viewModel.goodsDetailLiveData.getValue().getSpec());
        }
        if (!TextUtils.isEmpty(viewModel.goodsDetailLiveData.getValue().getSpec())) {
            binding.detailText.setText(viewModel.goodsDetailLiveData.getValue().getSpec());
        }
        // The unit price, quantity label and line total are set only when a retail price is
        // present. updatePriceText then fills the freight, tip and total fields from the same
        // values.
        if (viewModel.goodsDetailLiveData.getValue().getRetailPrice() != null) {
            binding.payText.setText(String.format(getResources().getString(2131886198), "" + viewModel.goodsDetailLiveData.getValue().getRetailPrice()));
            if (viewModel.quantityLiveData.getValue() != null) {
                binding.discountText.setText("x" + String.valueOf(viewModel.quantityLiveData.getValue()));
                // Line total in BigDecimal. Example: 12.5 x 4 shows 50.0.
                binding.valueText.setText(String.format(getResources().getString(2131886198), "" + BigDecimal.valueOf(viewModel.goodsDetailLiveData.getValue().getRetailPrice()).multiply(BigDecimal.valueOf(viewModel.quantityLiveData.getValue())).toPlainString()));
                updatePriceText();
            }
        }
    }

    /**
     * Called from setupViews. The two event observers use the fragment itself as lifecycle owner,
     * while the view-model observers in onPrepare use the view lifecycle owner.
     */
    private void bindListeners() {
        binding.couponCard.setOnClickListener(this);
        binding.payCard.setOnClickListener(this);
        binding.cancelText.setOnClickListener(this);

        LiveEventBus.get("return_address_bean", AddressBean.class).observe(this, this::onAddressReceived);
        LiveEventBus.get("return_real_verify_bean", RealVerifyBean.class).observe(this, this::onVerifyReceived);
    }

    /**
     * Replaces the whole list with the returned bean, so item 0, the only entry that showAddress
     * and onClick read, is the latest pick.
     */
    private void onAddressReceived(AddressBean addressBean) {
        List<AddressBean> list = new ArrayList<>();
        list.add(addressBean);
        viewModel.addressListLiveData.setValue(list);
    }

    /**
     * Same single-entry replacement for the real-name record that showVerify and onClick read.
     */
    private void onVerifyReceived(RealVerifyBean realVerifyBean) {
        List<RealVerifyBean> list = new ArrayList<>();
        list.add(realVerifyBean);
        viewModel.certificationListLiveData.setValue(list);
    }

    /**
     * Only true opens the payment popup; false does nothing.
     */
    private void onPopupRequested(Boolean request) {
        if (request) {
            showPaymentPopup();
        }
    }

    /**
     * Renders only the first entry. The name and phone are set field by field when non-null. The
     * address line needs province, city, town and detail all to be non-null, but the address view
     * is made visible either way, so it can keep earlier text. A null or empty list clears the
     * name and hides the phone and address.
     */
    private void showAddress(List<AddressBean> datas) {
        if (datas != null && datas.size() != 0) {
            if (datas.get(0).getContactName() != null)
                binding.phoneText.setText(datas.get(0).getContactName());
            if (datas.get(0).getPhone() != null) {
                binding.remarkText.setText(datas.get(0).getPhone());
                binding.remarkText.setVisibility(View.VISIBLE);
            }
            if (datas.get(0).getTsProvince() != null && datas.get(0).getTsTown() != null && datas.get(0).getTsCity() != null && datas.get(0).getAddressDetail() != null) {
                // Arguments are passed in province, city, town, detail order to match the format
                // string.
                binding.addressText.setText(String.format(getString(2131886204), datas.get(0).getTsProvince().getName(), datas.get(0).getTsCity().getName(), datas.get(0).getTsTown().getName(), datas.get(0).getAddressDetail()));
            }
            binding.addressText.setVisibility(View.VISIBLE);
        } else {
            binding.phoneText.setText("");
            binding.remarkText.setVisibility(View.GONE);
            binding.addressText.setVisibility(View.GONE);
        }
    }

    /**
     * A null or empty list clears the name and hides detailsLayout. Otherwise the real name goes
     * to totalText and the ID card number to priceText.
     */
    private void showVerify(List<RealVerifyBean> datas) {
        if (datas == null || datas.size() == 0) {
            binding.totalText.setText("");
            binding.detailsLayout.setVisibility(View.GONE);
            return;
        }

        if (datas.get(0).getRealName() != null)
            binding.totalText.setText(datas.get(0).getRealName());

        if (datas.get(0).getIdCardNum() != null)
            binding.priceText.setText(datas.get(0).getIdCardNum());

        binding.detailsLayout.setVisibility(View.VISIBLE);
    }

    /**
     * A null value starts no payment.
     */
    private void onWxPayInfo(WXPayInfoParamsBean wxPayInfoParamsBean) {
        if (wxPayInfoParamsBean != null)
            payWx(wxPayInfoParamsBean);
    }

    /**
     * A null or empty order string is skipped; anything else is handed to the Alipay SDK.
     */
    private void onAliPayOrder(String orderInfo) {
        if (!TextUtils.isEmpty(orderInfo)) {
            payAli(orderInfo);
        }
    }

    /**
     * payV2 blocks until the Alipay flow returns, so it runs inside the Observable that payAli
     * subscribes with RxSchedulers. The result map is emitted once, then the stream completes.
     */
    private void payAliAsync(String orderInfo, ObservableEmitter<Map<String, String>> emitter) throws Throwable {
        PayTask payTask = new PayTask(getActivity());
        Map<String, String> resultMap = payTask.payV2(orderInfo, true);
        emitter.onNext(resultMap);
        emitter.onComplete();
    }

    /**
     * Codes from the pay callback: 0 navigates to the success screen, -2 shows a cancel toast, and
     * any other value shows a failure toast.
     */
    private void onWxPayResult(Integer code) {
        Logger.d("WXonNext == " + code);
        if (code == 0) {
            goToPaySuccess();
        } else if (-2 == code) {
            ToastUtils.showShort("支付取消");
        } else {
            ToastUtils.showShort("支付失败");
        }
    }

    private void payAli(String orderInfo) {
        // Wraps the blocking payAliAsync call. The to(createScopeProvider()) step binds the
        // subscription to this fragment's scope before subscribing.
        Observable.create((ObservableEmitter<Map<String, String>> emitter) -> payAliAsync(orderInfo, emitter))
                .compose(RxSchedulers.applySchedulers())
                .to(this.createScopeProvider())
                .subscribe(new Observer<Map<String, String>>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Map<String, String> resultMap) {
                        Logger.d("ALIonNext == " + resultMap.toString());
                        // Builds a result object from the raw map; the string returned by b()
                        // decides between success navigation and a failure toast.
                        AliPayResult payResult = new AliPayResult(resultMap);
                        payResult.a();
                        String resultStatus = payResult.b();
                        // 判断resultStatus 为9000则代表支付成功
                        if (TextUtils.equals(resultStatus, "9000")) {
                            ToastUtils.showShort("支付成功");
                            goToPaySuccess();
                        } else {
                            ToastUtils.showShort("支付失败");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors, including any thrown inside payAliAsync, are only logged, and no
                        // toast is shown.
                        Logger.d(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void payWx(WXPayInfoParamsBean bean) {
        // Checked first, so no request is built when the WeChat app is absent.
        if (!MyApplication.getInstance().getWxApi().isWXAppInstalled()) {
            ToastUtils.showShort("请先安装微信客户端");
            return;
        }
        String appId = null, partnerId = null, prepayId, nonceStr, timestamp, packageValue, sign;

        partnerId = bean.getPartnerid();
        nonceStr = bean.getNoncestr();
        prepayId = bean.getPrepayid();
        appId = bean.getAppid();
        timestamp = bean.getTimestamp();
        packageValue = bean.getPackageValue();
        sign = bean.getSign();
        // All seven values must be non-empty. If any is missing, an order-error toast is shown and
        // nothing is sent.
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(partnerId) ||
                TextUtils.isEmpty(prepayId) || TextUtils.isEmpty(nonceStr) ||
                TextUtils.isEmpty(timestamp) || TextUtils.isEmpty(packageValue) || TextUtils.isEmpty(sign)) {
            ToastUtils.showShort("获取订单异常");
            return;
        }

        // Copies the seven bean values into the SDK request unchanged.
        PayReq request = new PayReq();
        request.appId = appId;
        request.partnerId = partnerId;
        request.prepayId = prepayId;
        request.nonceStr = nonceStr;
        request.timeStamp = timestamp;
        request.packageValue = packageValue;
        request.sign = sign;
        // 发送请求，调起微信前去支付
        MyApplication.getInstance().getWxApi().sendReq(request);

        // The WeChat result comes back later through the "wx_pay_callback" event rather than from
        // sendReq. It is observed once with this fragment as lifecycle owner.
        if (!wxPayObserved) {
            wxPayObserved = true;
            LiveEventBus.get("wx_pay_callback", int.class).observe(this, this::onWxPayResult);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_wei_ni_submit_order;
    }

    @Override
    public void onPrepare() {
        // These observers are tied to the view lifecycle, so they stop with the view and are
        // registered afresh when the view is recreated. The submit flag opens the popup, and the
        // two pay LiveData values start the payments.
        viewModel.getOrderSubmittedLiveData().observe(getViewLifecycleOwner(), this::onPopupRequested);
        viewModel.addressListLiveData.observe(getViewLifecycleOwner(), this::showAddress);
        viewModel.certificationListLiveData.observe(getViewLifecycleOwner(), this::showVerify);
        viewModel.getPayInfoLiveData().observe(getViewLifecycleOwner(), this::onWxPayInfo);
        viewModel.getAliPayResultLiveData().observe(getViewLifecycleOwner(), this::onAliPayOrder);
    }

    @Override
    public String getTitle() {
        return "订单提交";
    }

    @Override
    public void onClick(View v) {
        // couponCard navigates to the address list and payCard to the verification list. Each
        // passes its own action ID as next_view_tip, and picks come back through the events bound
        // in bindListeners.
        if (v.getId() == binding.couponCard.getId()) {
            Bundle bundle = new Bundle();
            bundle.putInt("next_view_tip", R.id.action_to_address_list);
            activityRef.get().navController.navigate(R.id.action_to_address_list, bundle);
        } else if (v.getId() == binding.payCard.getId()) {
            Bundle bundle = new Bundle();
            bundle.putInt("next_view_tip", R.id.action_to_verify_list);
            activityRef.get().navController.navigate(R.id.action_to_verify_list, bundle);
        } else if (v.getId() == binding.cancelText.getId()) {

            // The checks run in this order and stop at the first failure with its own toast, so
            // submitOrder is reached only when every value it reads is non-null.
            if (viewModel.addressListLiveData.getValue() == null || viewModel.addressListLiveData.getValue().size() == 0) {
                ToastUtils.showShort("请添加收货地址");
                return;
            }

            if (viewModel.certificationListLiveData.getValue() == null || viewModel.certificationListLiveData.getValue().size() == 0) {
                ToastUtils.showShort("请添加实名认证信息");
                return;
            }

            if (activityRef.get().viewModel.getUserLiveData().getValue() == null || activityRef.get().viewModel.getUserLiveData().getValue().getId() == null) {
                ToastUtils.showShort(String.format(getResources().getString(2131886486), "用户信息"));
                return;
            }

            if (viewModel.goodsDetailLiveData.getValue() == null) {
                ToastUtils.showShort(String.format(getResources().getString(2131886486), "商品信息"));
                return;
            }

            if (viewModel.quantityLiveData.getValue() == null) {
                ToastUtils.showShort(String.format(getResources().getString(2131886486), "购买数量"));
                return;
            }

            // Sends the first address ID and first verification ID along with the SKU number and
            // quantity. An empty remark field is sent as null, not as an empty string.
            viewModel.submitOrder(activityRef.get().viewModel.getUserLiveData().getValue().getId(),
                    viewModel.addressListLiveData.getValue().get(0).getId(),
                    viewModel.certificationListLiveData.getValue().get(0).getId(),
                    viewModel.goodsDetailLiveData.getValue().getSkuNo(),
                    viewModel.quantityLiveData.getValue(),
                    TextUtils.isEmpty(binding.remarkInput.getText()) ? null : binding.remarkInput.getText().toString());
        }
    }

    @Override
    public void onSetup() {

    }

    @Override
    public boolean isShowToolbar() {
        return false;
    }

    @Override
    public boolean isActivityScoped() {
        return false;
    }

    @Override
    public void setupViews() {

        // getArguments() is dereferenced without a null check, so the fragment must be opened with
        // arguments. The SKU is stored whenever present, but bindSkuInfo runs only for a non-zero
        // quantity; a missing quantity reads as 0 from getInt and leaves the views unbound.
        Bundle bundle = getArguments();

        if (bundle.getSerializable("wei_ni_sku_bean") != null) {
            SkuBean bean = (SkuBean) bundle.getSerializable("wei_ni_sku_bean");
            viewModel.goodsDetailLiveData.setValue(bean);
            if (bundle.getInt("wei_ni_sku_bean_sum") != 0) {
                int sum = bundle.getInt("wei_ni_sku_bean_sum");
                viewModel.quantityLiveData.setValue(sum);
                bindSkuInfo();
            }
        }

        // Fetches only when the view model holds no entries, so a list that is already set is
        // kept. Both fetches need a non-null current user at this point.
        if (viewModel.addressListLiveData.getValue() == null || viewModel.addressListLiveData.getValue().size() == 0)
            viewModel.loadAddresses(activityRef.get().viewModel.getUserLiveData().getValue().getId());

        if (viewModel.certificationListLiveData.getValue() == null || viewModel.certificationListLiveData.getValue().size() == 0)
            viewModel.loadCertifications(activityRef.get().viewModel.getUserLiveData().getValue().getId());

        bindListeners();
    }

    /**
     * Shared exit for both payment paths: onWxPayResult on code 0 and the Alipay observer on
     * status 9000.
     */
    public void goToPaySuccess() {
        activityRef.get().navController.navigate(R.id.action_nav_weini_submit_order_to_pay_sucess);
    }

    public void showPaymentPopup() {
        // The popup opens only when the view model holds orderInfo. It can be dismissed with the
        // back button and is destroyed on dismiss, so each request builds a new one.
        if (viewModel.orderInfo != null) {
            XPopup.Builder builder = new XPopup.Builder(getContext());
            builder.dismissOnBackPressed(true);
            builder.isDestroyOnDismiss(true);
            SelectPaymnetPopupView selectPaymnetPopupView = new SelectPaymnetPopupView(getContext());
            selectPaymnetPopupView.setOnPaySelectListener(this);
            builder.asCustom(selectPaymnetPopupView);
            // Set on the view's popupInfo after asCustom, which turns off dismissal by touching
            // outside.
            selectPaymnetPopupView.popupInfo.isDismissOnTouchOutside = false;
            selectPaymnetPopupView.show();
        }
    }

    @Override
    public void onPaySelected(String info) {
        // The selected string decides which pay-info request is sent with the user ID; the reply
        // is handled by onWxPayInfo or onAliPayOrder. Any other string sends nothing.
        if ("select_pay_WX".equals(info)) {
            viewModel.requestWxPayInfo(activityRef.get().viewModel.getUserLiveData().getValue().getId());
        } else if ("select_pay_A_LI".equals(info)) {
            viewModel.requestAliPayInfo(activityRef.get().viewModel.getUserLiveData().getValue().getId());
        }
    }
}
