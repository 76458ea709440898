/*
 * Bottom sheet that shows one phone number, which is passed to the constructor and written into
 * the view in onCreate after the layout is inflated. Tapping the number starts a call intent for
 * it through ActivityUtils and closes the sheet 1000 ms later. Tapping cancel closes the sheet at
 * once. The sheet's height is capped at a fraction of the window height.
 */
package com.selvaren.ts.widget.callphone;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ActivityUtils;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.selvaren.ts.R;

/**
 * 拨打电话
 */
public class CallPhoneView extends BottomPopupView {

    private String phoneNumber;
    private TextView phoneView;
    private TextView cancelView;

    public CallPhoneView(@NonNull Context context, String number) {
        super(context);
        this.phoneNumber = number;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_callphone;
    }


    @Override
    protected void onCreate() {
        phoneView = findViewById(R.id.tv_phone_number);
        phoneView.setText(phoneNumber);
        cancelView = findViewById(R.id.tv_cancel);
        phoneView.setOnClickListener(v -> makeCall(v));
        cancelView.setOnClickListener(v -> onCancelClick(v));
    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    @Override
    protected int getMaxHeight() {
        // The popup height is capped at 30% of XPopupUtils.getWindowHeight(...), e.g. 2000 gives 600.
        return (int) (XPopupUtils.getWindowHeight(getContext()) * .3f);
    }

    private void makeCall(View view){
        // Dismissal is scheduled 1000 ms ahead, and the call intent is started right after.
        delayDismiss(1000);
        Intent intent = new Intent(Intent.ACTION_CALL);
        // ACTION_CALL places the call directly instead of opening the dialer, and Android requires
        // the CALL_PHONE permission for it at run time.
        intent.setData(Uri.parse("tel:" + phoneNumber));
        ActivityUtils.startActivity(intent);
    }

    private void onCancelClick(View view){
        dismiss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
