/*
 * Receives WeChat's payment callback intent, passes it to the SDK API from MyApplication for
 * dispatch, and finishes without showing a layout; requests are ignored.
 */
package com.selvaren.ts.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.selvaren.ts.application.MyApplication;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * 微信支付回调: 结果码经"wx_pay_callback"交给支付页(0成功, -2取消, 其他失败)
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApplication.getInstance().getWxApi().handleIntent(getIntent(), this);
        finish();
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Every response is posted, whatever its type or error code, so the listener must separate
        // success, cancel and failure by the value.
        LiveEventBus.get("wx_pay_callback", int.class).post(baseResp.errCode);
    }
}
