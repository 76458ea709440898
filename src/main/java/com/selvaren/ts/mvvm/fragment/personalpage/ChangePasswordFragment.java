/*
 * Lets a signed-in user set a new password by confirming an SMS code sent to the phone number held
 * in the activity's user LiveData. setupViews masks that number into the submit hint and wires the
 * views. Tapping the hint text requests a code; a successful reply stores the returned code in
 * validateCode and starts a countdown that later restores the hint. Submitting compares the typed
 * code with validateCode on the device, checks that the two password fields match, then posts
 * code, phone, password and type as JSON and navigates up when the reply's code is 1. The submit
 * button is disabled on tap and re-enabled on every exit path.
 */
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

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.util.HashMap;
import java.util.Map;

/**
 * 使用验证码更改用户密码
 */
public class ChangePasswordFragment extends BaseMvvmFragment<FragmentChangePasswordBinding, BaseViewModel>{

    /**
     * Raw, unmasked number read in showMaskedPhone. When it is null or empty, both sending a code
     * and submitting stop with the phone-fetch failure toast.
     */
    private String phone;
    /**
     * Created on the first successful code request and reused, with start() restarting it for
     * later requests. It is cancelled in onDestroyView and whenever the send hint is reset.
     */
    private CountDownTimer countDownTimer;
    /**
     * Code returned by the server in sendValidateCode and compared with the entered code in
     * changePassword. changePassword also requires the entered code to be non-empty, so before any
     * successful request no submission passes the check. It becomes null if the reply's code is
     * null, which the null check in changePassword covers.
     */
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

    /**
     * Stops the timer so its onTick and onFinish do not keep writing to the binding after the view
     * is gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (countDownTimer != null){
            countDownTimer.cancel();
        }
    }

    /**
     * The activity's user LiveData must already hold a value, since showMaskedPhone reads it
     * directly and a null value there throws.
     */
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
        // Each handler acts on the field used in its body: showOldPasswordCheckBox shows or hides
        // oldPasswordEditText, and showNewPasswordCheckBox shows or hides newPasswordEditText.
        binding.showOldPasswordCheckBox.setOnCheckedChangeListener(this::toggleNewPasswordVisibility);
        binding.showNewPasswordCheckBox.setOnCheckedChangeListener(this::toggleConfirmPasswordVisibility);
        binding.submitButton.setOnClickListener(this::onChangePasswordClick);
    }

    private void showMaskedPhone(){
        // The phone is read from the activity's view model, not this fragment's. A null phone
        // leaves the hint with its layout text and keeps phone null.
        String p = ((UserBean)activityRef.get().viewModel.getUserLiveData().getValue()).getPhone();
        phone = p;
        if (p != null){
            // Keeps the first three and last four digits of an 11-digit run and stars the middle
            // four, e.g. 12345678901 becomes 123****8901; a number with no such run is shown
            // unchanged.
            p = p.replaceAll("(\\d{3})\\d{4}(\\d{4})" , "$1****$2");
            binding.submitHintText.setText(String.format(getResources().getString(R.string.change_password_submit_format), p));
        }
    }

    private void onSendCodeClick(View v){
        // Blocks repeat taps until updateSendButton re-enables the hint, either when the countdown
        // ends or when the request fails.
        binding.passwordHintText.setClickable(false);
        binding.passwordHintText.setText(getString(R.string.reSend));
        sendValidateCode();
    }

    /**
     * Switches oldPasswordEditText between plain and masked text.
     */
    private void toggleNewPasswordVisibility(CompoundButton buttonView, boolean isChecked){
        if (isChecked) {
            // 显示密码
            binding.oldPasswordEditText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            // 隐藏密码
            binding.oldPasswordEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        // Puts the cursor after the last character once the display mode changes; a null text
        // gives position 0.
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
        // Disabled here to stop double submission. changePassword and its observer re-enable the
        // button on every outcome.
        binding.submitButton.setClickable(false);
        changePassword();
    }


    /**================================================================================
     *                  Network -- Network Calls
     * ================================================================================
     */

    private void updateSendButton(boolean isSent){
        // true starts the resend countdown and leaves the hint unclickable; false cancels any
        // running timer and turns the hint back into a clickable trigger with its original text.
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
            // Runs for 59 seconds in total and ticks once per second. onTick shows 60 minus the
            // whole seconds left, e.g. 45000 ms left gives 60 - 45 = 15.
            countDownTimer = new CountDownTimer(59000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    binding.passwordHintText.setText(String.format(getResources().getString(R.string.resendDiscription), (60-millisUntilFinished/1000) ));
                    binding.passwordHintText.postInvalidate();
                }

                @Override
                public void onFinish() {
                    // Ends the countdown by restoring the clickable hint.
                    updateSendButton(false);
                }
            };
        }
        // Runs for both a new and a reused timer, so a second successful request restarts the full
        // period.
        countDownTimer.start();//开启计时
    }

    private void changePassword(){
        Map<String, Object> map = new HashMap<>();

        if (!TextUtils.isEmpty(phone)){
            // The code check happens on the device. The text in confirmPasswordEditText must be
            // non-empty and equal to the last code returned by sendValidateCode; otherwise the
            // validate_code_error toast is shown.
            if (validateCode != null && !TextUtils.isEmpty(binding.confirmPasswordEditText.getText()) && validateCode.equals(binding.confirmPasswordEditText.getText().toString())){
                // oldPasswordEditText holds the password that is sent as "password" below, and
                // newPasswordEditText holds its repeat. An empty field or a mismatch stops with a
                // toast and a re-enabled button.
                if (TextUtils.isEmpty(binding.oldPasswordEditText.getText())) {
                    ToastUtils.showShort("新密码未填写");
                    binding.submitButton.setClickable(true);
                    return;
                }
                if (TextUtils.isEmpty(binding.newPasswordEditText.getText())) {
                    ToastUtils.showShort("确认密码未填写");
                    binding.submitButton.setClickable(true);
                    return;
                }
                // Exact string comparison, so any difference, spaces included, fails.
                if (!binding.oldPasswordEditText.getText().toString().equals(binding.newPasswordEditText.getText().toString())){
                    ToastUtils.showShort("请确认是否输入相同的密码");
                    binding.submitButton.setClickable(true);
                    return;
                }
                // The network is checked only after all local checks pass.
                if (!NetworkUtils.isConnected()) {
                    binding.submitButton.setClickable(true);
                    ToastUtils.showShort(R.string.networkError);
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
                // Uses the same type value, 2, as the sendMessageByPhone call that issued the
                // code.
                map.put("type", 2);

                MediaType mediaType = MediaType.parse("application/json;charset=utf-8");
                // The body is the map serialized as one JSON object holding code, phone, password
                // and type.
                RequestBody body = RequestBody.create(mediaType, new Gson().toJson(map));
                RetrofitClient.getInstance().getApiService()
                        .changeUserPasswordByCode(body).compose(RxSchedulers.applySchedulers())
                        .to(this.<BaseObjectBean>createScopeProvider()).subscribe(new Observer<BaseObjectBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        Logger.d("changeUserPasswordByCode");
                        // The loading overlay shown here is hidden again in onNext, onError and
                        // onComplete.
                        activityRef.get().showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean o) {
                        Logger.d("onNext " + o.toString());
                        binding.submitButton.setClickable(true);
                        activityRef.get().dismissLoading();

                        // Only code 1 counts as success and leaves the screen. Any other code
                        // keeps the user here and shows the server's message, or request_failed
                        // when that message is empty.
                        if (o.getCode() == 1){
                            activityRef.get().navController.navigateUp();
                        } else {
                            ToastUtils.showShort(TextUtils.isEmpty(o.getMsg()) ? getString(R.string.request_failed) : o.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.d("onError " + e.getMessage());
                        binding.submitButton.setClickable(true);
                        activityRef.get().dismissLoading();
                        ToastUtils.showShort(R.string.request_failed);
                    }

                    @Override
                    public void onComplete() {
                        // Resets the button and overlay after onNext as well; if no onNext
                        // arrived, this is the only reset.
                        binding.submitButton.setClickable(true);
                        activityRef.get().dismissLoading();
                    }
                });
            } else {
                ToastUtils.showShort(R.string.validate_code_error);
                binding.submitButton.setClickable(true);
            }
        } else {
            ToastUtils.showShort("手机号码获取失败");
            binding.submitButton.setClickable(true);
        }
    }

    /**
     * 发送验证码-修改密码
     */
    public void sendValidateCode(){
        // Stops early without a network and resets the hint so the user can tap again.
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort(R.string.networkError);
            updateSendButton(false);
            return;
        }
        if (!TextUtils.isEmpty(phone)){
            // Requests an SMS code for the stored phone with type 2; the reply arrives in onNext
            // or onError below.
            RetrofitClient.getInstance().getApiService().sendMessageByPhone(phone, 2)
                    .compose(RxSchedulers.applySchedulers())
                    .to(this.<BaseObjectBean<ValidateCodeBean>>createScopeProvider()).subscribe(new Observer<BaseObjectBean<ValidateCodeBean>>() {
                @Override
                public void onSubscribe(Disposable d) {
                    Logger.d("getValidateCode");
                }

                @Override
                public void onNext(BaseObjectBean<ValidateCodeBean> o) {
                    Logger.d("onNext " + o.toString());
                    // Code 1 starts the countdown and keeps the returned code for changePassword.
                    // Any other reply resets the hint and shows the server message only when that
                    // message is non-empty.
                    if (o.getCode() == 1){
                        updateSendButton(true);
                        validateCode = o.getData().getCode();
                        ToastUtils.showShort(R.string.sendValidateCodeSuccess);
                    } else {
                        updateSendButton(false);
                        if (!TextUtils.isEmpty(o.getMsg())) {
                            ToastUtils.showShort(o.getMsg());
                        }
                    }
                }

                @Override
                public void onError(Throwable e) {
                    Logger.d("onError " + e.getMessage());
                    updateSendButton(false);
                    // A failed request also resets the hint, so the user can retry at once.
                    ToastUtils.showShort(R.string.sendValidateCodeFailed);
                }

                @Override
                public void onComplete() {
                }
            });
        } else {
            ToastUtils.showShort("手机号码获取失败");
            updateSendButton(false);
        }

    }
}
