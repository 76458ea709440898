/*
 * Runs the ticket order page for a sojourn item, from quantity and date choice to order submission
 * and payment. setupViews copies the serialized store/sojourn, SKU and optional member-upgrade
 * beans from the arguments into the view model's LiveData and fills the page. Clicks change the
 * quantity, open a date picker that sets selectedDateMillis, or validate the inputs and call
 * submitTicketOrder. When getPaySuccess emits true, a payment popup appears. The chosen method
 * makes the view model request WeChat parameters or an Alipay order string. Those values arrive
 * through observed LiveData and start the matching SDK, whose result either opens the order page
 * or shows a toast.
 */
package com.selvaren.ts.mvvm.fragment.travelsojournpage;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lxj.xpopup.XPopup;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.selvaren.ts.R;
import com.selvaren.ts.application.MyApplication;
import com.selvaren.ts.bean.AliPayResult;
import com.selvaren.ts.bean.MemberUpGradeBean;
import com.selvaren.ts.bean.TravelSojournSKUBean;
import com.selvaren.ts.bean.TravelSojournStoreBean;
import com.selvaren.ts.bean.WXPayInfoParamsBean;
import com.selvaren.ts.databinding.FragmentSubmitTravelSojournOrderBinding;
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
import java.util.Calendar;
import java.util.Map;

/**
 * Acts as its own click listener for the four bound views and as the payment popup's selection
 * listener, so all user input comes back through onClick and onPaySelected.
 */
public class SubmitTravelSojournOrderFragment extends BaseMvvmFragment<FragmentSubmitTravelSojournOrderBinding, SubmitTravelSojournOrderViewModel> implements View.OnClickListener, SelectPaymnetPopupView.OnPaySelectListener {
    /**
     * Built on first use and then reused, so its date range is fixed at the time it was first
     * created.
     */
    private DatePickerDialog datePickerDialog;
    /**
     * Zero means no date has been picked yet, and submission is refused until onDateSet stores the
     * parsed value.
     */
    private long selectedDateMillis = 0;

    @Override
    public boolean isActivityScoped() {
        return false;
    }

    @Override
    public boolean isShowToolbar() {
        return false;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_submit_travel_sojourn_order;
    }

    @Override
    public void onSetup() {

    }

    @Override
    public String getTitle() {
        return "订单提交";
    }


    /**
     * Rewrites the quantity label and the total from the current LiveData values, and runs after
     * every increment or decrement.
     */
    private void updatePriceDisplay() {
        binding.fourthTextView.setText("" + String.valueOf(viewModel.quantityLiveData.getValue()));
        // The total is quantity times the SKU unit price as a decimal, e.g. 3 * 99.5 = 298.5. It is
        // shown without rounding or formatting.
        binding.ninthTextView.setText( "" + BigDecimal.valueOf(viewModel.skuLiveData.getValue().getPrice().doubleValue()).multiply(BigDecimal.valueOf(viewModel.quantityLiveData.getValue())).toPlainString());
    }


    /**
     * All four views share this fragment as listener, and onClick tells them apart by view id.
     */
    private void bindClickListeners() {
        binding.bottomLayout.setOnClickListener(this);
        binding.thirdTextView.setOnClickListener(this);
        binding.firstTextView.setOnClickListener(this);
        binding.seventhTextView.setOnClickListener(this);
    }

    /**
     * Only a true value opens the payment popup, while false leaves the page unchanged.
     */
    private void onPaymentReady(Boolean paySuccess) {
        if (paySuccess) {
            showPaymentPopup();
        }
    }

    /**
     * A null value is ignored, so only a delivered parameter bean starts WeChat payment.
     */
    private void onWxOrderChanged(WXPayInfoParamsBean wxPayInfoParamsBean) {
        if (wxPayInfoParamsBean != null) {
            payWithWechat(wxPayInfoParamsBean);
        }
    }

    /**
     * Null or empty strings are skipped, so only a real order string reaches the Alipay SDK.
     */
    private void onAliOrderChanged(String orderInfo) {
        if (!TextUtils.isEmpty(orderInfo)) {
            payWithAlipay(orderInfo);
        }
    }


    /**
     * DatePicker months count from zero, hence the +1, so picking March 5 arrives as month 2 and
     * is formatted with 3. The text is shown and then parsed back to millis with a second pattern
     * resource, and that parsed value is what gets submitted.
     */
    private void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        String selectedDate = String.format(getString(2131886202), year, month + 1, dayOfMonth);
        binding.eighthTextView.setText(selectedDate);
        selectedDateMillis = TimeUtils.string2Millis(selectedDate, getString(2131886201));
    }

    /**
     * payV2 returns only when the Alipay flow has finished, with its result as a string map.
     * Emitting that map and then completing makes the stream carry exactly one item.
     */
    private void runAliPay(String orderInfo, ObservableEmitter<Map<String, String>> subscriber) throws Throwable {
        PayTask alipay = new PayTask(getActivity());
        Map<String, String> result = alipay.payV2(orderInfo, true);
        // 将返回结果发送给订阅者
        subscriber.onNext(result);
        subscriber.onComplete();
    }

    private void onWxPayResult(Integer res) {
        Logger.d("WXonNext == " + res);
        if (res == 0) {// 支付成功
            navigateToOrderPage();
        } else { // 支付失败
            if (-2 == res) {
                ToastUtils.showShort("支付取消");
            } else {
                ToastUtils.showShort("支付失败");
            }
        }
    }

    /**
     * Wraps the payment call in an Observable so it runs under the schedulers from RxSchedulers.
     * The subscription is bound to the scope from createScopeProvider, and onNext turns the map
     * into a toast and possibly navigation.
     */
    private void payWithAlipay(String orderInfo) {
        Observable.<Map<String, String>>create(subscriber -> runAliPay(orderInfo, subscriber))
                .compose(RxSchedulers.applySchedulers())
                .to(createScopeProvider())
                .subscribe(new Observer<Map<String, String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Map<String, String> map) {
                        Logger.d("ALIonNext == " + map.toString());
                        AliPayResult payResult = new AliPayResult(map);
                        payResult.a();
                        String resultStatus = payResult.b();
                        if (TextUtils.equals(resultStatus, "9000")) {// 判断resultStatus 为9000则代表支付成功
                            ToastUtils.showShort("支付成功");
                            navigateToOrderPage();
                        } else {
                            ToastUtils.showShort("支付失败");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure is only logged, and the user gets no toast for it.
                        Logger.d(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * The app-wide WeChat API must report an installed client before any request is built. All
     * seven server-supplied fields must be non-empty, and if even one is missing the request is
     * dropped with an error toast.
     */
    private void payWithWechat(WXPayInfoParamsBean wxPayInfoParamsBean) {
        if (!MyApplication.getInstance().getWxApi().isWXAppInstalled()) {
            ToastUtils.showShort("请先安装微信客户端");
        } else {
            String partnerId = wxPayInfoParamsBean.getPartnerid();
            String nonceStr = wxPayInfoParamsBean.getNoncestr();
            String prepayId = wxPayInfoParamsBean.getPrepayid();
           String appId = wxPayInfoParamsBean.getAppid();
           String timeStamp = wxPayInfoParamsBean.getTimestamp();
           String packageValue = wxPayInfoParamsBean.getPackageValue();
            String sign = wxPayInfoParamsBean.getSign();

            if (TextUtils.isEmpty(partnerId) || TextUtils.isEmpty(nonceStr) || TextUtils.isEmpty(prepayId) || TextUtils.isEmpty(appId)|| TextUtils.isEmpty(timeStamp)|| TextUtils.isEmpty(packageValue) || TextUtils.isEmpty(sign)) {
                ToastUtils.showShort("获取订单异常");
            } else {
                PayReq request = new PayReq();
                request.appId = appId;
                request.partnerId = partnerId;
                request.prepayId = prepayId;
                request.nonceStr = nonceStr;
                request.timeStamp = timeStamp;
                request.packageValue = packageValue;
                request.sign = sign;
                MyApplication.getInstance().getWxApi().sendReq(request);
                // The WeChat result does not come back from sendReq. It arrives later as the
                // "wx_pay_callback" event, observed in onPrepare for the page's view, and
                // onWxPayResult treats 0 as success, -2 as cancel and anything else as failure.

            }
        }
    }

    /**
     * Reached after either payment path reports success, and navigates through the host activity's
     * NavController.
     */
    public void navigateToOrderPage() {
       activityRef.get().navController.navigate(R.id.action_main_pager_jump_to_order);
    }


    /**
     * Nothing is shown until the view model holds orderInfo. The popup closes on back but not on
     * an outside touch, and because it is destroyed on dismiss, a new one is built on each call.
     */
    public void showPaymentPopup() {
        // 选择支付方式
        if (viewModel.orderInfo !=null) {
            XPopup.Builder builder = new XPopup.Builder(getContext());
            builder.dismissOnBackPressed(true);
            builder.isDestroyOnDismiss(true);
            SelectPaymnetPopupView popupView = new SelectPaymnetPopupView(getContext());
            popupView.setOnPaySelectListener(SubmitTravelSojournOrderFragment.this);
            builder.asCustom(popupView);
            popupView.popupInfo.isDismissOnTouchOutside = Boolean.FALSE;
            popupView.show();
        }
    }

    /**
     * The user id comes from the host activity's view model. Any flag other than the two known
     * values triggers no request.
     */
    @Override
    public void onPaySelected(String flg) {
        if ("select_pay_WX".equals(flg)) {
            viewModel.requestWxPay(activityRef.get().viewModel.getUserLiveData().getValue().getId());
        } else if ("select_pay_A_LI".equals(flg)) {
            viewModel.requestAliPay(activityRef.get().viewModel.getUserLiveData().getValue().getId());
        }

    }

    @Override
    public void onPrepare() {
        // These observers are tied to this fragment's view and stop when it is destroyed.
        viewModel.getPaySuccess().observe(getViewLifecycleOwner(), paySuccess -> {
            onPaymentReady(paySuccess);
        });
        viewModel.getWxPayInfo().observe(getViewLifecycleOwner(), wxPayInfo -> {
            onWxOrderChanged(wxPayInfo);
        });
        viewModel.getAliPayInfo().observe(getViewLifecycleOwner(), orderInfo -> {
            onAliOrderChanged(orderInfo);
        });
        // The bus carries the integer result code that onWxPayResult inspects.
        LiveEventBus.get("wx_pay_callback", int.class).observe(getViewLifecycleOwner(), res -> { // 微信支付回调事件
            onWxPayResult(res);
        });
    }

    /**
     * These helpers do not bound the count themselves. onClick enables or disables the plus and
     * minus views after each change, which keeps the count between one and the limit.
     */
    private void increaseCount() {
        viewModel.quantityLiveData.setValue(viewModel.quantityLiveData.getValue() + 1);
        updatePriceDisplay();
    }


    private void decreaseCount() {
        viewModel.quantityLiveData.setValue(viewModel.quantityLiveData.getValue() - 1);
        updatePriceDisplay();
    }

    /**
     * Example with limit 3 and quantity 2: plus gives 3, minus stays enabled because 3 > 1, and
     * plus is disabled because 3 is not below 3. A null or zero limit leaves plus enabled, so
     * there is no upper cap.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == binding.firstTextView.getId()) {
            increaseCount();
            if(viewModel.quantityLiveData.getValue() > 1) {
                binding.thirdTextView.setEnabled(true);
            } else {
                binding.thirdTextView.setEnabled(false);
            }
            if (viewModel.sojournStoreLiveData.getValue().getSojournBean().getLimitNumber() != null && viewModel.sojournStoreLiveData.getValue().getSojournBean().getLimitNumber() != 0) {
                if (viewModel.quantityLiveData.getValue() < viewModel.sojournStoreLiveData.getValue().getSojournBean().getLimitNumber()) {
                    binding.firstTextView.setEnabled(true);
                } else {
                    binding.firstTextView.setEnabled(false);
                }
            }

        } else if (id == binding.thirdTextView.getId()) {
            decreaseCount();
            if(viewModel.quantityLiveData.getValue() > 1) {
                binding.thirdTextView.setEnabled(true);
            } else {
                binding.thirdTextView.setEnabled(false);
            }
            if (viewModel.sojournStoreLiveData.getValue().getSojournBean().getLimitNumber() != null && viewModel.sojournStoreLiveData.getValue().getSojournBean().getLimitNumber() != 0) {
                if (viewModel.quantityLiveData.getValue() < viewModel.sojournStoreLiveData.getValue().getSojournBean().getLimitNumber()) {
                    binding.firstTextView.setEnabled(true);
                } else {
                    binding.firstTextView.setEnabled(false);
                }
            }
        } else if (id == binding.bottomLayout.getId()) {
            showDatePicker();
        } else if (id == binding.seventhTextView.getId()) { // 提交数据
            // The date check runs first, so a missing date is reported before any missing data.
            if (selectedDateMillis == 0) {
                ToastUtils.showShort("请选择门票日期");
                return;
            }
            // 开始提交数据
            if (activityRef.get().viewModel.getUserLiveData().getValue() == null ||activityRef.get().viewModel.getUserLiveData().getValue().getId() == null) {
                // Each failed check fills the same format resource with the label of the missing
                // item.
                ToastUtils.showShort(String.format(getResources().getString(2131886486), "用户信息"));
                return;
            }
            if (viewModel.sojournStoreLiveData.getValue() == null || viewModel.sojournStoreLiveData.getValue().getStore() == null || viewModel.sojournStoreLiveData.getValue().getStore().getId() == null) {
                ToastUtils.showShort(String.format(getResources().getString(2131886486), "商户信息"));
                return;
            }
            if (viewModel.sojournStoreLiveData.getValue() == null || viewModel.sojournStoreLiveData.getValue()
                    .getSojournBean() == null || viewModel.sojournStoreLiveData.getValue().getSojournBean().getId() == null) {
                ToastUtils.showShort(String.format(getResources().getString(2131886486), "旅居信息"));
                return;
            }
            if (viewModel.quantityLiveData.getValue() == null) {
                ToastUtils.showShort(String.format(getResources().getString(2131886486), "购买数量"));
                return;
            }
            if (viewModel.skuLiveData.getValue() == null) {
                ToastUtils.showShort(String.format(getResources().getString(2131886486), "门票规格"));
                return;
            }
            if (selectedDateMillis == 0) {
                ToastUtils.showShort(String.format(getResources().getString(2131886486), "选择日期"));
                return;
            }
            // By default the order type is 0 and no coupon is sent. A member-upgrade bean with
            // isLevelOrder 1 and a levelId sends type 1 and uses that levelId as couponId. With
            // isLevelOrder 2, the type becomes 2 and couponId stays null.
            int orderType = 0;
            String couponId = null;
            if (viewModel.memberUpgradeLiveData.getValue() != null) {
                if (viewModel.memberUpgradeLiveData.getValue().getIsLevelOrder() != null) {
                    orderType = viewModel.memberUpgradeLiveData.getValue().getIsLevelOrder().intValue();
                    if (orderType == 1 && viewModel.memberUpgradeLiveData.getValue().getLevelId() != null) {
                        couponId = viewModel.memberUpgradeLiveData.getValue().getLevelId();
                    }
                }
            }

            // 直接进入订单提交
            viewModel.submitTicketOrder(activityRef.get().viewModel.getUserLiveData().getValue().getId(),
                    viewModel.sojournStoreLiveData.getValue().getStore().getId(),
                    viewModel.sojournStoreLiveData.getValue().getSojournBean().getId(),
                    viewModel.quantityLiveData.getValue().intValue(), viewModel.skuLiveData.getValue().getId(),
                    selectedDateMillis,orderType, couponId);
        }
    }


    /**
     * Resetting here means a recreated view starts at one, not at the last count chosen.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // 重置数量
        viewModel.quantityLiveData.setValue(1);
    }

    /**
     * The arguments bundle must be present. SKU and member beans are read only when the store bean
     * exists. An absent member bean is set to null explicitly, so a bean from an earlier order is
     * not carried over.
     */
    @Override
    public void setupViews() {
        // 获取bundle
        Bundle bundle = getArguments();
        if (bundle.getSerializable("travel_sojourn_and_store_bean") !=null) {
            TravelSojournStoreBean travelSojournStore = (TravelSojournStoreBean) bundle.getSerializable("travel_sojourn_and_store_bean");
            viewModel.sojournStoreLiveData.setValue(travelSojournStore);
            if (bundle.getSerializable("sku_bean") !=null) {
                TravelSojournSKUBean skubean = (TravelSojournSKUBean) bundle.getSerializable("sku_bean");
                viewModel.skuLiveData.setValue(skubean);
            }
            if (bundle.getSerializable("memberupgrade_bean") !=null) {
                MemberUpGradeBean memberUpGradeBean = (MemberUpGradeBean) bundle.getSerializable("memberupgrade_bean");
                viewModel.memberUpgradeLiveData.setValue(memberUpGradeBean);
            } else {
                viewModel.memberUpgradeLiveData.setValue(null);
            }
            // 初始化数据数据
            bindOrderInfo();
        }
        // The quantity label is set even when no store bean was passed.
        binding.fourthTextView.setText("" + String.valueOf(viewModel.quantityLiveData.getValue()));
        // 初始化点击事件
        bindClickListeners();
    }

    /**
     * Fills store name, picture and sojourn name when each one is present, then decides whether
     * the quantity controls can be used.
     */
    private void bindOrderInfo() {
        if (viewModel.sojournStoreLiveData.getValue() != null) {
            if (viewModel.sojournStoreLiveData.getValue().getStore().getStoreName() != null) {
                binding.sixthTextView.setText(viewModel.sojournStoreLiveData.getValue().getStore().getStoreName());
            }
            if (viewModel.sojournStoreLiveData.getValue().getSojournBean().getSojournPicture() != null) {
                GlideImageLoader.loadRoundedUrlImage(binding.imageView, viewModel.sojournStoreLiveData.getValue().getSojournBean().getSojournPicture(), binding.imageView, 5);
            }
            if (viewModel.sojournStoreLiveData.getValue().getSojournBean().getSojournName() != null) {
                binding.secondTextView.setText(viewModel.sojournStoreLiveData.getValue().getSojournBean().getSojournName());
            }
           // A limit of 1 hides the quantity area and makes plus and minus unclickable, so the
           // count stays at its initial value.
           if (viewModel.sojournStoreLiveData.getValue().getSojournBean().getLimitNumber() != null) {
               if (viewModel.sojournStoreLiveData.getValue().getSojournBean().getLimitNumber() == 1) {
                   binding.contentLayout.setVisibility(View.INVISIBLE);
                   binding.firstTextView.setClickable(false);
                   binding.thirdTextView.setClickable(false);
               } else {
                   binding.contentLayout.setVisibility(View.VISIBLE);
                   binding.firstTextView.setClickable(true);
                   binding.thirdTextView.setClickable(true);
               }
           }

            // This status hides and locks the quantity controls whatever the limit, and because it
            // runs later it overrides the limit-based choice above.
            if (viewModel.sojournStoreLiveData.getValue().getSojournBean().getActivityStatus() == 6) {
                binding.contentLayout.setVisibility(View.INVISIBLE);
                binding.firstTextView.setClickable(false);
                binding.thirdTextView.setClickable(false);
            }

            // nowPrice only gates whether a price is shown. The text itself comes from the
            // selected SKU in skuLiveData, and when nowPrice is 0 the layout's default text stays.
            if (viewModel.sojournStoreLiveData.getValue().getSojournBean().getNowPrice() !=0) {
                binding.fifthTextView.setText(String.format(getResources().getString(2131886198), "" + viewModel.skuLiveData.getValue().getPrice()));
                binding.ninthTextView.setText(  "" + viewModel.skuLiveData.getValue().getPrice());
            }
        }
    }

    /**
     * The dialog opens on today's date. The range runs from now to now plus 180 days, which is 180
     * × 86,400,000 = 15,552,000,000 ms. Both bounds are computed only when the dialog is first
     * created.
     */
    private void showDatePicker() {
        if (datePickerDialog == null) {
            datePickerDialog = new DatePickerDialog(getContext(),
                    DatePickerDialog.THEME_DEVICE_DEFAULT_LIGHT,
                    (view1, year1, month1, dayOfMonth1) -> onDateSet(view1, year1, month1, dayOfMonth1),
                    Calendar.getInstance().get(Calendar.YEAR),
                    Calendar.getInstance().get(Calendar.MONTH),
                    Calendar.getInstance().get(Calendar.DAY_OF_MONTH));

            // 设置最小日期为今天
            datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis());

            // 设置最大日期为当前日期之后的第180天
            long maxDateMillis = System.currentTimeMillis() + (180L * 24 * 60 * 60 * 1000); // 当前时间加上180天的毫秒数
            datePickerDialog.getDatePicker().setMaxDate(maxDateMillis);
        }
        datePickerDialog.show();
    }


}
