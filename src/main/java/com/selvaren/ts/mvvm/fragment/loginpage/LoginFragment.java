/*
 * Drives the login screen by binding LoginViewModel to the layout, observing five of its LiveData
 * fields and turning taps into view-model calls or a wx authorization request. A successful code
 * send starts a 59-second timer whose text goes to hintText and, when it exists, to the bind-phone
 * popup. When the timer finishes it writes false back into codeSent, which cancels it and restores
 * the text. The wx authorization code comes back through LiveEventBus key "wx_code" and is handed
 * to loginWithWechat. When needBindPhone turns true, a BindPhonePopupView is built once, kept in
 * phonePopup and shown again on later requests.
 */
package com.selvaren.ts.mvvm.fragment.loginpage;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lxj.xpopup.XPopup;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.selvaren.ts.R;
import com.selvaren.ts.application.MyApplication;
import com.selvaren.ts.bean.UserBean;
import com.selvaren.ts.databinding.FragmentLoginBinding;
import com.selvaren.ts.mvvm.base.BaseMvvmFragment;
import com.selvaren.ts.widget.Popupview.BindPhonePopupView;

import com.orhanobut.logger.Logger;

/**
 * 登录页面
 */
public class LoginFragment extends BaseMvvmFragment<FragmentLoginBinding, LoginViewModel> implements View.OnClickListener {


    // 验证码倒计时
    private CountDownTimer countDownTimer;
    /**
     * Built lazily by showBindPopup and then reused. The countdown mirrors its text into it, and
     * onDestroyView clears it.
     */
    protected BindPhonePopupView phonePopup;

    /**
     * Zero sends a successful login straight back with navigateUp. Any other value routes through
     * the switch in onLoginResult, which handles only R.id.modeSellerFragment.
     */
    private int targetDestinationId = 0;


    @Override
    public void onSetup() {
        // Gives the layout's binding expressions this fragment's LoginViewModel.
        binding.setViewmodel(viewModel);
    }

    @Override
    public void onPrepare() {
        // Each LiveData is observed with this fragment's view as owner, so callbacks stop once
        // the view is destroyed.
        viewModel.getLoginType().observe(getViewLifecycleOwner(), this::onLoginTypeChanged);
        viewModel.getLoadingLiveData().observe(getViewLifecycleOwner(), this::showLoadingDialog);
        viewModel.getNeedBindPhone().observe(getViewLifecycleOwner(), this::onNeedBindPhoneChanged);
        viewModel.getLoginSuccess().observe(getViewLifecycleOwner(), this::onLoginResult);
        viewModel.getCodeSent().observe(getViewLifecycleOwner(), this::onCodeSentChanged);
    }

    /**
     * 切换登录方式：1 明文显示输入内容，其他为密码形式
     */
    private void onLoginTypeChanged(Integer type) {
        // Because the text is cleared first, the setSelection below always receives a length of 0
        // after a switch.
        binding.validateCodeEdit.setText("");
        // showBindPopup also forces type 1 before opening the popup, so the field shows plain text
        // there.
        if (type == 1) {
            binding.validateCodeEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            binding.validateCodeEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        binding.validateCodeEdit.setSelection(binding.validateCodeEdit.getText() != null
                ? binding.validateCodeEdit.getText().length() : 0);
    }

    private void showLoadingDialog(boolean isShow) {
        if (isShow) {
            activityRef.get().showLoading();
        } else {
            activityRef.get().dismissLoading();
        }
    }

    private void onNeedBindPhoneChanged(boolean isShow) {
        // True builds the popup on first use and shows it. False only dismisses it, and the
        // instance is kept for the next show.
        if (isShow) {
            showBindPopup();
        } else {
            dismissBindPopup();
        }
    }

    private void onLoginResult(boolean success) {
        if (success && targetDestinationId != 0 && this.activityRef != null) {
            // loginSuccess is reset before navigating, so a later delivery of the stored value,
            // such as to an observer added when the view is recreated, sees false and does
            // nothing.
            viewModel.setLoginSuccess(false);
            switch (targetDestinationId) {
                case R.id.modeSellerFragment:
                    // The first stored user decides the route. Only isSeller equal to 1 pops this
                    // screen and opens sellerMainFragment; any other value, or null, leaves the
                    // user on the login page.
                    UserBean userBean=MyApplication.getInstance().getDatabase().userDao().getAll().get(0);
                    if(userBean!=null){
                        if(userBean.getIsSeller()!=null){
                            if(userBean.getIsSeller()==1){
                                activityRef.get().navController.navigateUp();
                                activityRef.get().navController.navigate(R.id.sellerMainFragment);
                            }
                        }
                    }
                    break;
            }
        } else if (success) {
            // This is the default path when targetDestinationId is 0: the login screen is simply
            // popped.
            if (this.activityRef != null) {
                activityRef.get().navController.navigateUp();
            }
        }
    }

    private void onCodeSentChanged(boolean sent) {
        if (sent) {
            startCountTime();
        } else {
            // False also arrives from the timer's onFinish, so every countdown ends by passing
            // through cancelCountTime.
            cancelCountTime();
        }
    }

    private void startCountTime() {
        if (countDownTimer == null) {
            // The timer is built once and reused, so start() after a later send runs it again
            // from the full 59000 ms.
            countDownTimer = new CountDownTimer(59000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // The shown number grows with elapsed time. For example, millisUntilFinished
                    // 58400 gives 60 - 58 = 2, and 1200 gives 60 - 1 = 59.
                    binding.hintText.setText(String.format(getResources().getString(2131886302), (60 - millisUntilFinished / 1000)));
                    if (phonePopup != null) {
                        phonePopup.setValidateCode(String.format(getResources().getString(2131886302), (60 - millisUntilFinished / 1000)));
                    }
                }

                @Override
                public void onFinish() {
                    // Writing false here reaches onCodeSentChanged, which calls cancelCountTime to
                    // restore hintText and make it clickable again.
                    viewModel.getCodeSent().setValue(false);
                }
            };
        }
        countDownTimer.start();
    }

    private void cancelCountTime() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (phonePopup != null) {
            phonePopup.setValidateCode(getString(2131886433));
        }
        // This undoes the setClickable(false) that onClick applies before a send.
        binding.hintText.setClickable(true);
        binding.hintText.setText(2131886433);
    }

    @Override
    public void onClick(View v) {
        // The phone must be non-empty, 11 characters long and accepted by RegexUtils.isMobileExact before a
        // code is sent.
        if (v.getId() == binding.hintText.getId()) {
            // TextUtils.isEmpty is also true for null, so the length() call in the next branch
            // only sees a non-null phone.
            if (TextUtils.isEmpty(viewModel.getPhone().getValue())) {
                ToastUtils.showShort(2131886290);
                return;
            }
            else if (!(viewModel.getPhone().getValue().length() == 11 && RegexUtils.isMobileExact(viewModel.getPhone().getValue()))) {
                ToastUtils.showShort(2131886293);
                return;
            }

            // hintText stays unclickable until cancelCountTime runs, so repeated taps cannot
            // trigger another send while a code is pending.
            binding.hintText.setClickable(false);
            binding.hintText.setText(getString(2131886296));
            viewModel.sendValidateCode(0);
        } else if (v.getId() == binding.loginButton.getId()) {
            // Both the submit path and the wx path are refused until rememberCheckBox is checked.
            if (!binding.rememberCheckBox.isChecked()) {
                ToastUtils.showShort(2131886288);
                return;
            }
            viewModel.submit();
        } else if (v.getId() == binding.logoImage.getId()) {
            if (!binding.rememberCheckBox.isChecked()) {
                ToastUtils.showShort(2131886288);
                return;
            }
            // 判断用户是否安装了微信客户端
            if (!MyApplication.getInstance().getWxApi().isWXAppInstalled()) {
                ToastUtils.showShort("请先安装微信客户端");
            } else {
                Logger.d("WX_activity");
                // The authorization result does not come back here. It arrives later through the
                // "wx_code" event observed in setListenerWxCallback.
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";//应用授权作用域
                req.state = "wechat_state";//用于保持请求和回调的状态，授权请求后原样带回
                MyApplication.getInstance().getWxApi().sendReq(req);
            }
        } else if (v.getId() == binding.privacyText.getId()) {
            Bundle bundle = new Bundle();
            // WebDocumentFragment reads agreement_type to pick both the document it fetches and
            // its title.
            bundle.putInt("agreement_type", 0);
            activityRef.get().navController.navigate(R.id.action_loginFragment_to_webDocumentFragment, bundle);
        } else if (v.getId() == binding.agreementText.getId()) {
            Bundle bundle = new Bundle();
            bundle.putInt("agreement_type", 1);
            activityRef.get().navController.navigate(R.id.action_loginFragment_to_webDocumentFragment, bundle);
        }
    }

    /**
     * 监听微信登录的回调
     */
    private void setListenerWxCallback() {
        // 监听微信登录的回调
        LiveEventBus.get("wx_code", String.class).observe(getViewLifecycleOwner(), s -> {
            // Null codes are ignored. The loading flag is raised before loginWithWechat, and the
            // observer stops with the view lifecycle.
            if (s != null) {
                viewModel.setLoading(true);
                Logger.d("WX_CODE received");
                viewModel.loginWithWechat(s);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops ticks that would otherwise keep writing to binding.hintText after the view is
        // gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (phonePopup != null) {
            // Dropping the reference makes the next showBindPopup build a new popup for the
            // current context.
            phonePopup = null;
        }
    }

    @Override
    public int getLayoutResId() {
        return 2131492968;
    }

    @Override
    public String getTitle() {
        return "登录";
    }

    @Override
    public boolean isToolbarVisible() {
        return true;
    }

    @Override
    public void setupViews() {
        setListeners();
        // Both listener setups run here, so the wx observer is registered whenever the views are
        // set up.
        setListenerWxCallback();
    }

    private void setListeners() {
        binding.hintText.setOnClickListener(this);
        binding.loginButton.setOnClickListener(this);
        binding.logoImage.setOnClickListener(this);
        binding.privacyText.setOnClickListener(this);
        binding.agreementText.setOnClickListener(this);
    }

    @Override
    public boolean isShowToolbar() {
        return false;
    }

    @Override
    public boolean isActivityScoped() {
        return false;
    }

    // ==========================================BindPopWindow==========================================//

    /**
     * 展示绑定手机弹窗
     */
    public void showBindPopup() {
        // Sets type 1 first, so validateCodeEdit is cleared and switched to plain text before the
        // popup appears.
        viewModel.getLoginType().setValue(1);
        if (phonePopup == null) {
            BindPhonePopupView popupView = new BindPhonePopupView(getContext());
            // Passes this fragment to the popup view before the XPopup builder attaches it with
            // asCustom.
            popupView.setBind(this);
            XPopup.Builder popup = new XPopup.Builder(getContext());
            popup.dismissOnBackPressed(true);
            popup.asCustom(popupView);
            phonePopup = popupView;
            // Set directly on popupInfo after asCustom, so touching outside the popup does not
            // close it, while back still does.
            phonePopup.popupInfo.isDismissOnTouchOutside = Boolean.FALSE;
        }
        phonePopup.show();
    }

    /**
     * 关闭绑定手机弹窗
     */
    public void dismissBindPopup() {
        if (phonePopup != null) {
            phonePopup.dismiss();
        }
    }

}
