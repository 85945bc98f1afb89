/*
 * Holds a titled list of goods: item_title and item_subtitle plus an item_list of Goods. Each
 * Goods carries name, price, image, link and subtitle strings, an is_yuncang flag, an is_flag int
 * and a list of HotKeywordsAdv. The outer class and Goods both convert to and from an Android
 * Parcel. The outer writeToParcel passes item_list to writeTypedList, which runs each Goods's
 * writeToParcel, and the Parcel constructor rebuilds the list through Goods.CREATOR. That in turn
 * rebuilds each HotKeywordsAdv list through its own CREATOR.
 */
package com.dorrodor.textile.shoppingmall.model.home;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

public class LikeGoodsModel implements Parcelable ,BaseModel {

    private String item_title;
    private String item_subtitle;
    /**
     * Null unless set. writeTypedList and createTypedArrayList keep a null list null across a
     * Parcel round trip instead of turning it into an empty one.
     */
    private ArrayList<Goods> item_list;

    public LikeGoodsModel() {
    }

    public ArrayList<Goods> getItem_list() {
        return item_list;
    }

    public String getItem_subtitle() {
        return item_subtitle;
    }

    public String getItem_title() {
        return item_title;
    }

    public void setItem_list(ArrayList<Goods> item_list) {
        this.item_list = item_list;
    }

    public void setItem_subtitle(String item_subtitle) {
        this.item_subtitle = item_subtitle;
    }

    public void setItem_title(String item_title) {
        this.item_title = item_title;
    }


    public static final Creator<LikeGoodsModel> CREATOR = new Creator<LikeGoodsModel>() {
        @Override
        public LikeGoodsModel createFromParcel(Parcel source) {
            return new LikeGoodsModel(source);
        }

        @Override
        public LikeGoodsModel[] newArray(int size) {
            return new LikeGoodsModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Both titles go first and the list last, matching the read order in the constructor.
        // Moving the list on one side only would shift every read after it.
        dest.writeString(this.item_title);
        dest.writeString(this.item_subtitle);
        dest.writeTypedList(this.item_list);
    }

    protected LikeGoodsModel(Parcel in) {
        this.item_title = in.readString();
        this.item_subtitle = in.readString();
        this.item_list = in.createTypedArrayList(Goods.CREATOR);
    }


    /**
     * Static nested, so CREATOR can build it from a Parcel without an outer LikeGoodsModel
     * instance.
     */
    public static class Goods implements Parcelable,BaseModel {

        private String href;
        private String recommend_id;
        private String goods_name;
        private String goods_id;
        private String goods_image_url;
        private String subtitle;
        private String subtitle_background;
        private String subtitle_fontcolor;
        /**
         * Kept as text, so arithmetic needs parsing first, and a null or non-numeric value must be
         * handled by the caller.
         */
        private String goods_price;

        /**
         * is_yuncang reads false and is_flag reads 0 when never set.
         */
        private boolean is_yuncang;
        private int is_flag;
        private String otherinfo_app;
        private String sg_icon_img;
        private ArrayList<HotKeywordsAdv> hotKeywordsAdvList;

        public Goods() {
        }

        /**
         * Returns the same instance as the CREATOR field.
         */
        public static Creator<Goods> getCREATOR() {
            return CREATOR;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public String getGoods_image_url() {
            return goods_image_url;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getGoods_price() {
            return goods_price;
        }

        public String getHref() {
            return href;
        }

        public String getRecommend_id() {
            return recommend_id;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public String getSubtitle_background() {
            return subtitle_background;
        }

        public String getSubtitle_fontcolor() {
            return subtitle_fontcolor;
        }

        public int getIs_flag() {
            return is_flag;
        }

        public void setIs_flag(int is_flag) {
            this.is_flag = is_flag;
        }

        public String getOtherinfo_app() {
            return otherinfo_app;
        }

        public void setOtherinfo_app(String otherinfo_app) {
            this.otherinfo_app = otherinfo_app;
        }

        public String getSg_icon_img() {
            return sg_icon_img;
        }

        public void setSg_icon_img(String sg_icon_img) {
            this.sg_icon_img = sg_icon_img;
        }

        public ArrayList<HotKeywordsAdv> getHotKeywordsAdvList() {
            return hotKeywordsAdvList;
        }

        public void setHotKeywordsAdvList(ArrayList<HotKeywordsAdv> hotKeywordsAdvList) {
            this.hotKeywordsAdvList = hotKeywordsAdvList;
        }

        public boolean isIs_yuncang() {
            return is_yuncang;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public void setGoods_image_url(String goods_image_url) {
            this.goods_image_url = goods_image_url;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public void setGoods_price(String goods_price) {
            this.goods_price = goods_price;
        }

        public void setHref(String href) {
            this.href = href;
        }

        public void setIs_yuncang(boolean is_yuncang) {
            this.is_yuncang = is_yuncang;
        }

        public void setRecommend_id(String recommend_id) {
            this.recommend_id = recommend_id;
        }

        public void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
        }

        public void setSubtitle_background(String subtitle_background) {
            this.subtitle_background = subtitle_background;
        }

        public void setSubtitle_fontcolor(String subtitle_fontcolor) {
            this.subtitle_fontcolor = subtitle_fontcolor;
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

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Every field is written, in an order that differs from their declaration.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.goods_id);
            dest.writeString(this.goods_name);
            dest.writeString(this.goods_image_url);
            dest.writeString(this.subtitle);
            dest.writeString(this.subtitle_background);
            dest.writeString(this.subtitle_fontcolor);
            dest.writeString(this.goods_price);
            dest.writeString(this.href);
            dest.writeString(this.recommend_id);
            // Parcel has no boolean writer used here, so the flag is written as one byte, 1 for
            // true and 0 for false.
            dest.writeByte(this.is_yuncang ? (byte) 1 : (byte) 0);
            // Written as a full int, so any is_flag value, negative ones included, survives the
            // round trip unchanged.
            dest.writeInt(this.is_flag);
            dest.writeString(this.otherinfo_app);
            dest.writeString(this.sg_icon_img);
            // Goes last. writeTypedList writes the size, or a null marker, and then each
            // HotKeywordsAdv's own Parcel form.
            dest.writeTypedList(this.hotKeywordsAdvList);
        }

        /**
         * Must read in exactly the writeToParcel sequence. For example, reading is_flag before the
         * is_yuncang byte would misread that field and every field after it.
         */
        protected Goods(Parcel in) {
            this.goods_id = in.readString();
            this.goods_name = in.readString();
            this.goods_image_url = in.readString();
            this.subtitle = in.readString();
            this.subtitle_background = in.readString();
            this.subtitle_fontcolor = in.readString();
            this.goods_price = in.readString();
            this.href = in.readString();
            this.recommend_id = in.readString();
            // Any non-zero byte becomes true, so the 1 written for true and the 0 written for
            // false map back exactly.
            this.is_yuncang = in.readByte() != 0;
            this.is_flag = in.readInt();
            this.otherinfo_app = in.readString();
            this.sg_icon_img = in.readString();
            // Reads the size written by writeTypedList and calls HotKeywordsAdv.CREATOR once per
            // element. A list written as null comes back null.
            this.hotKeywordsAdvList = in.createTypedArrayList(HotKeywordsAdv.CREATOR);
        }
    }



}
