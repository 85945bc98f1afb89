/*
 * Holds one banner entry with an image URL, a link, an adv_id and a goods_id, and converts it to
 * and from an Android Parcel. This lets it travel inside lists such as DiscoverModel's banners.
 * All four fields are plain strings with no checks, so any of them may be null after unparcelling.
 */
package com.dorrodor.textile.shoppingmall.model.home;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalrator.textile.common.model.BaseModel;

public class Banner implements Parcelable ,BaseModel{

    private String adv_id;
    private String href;
    private String goods_id;
    private String imgUrl;

    /**
     * Leaves every field null, for code that fills the object through its setters.
     */
    public Banner() {
    }

    public static Creator<Banner> getCREATOR() {
        return CREATOR;
    }

    public String getAdv_id() {
        return adv_id;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public String getHref() {
        return href;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setAdv_id(String adv_id) {
        this.adv_id = adv_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public void setHref(String href) {
        this.href = href;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    /**
     * DiscoverModel's Parcel constructor passes this to createTypedArrayList to rebuild its
     * banners list. Each element there is read with exactly the fields and order shown below.
     */
    public static final Creator<Banner> CREATOR = new Creator<Banner>() {
        @Override
        public Banner createFromParcel(Parcel source) {
            return new Banner(source);
        }

        @Override
        public Banner[] newArray(int size) {
            return new Banner[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * imgUrl, href, adv_id and goods_id cross the parcel. The order must
     * match the constructor below.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.imgUrl);
        dest.writeString(this.href);
        dest.writeString(this.adv_id);
        dest.writeString(this.goods_id);
    }

    /**
     * Reads imgUrl, href, adv_id then goods_id, the same order writeToParcel uses.
     */
    protected Banner(Parcel in) {
        this.imgUrl = in.readString();
        this.href = in.readString();
        this.adv_id = in.readString();
        this.goods_id = in.readString();
    }
}
