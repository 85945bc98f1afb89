// Stand-in for the Sobot SDK's SobotChatAvatarDisplayMode (outside library, not served here).
package com.sobot.chat.api.enumtype;

public enum SobotChatAvatarDisplayMode {
    Default
}
