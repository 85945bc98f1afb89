// Stand-in for the Sobot SDK's SobotChatTitleDisplayMode (outside library, not served here).
package com.sobot.chat.api.enumtype;

public enum SobotChatTitleDisplayMode {
    Default
}
