/*
 * Shows a centred popup where the user enters a phone number, requests a verification code and
 * submits both for binding. The popup makes no requests itself. setBind must be called with the
 * owning LoginFragment before either button is pressed. The send and confirm clicks validate the
 * input locally and then call that fragment's viewModel. The send-code view is disabled on each
 * request and becomes clickable again only through setValidateCode, which lets the caller drive
 * its label.
 */
package com.selvaren.ts.widget.Popupview;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.lxj.xpopup.core.CenterPopupView;
import com.selvaren.ts.mvvm.fragment.loginpage.LoginFragment;

import java.lang.ref.WeakReference;

public class BindPhonePopupView extends CenterPopupView {
    /**
     * Weak, so the popup does not keep the fragment alive; get() is read again on each click
     * rather than cached.
     */
    private WeakReference<LoginFragment> mFragmentRef;
    private ImageView mCloseButton;
    private EditText mPhoneInput;
    private EditText mCodeInput;
    private TextView mSendCodeView;
    private Button mConfirmButton;

    public BindPhonePopupView(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        // Layout resource that CenterPopupView inflates as the popup body.
        return 2131493119;

    }

    @Override
    protected int getMaxWidth() {
        return 0;
    }

    /**
     * Views exist only after super.onCreate has inflated the layout, so setValidateCode must not
     * run before the popup is created.
     */
    @Override
    protected void onCreate() {
        super.onCreate();
        mCloseButton = findViewById(2131296530);
        mPhoneInput = findViewById(2131296978);
        mCodeInput = findViewById(2131296980);
        mSendCodeView = findViewById(2131296979);
        mConfirmButton = findViewById(2131296977);
        mCloseButton.setOnClickListener(v -> onCloseClick(v));
        mSendCodeView.setOnClickListener(v -> onSendCodeClick(v));
        mConfirmButton.setOnClickListener(v -> onConfirmClick(v));
    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    public void setBind(LoginFragment fragment) {
        mFragmentRef = new WeakReference<>(fragment);
    }

    private void onCloseClick(View v) {
        dismiss();
    }

    private void onSendCodeClick(View v) {
        // Phone checks run in order and stop at the first failure, each with its own toast: first
        // empty input, then input that is not exactly 11 characters or fails
        // RegexUtils.isMobileExact.
        if (TextUtils.isEmpty(mPhoneInput.getText())) {
            ToastUtils.showShort(2131886290);
            return;
        }
        if (mPhoneInput.getText().length() != 11 ||
            !RegexUtils.isMobileExact(mPhoneInput.getText())) {
            ToastUtils.showShort(2131886293);
            return;
        }
        // Disabled before the request so repeated taps do not request again; only setValidateCode
        // makes it clickable again.
        mSendCodeView.setClickable(false);
        mSendCodeView.setText(getResources().getString(2131886296));
        mFragmentRef.get()
                    .viewModel
                    .requestValidateCode(mPhoneInput.getText().toString(), 1);
    }

    /**
     * Repeats the phone checks of onSendCodeClick. The code must then be non-empty, at least 6
     * characters long and equal to the code stored in the viewModel; for example, a typed 123456
     * against a stored 123457 stops at that comparison. Connectivity is checked last, so input
     * errors are reported even when offline.
     */
    private void onConfirmClick(View v) {
        if (TextUtils.isEmpty(mPhoneInput.getText())) {
            ToastUtils.showShort(2131886290);
            return;
        }
        if (mPhoneInput.getText().length() != 11 ||
            !RegexUtils.isMobileExact(mPhoneInput.getText())) {
            ToastUtils.showShort(2131886293);
            return;
        }
        if (TextUtils.isEmpty(mCodeInput.getText())) {
            ToastUtils.showShort(2131886291);
            return;
        }
        if (mCodeInput.getText().toString().length() < 6) {
            ToastUtils.showShort(2131886301);
            return;
        }

        // A null stored code is rejected with the same toast as a mismatch.
        if (mFragmentRef.get().viewModel.validateCode == null ||
            !mCodeInput.getText()
                       .toString()
                       .equals(mFragmentRef.get().viewModel.validateCode))
        {
            ToastUtils.showShort(2131886303);
            return;
        }
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort(2131886373);
            return;
        }
        mFragmentRef.get()
                    .viewModel
                    .bindPhone(mPhoneInput.getText().toString(),
                               mCodeInput.getText().toString());
    }

    /**
     * Always replaces the label, but re-enables the view only when the text contains one
     * particular resource string; any other text leaves its clickable state as it was.
     */
    public void setValidateCode(String tipText) {
        mSendCodeView.setText(tipText);
        if (tipText.contains(
                getResources().getString(2131886433))) {
            mSendCodeView.setClickable(true);
        }
    }
}
