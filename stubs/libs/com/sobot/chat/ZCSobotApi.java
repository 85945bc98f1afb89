// Stand-in for the Sobot customer-service SDK's ZCSobotApi (outside library, not served here): an
// outside chat service, so it opens nothing, sends nothing and reports no unread message.
package com.sobot.chat;

import android.content.Context;

import com.sobot.chat.api.enumtype.SobotChatAvatarDisplayMode;
import com.sobot.chat.api.enumtype.SobotChatTitleDisplayMode;
import com.sobot.chat.api.model.Information;
import com.sobot.chat.api.model.OrderCardContentModel;

public class ZCSobotApi {
    public static void initSobotSDK(Context context, String appKey, String partnerId) {
    }

    public static void openZCChat(Context context, Information information) {
    }

    public static void setChatTitleDisplayMode(Context context, SobotChatTitleDisplayMode mode, String content, boolean isShowFirst) {
    }

    public static void setChatAvatarDisplayMode(Context context, SobotChatAvatarDisplayMode mode, String content, boolean isShowFirst) {
    }

    public static void setNotificationFlag(Context context, boolean flag, int smallIcon, int largeIcon) {
    }

    public static void setSwitchMarkStatus(int mark, boolean on) {
    }

    public static int getUnReadMessage(Context context, String partnerId) {
        return 0;
    }

    public static void checkIMConnected(Context context, String partnerId) {
    }

    public static void sendOrderGoodsInfo(Context context, OrderCardContentModel orderCard) {
    }
}
