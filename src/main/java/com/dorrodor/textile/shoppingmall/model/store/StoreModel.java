/*
 * Holds the banners and the list of stores for one store listing, and parcels both as typed lists.
 * writeToParcel writes the banners first and then the stores, each Store through its own
 * writeToParcel. The Parcel constructor reads them back in that order, using Banner.CREATOR and
 * Store.CREATOR. Both lists stay null until set.
 */
package com.dorrodor.textile.shoppingmall.model.store;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorrodor.textile.shoppingmall.model.home.Banner;
import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

/**
 * 店铺广告栏,内容列表
 */
public class StoreModel implements Parcelable, BaseModel {
    private ArrayList<Banner> banner;

    // 店铺
    private ArrayList<Store> contents;

    public StoreModel() {
    }

    public ArrayList<Banner> getBanner() {
        return banner;
    }

    public ArrayList<Store> getContents() {
        return contents;
    }

    public void setBanner(ArrayList<Banner> banner) {
        this.banner = banner;
    }

    public void setContents(ArrayList<Store> contents) {
        this.contents = contents;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Banners must stay first because the constructor reads them with Banner.CREATOR before
        // reading stores.
        dest.writeTypedList(banner);
        dest.writeTypedList(contents);
    }

    /**
     * Reads in the order writeToParcel writes; a list written as null comes back as null, not as
     * an empty list.
     */
    protected StoreModel(Parcel in) {
        banner = in.createTypedArrayList(Banner.CREATOR);
        contents = in.createTypedArrayList(Store.CREATOR);
    }

    public static final Creator<StoreModel> CREATOR = new Creator<StoreModel>() {
        @Override
        public StoreModel createFromParcel(Parcel in) {
            return new StoreModel(in);
        }

        @Override
        public StoreModel[] newArray(int size) {
            return new StoreModel[size];
        }
    };
}
