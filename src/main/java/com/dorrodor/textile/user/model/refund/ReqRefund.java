/*
 * Request model for filing a refund: order number, type code, reason id and text, amount, buyer
 * message, picture info, logistics company, invoice number, express id and the goods lines being
 * claimed. It carries no logic and, unlike the other refund models, is not Parcelable.
 */
package com.dorrodor.textile.user.model.refund;

import com.jalrator.textile.common.model.BaseModel;

import java.util.List;

public class ReqRefund implements BaseModel {

    private String invoice_no;
    private String order_sn;
    private String logistics_company;
    /**
     * The amount is a float, so decimal values such as 0.1 are held only approximately.
     */
    private float refund_amount;
    private String reason_info;
    private String buyer_message;
    private String pic_info;
    private int type;
    private int reason_id;
    private int express_id;
    /**
     * Inside this class, RefundGoods names the nested ReqRefund.RefundGoods below, which shadows
     * the top-level RefundGoods in the same package. This list therefore holds only a goods id and
     * an apply count per line.
     */
    private List<RefundGoods> goods_list;

    public String getBuyer_message() {
        return buyer_message;
    }

    public void setBuyer_message(String buyer_message) {
        this.buyer_message = buyer_message;
    }

    public int getExpress_id() {
        return express_id;
    }

    public void setExpress_id(int express_id) {
        this.express_id = express_id;
    }

    public List<RefundGoods> getGoods_list() {
        return goods_list;
    }

    public void setGoods_list(List<RefundGoods> goods_list) {
        this.goods_list = goods_list;
    }

    public String getInvoice_no() {
        return invoice_no;
    }

    public void setInvoice_no(String invoice_no) {
        this.invoice_no = invoice_no;
    }

    public String getLogistics_company() {
        return logistics_company;
    }

    public void setLogistics_company(String logistics_company) {
        this.logistics_company = logistics_company;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public String getPic_info() {
        return pic_info;
    }

    public void setPic_info(String pic_info) {
        this.pic_info = pic_info;
    }

    public int getReason_id() {
        return reason_id;
    }

    public void setReason_id(int reason_id) {
        this.reason_id = reason_id;
    }

    public String getReason_info() {
        return reason_info;
    }

    public void setReason_info(String reason_info) {
        this.reason_info = reason_info;
    }

    public float getRefund_amount() {
        return refund_amount;
    }

    public void setRefund_amount(float refund_amount) {
        this.refund_amount = refund_amount;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Minimal goods line for the request: the goods id and the number applied for, both defaulting
     * to 0.
     */
    public static class RefundGoods implements BaseModel{

        private int goods_id;
        private int apply_num;

        public int getApply_num() {
            return apply_num;
        }

        public void setApply_num(int apply_num) {
            this.apply_num = apply_num;
        }

        public int getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(int goods_id) {
            this.goods_id = goods_id;
        }
    }
}
