/*
 * Describes one voucher with six string fields (id, price, title, limit, start date and end date),
 * each behind a getter and setter; VoucherModel groups a list of these under a title.
 */
package com.dorrodor.textile.shoppingmall.model.goods;

import com.jalrator.textile.common.model.BaseModel;

/**
 * A store voucher.
 */
public class Voucher implements BaseModel {
    /** The voucher template's id, which a claim (StoreMiners.getVoucher) names. */
    private String voucher_id;
    /**
     * Price and limit are held as text, so comparing an order amount against the limit means the
     * caller must parse both first.
     */
    private String voucher_price;
    private String voucher_title;
    private String voucher_limit;
    /**
     * The dates are opaque strings: no format is checked or parsed here, so their layout is
     * whatever the setter was given.
     */
    private String voucher_start_date;
    private String voucher_end_date;

    public String getVoucher_id() {
        return voucher_id;
    }

    public void setVoucher_id(String voucher_id) {
        this.voucher_id = voucher_id;
    }

    public String getVoucher_price() {
        return voucher_price;
    }

    public void setVoucher_price(String voucher_price) {
        this.voucher_price = voucher_price;
    }

    public String getVoucher_title() {
        return voucher_title;
    }

    public void setVoucher_title(String voucher_title) {
        this.voucher_title = voucher_title;
    }

    public String getVoucher_limit() {
        return voucher_limit;
    }

    public void setVoucher_limit(String voucher_limit) {
        this.voucher_limit = voucher_limit;
    }

    public String getVoucher_start_date() {
        return voucher_start_date;
    }

    public void setVoucher_start_date(String voucher_start_date) {
        this.voucher_start_date = voucher_start_date;
    }

    public String getVoucher_end_date() {
        return voucher_end_date;
    }

    public void setVoucher_end_date(String voucher_end_date) {
        this.voucher_end_date = voucher_end_date;
    }
}
