/*
 * Runs the ticket checkout screen. It shows the ticket handed in through its arguments, lets the
 * user pick a quantity and a visit date, submits the order, and then takes payment by WeChat or
 * Alipay. setupViews copies the bundle into the view model and fills the views, and onClick checks
 * every required value before calling submitTicketOrder. The orderSubmitted, WeChat and Alipay
 * LiveData observed in onPrepare drive everything after that: a submitted order opens the payment
 * chooser, the choice requests pay parameters, and their arrival launches the SDK. A successful
 * payment from either SDK navigates to the pay result page.
 */
package com.selvaren.ts.mvvm.fragment.ticketpage;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.selvaren.ts.R;
import com.selvaren.ts.application.MyApplication;
import com.selvaren.ts.bean.AliPayResult;
import com.selvaren.ts.bean.MemberUpGradeBean;
import com.selvaren.ts.bean.TicketAndStoreBean;
import com.selvaren.ts.bean.TicketSkuBean;
import com.selvaren.ts.bean.WXPayInfoParamsBean;
import com.selvaren.ts.databinding.FragmentSubmitTicketOrderBinding;
import com.selvaren.ts.mvvm.base.BaseMvvmFragment;
import com.selvaren.ts.rx.RxSchedulers;
import com.selvaren.ts.util.GlideImageLoader;
import com.selvaren.ts.widget.Popupview.SelectPaymnetPopupView;

import com.orhanobut.logger.Logger;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.Calendar;
import java.util.Map;

public class SubmitTicketOrderFragment extends BaseMvvmFragment<FragmentSubmitTicketOrderBinding, SubmitTicketOrderViewModel> implements View.OnClickListener, SelectPaymnetPopupView.OnPaySelectListener {

    /**
     * Millisecond time parsed from the picked date. Zero means no date has been picked yet, and
     * the submit branch checks for that before anything else.
     */
    private long selectedDate = 0;
    /**
     * Built lazily on the first open and then reused. Later opens keep the last chosen date and
     * the min and max bounds computed when the dialog was created.
     */
    private DatePickerDialog datePickerDialog;
    /**
     * Makes payByWechat register the wx_pay_callback observer only once per fragment instance, so
     * paying again does not add a second observer.
     */
    private boolean wxPayObserved;

    @Override
    public void onPrepare() {
        // A submitted order opens the payment chooser. Non-empty pay info from the view model starts
        // the matching payment SDK.
        viewModel.getOrderSubmitted().observe(getViewLifecycleOwner(), orderSubmitted -> showPaySelectorIfNeeded(orderSubmitted));
        // handleWxPayInfo ignores null and handleAliPayInfo ignores empty strings, so clearing
        // these LiveData values never starts a payment.
        viewModel.getWxPayInfo().observe(getViewLifecycleOwner(), wxPayInfoParamsBean -> handleWxPayInfo(wxPayInfoParamsBean));
        viewModel.getAliPayInfo().observe(getViewLifecycleOwner(), alipayInfo -> handleAliPayInfo(alipayInfo));
    }


    @Override
    public String getTitle() {
        return "订单提交";
    }

    @Override
    public void onSetup() {
    }

    /**
     * Tells apart the four views registered in bindClickListeners by id: plus, minus, the date
     * row, and the total-price view, which submits the order.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == binding.add.getId()) {
            //加号
            increaseQuantity();

            // After each change, minus stays enabled only while the count is above 1. Once a tap
            // has happened, this keeps taps from taking the count below 1.
            if (viewModel.ticketCount.getValue() > 1) {
                binding.minus.setEnabled(true);
            }else {
                binding.minus.setEnabled(false);
            }
            // Plus is capped only when the ticket has a non-null, non-zero limit. With a limit of
            // 3, counts 1 and 2 leave plus enabled and reaching 3 disables it. A null or zero
            // limit leaves plus in whatever state it already had.
            if (viewModel.goodsInfo.getValue().getTicketBean().getLimitNumber()!=null){
                if (viewModel.goodsInfo.getValue().getTicketBean().getLimitNumber()!=0){
                    if (viewModel.ticketCount.getValue()<viewModel.goodsInfo.getValue().getTicketBean().getLimitNumber()){
                        binding.add.setEnabled(true);
                    }else {
                        binding.add.setEnabled(false);
                    }
                }
            }


        } else if (view.getId() == binding.minus.getId()) {
            //减号
            decreaseQuantity();

            // Uses the same rules as the plus branch, so stepping down from the limit re-enables
            // plus. With a limit of 3, going from 3 to 2 turns plus back on.
            if (viewModel.ticketCount.getValue() > 1) {
                binding.minus.setEnabled(true);
            }else {
                binding.minus.setEnabled(false);
            }
            if (viewModel.goodsInfo.getValue().getTicketBean().getLimitNumber()!=null){
                if (viewModel.goodsInfo.getValue().getTicketBean().getLimitNumber()!=0){
                    if (viewModel.ticketCount.getValue()<viewModel.goodsInfo.getValue().getTicketBean().getLimitNumber()){
                        binding.add.setEnabled(true);
                    }else {
                        binding.add.setEnabled(false);
                    }
                }
            }

        } else if (view.getId() == binding.ticketLayout.getId()) {
            //日期选择弹窗
            showDatePicker();

        }else if (view.getId() == binding.totalPrice.getId()){

            // The date is checked first so a missing date gets its own message before the field
            // checks below.
            if (selectedDate==0){
                ToastUtils.showShort("请选择门票日期");
                return;
            }
            // Each required value is checked in turn, and the first missing one stops submission
            // with the formatted message for that field. The user id is read from the host
            // activity's view model through activityRef.
            if (activityRef.get().viewModel.getUserLiveData().getValue()==null||activityRef.get().viewModel.getUserLiveData().getValue().getId()==null){
                ToastUtils.showShort(String.format(getResources().getString(2131886486), "用户信息"));
                return;
            }
            // goodsInfo is checked for null here as well as in the next check. The ticket bean
            // check therefore never dereferences a null goodsInfo.
            if (viewModel.goodsInfo.getValue()==null||viewModel.goodsInfo.getValue().getStore()==null||viewModel.goodsInfo.getValue().getStore().getId()==null){
                ToastUtils.showShort(String.format(getResources().getString(2131886486), "商户信息"));
                return;
            }
            if (viewModel.goodsInfo.getValue()==null||viewModel.goodsInfo.getValue().getTicketBean()==null||viewModel.goodsInfo.getValue().getTicketBean().getId()==null){
                ToastUtils.showShort(String.format(getResources().getString(2131886486), "门票信息"));
                return;
            }
            if (viewModel.ticketCount.getValue()==null){
                ToastUtils.showShort(String.format(getResources().getString(2131886486), "购买数量"));
                return;
            }
            // The order sends the SKU's id, so a ticket without a chosen SKU cannot be submitted.
            if (viewModel.sku.getValue()==null){
                ToastUtils.showShort(String.format(getResources().getString(2131886486), "门票规格"));
                return;
            }
            if (selectedDate==0){
                ToastUtils.showShort(String.format(getResources().getString(2131886486), "选择日期"));
                return;
            }
            //升级订单 0:购票单 1:升级单
            int isLevelOrder = 0;

            String levelId = null;

            // The order defaults to a regular ticket order with no level id. Only a member-upgrade
            // value with isLevelOrder set changes this. For example, isLevelOrder 1 with a null
            // level id sends 1 together with a null levelId.
            if (viewModel.memberUpgrade.getValue()!=null && viewModel.memberUpgrade.getValue().getIsLevelOrder() != null) {
                isLevelOrder = viewModel.memberUpgrade.getValue().getIsLevelOrder();
                if (isLevelOrder == 1) {
                    if (viewModel.memberUpgrade.getValue().getLevelId() != null) {
                        levelId = viewModel.memberUpgrade.getValue().getLevelId();
                    }
                }
            }
            // Nothing here opens the payment step. The chooser appears only when orderSubmitted
            // later emits true to the observer set up in onPrepare.
            viewModel.submitTicketOrder(activityRef.get().viewModel.getUserLiveData().getValue().getId(),viewModel.goodsInfo.getValue().getStore().getId(),viewModel.goodsInfo.getValue().getTicketBean().getId()
                    ,viewModel.ticketCount.getValue(),viewModel.sku.getValue().getId(),selectedDate,isLevelOrder,levelId);



        }
    }

    @Override
    public int getLayoutResId() {
        return 2131492999;
    }

    /**
     * Resets ticketCount to 1 as the view is torn down, so the quantity does not carry over to a
     * later view that uses this view model.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewModel.ticketCount.setValue(1);
    }

    @Override
    public boolean isShowToolbar() {
        return false;
    }

    /**
     * getArguments() is dereferenced without a check, so the fragment must be opened with a
     * bundle. Without ticket_and_store_bean, nothing from the bundle is applied and only the count
     * text is set.
     */
    @Override
    public void setupViews() {
        Bundle arg = getArguments();
        if (arg.getSerializable("ticket_and_store_bean") != null) {
            TicketAndStoreBean bean = (TicketAndStoreBean) arg.getSerializable("ticket_and_store_bean");
            viewModel.goodsInfo.setValue(bean);
            if (arg.getSerializable("sku_bean") != null) {
                TicketSkuBean ticketSkuBean = (TicketSkuBean) arg.getSerializable("sku_bean");
                viewModel.sku.setValue(ticketSkuBean);
            }
            // memberUpgrade is set to null when the bundle has none, so a value left from an
            // earlier order cannot mark this one as an upgrade order.
            if (arg.getSerializable("memberupgrade_bean") != null) {
                MemberUpGradeBean bean1 = (MemberUpGradeBean) arg.getSerializable("memberupgrade_bean");
                viewModel.memberUpgrade.setValue(bean1);
            } else {
                viewModel.memberUpgrade.setValue(null);
            }
            // Must run after goodsInfo and sku are set, because it reads both.
            bindTicketInfo();


        }


        // Shows the current count even when no ticket bean arrived.
        binding.numText.setText(viewModel.ticketCount.getValue() + "");
        bindClickListeners();
    }


    /**
     * 更新数量和总价
     */
    private void updateNumberAndTotal() {
        // 更新数量
        binding.numText.setText(viewModel.ticketCount.getValue() + "");

        // 更新总价
        binding.submitText.setText((viewModel.ticketCount.getValue() * viewModel.sku.getValue().getPrice().intValue()) + "");

    }

    /**
     * 绑定商户和门票信息
     */
    private void bindTicketInfo() {
        // Each label is filled only when its value is non-null, so missing values leave the layout
        // defaults in place. The store and ticket bean objects themselves are read without checks
        // and must be present.
        if (viewModel.goodsInfo.getValue()!=null){
            if (viewModel.goodsInfo.getValue().getStore().getStoreName() != null) {
                binding.noticeText.setText(viewModel.goodsInfo.getValue().getStore().getStoreName());
            }
            if (viewModel.goodsInfo.getValue().getTicketBean().getTicketPicture() != null) {
                GlideImageLoader.loadRoundedUrlImage(binding.goodsImage, viewModel.goodsInfo.getValue().getTicketBean().getTicketPicture(), binding.goodsImage, 5);
            }
            if (viewModel.goodsInfo.getValue().getTicketBean().getTicketName() != null) {
                binding.goodsPrice.setText(viewModel.goodsInfo.getValue().getTicketBean().getTicketName());
            }
            if (viewModel.goodsInfo.getValue().getTicketBean().getLimitNumber() != null) {
                //判断是否为限购一张，如果为1不显示加减，否则展示加减
                if (viewModel.goodsInfo.getValue().getTicketBean().getLimitNumber() == 1) {
                    binding.numLayout.setVisibility(View.INVISIBLE);
                    binding.add.setClickable(false);
                    binding.minus.setClickable(false);
                } else {
                    binding.numLayout.setVisibility(View.VISIBLE);
                    binding.add.setClickable(true);
                    binding.minus.setClickable(true);
                }
            }
            // An activity status of 6 hides the quantity controls whatever the limit is,
            // overriding the visibility set just above.
            if (viewModel.goodsInfo.getValue().getTicketBean().getActivityStatus() == 6) {
                binding.numLayout.setVisibility(View.INVISIBLE);
                binding.add.setClickable(false);
                binding.minus.setClickable(false);
            }
            // nowPrice only decides whether the price labels are filled. The text shown is the SKU
            // price from sku, and the total starts at the price of one ticket.
            if (viewModel.goodsInfo.getValue().getTicketBean().getNowPrice()!=0) {
                binding.realPriceText.setText(String.format(getResources().getString(2131886198), viewModel.sku.getValue().getPrice() + ""));
                binding.submitText.setText(viewModel.sku.getValue().getPrice() + "");
            }
        }
    }

    @Override
    public boolean isActivityScoped() {
        return false;
    }

    private void bindClickListeners() {
        binding.ticketLayout.setOnClickListener(this);
        binding.minus.setOnClickListener(this);
        binding.add.setOnClickListener(this);
        binding.totalPrice.setOnClickListener(this);
    }



    // 显示支付选择弹窗
    private void showPaySelectorIfNeeded(Boolean orderSubmitted) {
        // Only a true value opens the chooser. A false value does nothing.
        if (orderSubmitted) {
            showPaySelector();



        }
    }



    // 处理支付宝支付信息
    private void handleAliPayInfo(String alipayInfo) {
        // A null or empty order string is skipped, so the Alipay SDK only runs with a non-empty
        // payload.
        if (!TextUtils.isEmpty(alipayInfo)) {
            payByAlipay(alipayInfo);
        }
    }

    // 处理微信支付信息
    private void handleWxPayInfo(WXPayInfoParamsBean wxPayInfo) {
        if (wxPayInfo != null) {
            payByWechat(wxPayInfo);
        }
    }


    /**
     * 加号的点击事件
     */
    private void increaseQuantity() {
        // The total shown afterwards is the count times the whole-number part of the SKU price.
        // For example, 3 tickets at 59.9 gives 3 × 59 = 177.
        viewModel.ticketCount.setValue(viewModel.ticketCount.getValue() + 1);
        updateNumberAndTotal();
    }

    /**
     * 减号的点击事件
     */
    private void decreaseQuantity() {
        // Nothing here stops the count at 1. It relies on onClick disabling minus once the count
        // reaches 1.
        viewModel.ticketCount.setValue(viewModel.ticketCount.getValue() - 1);
        updateNumberAndTotal();
    }

    /**
     * 日期选择弹窗
     */
    private void showDatePicker() {
        // The dialog is created only once, so the "today" minimum and the upper bound stay those
        // computed at first creation, even if the screen stays open across days.
        if (datePickerDialog == null) {
            // 5: 设备默认浅色主题
            datePickerDialog = new DatePickerDialog(getContext(), 5, (datePicker, year, monthOfYear, dayOfMonth) -> {
                onDateSet(datePicker, year, monthOfYear, dayOfMonth);
            }, Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance()
                    .get(Calendar.MONTH), Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
            DatePicker mDatePickerDialog = datePickerDialog.getDatePicker();
            //设置可选范围：今天起180天内
            mDatePickerDialog.setMinDate(System.currentTimeMillis());
            // 15,552,000,000 ms is 180 days × 86,400,000 ms per day, so the upper bound is exactly
            // 180 days after the dialog is built.
            mDatePickerDialog.setMaxDate(System.currentTimeMillis() + 15552000000L);



        }
        datePickerDialog.show();
    }


    /**
     * DatePicker months start at 0, hence the +1: picking March gives monthOfYear 2, which is
     * shown as 3. The shown text is then parsed back with a second pattern resource, so the two
     * patterns have to agree for selectedDate to match the shown day.
     */
    private void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
        String date = String.format(getString(2131886202), year, (monthOfYear + 1),
                dayOfMonth);
        binding.time.setText(date);
        selectedDate = TimeUtils.string2Millis(date, getString(2131886201));
    }


    /**
     * payV2 blocks until the Alipay flow returns, so it is wrapped in Observable.create and
     * composed with RxSchedulers.applySchedulers for threading. The subscription is bound to the
     * scope from createScopeProvider.
     */
    private void payByAlipay(String mAlipayInfo) {
        Observable.create((ObservableOnSubscribe<Map<String, String>>) emitter -> {
                    PayTask alipay = new PayTask(getActivity());
                    Map<String, String> result = alipay.payV2(mAlipayInfo, true);
                    emitter.onNext(result);
                    emitter.onComplete();
                }).compose(RxSchedulers.applySchedulers())
                .to(createScopeProvider())
                .subscribe(new Observer<Map<String, String>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(Map<String, String> resultMap) {
                Logger.d("ALIonNext == " + resultMap.toString());
                AliPayResult aliPayResult = new AliPayResult(resultMap);
                aliPayResult.parseResult();
                String resultStatus = aliPayResult.getResultStatus();

                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    ToastUtils.showShort("支付成功");


                    navigateToResult();
                } else {
                    // Every status other than 9000 shows the same failure toast. This path does
                    // not separate out cancellation the way the WeChat path does.
                    ToastUtils.showShort("支付失败");
                }
            }

            @Override
            public void onError(Throwable e) {
                // Errors are only logged, and the user sees no toast.
                Logger.d(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Receives the code posted on wx_pay_callback. ERR_OK navigates to the result page, -2 shows a
     * cancellation toast, and any other code shows a failure toast.
     */
    private void onWxPayResult(Integer integer) {
        Logger.d("WXonNext == " + integer);
        if (integer == BaseResp.ErrCode.ERR_OK) {
            // 支付成功
            navigateToResult();
        } else if (-2 == integer) {

            ToastUtils.showShort("支付取消");
        } else {
            ToastUtils.showShort("支付失败");
        }
    }

    /**
     * Nothing is returned here. The payment outcome comes back later as an event handled by
     * onWxPayResult.
     */
    private void payByWechat(WXPayInfoParamsBean mWxPayInfo) {

        if (!MyApplication.getInstance().getWxApi().isWXAppInstalled()) {
            ToastUtils.showShort("请先安装微信客户端");
            return;
        }
        String partnerId = mWxPayInfo.getPartnerid();
        String nonceStr = mWxPayInfo.getNoncestr();
        String prepayId = mWxPayInfo.getPrepayid();
        String appId = mWxPayInfo.getAppid();
        String timeStamp = mWxPayInfo.getTimestamp();
        String packageValue = mWxPayInfo.getPackageValue();
        String sign = mWxPayInfo.getSign();
        // All seven fields are required, and any one being empty aborts before the request is
        // sent. For example, a missing sign alone shows the order error toast.
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(partnerId) || TextUtils.isEmpty(prepayId) || TextUtils.isEmpty(nonceStr) || TextUtils.isEmpty(timeStamp)
                || TextUtils.isEmpty(packageValue) || TextUtils.isEmpty(sign)) {
            ToastUtils.showShort("获取订单异常");
            // 参数异常终止逻辑
            return;
        }

        //组建支付需要的信息
        PayReq request = new PayReq();
        //微信开放平台，申请的appID
        request.appId = appId;
        request.partnerId = partnerId;
        //统一下单生成的预支付单ID
        request.prepayId = prepayId;
        request.nonceStr = nonceStr;
        request.timeStamp = timeStamp;
        request.packageValue = packageValue;
        request.sign = sign;
        //调取微信支付
        MyApplication.getInstance().getWxApi().sendReq(request);
        // The payment result arrives later through the wx_pay_callback event. It is observed once,
        // with this fragment as owner tying delivery to its lifecycle.
        if (!wxPayObserved) {
            wxPayObserved = true;
            LiveEventBus.get("wx_pay_callback", int.class).observe(this,integer ->onWxPayResult(integer));
        }
    }

    /**
     * 跳转至支付结果页
     */
    public void navigateToResult() {
            // Needs activityRef to still hold the host activity, because the navigation goes
            // through that activity's navController.
            activityRef.get().navController.navigate(R.id.action_submitTicketOrderFragment_to_payResultFragment);
    }

    public void showPaySelector() {
        // The chooser opens only when the view model holds an order. Back dismisses it, taps
        // outside do not, and the view is destroyed on dismiss, so each call builds a new chooser.
        if (viewModel.order != null) {
            XPopup.Builder builder = new XPopup.Builder(getContext());
            builder.dismissOnBackPressed(Boolean.TRUE);
            builder.isDestroyOnDismiss(true);
            SelectPaymnetPopupView selectPaymnetPopupView = new SelectPaymnetPopupView(getContext());
            selectPaymnetPopupView.setOnPaySelectListener(this);
            builder.asCustom(selectPaymnetPopupView);
            BasePopupView popupView = selectPaymnetPopupView;
            popupView.popupInfo.isDismissOnTouchOutside = Boolean.FALSE;
            popupView.show();
        }
    }

    @Override
    public void onPaySelected(String selectPay) {
        // Choosing a method only requests pay parameters for the current user. The SDK starts when
        // the matching LiveData emits to the observers in onPrepare. Any other key does nothing.
        if ("select_pay_WX".equals(selectPay)) {
        viewModel.requestWxPayInfo(activityRef.get().viewModel.getUserLiveData().getValue().getId());
        } else if ("select_pay_A_LI".equals(selectPay)) {
            viewModel.requestAliPayInfo(activityRef.get().viewModel.getUserLiveData().getValue().getId());
        }

    }
}
