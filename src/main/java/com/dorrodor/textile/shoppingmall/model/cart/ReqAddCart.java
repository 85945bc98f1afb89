/*
 * Describes one item to add to the cart by id and quantity, with a price that fastjson leaves out
 * of serialized output because of its JSONField setting. writeToParcel and the Parcel constructor
 * move id, num and price in the same order, and CREATOR rebuilds instances through that
 * constructor.
 */
package com.dorrodor.textile.shoppingmall.model.cart;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;
import com.jalrator.android.framework.util.NumberUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.model.BaseModel;

public class ReqAddCart implements BaseModel,Parcelable {
    private String id;

    private int num;

    @JSONField(serialize = false)
    private float price = 0;

    public ReqAddCart() {
    }

    public String getId() {
        return id;
    }

    public int getNum() {
        return num;
    }

    public float getPrice() {
        return price;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    /**
     * The write order id, num, price must match the read order in ReqAddCart(Parcel); changing one
     * without the other mixes up the fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeInt(this.num);
        dest.writeFloat(this.price);
    }

    public ReqAddCart(String id, int num) {
        this.id = id;
        this.num = num;
    }

    /**
     * Unlike ReqAddCart(String, int), this fills price from a text value that may carry a ￥ sign.
     */
    public ReqAddCart(String id, int num,String price) {
        this.id = id;
        this.num = num;
        // If StringUtil.contains holds for price and "￥", only the text after the first "￥" is parsed.
        // For example, "￥12.5" is parsed from "12.5".
        if (StringUtil.contains(price,"￥")) {
            this.price = NumberUtil.parseFloat(price.split("￥")[1]);
        }else
            this.price = NumberUtil.parseFloat(price);
    }

    protected ReqAddCart(Parcel in) {
        this.id = in.readString();
        this.num = in.readInt();
        this.price = in.readFloat();
    }

    /**
     * Returns 0 because only a string, an int and a float are written, with no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ReqAddCart> CREATOR = new Parcelable.Creator<ReqAddCart>() {
        @Override
        public ReqAddCart createFromParcel(Parcel source) {
            return new ReqAddCart(source);
        }

        @Override
        public ReqAddCart[] newArray(int size) {
            return new ReqAddCart[size];
        }
    };
}
