/*
 * Models a ranking list (title, subtitle and a list of nested Goods) and makes both levels
 * Parcelable. Ranking.writeToParcel writes its two strings and then the list through
 * writeTypedList, which calls Goods.writeToParcel for each entry; the Parcel constructor reads the
 * strings and rebuilds the list with Goods.CREATOR. Each Goods is written as name, price, image
 * url, href and read back in that order.
 */
package com.dorrodor.textile.shoppingmall.model.home;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

/**
 * One ranking list: title, subtitle and its goods.
 */
public class Ranking implements BaseModel, Parcelable {

    private String item_title;
    private String item_subtitle;
    /**
     * Held by reference: the list passed to setItem_list is the same one getItem_list returns, so
     * edits made through either show up in the ranking.
     */
    private ArrayList<Goods> item_list;

    public Ranking() {
    }

    public String getItem_title() {
        return item_title;
    }

    public String getItem_subtitle() {
        return item_subtitle;
    }

    public ArrayList<Goods> getItem_list() {
        return item_list;
    }

    public void setItem_title(String item_title) {
        this.item_title = item_title;
    }

    public void setItem_subtitle(String item_subtitle) {
        this.item_subtitle = item_subtitle;
    }

    public void setItem_list(ArrayList<Goods> item_list) {
        this.item_list = item_list;
    }

    protected Ranking(Parcel in) {
        this.item_title = in.readString();
        this.item_subtitle = in.readString();
        // Must come after the two string reads and use Goods.CREATOR to match writeToParcel; a
        // null item_list was written as -1 and comes back null, while an empty one comes back as
        // an empty list.
        this.item_list = in.createTypedArrayList(Goods.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.item_title);
        dest.writeString(this.item_subtitle);
        // For three goods, this writes the count 3 followed by three groups of four strings.
        dest.writeTypedList(this.item_list);
    }

    public static final Creator<Ranking> CREATOR = new Creator<Ranking>() {
        @Override
        public Ranking createFromParcel(Parcel source) {
            return new Ranking(source);
        }

        @Override
        public Ranking[] newArray(int size) {
            return new Ranking[size];
        }
    };

    /**
     * A ranked goods item and the href it opens.
     */
    public static class Goods implements BaseModel, Parcelable {

        private String goods_name;
        /**
         * The price is kept as text, so ranking or comparing goods by price needs parsing first.
         */
        private String goods_price;
        private String goods_image_url;
        private String href;

        public Goods() {
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getGoods_price() {
            return goods_price;
        }

        public String getGoods_image_url() {
            return goods_image_url;
        }

        public String getHref() {
            return href;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public void setGoods_price(String goods_price) {
            this.goods_price = goods_price;
        }

        public void setGoods_image_url(String goods_image_url) {
            this.goods_image_url = goods_image_url;
        }

        public void setHref(String href) {
            this.href = href;
        }

        /**
         * Reads in the write order; all four fields are strings, so a mismatch would not throw but
         * would put, for example, the price into the name.
         */
        protected Goods(Parcel in) {
            this.goods_name = in.readString();
            this.goods_price = in.readString();
            this.goods_image_url = in.readString();
            this.href = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.goods_name);
            dest.writeString(this.goods_price);
            dest.writeString(this.goods_image_url);
            dest.writeString(this.href);
        }

        public static final Creator<Goods> CREATOR = new Creator<Goods>() {
            @Override
            public Goods createFromParcel(Parcel source) {
                return new Goods(source);
            }

            @Override
            public Goods[] newArray(int size) {
                return new Goods[size];
            }
        };
    }
}
