/*
 * Holds six string fields describing one store: a link, a collection flag, an avatar URL, an id, a
 * name and a subtitle. Besides the getters and setters, it can be passed through an Android
 * Parcel. writeToParcel and the Parcel constructor handle the six strings in the same fixed order,
 * so neither can be changed without changing the other.
 */
package com.dorrodor.textile.shoppingmall.model.home;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalrator.textile.common.model.BaseModel;

/**
 * Store entry used in the hots list and as storeinfo inside StoreModel. iscollection is text, so
 * callers compare strings rather than a boolean.
 */
public class StoreFollow implements Parcelable, BaseModel {
    private String href;
    /**
     * Kept as a String, so it can also be null; a null check is needed before comparing it.
     */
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

    /**
     * No-argument constructor, left public so the object can be built empty and filled through the
     * setters.
     */
    public StoreFollow() {
    }

    /**
     * Reads href, iscollection, store_avatarurl, store_id, store_name and subtitle in that order,
     * the same order writeToParcel writes them. Parcel data has no field names, so a swap here
     * would silently move values between fields, for example putting the store id into the avatar
     * URL.
     */
    protected StoreFollow(Parcel in) {
        this.href = in.readString();
        this.iscollection = in.readString();
        this.store_avatarurl = in.readString();
        this.store_id = in.readString();
        this.store_name = in.readString();
        this.subtitle = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must stay in step with the reading constructor above; null strings are
        // written as null and read back as null.
        dest.writeString(this.href);
        dest.writeString(this.iscollection);
        dest.writeString(this.store_avatarurl);
        dest.writeString(this.store_id);
        dest.writeString(this.store_name);
        dest.writeString(this.subtitle);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    /**
     * Android finds this field by its name when it unparcels a StoreFollow, including when
     * StoreFollowModel reads its typed lists.
     */
    public static final Creator<StoreFollow> CREATOR = new Creator<StoreFollow>() {
        @Override
        public StoreFollow createFromParcel(Parcel source) {
            return new StoreFollow(source);
        }

        @Override
        public StoreFollow[] newArray(int size) {
            return new StoreFollow[size];
        }
    };
}
