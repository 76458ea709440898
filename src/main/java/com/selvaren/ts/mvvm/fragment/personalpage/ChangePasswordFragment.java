package com.selvaren.ts.mvvm.fragment.personalpage;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CompoundButton;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.selvaren.ts.R;
import com.selvaren.ts.bean.BaseObjectBean;
import com.selvaren.ts.bean.UserBean;
import com.selvaren.ts.bean.ValidateCodeBean;
import com.selvaren.ts.databinding.FragmentChangePasswordBinding;
import com.selvaren.ts.mvvm.base.BaseMvvmFragment;
import com.selvaren.ts.mvvm.base.BaseViewModel;
import com.selvaren.ts.rx.RetrofitClient;
import com.selvaren.ts.rx.RxSchedulers;

import e.c.a.e_2;
import e.d.a.f_2;

import f.a.a.b.v;
import f.a.a.c.c_2;

import h.a0;
import h.f0;

import java.util.HashMap;
import java.util.Map;

/**
 * 使用验证码更改用户密码
 */
public class ChangePasswordFragment extends BaseMvvmFragment<FragmentChangePasswordBinding, BaseViewModel>{

    private String phone;
    private CountDownTimer countDownTimer;
    public  String validateCode = "";

    @Override
    public boolean isActivityScoped() {
        return false;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_change_password;
    }

    @Override
    public String getTitle() {
        return getString(R.string.password_setting);
    }

    @Override
    public boolean isShowToolbar() {
        return false;
    }

    @Override
    public void onSetup() {
    }

    @Override
    public void onPrepare() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (countDownTimer != null){
            countDownTimer.cancel();
        }
    }

    @Override
    public void setupViews() {
        showMaskedPhone();
        bindListeners();
    }


    /**================================================================================
     *                  Internal Methods
     * ================================================================================
     */

    private void bindListeners() {
        binding.passwordHintText.setOnClickListener(this::onSendCodeClick);
        binding.showOldPasswordCheckBox.setOnCheckedChangeListener(this::toggleNewPasswordVisibility);
        binding.showNewPasswordCheckBox.setOnCheckedChangeListener(this::toggleConfirmPasswordVisibility);
        binding.submitButton.setOnClickListener(this::onChangePasswordClick);
    }

    private void showMaskedPhone(){
        String p = ((UserBean)activityRef.get().viewModel.getUserLiveData().getValue()).getPhone();
        phone = p;
        if (p != null){
            p = p.replaceAll("(\\d{3})\\d{4}(\\d{4})" , "$1****$2");
            binding.submitHintText.setText(String.format(getResources().getString(R.string.change_password_submit_format), p));
        }
    }

    private void onSendCodeClick(View v){
        binding.passwordHintText.setClickable(false);
        binding.passwordHintText.setText(getString(R.string.reSend));
        sendValidateCode();
    }

    private void toggleNewPasswordVisibility(CompoundButton buttonView, boolean isChecked){
        if (isChecked) {
            // 显示密码
            binding.oldPasswordEditText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            // 隐藏密码
            binding.oldPasswordEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        binding.oldPasswordEditText.setSelection(binding.oldPasswordEditText.getText() != null ? binding.oldPasswordEditText.getText().length() : 0);
    }

    private void toggleConfirmPasswordVisibility(CompoundButton buttonView, boolean isChecked){
        if (isChecked) {
            // 显示密码
            binding.newPasswordEditText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            // 隐藏密码
            binding.newPasswordEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        binding.newPasswordEditText.setSelection(binding.oldPasswordEditText.getText() != null ? binding.newPasswordEditText.getText().length() : 0);
    }

    private void onChangePasswordClick(View v){
        binding.submitButton.setClickable(false);
        changePassword();
    }


    /**================================================================================
     *                  Network -- Network Calls
     * ================================================================================
     */

    private void updateSendButton(boolean isSent){
        if (isSent) {
            startCountDown();
        } else {
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            binding.passwordHintText.setClickable(true);
            binding.passwordHintText.setText(R.string.FORGET_PASSWORD);
        }
    }

    private void startCountDown(){
        if (countDownTimer == null){
            countDownTimer = new CountDownTimer(59000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    binding.passwordHintText.setText(String.format(getResources().getString(R.string.resendDiscription), (60-millisUntilFinished/1000) ));
                    binding.passwordHintText.postInvalidate();
                }

                @Override
                public void onFinish() {
                    updateSendButton(false);
                }
            };
        }
        countDownTimer.start();//开启计时
    }

    private void changePassword(){
        Map<String, Object> map = new HashMap<>();

        if (!TextUtils.isEmpty(phone)){
            if (validateCode != null && !TextUtils.isEmpty(binding.confirmPasswordEditText.getText()) && validateCode.equals(binding.confirmPasswordEditText.getText().toString())){
                if (TextUtils.isEmpty(binding.oldPasswordEditText.getText())) {
                    ToastUtils.s("新密码未填写");
                    binding.submitButton.setClickable(true);
                    return;
                }
                if (TextUtils.isEmpty(binding.newPasswordEditText.getText())) {
                    ToastUtils.s("确认密码未填写");
                    binding.submitButton.setClickable(true);
                    return;
                }
                if (!binding.oldPasswordEditText.getText().toString().equals(binding.newPasswordEditText.getText().toString())){
                    ToastUtils.s("请确认是否输入相同的密码");
                    binding.submitButton.setClickable(true);
                    return;
                }
                if (!NetworkUtils.c()) {
                    binding.submitButton.setClickable(true);
                    ToastUtils.r(R.string.networkError);
                    return;
                }


                /*提交数据------------------------------------------------------------ */
                if (binding.confirmPasswordEditText.getText().toString() != null){
                    map.put("code", binding.confirmPasswordEditText.getText().toString());
                }
                if (phone != null){
                    map.put("phone", phone);
                }
                if (binding.oldPasswordEditText.getText()!= null){
                    map.put("password", binding.oldPasswordEditText.getText().toString());
                }
                map.put("type", 2);

                a0 mediaType = a0.f.b("application/json;charset=utf-8");
                f0 body = f0.Companion.b(new e_2().r(map), mediaType);
                RetrofitClient.getInstance().getApiService()
                        .changeUserPasswordByCode(body).compose(RxSchedulers.applySchedulers())
                        .to(this.<BaseObjectBean>createScopeProvider()).subscribe(new v<BaseObjectBean>() {
                    @Override
                    public void onSubscribe(c_2 d) {
                        f_2.b("changeUserPasswordByCode");
                        activityRef.get().showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean o) {
                        f_2.b("onNext " + o.toString());
                        binding.submitButton.setClickable(true);
                        activityRef.get().dismissLoading();

                        if (o.getCode() == 1){
                            activityRef.get().navController.r();
                        } else {
                            ToastUtils.s(o.getMsg().toString());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        f_2.b("onError " + e.getMessage());
                        binding.submitButton.setClickable(true);
                        activityRef.get().dismissLoading();
                        ToastUtils.r(R.string.request_failed);
                    }

                    @Override
                    public void onComplete() {
                        binding.submitButton.setClickable(true);
                        activityRef.get().dismissLoading();
                    }
                });
            } else {
                ToastUtils.r(R.string.validate_code_error);
                binding.submitButton.setClickable(true);
            }
        } else {
            ToastUtils.s("手机号码获取失败");
            binding.submitButton.setClickable(true);
        }
    }

    /**
     * 发送验证码-修改密码
     */
    public void sendValidateCode(){
        if (!NetworkUtils.c()) {
            ToastUtils.r(R.string.networkError);
            updateSendButton(true);
            return;
        }
        if (!TextUtils.isEmpty(phone)){
            RetrofitClient.getInstance().getApiService().getValidateCode(phone, 2)
                    .compose(RxSchedulers.applySchedulers())
                    .to(this.<BaseObjectBean<ValidateCodeBean>>createScopeProvider()).subscribe(new v<BaseObjectBean<ValidateCodeBean>>() {
                @Override
                public void onSubscribe(c_2 d) {
                    f_2.b("getValidateCode");
                }

                @Override
                public void onNext(BaseObjectBean<ValidateCodeBean> o) {
                    f_2.b("onNext " + o.toString());
                    if (o.getCode() == 1){
                        updateSendButton(true);
                        validateCode = o.getData().getCode();
                        ToastUtils.r(R.string.sendValidateCodeSuccess);
                    } else {
                        updateSendButton(false);
                        if (!TextUtils.isEmpty(o.getMsg())) {
                            ToastUtils.s(o.getMsg());
                        }
                    }
                }

                @Override
                public void onError(Throwable e) {
                    f_2.b("onError " + e.getMessage());
                    updateSendButton(false);
                    ToastUtils.r(R.string.sendValidateCodeFailed);
                }

                @Override
                public void onComplete() {
                }
            });
        } else {
            ToastUtils.s("手机号码获取失败");
            updateSendButton(true);
        }

    }
}
