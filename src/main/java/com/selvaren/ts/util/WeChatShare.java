/*
 * Shares a web page link into a WeChat chat through the WXAPI object held by MyApplication. If
 * WeChat isn't installed, it shows a toast and sends nothing. Otherwise it wraps the URL, title,
 * description and thumbnail in a media message and sends it as a request.
 */
package com.selvaren.ts.util;

import android.graphics.Bitmap;

import com.blankj.utilcode.util.ToastUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.selvaren.ts.application.MyApplication;

public class WeChatShare {

    public static void shareWebpage(String webpageUrl, String title, String description, Bitmap bitmap) {

        if (!MyApplication.getInstance().getWxApi().isWXAppInstalled()) {
            ToastUtils.showShort("您还没有安装微信");
        } else {
            WXWebpageObject webpage = new WXWebpageObject();
            webpage.webpageUrl = webpageUrl;
            WXMediaMessage msg = new WXMediaMessage(webpage);
            msg.title = title;
            msg.description = description;
            // setThumbImage turns the bitmap into the message's thumbnail data.
            msg.setThumbImage(bitmap);
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // WeChat echoes the transaction string back in its response, so a response handler can
            // match this request.
            req.transaction = "webpage";
            req.message = msg;
            // WXSceneSession sends the page to a chat conversation rather than the timeline or
            // favorites.
            req.scene = SendMessageToWX.Req.WXSceneSession;
            MyApplication.getInstance().getWxApi().sendReq(req);
        }
    }
}
