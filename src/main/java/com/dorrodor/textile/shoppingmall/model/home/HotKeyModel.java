/*
 * Holds a name and a value string for one hot keyword and makes the pair Parcelable; writeToParcel
 * writes name then value, and the Parcel constructor reads them back in that order.
 */
package com.dorrodor.textile.shoppingmall.model.home;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalrator.textile.common.model.BaseModel;

/**
 * A hot keyword: its name and value.
 */
public class HotKeyModel implements BaseModel, Parcelable {

    private String name;
    private String value;

    public HotKeyModel() {
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Both fields are strings, so a null name or value round-trips as null; reversing the two
     * reads would silently swap name and value, because the types match.
     */
    protected HotKeyModel(Parcel in) {
        this.name = in.readString();
        this.value = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.value);
    }

    public static final Creator<HotKeyModel> CREATOR = new Creator<HotKeyModel>() {
        @Override
        public HotKeyModel createFromParcel(Parcel source) {
            return new HotKeyModel(source);
        }

        @Override
        public HotKeyModel[] newArray(int size) {
            return new HotKeyModel[size];
        }
    };
}
