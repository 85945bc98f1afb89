/*
 * Holds an advert slide as a picture string and a url string and makes it Parcelable, writing pic
 * then url and reading them back in that order through the protected constructor that CREATOR
 * calls.
 */
package com.dorrodor.textile.shoppingmall.model.home;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalrator.textile.common.model.BaseModel;

/**
 * An advert slide of the hot keywords cell.
 */
public class HotKeywordsAdv implements Parcelable, BaseModel {
    private String pic;
    private String url;

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public HotKeywordsAdv() {
    }

    /**
     * Both fields are strings, so a read-order mistake would not fail; it would silently swap pic
     * and url. Keep this constructor in step with writeToParcel.
     */
    protected HotKeywordsAdv(Parcel in) {
        this.pic = in.readString();
        this.url = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.pic);
        dest.writeString(this.url);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<HotKeywordsAdv> CREATOR = new Creator<HotKeywordsAdv>() {
        @Override
        public HotKeywordsAdv createFromParcel(Parcel source) {
            return new HotKeywordsAdv(source);
        }

        @Override
        public HotKeywordsAdv[] newArray(int size) {
            return new HotKeywordsAdv[size];
        }
    };
}
