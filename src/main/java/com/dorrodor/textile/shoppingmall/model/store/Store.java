/*
 * Holds one store's listing data (text fields, a status number, an array of info lines and a
 * collected flag) and lets it travel between Android components as a Parcelable. writeToParcel
 * writes every field in a fixed order. The Parcel constructor, reached through CREATOR, reads the
 * fields back in that same order, so the two lists must always match. The collected flag is
 * exposed by two getters, getIscollection and isCollection, which both return the same field.
 */
package com.dorrodor.textile.shoppingmall.model.store;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalrator.textile.common.model.BaseModel;

/**
 * 店铺
 */
public class Store implements Parcelable, BaseModel {

    /**
     * The text fields start as "", so getters on a store made with the no-arg constructor return
     * empty text, not null; after a parcel round trip they hold whatever was written, including
     * null if a setter stored null.
     */
    private String store_id = "";//"1"
    private String store_avatarurl = "";//"店铺logo"
    private String store_name = "";
    /**
     * 店铺营业的时间
     */
    private String store_opentime = "";
    /**
     * Defaults to 0 until set or read from a parcel; nothing in this class gives meaning to
     * particular values.
     */
    private int store_status;//店铺状态
    private String store_tel = "";//"店铺老板手机号",
    private String store_tel_icon = "";//"老板图标",
    private String store_qq_icon = "";//"老板qq图标",
    private String store_qq_href = "";//"老板qq URI",
    private String store_weixin_icon = "";//"老板weixin图标",
    private String store_weixin_href = "";//"老板weixin URI"
    /**
     * No default, so this stays null until set; writeStringArray and createStringArray carry a
     * null array through a parcel as null.
     */
    private String[] store_infos;
    private String store_sales = "";// 销售量
    private String store_collect = "";// 收藏量
    private String store_certificate_url = "";// 工商注册号
    private String store_otherinfo = "";

    /**
     * Defaults to false and is parcelled as a single byte.
     */
    private boolean iscollection;// 是否已经收藏

    public Store() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. A field added, removed or moved
     * on one side only shifts every later read onto the wrong data.
     */
    protected Store(Parcel in) {
        store_id = in.readString();
        store_avatarurl = in.readString();
        store_name = in.readString();
        store_opentime = in.readString();
        store_status = in.readInt();
        store_tel = in.readString();
        store_tel_icon = in.readString();
        store_qq_icon = in.readString();
        store_qq_href = in.readString();
        store_weixin_icon = in.readString();
        store_weixin_href = in.readString();
        // The array is read at the same position where writeToParcel writes it, between
        // store_weixin_href and store_sales.
        store_infos = in.createStringArray();
        store_sales = in.readString();
        store_collect = in.readString();
        store_certificate_url = in.readString();
        store_otherinfo = in.readString();
        // Any nonzero byte reads as true; writeToParcel only writes 1 or 0.
        iscollection = in.readByte() != 0;
    }

    public boolean getIscollection() {
        return iscollection;
    }

    public String getStore_avatarurl() {
        return store_avatarurl;
    }

    public String getStore_certificate_url() {
        return store_certificate_url;
    }

    public String getStore_collect() {
        return store_collect;
    }

    public String getStore_id() {
        return store_id;
    }

    public String[] getStore_infos() {
        return store_infos;
    }

    public String getStore_name() {
        return store_name;
    }

    public String getStore_opentime() {
        return store_opentime;
    }

    public String getStore_otherinfo() {
        return store_otherinfo;
    }

    public String getStore_qq_href() {
        return store_qq_href;
    }

    public String getStore_qq_icon() {
        return store_qq_icon;
    }

    public String getStore_sales() {
        return store_sales;
    }

    public int getStore_status() {
        return store_status;
    }

    public String getStore_tel() {
        return store_tel;
    }

    public String getStore_tel_icon() {
        return store_tel_icon;
    }

    public String getStore_weixin_href() {
        return store_weixin_href;
    }

    public String getStore_weixin_icon() {
        return store_weixin_icon;
    }

    /**
     * Returns the same field as getIscollection.
     */
    public boolean isCollection() {
        return iscollection;
    }

    public void setIscollection(boolean iscollection) {
        this.iscollection = iscollection;
    }

    public void setStore_avatarurl(String store_avatarurl) {
        this.store_avatarurl = store_avatarurl;
    }

    public void setStore_certificate_url(String store_certificate_url) {
        this.store_certificate_url = store_certificate_url;
    }

    public void setStore_collect(String store_collect) {
        this.store_collect = store_collect;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public void setStore_infos(String[] store_infos) {
        this.store_infos = store_infos;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public void setStore_opentime(String store_opentime) {
        this.store_opentime = store_opentime;
    }

    public void setStore_otherinfo(String store_otherinfo) {
        this.store_otherinfo = store_otherinfo;
    }

    public void setStore_qq_href(String store_qq_href) {
        this.store_qq_href = store_qq_href;
    }

    public void setStore_qq_icon(String store_qq_icon) {
        this.store_qq_icon = store_qq_icon;
    }

    public void setStore_sales(String store_sales) {
        this.store_sales = store_sales;
    }

    public void setStore_status(int store_status) {
        this.store_status = store_status;
    }

    public void setStore_tel(String store_tel) {
        this.store_tel = store_tel;
    }

    public void setStore_tel_icon(String store_tel_icon) {
        this.store_tel_icon = store_tel_icon;
    }

    public void setStore_weixin_href(String store_weixin_href) {
        this.store_weixin_href = store_weixin_href;
    }

    public void setStore_weixin_icon(String store_weixin_icon) {
        this.store_weixin_icon = store_weixin_icon;
    }

    /**
     * Android calls createFromParcel to rebuild a Store through the protected constructor;
     * newArray returns an array filled with nulls.
     */
    public static final Creator<Store> CREATOR = new Creator<Store>() {
        @Override
        public Store createFromParcel(Parcel in) {
            return new Store(in);
        }

        @Override
        public Store[] newArray(int size) {
            return new Store[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(store_id);
        dest.writeString(store_avatarurl);
        dest.writeString(store_name);
        dest.writeString(store_opentime);
        dest.writeInt(store_status);
        dest.writeString(store_tel);
        dest.writeString(store_tel_icon);
        dest.writeString(store_qq_icon);
        dest.writeString(store_qq_href);
        dest.writeString(store_weixin_icon);
        dest.writeString(store_weixin_href);
        dest.writeStringArray(store_infos);
        dest.writeString(store_sales);
        dest.writeString(store_collect);
        dest.writeString(store_certificate_url);
        dest.writeString(store_otherinfo);
        // Written as 1 for true and 0 for false, matching the nonzero test on read.
        dest.writeByte((byte) (iscollection ? 1 : 0));
    }
}
