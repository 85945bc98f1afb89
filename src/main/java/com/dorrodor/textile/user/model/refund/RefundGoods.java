/*
 * Holds one goods line of a refund: record and goods ids, name, spec, image, quantity, price kept
 * as text, a list of Function entries, a selection flag and a message. Copy makes a field-by-field
 * duplicate. The Parcelable part lets the object pass between Android components: writeToParcel
 * writes a fixed sequence of fields, and the Parcel constructor, reached through CREATOR, reads
 * them back in that sequence.
 */
package com.dorrodor.textile.user.model.refund;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorrodor.textile.user.model.Function;
import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

public class RefundGoods implements BaseModel,Parcelable {

    private int rec_id,goods_id;
    private String goods_name, goods_spec, goods_image;
    private int goods_num;
    private String goods_price;
    private ArrayList<Function> func_states;
    /**
     * Starts as true, so a freshly built item, including one from the no-argument constructor,
     * counts as selected until setCheck(false) is called.
     */
    private boolean isCheck = true;
    private String message;

    /**
     * Returns null for null input, otherwise a new instance with the same field values.
     * func_states is shared by reference, so edits to that list show through both objects. message
     * is not assigned, which leaves the copy's message null.
     */
    public static RefundGoods Copy(RefundGoods refundGoods){
        if (refundGoods == null)return null;
        RefundGoods copy = new RefundGoods();
        copy.rec_id = refundGoods.rec_id;
        copy.goods_id = refundGoods.goods_id;
        copy.goods_name = refundGoods.goods_name;
        copy.goods_spec = refundGoods.goods_spec;
        copy.goods_image = refundGoods.goods_image;
        copy.goods_num = refundGoods.goods_num;
        copy.goods_price = refundGoods.goods_price;
        copy.func_states = refundGoods.func_states;
        copy.isCheck = refundGoods.isCheck;
        return copy;
    }

    public ArrayList<Function> getFunc_states() {
        return func_states;
    }

    public void setFunc_states(ArrayList<Function> func_states) {
        this.func_states = func_states;
    }

    public int getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(int goods_id) {
        this.goods_id = goods_id;
    }

    public String getGoods_image() {
        return goods_image;
    }

    public void setGoods_image(String goods_image) {
        this.goods_image = goods_image;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public int getGoods_num() {
        return goods_num;
    }

    public void setGoods_num(int goods_num) {
        this.goods_num = goods_num;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public void setGoods_price(String goods_price) {
        this.goods_price = goods_price;
    }

    public String getGoods_spec() {
        return goods_spec;
    }

    public void setGoods_spec(String goods_spec) {
        this.goods_spec = goods_spec;
    }

    /**
     * Turns the stored int into decimal text by string concatenation, so a rec_id of 42 comes back
     * as "42", although setRec_id takes an int.
     */
    public String getRec_id() {
        return rec_id +"";
    }

    public void setRec_id(int rec_id) {
        this.rec_id = rec_id;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static final Creator<RefundGoods> CREATOR = new Creator<RefundGoods>() {
        @Override
        public RefundGoods createFromParcel(Parcel in) {
            return new RefundGoods(in);
        }

        @Override
        public RefundGoods[] newArray(int size) {
            return new RefundGoods[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order is the parcel format: the constructor below reads the same fields in the
     * same sequence, so adding or moving a field means changing both. The boolean goes in as an
     * int, 1 or 0.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.rec_id);
        dest.writeInt(this.goods_id);
        dest.writeString(this.goods_name);
        dest.writeString(this.goods_spec);
        dest.writeString(this.goods_image);
        dest.writeInt(this.goods_num);
        dest.writeString(this.goods_price);
        dest.writeString(this.message);
        dest.writeInt(this.isCheck? 1:0);
    }

    /**
     * Reached through CREATOR; fields are read in the order writeToParcel wrote them.
     */
    protected RefundGoods(Parcel in) {
        this.rec_id = in.readInt();
        this.goods_id = in.readInt();
        this.goods_name = in.readString();
        this.goods_spec = in.readString();
        this.goods_image = in.readString();
        this.goods_num = in.readInt();
        this.goods_price = in.readString();
        this.message = in.readString();
        this.isCheck = in.readByte() != 0;
    }

    public RefundGoods() {
    }
}
