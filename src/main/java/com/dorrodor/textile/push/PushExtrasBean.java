package com.dorrodor.textile.push;

/**
 * Push extras; action is itself a JSON string that parses into Action.
 */
public class PushExtrasBean {
    public String action;

    public static class Action {
        public Android android;
    }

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
