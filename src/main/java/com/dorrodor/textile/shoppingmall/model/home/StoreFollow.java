package com.dorrodor.textile.shoppingmall.model.home;

import com.jalrator.textile.common.model.BaseModel;

/**
 * Store entry used in the hots list and as storeinfo inside StoreModel. It does not implement
 * Parcelable, so it cannot be written with writeTypedList. iscollection is text, so callers
 * compare strings rather than a boolean.
 */
public class StoreFollow implements BaseModel {
    private String href;
    private String iscollection;
    private String store_avatarurl;
    private String store_id;
    private String store_name;
    private String subtitle;

    public String getHref() {
        return href;
    }

    public String getIscollection() {
        return iscollection;
    }

    public String getStore_avatarurl() {
        return store_avatarurl;
    }

    public String getStore_id() {
        return store_id;
    }

    public String getStore_name() {
        return store_name;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setHref(String href) {
        this.href = href;
    }

    public void setIscollection(String iscollection) {
        this.iscollection = iscollection;
    }

    public void setStore_avatarurl(String store_avatarurl) {
        this.store_avatarurl = store_avatarurl;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }
}
