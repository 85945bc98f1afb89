/*
 * Holds a single boolean flag that stays false until setHasInuseBill changes it, read through
 * isHasInuseBill.
 */
package com.dorrodor.textile.shoppingmall.model.payment;

import com.jalrator.textile.common.model.BaseModel;

public class HasInuseBillModel implements BaseModel {

    private boolean hasInuseBill;

    public boolean isHasInuseBill() {
        return hasInuseBill;
    }

    public void setHasInuseBill(boolean hasInuseBill) {
        this.hasInuseBill = hasInuseBill;
    }
}
