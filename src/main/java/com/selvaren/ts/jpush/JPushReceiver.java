/*
 * Receives JPush SDK callbacks and turns opened notifications into pending navigation data.
 * Registration, connection, alias, custom-message and arrival callbacks call the parent and then
 * log. When a notification is opened, its extras JSON is parsed into a NotificationBean and routed
 * by its type. Routing sets an event type on the bean and stores it through
 * MyApplication.setTempData for other code to pick up later.
 */
package com.selvaren.ts.jpush;

import android.content.Context;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.selvaren.ts.application.MyApplication;
import com.selvaren.ts.bean.NotificationBean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;

import java.lang.reflect.Type;

public class JPushReceiver extends JPushMessageReceiver {

    @Override
    public void onRegister(Context context, String registrationId) {
        super.onRegister(context, registrationId);
        Logger.d("极光注册时的回调" + registrationId);
    }

    @Override
    public void onConnected(Context context, boolean connected) {
        super.onConnected(context, connected);
        Logger.d("连接极光服务器" + JPushInterface.getRegistrationID(context));
    }

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onAliasOperatorResult(context, jPushMessage);
        Logger.d("极光注册以及解除注册别名时回调" + jPushMessage.toString());
    }

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        super.onMessage(context, customMessage);
        Logger.d("极光接收到推送下来的自定义消息" + customMessage.message);
    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
        super.onNotifyMessageArrived(context, notificationMessage);
        Logger.d("极光接收到推送下来的通知" + notificationMessage.toString());
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
        Logger.d("极光打开了通知" + notificationMessage.toString());
        // Extras may be null, in which case no parsing happens and the parent handler runs.
        // Malformed JSON makes Gson throw a JsonSyntaxException here.
        String notificationExtras = notificationMessage.notificationExtras;
        if (notificationExtras != null) {
            Type type = new TypeToken<NotificationBean>() {
            }.getType();
            Gson gson = new Gson();
            NotificationBean preProcessExtra = gson.fromJson(notificationExtras, type);
            // Only type 0 (link) and type 1 (trade status) are handled, and they return before
            // super.onNotifyMessageOpened. Null extras, a null bean, a null type or any other type
            // value reach the parent call below.
            if (preProcessExtra != null && preProcessExtra.getType() != null) {
                if (preProcessExtra.getType().intValue() == 0) {
                    handleLinkPush(preProcessExtra);
                    return;
                } else if (preProcessExtra.getType().intValue() == 1) {
                    handleTradeStatusPush(preProcessExtra);
                    return;
                }
            }
        }
        super.onNotifyMessageOpened(context, notificationMessage);

    }


    /**
     * Stores the bean only when the link kind has its target. Link type 0 needs a goods id and
     * gets event type 0. Link type 1 needs an activity URL and gets event type 1. Anything else is
     * dropped without storing.
     */
    private void handleLinkPush(NotificationBean pushExtra) {
        if (pushExtra.getLinkType() != null) {
            if (pushExtra.getLinkType() == 0 && pushExtra.getGoodsId() != null) {
                pushExtra.setEventType(0);
                MyApplication.getInstance().setTempData(pushExtra);
            } else if (pushExtra.getLinkType() == 1 && pushExtra.getActivityUrl() != null) {
                pushExtra.setEventType(1);
                MyApplication.getInstance().setTempData(pushExtra);
            }
        }
    }


    /**
     * Trade status type 1 maps to event type 257, and every other non-null value maps to 256. For
     * example, status 3 gives 256. A null status stores nothing.
     */
    private void handleTradeStatusPush(NotificationBean pushExtra) {
        if (pushExtra.getTradeStatusType() != null) {
            if (pushExtra.getTradeStatusType() == 1) {
                pushExtra.setEventType(257);
                MyApplication.getInstance().setTempData(pushExtra);
            } else {
                pushExtra.setEventType(256);
                MyApplication.getInstance().setTempData(pushExtra);
            }
        }
    }
}
