/*
 * Holds one advertising block: a title, a store name and store title, an adv_id, a list of
 * ContentBeanX entries with pic and url, and a goods_list. Both the outer class and ContentBeanX
 * convert to and from an Android Parcel. The outer writeToParcel hands the ads list to
 * writeTypedList, which runs each ContentBeanX's own writeToParcel, and the Parcel constructor
 * rebuilds that list through ContentBeanX.CREATOR. The write side and the read side must list
 * fields in the same order.
 */
package com.dorrodor.textile.shoppingmall.model.home;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

public class AdvListModel implements BaseModel, Parcelable {

    private String adv_title;
    private String store_name;
    private String store_title;
    private ArrayList<ContentBeanX> ads;
    private String adv_id;

    /**
     * goods_list is not part of the Parcel form, and neither is adv_id. An AdvListModel rebuilt
     * from a Parcel therefore has both of them null.
     */
    private ArrayList<GoodsListBean> goods_list;

    public AdvListModel() {
    }

    public static Creator<AdvListModel> getCREATOR() {
        return CREATOR;
    }

    public ArrayList<ContentBeanX> getAds() {
        return ads;
    }

    public String getAdv_id() {
        return adv_id;
    }

    public String getAdv_title() {
        return adv_title;
    }

    public ArrayList<GoodsListBean> getGoods_list() {
        return goods_list;
    }

    public String getStore_name() {
        return store_name;
    }

    public String getStore_title() {
        return store_title;
    }

    public void setAds(ArrayList<ContentBeanX> ads) {
        this.ads = ads;
    }

    public void setAdv_id(String adv_id) {
        this.adv_id = adv_id;
    }

    public void setAdv_title(String adv_title) {
        this.adv_title = adv_title;
    }

    public void setGoods_list(ArrayList<GoodsListBean> goods_list) {
        this.goods_list = goods_list;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public void setStore_title(String store_title) {
        this.store_title = store_title;
    }

    /**
     * Static nested, so CREATOR can build it during createTypedArrayList without an outer
     * AdvListModel.
     */
    public static class ContentBeanX implements BaseModel ,Parcelable{

        private String url;
        private String pic;

        public ContentBeanX() {
        }

        public static Creator<ContentBeanX> getCREATOR() {
            return CREATOR;
        }

        public String getPic() {
            return pic;
        }

        public String getUrl() {
            return url;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public static final Creator<ContentBeanX> CREATOR = new Creator<ContentBeanX>() {
            @Override
            public ContentBeanX createFromParcel(Parcel source) {
                return new ContentBeanX(source);
            }

            @Override
            public ContentBeanX[] newArray(int size) {
                return new ContentBeanX[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // pic is written before url, the reverse of the field declaration order, and the
            // Parcel constructor reads them in this same order. Swapping only one side would put
            // the url into pic.
            dest.writeString(this.pic);
            dest.writeString(this.url);
        }

        protected ContentBeanX(Parcel in) {
            this.pic = in.readString();
            this.url = in.readString();
        }
    }


    public static final Creator<AdvListModel> CREATOR = new Creator<AdvListModel>() {
        @Override
        public AdvListModel createFromParcel(Parcel source) {
            return new AdvListModel(source);
        }

        @Override
        public AdvListModel[] newArray(int size) {
            return new AdvListModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.adv_title);
        // writeTypedList writes the list size, or a null marker, before the items. This lets
        // createTypedArrayList in the constructor return null for a null list and an empty list
        // for an empty one.
        dest.writeTypedList(this.ads);
        dest.writeString(this.store_name);
        dest.writeString(this.store_title);
    }

    protected AdvListModel(Parcel in) {
        this.adv_title = in.readString();
        this.ads = in.createTypedArrayList(ContentBeanX.CREATOR);
        this.store_name = in.readString();
        this.store_title = in.readString();
    }
}
