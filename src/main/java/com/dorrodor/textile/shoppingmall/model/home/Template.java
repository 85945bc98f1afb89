/*
 * Describes one home-page template item: an image, a link, product id, name and prices, a title
 * and subtitle, a discount, a description, a background image, and a list of child items of the
 * same type. Because items holds Template objects, a tree of any depth can be built, and
 * parcelling walks it recursively. writeToParcel writes the eleven strings and then the child
 * list. The Parcel constructor reads them back in that same order, calling Template.CREATOR again
 * for each child.
 */
package com.dorrodor.textile.shoppingmall.model.home;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

/**
 * 主页模板模型
 */

public class Template implements Parcelable, BaseModel {
    private String imageurl;
    private String href;
    private String goodsid;
    private String goodsname;
    /**
     * Prices are plain strings and are not parsed here, so any number format or currency text is
     * passed through unchanged.
     */
    private String goodsprice;
    private String goodsmarketprice;
    private String title;
    private String sub_title;
    private String discount;
    private String desc;
    private String bg_image;
    /**
     * Holds child Template objects. Each child can hold its own items, so writing a Template also
     * writes its whole subtree. Leaf items can leave this null, because a null typed list is
     * parcelled and restored as null.
     */
    private ArrayList<Template> items;

    public Template(){}

    public String getBg_image() {
        return bg_image;
    }

    public String getDesc() {
        return desc;
    }

    public String getDiscount() {
        return discount;
    }

    public String getGoodsid() {
        return goodsid;
    }

    public String getGoodsmarketprice() {
        return goodsmarketprice;
    }

    public String getGoodsname() {
        return goodsname;
    }

    public String getGoodsprice() {
        return goodsprice;
    }

    public String getHref() {
        return href;
    }

    public String getImageurl() {
        return imageurl;
    }

    public ArrayList<Template> getItems() {
        return items;
    }

    public String getSub_title() {
        return sub_title;
    }

    public String getTitle() {
        return title;
    }

    public void setBg_image(String bg_image) {
        this.bg_image = bg_image;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public void setGoodsid(String goodsid) {
        this.goodsid = goodsid;
    }

    public void setGoodsmarketprice(String goodsmarketprice) {
        this.goodsmarketprice = goodsmarketprice;
    }

    public void setGoodsname(String goodsname) {
        this.goodsname = goodsname;
    }

    public void setGoodsprice(String goodsprice) {
        this.goodsprice = goodsprice;
    }

    public void setHref(String href) {
        this.href = href;
    }

    public void setImageurl(String imageurl) {
        this.imageurl = imageurl;
    }

    public void setItems(ArrayList<Template> items) {
        this.items = items;
    }

    public void setSub_title(String sub_title) {
        this.sub_title = sub_title;
    }

    public void setTitle(String title) {
        this.title = title;
    }


    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // The eleven strings go in this fixed order, with the child list written last; the reading
        // constructor depends on exactly this sequence.
        dest.writeString(this.imageurl);
        dest.writeString(this.href);
        dest.writeString(this.goodsid);
        dest.writeString(this.goodsname);
        dest.writeString(this.goodsprice);
        dest.writeString(this.goodsmarketprice);
        dest.writeString(this.title);
        dest.writeString(this.sub_title);
        dest.writeString(this.discount);
        dest.writeString(this.desc);
        dest.writeString(this.bg_image);
        // Recursion happens here: writeTypedList calls writeToParcel on each child. For example, a
        // Template with two children, each holding one child, writes three levels in depth-first
        // order.
        dest.writeTypedList(this.items);
    }

    /**
     * Mirrors writeToParcel field for field; putting a new string before items on only one side
     * would make every later read take the wrong bytes.
     */
    protected Template(Parcel in) {
        this.imageurl = in.readString();
        this.href = in.readString();
        this.goodsid = in.readString();
        this.goodsname = in.readString();
        this.goodsprice = in.readString();
        this.goodsmarketprice = in.readString();
        this.title = in.readString();
        this.sub_title = in.readString();
        this.discount = in.readString();
        this.desc = in.readString();
        this.bg_image = in.readString();
        // Calls back into this same class's CREATOR, so nested children are rebuilt to the same
        // depth they had when written.
        this.items = in.createTypedArrayList(Template.CREATOR);
    }

    public static final Creator<Template> CREATOR = new Creator<Template>() {
        @Override
        public Template createFromParcel(Parcel source) {
            return new Template(source);
        }

        @Override
        public Template[] newArray(int size) {
            return new Template[size];
        }
    };
}
