package com.dorrodor.textile.push;

/**
 * The extras of a push notification. action is itself JSON, parsed into {@link Action}.
 */
public class PushExtrasBean {

    public String action;

    public static class Action {
        public Android android;
    }

    /**
     * What an Android device opens for the notification.
     */
    public static class Android {
        private String href;

        public String getHref() {
            return href;
        }

        public void setHref(String href) {
            this.href = href;
        }
    }
}
