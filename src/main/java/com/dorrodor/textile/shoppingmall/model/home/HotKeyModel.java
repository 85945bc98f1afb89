package com.dorrodor.textile.shoppingmall.model.home;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalrator.textile.common.model.BaseModel;

/**
 * A named hot keyword entry; value holds the keywords.
 */
public class HotKeyModel implements Parcelable, BaseModel {

    private String name;
    private String value;

    public HotKeyModel() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.value);
    }

    protected HotKeyModel(Parcel in) {
        this.name = in.readString();
        this.value = in.readString();
    }
}
