/*
 * Carries two price strings and moves them through an Android Parcel. writeToParcel writes
 * goods_price and then goods_marketprice, and the Parcel constructor reads them back in that same
 * order, so both sides must change together.
 */
package com.dorrodor.textile.shoppingmall.model.goods;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalrator.textile.common.model.BaseModel;

public class SpuPriceShow implements BaseModel ,Parcelable {

    public String goods_price;
    public String goods_marketprice;


    /**
     * Android looks up this static CREATOR field to rebuild the object from a Parcel.
     */
    public static final Creator<SpuPriceShow> CREATOR = new Creator<SpuPriceShow>() {
        @Override
        public SpuPriceShow createFromParcel(Parcel source) {
            return new SpuPriceShow(source);
        }

        @Override
        public SpuPriceShow[] newArray(int size) {
            return new SpuPriceShow[size];
        }
    };

    public SpuPriceShow() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(goods_price);
        dest.writeString(goods_marketprice);
    }

    protected SpuPriceShow(Parcel in) {
        goods_price = in.readString();
        goods_marketprice = in.readString();
    }
}
