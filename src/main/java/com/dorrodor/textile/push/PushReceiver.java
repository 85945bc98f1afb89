/*
 * Receives push SDK callbacks. Every override first calls the base method and then logs.
 * Registration triggers device registration in BaseApplication. Opening a notification passes the
 * notification's extras to PushUtil.openJPushAction for login-checked routing.
 */
package com.dorrodor.textile.push;

import android.content.Context;

import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.dorrodor.textile.BaseApplication;
import com.jalrator.android.framework.util.Logger;

/**
 * Description: 极光推送接收器
 */
public class PushReceiver extends JPushMessageReceiver {

    private static final String TAG = "JPush";

    @Override
    public void onConnected(Context context, boolean isConnected) {
        super.onConnected(context, isConnected);
        Logger.debug(TAG, "[MyReceiver] onConnected " );
    }

    @Override
    public void onRegister(Context context, String registrationId) {
        super.onRegister(context, registrationId);
        Logger.debug(TAG, "[MyReceiver] onRegister registrationID: " + registrationId);
        // The registration id is only logged here; doDeviceRegister gets just the application
        // context, so it does not receive the id through this call.
        BaseApplication.doDeviceRegister(context.getApplicationContext());
    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
        super.onNotifyMessageArrived(context, message);
        Logger.debug(TAG, "[MyReceiver] 接收到推送下来的通知");
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
        super.onNotifyMessageOpened(context, message);
        Logger.debug(TAG, "[MyReceiver] 用户点击打开了通知");
        // Routing happens only on opening, not on arrival, and PushUtil decides whether the user
        // may be taken anywhere.
        PushUtil.openJPushAction(context, message.notificationExtras);
    }

}
