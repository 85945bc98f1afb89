/*
 * Holds a transType code, its display name transTypeName and a check flag, each with a getter and
 * setter.
 */
package com.dorrodor.textile.shoppingmall.model.bill;

import com.jalrator.textile.common.model.BaseModel;

/**
 * A transaction type of the bill filter; check is the filter's own state.
 */
public class OrderTypesModel implements BaseModel {
    private String transType;
    private String transTypeName;
    /**
     * Starts false and changes only through setCheck, so a freshly built list of these shows
     * nothing selected.
     */
    private boolean check;

    public String getTransType() {
        return transType;
    }

    public void setTransType(String transType) {
        this.transType = transType;
    }

    public String getTransTypeName() {
        return transTypeName;
    }

    public void setTransTypeName(String transTypeName) {
        this.transTypeName = transTypeName;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
