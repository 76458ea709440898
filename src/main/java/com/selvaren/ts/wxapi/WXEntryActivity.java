/*
 * Receives WeChat's callback intent and lets the SDK API held by MyApplication dispatch it to
 * onReq or onResp, then closes straight away without a layout. Requests are ignored. Only a
 * successful login authorization is forwarded; every other response is dropped.
 */
package com.selvaren.ts.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.selvaren.ts.application.MyApplication;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * 微信登录回调: 授权成功的code经"wx_code"交给登录页
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApplication.getInstance().getWxApi().handleIntent(getIntent(), this);
        // The activity has no content view, so it finishes as soon as the intent has been handed
        // to the SDK.
        finish();
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Both checks must pass. A cancelled or failed login, or a response of another type, posts
        // nothing, so listeners only ever receive a code.
        if (baseResp instanceof SendAuth.Resp && baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
            LiveEventBus.get("wx_code", String.class).post(((SendAuth.Resp) baseResp).code);
        }
    }
}
