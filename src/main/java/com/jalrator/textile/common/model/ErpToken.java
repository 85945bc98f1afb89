package com.jalrator.textile.common.model;

/**
 * ERP token: the auth header value for the java gateway.
 */
public class ErpToken implements BaseModel {
    private String bladeAuth;

    public String getBladeAuth() {
        return bladeAuth;
    }

    public void setBladeAuth(String bladeAuth) {
        this.bladeAuth = bladeAuth;
    }
}
