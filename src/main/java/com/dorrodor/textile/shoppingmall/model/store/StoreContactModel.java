/*
 * Holds a store's contact panel data: its id, name, avatar, a QR image URL with a message, a list
 * of ContactInfo entries and a list of info lines. All fields start as null and are filled only
 * through setters. getStoreInfo turns the info lines into one newline-separated text.
 */
package com.dorrodor.textile.shoppingmall.model.store;

import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

/**
 * 店铺关注-联系客户
 */
public class StoreContactModel implements BaseModel {
    /**
     * This list is the source of getStoreInfo; the getter returns the list itself.
     */
    private ArrayList<String> store_contentinfos;
    private String store_wx;//微信二维码url
    private String store_id;
    private String store_avatarurl;
    private String store_name;
    private ArrayList<ContactInfo> store_contacts;
    private String store_wx_msg;

    /**
     * One contact entry made of an icon, a content text and a link; all three stay null until set.
     */
    public static class ContactInfo implements BaseModel {
        private String icon;
        private String content;
        private String href;

        public String getContent() {
            return content;
        }

        public String getHref() {
            return href;
        }

        public String getIcon() {
            return icon;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setHref(String href) {
            this.href = href;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }
    }

    /**
     * Joins store_contentinfos into one text block with one entry per line, so ["a", "b"] gives
     * "a\nb". When the ListUtil.isNotEmpty check does not pass, the result is the empty string, never null.
     */
    public String getStoreInfo() {
        StringBuilder storeContent = new StringBuilder();
        if (ListUtil.isNotEmpty(store_contentinfos)) {
            for (String info : store_contentinfos) {
                // A separator is added only when the builder already has text, so the first entry
                // gets no leading newline; an empty first entry leaves the builder empty, so ["",
                // "b"] gives "b".
                storeContent.append(storeContent.length() > 0 ? "\n" : "");
                storeContent.append(info);
            }
        }
        return storeContent.toString();
    }

    public String getStore_avatarurl() {
        return store_avatarurl;
    }

    public ArrayList<ContactInfo> getStore_contacts() {
        return store_contacts;
    }

    public ArrayList<String> getStore_contentinfos() {
        return store_contentinfos;
    }

    public String getStore_id() {
        return store_id;
    }

    public String getStore_name() {
        return store_name;
    }

    public String getStore_wx() {
        return store_wx;
    }

    public String getStore_wx_msg() {
        return store_wx_msg;
    }

    public void setStore_avatarurl(String store_avatarurl) {
        this.store_avatarurl = store_avatarurl;
    }

    public void setStore_contacts(ArrayList<ContactInfo> store_contacts) {
        this.store_contacts = store_contacts;
    }

    public void setStore_contentinfos(ArrayList<String> store_contentinfos) {
        this.store_contentinfos = store_contentinfos;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public void setStore_wx(String store_wx) {
        this.store_wx = store_wx;
    }

    public void setStore_wx_msg(String store_wx_msg) {
        this.store_wx_msg = store_wx_msg;
    }
}
