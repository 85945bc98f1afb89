// Stand-in for the Sobot SDK's SobotBaseUrl (outside library, not served here): no host is called.
package com.sobot.chat.api.apiUtils;

public class SobotBaseUrl {
    public static void setApi_Host(String host) {
    }
}
