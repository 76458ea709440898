/*
 * Shows a wallet's balance, pending total and cashed total for a user or a shop, and submits a new
 * cash-out request from three text inputs. setupViews reads the wallet type, wires the click
 * handlers and calls loadWalletInfo. That call fetches the wallet and stores it in walletInfo for
 * showBalances and onClick. Taps route through onClick: one fills the amount with the whole-number
 * balance, one opens the payment-method popup whose choice sets cashOutWay, one calls
 * submitCashOut, and one navigates to the record list. A successful submit reloads the wallet, and
 * that reload ends the loading indicator the submit showed.
 */
package com.selvaren.ts.mvvm.fragment.walletpage;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.selvaren.ts.R;
import com.selvaren.ts.bean.BaseObjectBean;
import com.selvaren.ts.bean.WalletBean;
import com.selvaren.ts.databinding.FragmentWalletBinding;
import com.selvaren.ts.mvvm.base.BaseMvvmFragment;
import com.selvaren.ts.mvvm.base.BaseViewModel;
import com.selvaren.ts.rx.RetrofitClient;
import com.selvaren.ts.rx.RxSchedulers;
import com.selvaren.ts.util.GlideImageLoader;
import com.selvaren.ts.widget.Popupview.SelectPaymnetPopupView;

import com.orhanobut.logger.Logger;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.util.HashMap;
import java.util.Map;

public class WalletFragment extends BaseMvvmFragment<FragmentWalletBinding, BaseViewModel> implements View.OnClickListener, SelectPaymnetPopupView.OnPaySelectListener {

    /**
     * Last wallet returned by the server. It is null until the first successful load, and onClick
     * checks for that before reading it.
     */
    private WalletBean walletInfo;

    /**
     * Payout method sent with the request. It is 0 by default and after onDestroyView, and changes
     * only when the payment popup reports a choice.
     */
    private int cashOutWay = 0;
    /**
     * 0 makes the user id the applicant and 1 makes the shop id the applicant. setupViews reads it
     * from the arguments.
     */
    private int cashOutType = 1;

    private void loadWalletInfo() {

        // Without a network no request is made. dismissLoading is still called, which also closes
        // the indicator already shown by a submit that triggered this reload.
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort(R.string.no_network);
            activityRef.get().dismissLoading();
            return;
        }

        String applicantId = "";
        if (cashOutType == 0) {
            applicantId = activityRef.get().viewModel.getUserLiveData().getValue().getId();

        } else if (cashOutType == 1) {
            applicantId = activityRef.get().viewModel.getUserLiveData().getValue().getShopId();
        }
        RetrofitClient.getInstance().getApiService().getWalletByApplicantId(applicantId, cashOutType)
                .compose(RxSchedulers.applySchedulers()).to(createScopeProvider()).
                subscribe(new Observer<BaseObjectBean<WalletBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Loading is shown on subscribe and dismissed in onError or onComplete.
                        activityRef.get().showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<WalletBean> response) {
                        Logger.d("onNext " + response.toString());
                        if (response.getCode() == 1) {
                            walletInfo = response.getData();
                            showBalances();
                        } else {
                            if (!TextUtils.isEmpty(response.getMsg())) {
                                ToastUtils.showShort(response.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.d("onError" + e.getMessage());
                        ToastUtils.showShort("获取钱包信息失败");
                        activityRef.get().dismissLoading();
                    }

                    @Override
                    public void onComplete() {
                        activityRef.get().dismissLoading();
                    }
                });
    }

    private void submitCashOut()
    {

        // Fields are checked in the order real name, account, amount, and the toast names the
        // first empty one. The network is checked only after all fields pass.
        if(TextUtils.isEmpty( binding.thirdInput.getText()))
        {
            ToastUtils.showShort( String.format(getResources().getString(R.string.add_failed),
                    getResources().getString( R.string.real_name)));

            return;
        }

        if(TextUtils.isEmpty( binding.firstInput.getText()))
        {
            ToastUtils.showShort( String.format(getResources().getString(R.string.add_failed),
                    getResources().getString( R.string.withdrawal_account)));

            return;
        }

        if(TextUtils.isEmpty( binding.secondInput.getText()))
        {
            ToastUtils.showShort( String.format(getResources().getString(R.string.add_failed),
                    getResources().getString( R.string.cash_out_balance)));

            return;
        }

        int amount;
        try {
            // The amount must parse as a whole number above zero. For example, "50" passes, "12.5"
            // fails to parse and becomes 0, and "-3" is below zero; the last two are rejected with
            // the same toast as an empty field.
            amount = Integer.valueOf( binding.secondInput.getText().toString());
        } catch (NumberFormatException e) {
            amount = 0;
        }

        if(amount <= 0)
        {
            ToastUtils.showShort( String.format(getResources().getString(R.string.add_failed),
                    getResources().getString( R.string.cash_out_balance)));

            return;
        }

        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort(R.string.no_network);
            return;
        }


        // The body is a JSON object. balance is sent as the raw input text rather than the parsed
        // amount, while cashOutType and cashOutWay are sent as numbers.
        Map<String, Object> parameter = new HashMap<>();
        if(cashOutType == 0)
        {
            parameter.put("applicantId",activityRef.get().viewModel.getUserLiveData().getValue().getId());
        }
        else if(cashOutType == 1)
        {
            parameter.put("applicantId",activityRef.get().viewModel.getUserLiveData().getValue().getShopId());
        }

        parameter.put("balance",  binding.secondInput.getText().toString());
        parameter.put("cashOutAccount", binding.firstInput.getText().toString());
        parameter.put("cashOutType",cashOutType);
        parameter.put("cashOutWay", cashOutWay);
        parameter.put("realName", binding.thirdInput.getText().toString());

        MediaType mediaType=  MediaType.parse("application/json;charset=utf-8");
        RequestBody body=  RequestBody.create(mediaType, new Gson().toJson(parameter));
        Logger.d( "confirmCash "+ new Gson().toJson(parameter).toString());
        RetrofitClient.getInstance().getApiService().saveCashOutApply(body)
                .compose(RxSchedulers.applySchedulers()).to(createScopeProvider()).
                subscribe(new Observer<BaseObjectBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        activityRef.get().showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean response) {
                        Logger.d("onNext " + response.toString());
                        if (response.getCode() == 1) {
                            // On success the wallet is reloaded to refresh the totals. That reload
                            // dismisses the loading this request showed, because onComplete here
                            // does nothing.
                            loadWalletInfo();
                        } else {
                            // On a server error, loading is dismissed here because onComplete does
                            // not dismiss it.
                            activityRef.get().dismissLoading();
                            if (!TextUtils.isEmpty(response.getMsg())) {
                                ToastUtils.showShort(response.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.d("onError" + e.getMessage());
                        ToastUtils.showShort("获取钱包信息失败");
                        activityRef.get().dismissLoading();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private void bindClickListeners() {

        binding.secondLabel.setOnClickListener(this);
        binding.firstValue.setOnClickListener(this);
        binding.footerText.setOnClickListener(this);
        binding.statusText.setOnClickListener(this);

    }

    private void showBalances() {

        // A zero value is shown as "0" rather than the "0.0" that concatenating a double gives. A
        // value of 12.5 shows as "12.5".
        if (walletInfo.getBalance() != 0.00) {
            binding.titleText.setText("" + walletInfo.getBalance());
        } else {
            binding.titleText.setText("0");
        }


        if (walletInfo.getCashing() != 0.00) {
            binding.hintText.setText("" + walletInfo.getCashing());
        } else {
            binding.hintText.setText("0");
        }

        if (walletInfo.getCashed() != 0.00) {
            binding.actionText.setText("" + walletInfo.getCashed());
        } else {
            binding.actionText.setText("0");
        }
    }

    public void showPaymentPopup() {
        XPopup.Builder builder = new XPopup.Builder(getContext());
        builder.dismissOnBackPressed(true);

        builder.isDestroyOnDismiss(true);

        SelectPaymnetPopupView paymentView = new SelectPaymnetPopupView(getContext());

        paymentView.setOnPaySelectListener(this);
        builder.asCustom(paymentView);

        // Taps outside the popup do not dismiss it, but back press does. The builder destroys it
        // on dismiss.
        paymentView.popupInfo.isDismissOnTouchOutside = false;
        paymentView.setType(1);
        paymentView.show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Only the payout method is reset. cashOutType is read again from the arguments in
        // setupViews.
        cashOutWay = 0;


    }

    @Override
    public void onPaySelected(String tag) {
        if ("select_pay_WX" == tag) {
            GlideImageLoader.loadResourceImageDirect(binding.iconImage, R.mipmap.ic_wechat, binding.iconImage);
            // The WX choice shows its icon and sets cashOutWay to 1. The A_LI choice shows its
            // icon and sets it back to 0.
            cashOutWay = 1;
        } else if ("select_pay_A_LI" == tag) {
            GlideImageLoader.loadResourceImageDirect(binding.iconImage, R.mipmap.ic_alipay, binding.iconImage);
            cashOutWay = 0;
        }
    }

    @Override
    public void onClick(View v) {

        int id = v.getId();
        if (id == binding.firstValue.getId()) {
            if (walletInfo == null) {
                return;
            }
            // Fills the amount with the balance truncated to a whole number, for example 12.9
            // becomes "12", so it passes the integer parse in submitCashOut. A zero balance leaves
            // the input untouched.
            if (walletInfo.getBalance()  != 0) {
                binding.secondInput.clearComposingText();
                binding.secondInput.setText("" + (int) walletInfo.getBalance());
            }
        } else if (id == binding.footerText.getId()) {
            showPaymentPopup();
        }
        else if(id == binding.statusText.getId())
        {
            submitCashOut();
        }
        else if(id == binding.secondLabel.getId())
        {
            Bundle bundle = new Bundle();
            bundle.putInt("wallet_cash_out_type",cashOutType);
            if(walletInfo != null) {
                // Without a loaded wallet the bundle carries only the type, and getDouble in
                // CashOutRecordFragment then returns 0.
                bundle.putDouble("wallet_cash_out_all", walletInfo.getCashed());
            }

            // Opens the record list with the same wallet type, so it selects the same applicant
            // id.
            activityRef.get().navController.navigate(R.id.cashOutRecordFragment,bundle);
        }

    }


    @Override
    public String getTitle() {
        return getString(R.string.tab_bar_mine);
    }

    @Override
    public void onSetup() {

    }

    @Override
    public void setupViews() {
        if (getArguments() != null) {
            cashOutType = getArguments().getInt("wallet_cash_out_type");
        }

        // Handlers are bound before the load finishes. Until walletInfo arrives, the fill-amount
        // tap does nothing and navigation passes no total.
        bindClickListeners();
        loadWalletInfo();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_wallet;
    }

    @Override
    public boolean isShowToolbar() {
        return false;
    }

    @Override
    public void onPrepare() {

    }

    public boolean showMenuButton() {
        return false;
    }
}
