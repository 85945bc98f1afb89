/*
 * Carries an order's refund view: its goods lines as nested RefundGoodsNew items, the order
 * number, time strings, order and refund state codes with their display text, a tip and the
 * is_daifa flag. The outer class and the nested class are each Parcelable. The outer writeToParcel
 * writes the goods list first through writeTypedList, which calls each item's writeToParcel. The
 * Parcel constructor reads that list back with createTypedArrayList and RefundGoodsNew.CREATOR,
 * then reads the remaining fields in the same order. The nested Copy builds a duplicate of one
 * goods line.
 */
package com.dorrodor.textile.user.model.refund;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

public class RefundableModelNew implements BaseModel,Parcelable {
    private ArrayList<RefundGoodsNew> goods_list;
    private String order_sn;
    private String add_time;
    private String payment_time;
    /**
     * Each state is kept twice, as an int code and as a ready-made text in the matching _cn field;
     * nothing here keeps the two in step.
     */
    private int order_state;
    private String order_state_cn;
    private int refund_state;
    private String refund_state_cn;
    private String refund_tip;
    /**
     * Parceled as an int, 1 for true and 0 for false, and read back with readInt, so any nonzero
     * value restores true.
     */
    private boolean is_daifa;


    /**
     * Returns the same static CREATOR as the field below.
     */
    public static Creator<RefundableModelNew> getCREATOR() {
        return CREATOR;
    }

    public ArrayList<RefundGoodsNew> getGoods_list() {
        return goods_list;
    }

    public void setGoods_list(ArrayList<RefundGoodsNew> goods_list) {
        this.goods_list = goods_list;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public String getPayment_time() {
        return payment_time;
    }

    public void setPayment_time(String payment_time) {
        this.payment_time = payment_time;
    }

    public int getOrder_state() {
        return order_state;
    }

    public void setOrder_state(int order_state) {
        this.order_state = order_state;
    }

    public String getOrder_state_cn() {
        return order_state_cn;
    }

    public void setOrder_state_cn(String order_state_cn) {
        this.order_state_cn = order_state_cn;
    }

    public int getRefund_state() {
        return refund_state;
    }

    public void setRefund_state(int refund_state) {
        this.refund_state = refund_state;
    }

    public String getRefund_state_cn() {
        return refund_state_cn;
    }

    public void setRefund_state_cn(String refund_state_cn) {
        this.refund_state_cn = refund_state_cn;
    }

    public String getRefund_tip() {
        return refund_tip;
    }

    public void setRefund_tip(String refund_tip) {
        this.refund_tip = refund_tip;
    }

    public boolean isIs_daifa() {
        return is_daifa;
    }

    public void setIs_daifa(boolean is_daifa) {
        this.is_daifa = is_daifa;
    }

    /**
     * One goods line of the order: id, name, spec, image URL, price as text, the canApplyNum and
     * shipNum counts, and a selection flag.
     */
    public static class RefundGoodsNew implements BaseModel,Parcelable {
        private String goodsPrice;
        private String goodsSpec;
        private String goodsName;
        private int goodsId;
        private String goodsImageUrl;
        private int canApplyNum;
        private int shipNum;
        /**
         * True by default, so new lines begin selected.
         */
        private boolean isCheck = true;

        public RefundGoodsNew() {
        }

        /**
         * Returns null for null input; otherwise copies all eight fields into a new instance.
         * Every field is a primitive or a String, so the copy shares no mutable state with the
         * source.
         */
        public static RefundGoodsNew Copy(RefundGoodsNew refundGoods){
            if (refundGoods == null)return null;
            RefundGoodsNew copy = new RefundGoodsNew();
            copy.goodsId = refundGoods.goodsId;
            copy.goodsName = refundGoods.goodsName;
            copy.goodsSpec = refundGoods.goodsSpec;
            copy.goodsImageUrl = refundGoods.goodsImageUrl;
            copy.canApplyNum = refundGoods.canApplyNum;
            copy.shipNum = refundGoods.shipNum;
            copy.goodsPrice = refundGoods.goodsPrice;
            copy.isCheck = refundGoods.isCheck;
            return copy;
        }

        public String getGoodsPrice() {
            return goodsPrice;
        }

        public void setGoodsPrice(String goodsPrice) {
            this.goodsPrice = goodsPrice;
        }

        public String getGoodsSpec() {
            return goodsSpec;
        }

        public void setGoodsSpec(String goodsSpec) {
            this.goodsSpec = goodsSpec;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public int getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(int goodsId) {
            this.goodsId = goodsId;
        }

        public String getGoodsImageUrl() {
            return goodsImageUrl;
        }

        public void setGoodsImageUrl(String goodsImageUrl) {
            this.goodsImageUrl = goodsImageUrl;
        }

        public int getCanApplyNum() {
            return canApplyNum;
        }

        public void setCanApplyNum(int canApplyNum) {
            this.canApplyNum = canApplyNum;
        }

        public int getShipNum() {
            return shipNum;
        }

        public void setShipNum(int shipNum) {
            this.shipNum = shipNum;
        }

        public boolean isCheck() {
            return isCheck;
        }

        public void setCheck(boolean check) {
            isCheck = check;
        }

        /**
         * Handed to createTypedArrayList by the outer Parcel constructor to rebuild goods_list.
         */
        public static final Creator<RefundGoodsNew> CREATOR = new Creator<RefundGoodsNew>() {
            @Override
            public RefundGoodsNew createFromParcel(Parcel in) {
                return new RefundGoodsNew(in);
            }

            @Override
            public RefundGoodsNew[] newArray(int size) {
                return new RefundGoodsNew[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The field order here is the nested item's parcel layout: id, name, spec, image URL,
         * canApplyNum, shipNum, price, then the flag written as an int, 1 or 0. The Parcel
         * constructor below follows the same order.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.goodsId);
            dest.writeString(this.goodsName);
            dest.writeString(this.goodsSpec);
            dest.writeString(this.goodsImageUrl);
            dest.writeInt(this.canApplyNum);
            dest.writeInt(this.shipNum);
            dest.writeString(this.goodsPrice);
            dest.writeInt(this.isCheck? 1:0);
        }

        /**
         * Reads in writeToParcel's order; a reordered field on either side would give later fields
         * the wrong values.
         */
        protected RefundGoodsNew(Parcel in) {
            this.goodsId = in.readInt();
            this.goodsName = in.readString();
            this.goodsSpec = in.readString();
            this.goodsImageUrl = in.readString();
            this.canApplyNum = in.readInt();
            this.shipNum = in.readInt();
            this.goodsPrice = in.readString();
            this.isCheck = in.readByte() != 0;
        }

    }



    /**
     * Public static CREATOR required by the Parcelable contract; newArray only allocates an array
     * of nulls.
     */
    public static final Creator<RefundableModelNew> CREATOR = new Creator<RefundableModelNew>() {
        @Override
        public RefundableModelNew createFromParcel(Parcel in) {
            return new RefundableModelNew(in);
        }

        @Override
        public RefundableModelNew[] newArray(int size) {
            return new RefundableModelNew[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the goods list first, then the order number, the times, the order state code and
     * text, the refund state code and text, the tip, and the flag. The Parcel constructor reads
     * the same sequence.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.goods_list);
        dest.writeString(this.order_sn);
        dest.writeString(this.add_time);
        dest.writeString(this.payment_time);
        dest.writeInt(order_state);
        dest.writeString(order_state_cn);
        dest.writeInt(refund_state);
        dest.writeString(refund_state_cn);
        dest.writeString(refund_tip);
        dest.writeInt(is_daifa?1:0);
    }


    /**
     * Sets only the goods list, by reference; the strings stay null, the state codes 0 and
     * is_daifa false.
     */
    public RefundableModelNew(ArrayList<RefundGoodsNew> goods_list) {
        this.goods_list = goods_list;
    }

    protected RefundableModelNew(Parcel in) {
       this.goods_list = in.createTypedArrayList(RefundGoodsNew.CREATOR);
       this.order_sn = in.readString();
       this.add_time = in.readString();
       this.payment_time = in.readString();
       this.order_state = in.readInt();
       this.order_state_cn = in.readString();
       this.refund_state = in.readInt();
       this.refund_state_cn = in.readString();
       this.refund_tip = in.readString();
       this.is_daifa = in.readInt() != 0;
    }

    public RefundableModelNew() {
    }
}
