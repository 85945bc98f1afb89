/*
 * Gathers the data a refund form starts from: the maximum refund amount, shipping fee, refundable
 * goods, available refund types, a tip and the default type code. It is Parcelable. Its two lists
 * are written with writeTypedList and rebuilt with createTypedArrayList using RefundGoods.CREATOR
 * and RefundType.CREATOR, so each element's own parcel code defines its slice of the stream.
 */
package com.dorrodor.textile.user.model.refund;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

public class RefundableModel implements BaseModel,Parcelable {
    /**
     * Money values are floats here, while RefundGoods keeps its price as a string.
     */
    private float max_refund_amount,shipping_fee;
    private ArrayList<RefundGoods> goods_list;
    private ArrayList<RefundType> refund_type;
    private String refund_tip;
    private int def_refund_type;

    /**
     * Static accessor returning the same CREATOR instance defined below.
     */
    public static Creator<RefundableModel> getCREATOR() {
        return CREATOR;
    }

    public int getDef_refund_type() {
        return def_refund_type;
    }

    public void setDef_refund_type(int def_refund_type) {
        this.def_refund_type = def_refund_type;
    }

    public ArrayList<RefundGoods> getGoods_list() {
        return goods_list;
    }

    public void setGoods_list(ArrayList<RefundGoods> goods_list) {
        this.goods_list = goods_list;
    }

    public float getMax_refund_amount() {
        return max_refund_amount;
    }

    public void setMax_refund_amount(float max_refund_amount) {
        this.max_refund_amount = max_refund_amount;
    }

    public String getRefund_tip() {
        return refund_tip;
    }

    public void setRefund_tip(String refund_tip) {
        this.refund_tip = refund_tip;
    }

    public ArrayList<RefundType> getRefund_type() {
        return refund_type;
    }

    public void setRefund_type(ArrayList<RefundType> refund_type) {
        this.refund_type = refund_type;
    }

    public float getShipping_fee() {
        return shipping_fee;
    }

    public void setShipping_fee(float shipping_fee) {
        this.shipping_fee = shipping_fee;
    }


    public static final Creator<RefundableModel> CREATOR = new Creator<RefundableModel>() {
        @Override
        public RefundableModel createFromParcel(Parcel in) {
            return new RefundableModel(in);
        }

        @Override
        public RefundableModel[] newArray(int size) {
            return new RefundableModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order is float, float, goods list, type list, tip, int, and the Parcel constructor
     * mirrors it. writeTypedList writes a null list as a length of -1, which createTypedArrayList
     * turns back into null rather than an empty list.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(this.max_refund_amount);
        dest.writeFloat(this.shipping_fee);
        dest.writeTypedList(this.goods_list);
        dest.writeTypedList(this.refund_type);
        dest.writeString(this.refund_tip);
        dest.writeInt(this.def_refund_type);
    }

    /**
     * Stores both lists by reference, so later changes to a caller's list are visible through this
     * model.
     */
    public RefundableModel(float max_refund_amount, float shipping_fee, ArrayList<RefundGoods> goods_list, ArrayList<RefundType> refund_type, String refund_tip, int def_refund_type) {
        this.max_refund_amount = max_refund_amount;
        this.shipping_fee = shipping_fee;
        this.goods_list = goods_list;
        this.refund_type = refund_type;
        this.refund_tip = refund_tip;
        this.def_refund_type = def_refund_type;
    }

    protected RefundableModel(Parcel in) {
        this.max_refund_amount = in.readFloat();
        this.shipping_fee = in.readFloat();
        this.goods_list = in.createTypedArrayList(RefundGoods.CREATOR);
        this.refund_type = in.createTypedArrayList(RefundType.CREATOR);
        this.refund_tip = in.readString();
        this.def_refund_type = in.readInt();
    }

    /**
     * Leaves both lists null and the numbers at zero.
     */
    public RefundableModel() {
    }
}
