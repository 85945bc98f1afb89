/*
 * Holds one navigation entry (title, icon and link strings) and makes it Parcelable; the three
 * fields are written as title, icon, href and read back in the same order by the protected
 * constructor that CREATOR calls.
 */
package com.dorrodor.textile.shoppingmall.model.home;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalrator.textile.common.model.BaseModel;

/**
 * A navigation icon entry.
 */
public class Navigation implements Parcelable, BaseModel {

    private String title;
    private String icon;
    private String href;

    public Navigation() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getHref() {
        return href;
    }

    public void setHref(String href) {
        this.href = href;
    }

    public static final Creator<Navigation> CREATOR = new Creator<Navigation>() {
        @Override
        public Navigation createFromParcel(Parcel source) {
            return new Navigation(source);
        }

        @Override
        public Navigation[] newArray(int size) {
            return new Navigation[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.icon);
        dest.writeString(this.href);
    }

    /**
     * All three fields are strings, so changing the order here or in writeToParcel raises no
     * error, only puts fields in the wrong slots; if the first two reads were swapped, a title
     * written as "Sale" would come back as the icon.
     */
    protected Navigation(Parcel in) {
        this.title = in.readString();
        this.icon = in.readString();
        this.href = in.readString();
    }
}
