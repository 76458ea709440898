/*
 * Builds and pays for a group-buying order. setupViews copies the goods, role type, group id, SKU
 * and member-upgrade data from the arguments into the view model and fills the order card, and
 * onPrepare binds view-model LiveData to the address, coupon and payment handlers. Tapping
 * totalPrice checks the required fields and calls submitOrder. A true pay flag opens the payment
 * popup, and the chosen channel requests WeChat or Alipay parameters. Alipay runs through an
 * AutoDispose-scoped Rx observable, WeChat answers later through an event bus, and each success
 * ends in goToPaySuccess.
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
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.selvaren.ts.R;
import com.selvaren.ts.application.MyApplication;
import com.selvaren.ts.bean.AddressBean;
import com.selvaren.ts.bean.AliPayResult;
import com.selvaren.ts.bean.CouponBean;
import com.selvaren.ts.bean.GoodsSKUBean;
import com.selvaren.ts.bean.GroupBuyingGoodsAndStoreAndMemberBean;
import com.selvaren.ts.bean.MemberUpGradeBean;
import com.selvaren.ts.bean.WXPayInfoParamsBean;
import com.selvaren.ts.baselibrary.util.MathUtils;
import com.selvaren.ts.databinding.FragmentSubmitOrderForGroupBuyingBinding;
import com.selvaren.ts.mvvm.activity.main.MainViewModel;
import com.selvaren.ts.mvvm.base.BaseMvvmFragment;
import com.selvaren.ts.rx.RxSchedulers;
import com.selvaren.ts.util.GlideImageLoader;
import com.selvaren.ts.widget.Popupview.SelectPaymnetPopupView;

import autodispose2.ObservableSubscribeProxy;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GroupBuyingSubmitOrderFragment
        extends BaseMvvmFragment<FragmentSubmitOrderForGroupBuyingBinding, SubmitOrderViewModel>
        implements View.OnClickListener,
        SelectPaymnetPopupView.OnPaySelectListener
{
    /**
     * Set on the first WeChat payment and never cleared, so later payments from this fragment
     * instance reuse the observer registered then instead of adding another one that would handle
     * each result twice.
     */
    private boolean wxPayObserved;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_submit_order_for_group_buying;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public boolean isActivityScoped() {
        return false;
    }

    @Override
    public String getTitle() {
        return "提交订单";
    }

    @Override
    public void onSetup() {

    }

    @Override
    public void setupViews() {



        registerListeners();
        // getArguments() is used without a null check, so this fragment must be opened with an
        // arguments bundle.
        Bundle gotBundle = getArguments();


        // Without a goods bean in the arguments, the view-model state is kept and only redrawn if
        // goods are already set.
        if (gotBundle.getSerializable("group_buying_goods_and_store_and_member_bean") != null) {


            GroupBuyingGoodsAndStoreAndMemberBean goodsBean = (GroupBuyingGoodsAndStoreAndMemberBean) gotBundle.getSerializable("group_buying_goods_and_store_and_member_bean");
            // Stored in the view model, which refreshOrderInfo, goToPaySuccess and onClick read
            // later instead of the bundle.
            viewModel.goodsInfo.setValue(goodsBean);

            int roleType = gotBundle.getInt("order_role_type");
            viewModel.orderRoleType.setValue(roleType);
            // Role 0 hides the goods card, which onClick uses as the coupon entry, and any group
            // id hides it too. Coupons are therefore reachable only for a non-zero role without a
            // group id.
            if (roleType == 0) {

                binding.cardGoods.setVisibility(View.GONE);
            }


            if (gotBundle.getString("group_id") != null)
            {
                String groupId = gotBundle.getString("group_id");
                viewModel.groupId.setValue(groupId);
                binding.cardGoods.setVisibility(View.GONE);
            }
            else
            {
                // Cleared so a group id left in the view model from earlier does not carry into
                // this order.
                viewModel.groupId.setValue(null);
            }

            if (gotBundle.getSerializable("sku_bean") != null) {
                GoodsSKUBean goodsSKUBean = (GoodsSKUBean) gotBundle.getSerializable("sku_bean");
                viewModel.selectedSku.setValue(goodsSKUBean);
            }

            if (gotBundle.getSerializable("memberupgrade_bean") != null) {
                MemberUpGradeBean memberUpGradeBean = (MemberUpGradeBean) gotBundle.getSerializable("memberupgrade_bean");
                viewModel.memberUpgrade.setValue(memberUpGradeBean);
            }
            else
            {
                // Cleared for the same reason as groupId, so onClick does not send a stale level
                // order.
                viewModel.memberUpgrade.setValue(null);
            }

            refreshOrderInfo();
        }


        else if (viewModel.goodsInfo.getValue() != null) {
            refreshOrderInfo();
        }

        // Loaded only when no address is held, so an address picked through the
        // "return_address_bean" event is not replaced by a reload. The user LiveData must already
        // hold a user, because getId() is called on it unchecked.
        if (viewModel.addressList.getValue() == null || viewModel.addressList.getValue().size() == 0) {
            viewModel.loadAddressList(((MainViewModel) activityRef.get().viewModel).getUserLiveData().getValue().getId());
        }


        registerListeners();

    }

    /**
     * Redraws store name, picture, goods name, spec and total from the view model. Once goodsInfo
     * is set, its store and goods must be non-null, because only their fields are null-checked.
     */
    private void refreshOrderInfo() {

        if (viewModel.goodsInfo.getValue() != null) {




            if (viewModel.goodsInfo.getValue().getStore().getStoreName() != null) {
                binding.noticeText.setText(viewModel.goodsInfo.getValue().getStore().getStoreName());

            }
            else {
                // Placeholder shown when the store has no name.
                binding.noticeText.setText("示例商城");
            }

            if (viewModel.goodsInfo.getValue().getGoods().getGoodsPicture() != null) {
                GlideImageLoader.loadRoundedUrlImage(binding.goodsImage, viewModel.goodsInfo.getValue().getGoods().getGoodsPicture(), binding.goodsImage, 5);
            }

            if (viewModel.goodsInfo.getValue().getGoods().getGoodsName() != null) {
                binding.goodsPrice.setText(viewModel.goodsInfo.getValue().getGoods().getGoodsName());
            }


            // The spec label is set only when a SKU with a spec is present. Otherwise the layout's
            // text stays.
            if (viewModel.selectedSku.getValue() != null && viewModel.selectedSku.getValue().getGoodsSpec() != null) {
                binding.specText.setText(viewModel.selectedSku.getValue().getGoodsSpec());
            }


            // A price of 0 leaves the price label, the default count and the total untouched.
            if (viewModel.goodsInfo.getValue().getGoods().getNowPrice() != 0) {
                binding.realPriceText.setText(String.format(getResources().getString(R.string.group_buying_price), viewModel.goodsInfo.getValue().getGoods().getNowPrice() + ""));
                if (viewModel.goodsCount.getValue() == null) {
                    viewModel.goodsCount.setValue(1); //默认数量1
                }

                //支付金额 = 商品数量 * 金额
                double payMoney = viewModel.goodsCount.getValue() * viewModel.goodsInfo.getValue().getGoods().getNowPrice();

                // Concatenation prints the raw double, for example count 2 at 15.5 shows "31.0".
                binding.submitText.setText(payMoney + "");
            }
        }
    }


    private void registerListeners() {
        binding.addressLayout.setOnClickListener(this);
        binding.cardGoods.setOnClickListener(this);
        binding.totalPrice.setOnClickListener(this);

        // Both event-bus observers use the fragment, not its view, as lifecycle owner. Each pick
        // replaces the whole list with a one-element list, so index 0 is always the chosen item
        // and the observers from onPrepare redraw it.
        LiveEventBus.get("return_address_bean", AddressBean.class).observe(this, addressBean -> {

            List<AddressBean> addressBeanList = new ArrayList<>();

            addressBeanList.add(addressBean);

            viewModel.addressList.setValue(addressBeanList);

        });

        LiveEventBus.get("return_coupon_bean", CouponBean.class).observe(this, couponBean -> {
            List<CouponBean> couponBeanList = new ArrayList<>();
            couponBeanList.add(couponBean);
            viewModel.couponList.setValue(couponBeanList);
        });


    }

    @Override
    public boolean isShowToolbar() {
        return false;
    }

    @Override
    public void onPrepare() {
        // These observers follow the view lifecycle, so they are dropped with the view and
        // attached again when it is rebuilt. LiveData delivers a value that is still set as soon
        // as an observer attaches.
        viewModel.getPayFlag().observe(getViewLifecycleOwner(), this::onPaymentDialogRequested);
        viewModel.addressList.observe(getViewLifecycleOwner(), this::showAddress);
        viewModel.couponList.observe(getViewLifecycleOwner(), this::showCoupon);
        viewModel.getWxPayInfo().observe(getViewLifecycleOwner(), this::onWxOrderReceived);

        viewModel.getAliPayInfo().observe(getViewLifecycleOwner(), this::onAliOrderReceived);

        viewModel.orderPaid.observe(getViewLifecycleOwner(), this::handlePaymentFlag);
    }

    private void onPaymentDialogRequested(Boolean paymentFlag) {
        // Unboxed, so the flag must never be posted as null.
        if (paymentFlag) {
            showPaymentPopup();
        }
    }

    /**
     * Shows the first address only. Phone and address lines are shown only when their data is
     * present, and a null contact name leaves the previous name text in place.
     */
    private void showAddress(List<AddressBean> addressBeanList) {


        if (addressBeanList != null && addressBeanList.size() != 0) {

            //设置联系人姓名啊
            if (addressBeanList.get(0).getContactName() != null) {
                binding.nameText.setText(addressBeanList.get(0).getContactName());
            }

            if (addressBeanList.get(0).getPhone() != null) {
                binding.phoneText.setText(addressBeanList.get(0).getPhone());
                binding.phoneText.setVisibility(View.VISIBLE);
            }

            // All four parts must be present. A missing town alone leaves the address line with
            // its previous text and visibility.
            if (addressBeanList.get(0).getTsProvince() != null && addressBeanList.get(0).getTsTown() != null && addressBeanList.get(0).getTsCity() != null && addressBeanList.get(0).getAddressDetail() != null) {

                binding.addressText.setText(
                        String.format(getString(R.string.address_province_city_town_detail),
                                addressBeanList.get(0).getTsProvince().getName(),
                                addressBeanList.get(0).getTsCity().getName(),
                                addressBeanList.get(0).getTsTown().getName(),
                                addressBeanList.get(0).getAddressDetail()
                        )
                );
                binding.addressText.setVisibility(View.VISIBLE);
            }
        }
        else {

            // An empty or null list hides phone and address but keeps the name text.
            binding.phoneText.setVisibility(View.GONE);
            binding.addressText.setVisibility(View.GONE);
        }
    }

    //设置优惠券啊
    private void showCoupon(List<CouponBean> couponBeanList) {

        // The discounted total uses the unit price, not count times price, and replaces the text
        // set in refreshOrderInfo. A deduction above the price clamps the total to "0": price 30,
        // deduct 50 gives "0". The goods bean must already be set.
        if (couponBeanList != null && couponBeanList.size() != 0) {

            binding.groupCount.setText(String.format(getString(R.string.coupon), couponBeanList.get(0).getTsCoupon().getDeductAmount() + ""));
            binding.submitText.setText((couponBeanList.get(0).getTsCoupon().getDeductAmount() > viewModel.goodsInfo.getValue().getGoods().getNowPrice()) ? "0" : MathUtils.subtract2(viewModel.goodsInfo.getValue().getGoods().getNowPrice(), couponBeanList.get(0).getTsCoupon().getDeductAmount()) +"");
        } else {

            // Only the coupon label is cleared, and submitText keeps its last value.
            binding.groupCount.setText("");
        }
    }


    private void onWxOrderReceived(WXPayInfoParamsBean s) {
        // A null value starts no payment.
        if (s != null) {
            payByWeChat(s);
        }
    }

    private void onAliOrderReceived(String s) {
        // An empty or null order string starts no payment.
        if (!TextUtils.isEmpty(s)) {
            subscribeAliPay(s);
        }
    }

    private void handlePaymentFlag(Boolean paid) {
        if (paid) {
            // Reset before navigating, so the value delivered again when observers reattach does
            // not navigate a second time.
            viewModel.orderPaid.setValue(false);
            goToPaySuccess();
        }
    }

    /**
     * Called from Observable.create. It blocks on PayTask.payV2 until the Alipay flow returns,
     * then emits the result map once and completes. The true argument asks the SDK to show its
     * loading view. getActivity() must be non-null when the subscription runs.
     */
    private void runAliPayTask(String payInfo, ObservableEmitter<Map<String, String>> emitter) throws Throwable {
        PayTask aliPay = new PayTask(getActivity());

        Map<String, String> resultMap = aliPay.payV2(payInfo, true);

        emitter.onNext(resultMap);
        emitter.onComplete();
    }

    private void onWxPayResult(Integer code) {
        com.orhanobut.logger.Logger.d("WXonNext == " + code);
        // Code 0 goes to the success page. -2 shows the cancel toast, and any other code shows the
        // failure toast.
        if (code == 0) {
            goToPaySuccess();
        } else {
            if (-2 == code) {
                ToastUtils.showShort("支付取消");
            } else {
                ToastUtils.showShort("支付失败");
            }

        }
    }

    private void subscribeAliPay(String s) {
        // The raw ObservableSubscribeProxy cast lets subscribe take a typed Observer. The
        // subscription is disposed with the scope that createScopeProvider returns.
        Observable<Map<String, String>> alipayObservable = Observable.create(emitter -> runAliPayTask(s, emitter));
        ((ObservableSubscribeProxy) alipayObservable.compose(RxSchedulers.applySchedulers())
                .to(createScopeProvider()))
                .subscribe(new Observer<Map<String, String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Map<String, String> stringStringMap) {
                        com.orhanobut.logger.Logger.d("ALIonNext == " + stringStringMap.toString());

                        AliPayResult aliPayResult = new AliPayResult(stringStringMap);

                        aliPayResult.parse();
                        // Only result status "9000" is treated as success. Every other status
                        // shows the failure toast.
                        if (TextUtils.equals(aliPayResult.getResultStatus(), "9000")) {
                            ToastUtils.showShort("支付成功");
                            goToPaySuccess();
                        } else {
                            ToastUtils.showShort("支付失败");
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Errors from the pay task are only logged, and the user gets no toast.
                        com.orhanobut.logger.Logger.d(throwable.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    private void payByWeChat(WXPayInfoParamsBean s) {

        IWXAPI msgApi = MyApplication.getInstance().getWxApi();
        // Checked first, so the parameters are read only when the app is installed.
        if (!msgApi.isWXAppInstalled()) {
            ToastUtils.showShort("请先安装微信客户端");
            return;
        }

        String partnerId = s.getPartnerid();
        String nonceStr = s.getNoncestr();
        String prepayId = s.getPrepayid();
        String appId = s.getAppid();
        String timestamp = s.getTimestamp();
        String packageValue = s.getPackageValue();
        String sign = s.getSign();

        // Any empty field aborts with a toast, so sendReq runs only with all seven values set.
        if (TextUtils.isEmpty(partnerId) || TextUtils.isEmpty(nonceStr)
                || TextUtils.isEmpty(prepayId)
                || TextUtils.isEmpty(appId)
                || TextUtils.isEmpty(timestamp)
                || TextUtils.isEmpty(packageValue)
                || TextUtils.isEmpty(sign)) {
            ToastUtils.showShort("获取订单异常");
            return;
        }

        PayReq request = new PayReq();
        request.appId = appId;
        request.partnerId = partnerId;
        request.prepayId = prepayId;
        request.nonceStr = nonceStr;
        request.timeStamp = timestamp;
        request.packageValue = packageValue;
        request.sign = sign;
        MyApplication.getInstance().getWxApi().sendReq(request);

        // The WeChat result does not come back from sendReq. It arrives later through the
        // "wx_pay_callback" event, observed once with this fragment as owner.
        if (!wxPayObserved) {
            wxPayObserved = true;
            LiveEventBus.get("wx_pay_callback", int.class).observe(this, this::onWxPayResult);
        }
    }


    /**
     * 跳转到支付成功界面
     */

    public void goToPaySuccess() {
        // A null role type skips navigation. Role 0 passes no arguments, so PaySuccessFragment
        // uses its default home button. Other roles pass next_view_tip for group detail and the
        // order's group id when there is one. For example, role 1 with no group id still gets the
        // default handling there, because setupGroupDetail needs both.
        if (viewModel.orderRoleType.getValue() != null) {

            if (viewModel.orderRoleType.getValue() == 0) {
                activityRef.get().navController.navigate(R.id.action_submit_order_group_buying_to_payment_success);
            } else {
                Bundle gotBundle = new Bundle();
                gotBundle.putInt("next_view_tip", R.id.group_buying_detail_fragment);
                gotBundle.putInt("order_role_type", viewModel.orderRoleType.getValue());

                if (viewModel.order != null && viewModel.order.getGroupId() != null) {
                    gotBundle.putString("group_id", viewModel.order.getGroupId());
                }
                activityRef.get().navController.navigate(R.id.action_submit_order_group_buying_to_payment_success, gotBundle);
            }

        }
    }

    /**
     * addressLayout opens the address picker, cardGoods opens the coupon list, and totalPrice
     * submits the order.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == binding.addressLayout.getId()) {
            Bundle bundle = new Bundle();
            bundle.putInt("next_view_tip", R.id.address_list_choose_fragment);
            activityRef.get().navController.navigate(R.id.address_list_choose_fragment, bundle);
        } else if (v.getId() == binding.cardGoods.getId()) {
            Bundle bundle = new Bundle();
            bundle.putInt("next_view_tip", R.id.coupon_choose_fragment);
            activityRef.get().navController.navigate(R.id.coupons_fragment, bundle);
        } else if (v.getId() == binding.totalPrice.getId()) {
            //提交订单
            if (viewModel.addressList.getValue() == null || viewModel.addressList.getValue().size() == 0) {
                ToastUtils.showShort("请添加收货地址");
                return;
            }

            //判断条件啊
            if (((MainViewModel) activityRef.get().viewModel).getUserLiveData().getValue() == null || (((MainViewModel) activityRef.get().viewModel).getUserLiveData().getValue().getId() == null)) {
                ToastUtils.showShort(String.format(getResources().getString(R.string.input_title_warn), "用户信息"));
                return;
            }

            if (viewModel.goodsInfo.getValue() == null || (viewModel.goodsInfo.getValue().getStore() == null) || (viewModel.goodsInfo.getValue().getStore().getId() == null)) {
                ToastUtils.showShort(String.format(getResources().getString(R.string.input_title_warn), "商户信息"));
                return;
            }

            if (viewModel.goodsInfo.getValue() == null || (viewModel.goodsInfo.getValue().getGoods() == null) || (viewModel.goodsInfo.getValue().getGoods().getId() == null)) {
                ToastUtils.showShort(String.format(getResources().getString(R.string.input_title_warn), "商品信息"));
                return;
            }

            if (viewModel.goodsCount.getValue() == null) {
                ToastUtils.showShort(String.format(getResources().getString(R.string.input_title_warn), "购买数量"));
                return;
            }


            if (viewModel.selectedSku.getValue() == null) {
                ToastUtils.showShort(String.format(getResources().getString(R.string.input_title_warn), "商品规格"));
                return;
            }


            if (viewModel.addressList.getValue() == null) {
                ToastUtils.showShort(String.format(getResources().getString(R.string.input_title_warn), "收货地址信息"));
                return;
            }

            // The defaults are 0 and null. levelId is sent only when isLevelOrder is 1 and a
            // levelId exists. For example, isLevelOrder 0 sends 0 and null even if a levelId is
            // set.
            int levelOrder = 0;
            String levelId = null;

            if (viewModel.memberUpgrade.getValue() != null && viewModel.memberUpgrade.getValue().getIsLevelOrder() != null) {
                levelOrder = (int) viewModel.memberUpgrade.getValue().getIsLevelOrder();
                if (levelOrder == 1 && viewModel.memberUpgrade.getValue().getLevelId() != null) {
                    levelId = viewModel.memberUpgrade.getValue().getLevelId();
                }
            }

            // Only the first address is sent, and an empty remark is sent as null rather than "".
            viewModel.submitOrder(
                    ((MainViewModel) activityRef.get().viewModel).getUserLiveData().getValue().getId(),
                    viewModel.goodsInfo.getValue().getStore().getId(),
                    viewModel.goodsInfo.getValue().getGoods().getId(),
                    viewModel.goodsCount.getValue(),
                    viewModel.selectedSku.getValue().getId(),
                    viewModel.addressList.getValue().get(0).getId(),
                    viewModel.orderRoleType.getValue(),
                    TextUtils.isEmpty(binding.remarkEdit.getText()) ? null : binding.remarkEdit.getText().toString(),
                    //levelOrder
                    levelOrder,
                    //levelId
                    levelId
            );
        }

    }


    @Override
    public void onPaySelected(String selectType) {

        // Only these two tags act, and any other value does nothing. Both requests read the
        // current user's id without a null check.
        if ("select_pay_WX".equals(selectType)) {
            viewModel.requestWxPayInfo(((MainViewModel) activityRef.get().viewModel).getUserLiveData().getValue().getId());
        } else if ("select_pay_A_LI".equals(selectType)) {
            viewModel.requestAliPayInfo(((MainViewModel) activityRef.get().viewModel).getUserLiveData().getValue().getId());
        }
    }


    public void showPaymentPopup() {
        //show popup
        if (viewModel.order != null) {
            XPopup.Builder popupBuilder = new XPopup.Builder(getContext());
            popupBuilder.dismissOnBackPressed(Boolean.TRUE);
            popupBuilder.isDestroyOnDismiss(true);

            SelectPaymnetPopupView selectPaymnetPopupView = new SelectPaymnetPopupView(getContext());
            selectPaymnetPopupView.setOnPaySelectListener(this);
            popupBuilder.asCustom(selectPaymnetPopupView);
            // Touching outside cannot close the popup, while back still dismisses it as set on the
            // builder.
            selectPaymnetPopupView.popupInfo.isDismissOnTouchOutside = Boolean.FALSE;
            selectPaymnetPopupView.show();
        }

    }
}
