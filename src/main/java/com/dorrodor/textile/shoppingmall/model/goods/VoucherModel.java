/*
 * Pairs a block title with a list of Voucher entries; both fields start out null and are set and
 * read directly, with no checks.
 */
package com.dorrodor.textile.shoppingmall.model.goods;

import com.jalrator.textile.common.model.BaseModel;
import java.util.ArrayList;

/**
 * The vouchers block of a goods detail.
 */
public class VoucherModel implements BaseModel {
    private String title;
    /**
     * The list set here is returned as is, not copied.
     */
    private ArrayList<Voucher> vouchers;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public ArrayList<Voucher> getVouchers() {
        return vouchers;
    }

    public void setVouchers(ArrayList<Voucher> vouchers) {
        this.vouchers = vouchers;
    }
}
