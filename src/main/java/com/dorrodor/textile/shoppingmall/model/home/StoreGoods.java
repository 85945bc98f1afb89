/*
 * Declares a Parcelable goods type with no fields: writeToParcel writes nothing and the Parcel
 * constructor reads nothing, so a round trip yields a fresh empty instance.
 */
package com.dorrodor.textile.shoppingmall.model.home;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalrator.textile.common.model.BaseModel;

/**
 * A goods of a followed store.
 */
public class StoreGoods implements Parcelable, BaseModel {

    public StoreGoods() {
    }

    public static final Creator<StoreGoods> CREATOR = new Creator<StoreGoods>() {
        @Override
        public StoreGoods createFromParcel(Parcel source) {
            return new StoreGoods(source);
        }

        @Override
        public StoreGoods[] newArray(int size) {
            return new StoreGoods[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    /**
     * Any field added to this class must be written in writeToParcel and read here in the same
     * order.
     */
    protected StoreGoods(Parcel in) {
    }
}
