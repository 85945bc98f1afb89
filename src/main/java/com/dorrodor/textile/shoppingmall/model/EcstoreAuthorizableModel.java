/*
 * Holds one platform entry: logo, terrace name, an int type, a URL string and a free-form state
 * map, each behind a getter and setter.
 */
package com.dorrodor.textile.shoppingmall.model;

import com.jalrator.textile.common.model.BaseModel;
import java.util.HashMap;

/**
 * An e-commerce platform the user can authorise a store on; url is the auth URL base.
 */
public class EcstoreAuthorizableModel implements BaseModel {
    private String logo;
    private String terrace;
    /**
     * Keys and value types of this map are not fixed here; getState returns the same map, and it
     * is null until set.
     */
    private HashMap<String,Object> state;
    /**
     * Defaults to 0 when never set.
     */
    private int type;
    /**
     * Stored as given; nothing here appends to it or checks it.
     */
    private String url;

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getTerrace() {
        return terrace;
    }

    public void setTerrace(String terrace) {
        this.terrace = terrace;
    }

    public HashMap<String,Object> getState() {
        return state;
    }

    public void setState(HashMap<String,Object> state) {
        this.state = state;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
