// Stand-in for JPush's NotificationMessage (outside library, not served here).
package cn.jpush.android.api;

public class NotificationMessage {
    /** The extras JSON sent with the notification. */
    public String notificationExtras;
}
