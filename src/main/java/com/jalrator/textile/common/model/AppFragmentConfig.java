/*
 * Bean for app-level configuration: a host string, an agreement string, a nested WxAppConfig and a
 * nested HomeType, each with a plain getter and setter that do no checks. The accessors keep the
 * fields' underscore spelling, so accessor-based mapping sees the same property names as the
 * fields. Fields that are never set stay null.
 */
package com.jalrator.textile.common.model;

public class AppFragmentConfig implements BaseModel{

    private String apphost;
    private String agreement;
    private WxAppConfig wx_app_config;
    private HomeType homestype;

    public String getAgreement() {
        return agreement;
    }

    public String getApphost() {
        return apphost;
    }

    public HomeType getHomestype() {
        return homestype;
    }

    public WxAppConfig getWx_app_config() {
        return wx_app_config;
    }

    public void setAgreement(String agreement) {
        this.agreement = agreement;
    }

    public void setApphost(String apphost) {
        this.apphost = apphost;
    }

    public void setHomestype(HomeType homestype) {
        this.homestype = homestype;
    }

    public void setWx_app_config(WxAppConfig wx_app_config) {
        this.wx_app_config = wx_app_config;
    }



    /**
     * Holds app_id and app_secret as plain strings, passed in and out unchanged.
     */
    public static class WxAppConfig implements BaseModel{

        private String app_id;
        private String app_secret;

        public String getApp_id() {
            return app_id;
        }

        public String getApp_secret() {
            return app_secret;
        }

        public void setApp_id(String app_id) {
            this.app_id = app_id;
        }

        public void setApp_secret(String app_secret) {
            this.app_secret = app_secret;
        }
    }

    /**
     * barstyle is an int, so a missing value reads as 0 rather than null, while headerimg stays
     * null.
     */
    public static class HomeType implements BaseModel{

        private int barstyle;
        private String headerimg;

        public int getBarstyle() {
            return barstyle;
        }

        public String getHeaderimg() {
            return headerimg;
        }

        public void setBarstyle(int barstyle) {
            this.barstyle = barstyle;
        }

        public void setHeaderimg(String headerimg) {
            this.headerimg = headerimg;
        }
    }
}
