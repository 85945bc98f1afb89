/*
 * Groups two store lists: hots, a flat list of StoreFollow entries, and storelist, a list of
 * nested StoreModel entries. Each StoreModel pairs one StoreFollow with a list of StoreGoods.
 * Parcelling goes outer to inner: the outer model writes both lists as typed lists, and each
 * StoreModel writes its StoreFollow and then its goods list. Reading follows the same order
 * through each class's CREATOR.
 */
package com.dorrodor.textile.shoppingmall.model.home;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

public class StoreFollowModel implements Parcelable,BaseModel {

    /**
     * Written first and read first, before storelist.
     */
    private ArrayList<StoreFollow> hots;

    public ArrayList<StoreFollow> getHots() {
        return hots;
    }

    public void setHots(ArrayList<StoreFollow> hots) {
        this.hots = hots;
    }
    /**
     * Elements are the nested StoreModel class, rebuilt through StoreModel.CREATOR when
     * unparcelled.
     */
    private ArrayList<StoreModel> storelist;


    public ArrayList<StoreModel> getStorelist() {
        return storelist;
    }

    public void setStorelist(ArrayList<StoreModel> storelist) {
        this.storelist = storelist;
    }

    public StoreFollowModel(){}

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Both lists are written as typed lists; a null list is written as a marker and read back
        // as null rather than empty.
        dest.writeTypedList(this.hots);
        dest.writeTypedList(this.storelist);
    }

    protected StoreFollowModel(Parcel in) {
        // Must read hots before storelist, matching the write order; each CREATOR reads exactly
        // the bytes its own writeToParcel wrote.
        this.hots = in.createTypedArrayList(StoreFollow.CREATOR);
        this.storelist = in.createTypedArrayList(StoreModel.CREATOR);
    }

    public static final Creator<StoreFollowModel> CREATOR = new Creator<StoreFollowModel>() {
        @Override
        public StoreFollowModel createFromParcel(Parcel source) {
            return new StoreFollowModel(source);
        }

        @Override
        public StoreFollowModel[] newArray(int size) {
            return new StoreFollowModel[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    /**
     * One store and its goods; this class must be Parcelable itself because the outer model
     * parcels a typed list of it.
     */
    public static class StoreModel implements Parcelable,BaseModel{
        public StoreModel(){}
        private StoreFollow storeinfo;
        private ArrayList<StoreGoods> goodslist;

        public ArrayList<StoreGoods> getGoodslist() {
            return goodslist;
        }

        public StoreFollow getStoreinfo() {
            return storeinfo;
        }

        public void setGoodslist(ArrayList<StoreGoods> goodslist) {
            this.goodslist = goodslist;
        }

        public void setStoreinfo(StoreFollow storeinfo) {
            this.storeinfo = storeinfo;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {

            // writeParcelable stores the class name before the contents, which is why the reading
            // side passes a class loader; a null storeinfo is written as null and comes back null.
            dest.writeParcelable(this.storeinfo, flags);
            dest.writeTypedList(this.goodslist);
        }

        protected StoreModel(Parcel in) {
            this.storeinfo = in.readParcelable(StoreFollow.class.getClassLoader());
            // Read after storeinfo, matching the write order, with StoreGoods.CREATOR rebuilding
            // each element.
            this.goodslist = in.createTypedArrayList(StoreGoods.CREATOR);
        }

        public static final Creator<StoreModel> CREATOR = new Creator<StoreModel>() {
            @Override
            public StoreModel createFromParcel(Parcel source) {
                return new StoreModel(source);
            }

            @Override
            public StoreModel[] newArray(int size) {
                return new StoreModel[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }
    }
}
