package com.jalrator.textile.common.servicer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.eventbus.ZhiCi;
import com.jalrator.textile.common.model.User;
import com.jalrator.textile.common.user.LoginManager;

import org.greenrobot.eventbus.EventBus;

/**
 * Handles the two Sobot broadcasts registered in ServiceUtil.registerServiceReceiver. Any other
 * action is only logged.
 */
public class ServiceReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        User user = LoginManager.getUser();
        if (StringUtil.isEqual("sobot_unreadCountBrocast", intent.getAction())) {
            int count = intent.getIntExtra("noReadCount", 0);
            String chatText = intent.getStringExtra("content");
            // The unread count is stored only while a user is logged in. With no user, the
            // broadcast is dropped and no ZhiCi event is posted.
            if (user != null) {
                user.setNews_num(count);
                EventBus.getDefault().post(new ZhiCi());
            }
        } else if (StringUtil.isEqual("sobot_notification_click", intent.getAction())) {
            ServiceUtil.openChatWithParams(context, null);
        } else {
            Log.d("ServiceReceiver", intent.getAction());
        }
    }
}
