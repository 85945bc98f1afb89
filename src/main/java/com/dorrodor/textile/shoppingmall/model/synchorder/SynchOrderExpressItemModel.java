/*
 * Holds one express item's ids, flag, name, note and postMoney amount as a mutable bean with a
 * getter and setter per field. Two getters reshape what they return: the name is passed through
 * StringUtil.nullToEmpty, and the postMoney amount always comes back as a two-decimal BigDecimal.
 * Setters store values unchecked.
 */
package com.dorrodor.textile.shoppingmall.model.synchorder;

import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.model.BaseModel;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class SynchOrderExpressItemModel implements BaseModel {
    private int baseExpressId;

    private int expressFlag;

    private int expressId;

    private String expressName;

    private int expressNetworkId;
    private int expressUuid;

    private String note;

    /**
     * May be null; getPostMoney is the only reader, and it substitutes zero in that case.
     */
    private BigDecimal postMoney;

    public int getBaseExpressId() {
        return baseExpressId;
    }


    public int getExpressFlag() {
        return expressFlag;
    }

    public int getExpressId() {
        return expressId;
    }

    /**
     * The raw field is never handed back directly; a null stored through setExpressName is passed
     * through StringUtil.nullToEmpty first.
     */
    public String getExpressName() {
        return StringUtil.nullToEmpty(expressName);
    }

    public int getExpressNetworkId() {
        return expressNetworkId;
    }


    public int getExpressUuid() {
        return expressUuid;
    }

    public String getNote() {
        return note;
    }

    /**
     * Builds a new scaled value on each call and leaves the field as set: 8.5 gives 8.50, and
     * 8.501 rounds away from zero to 8.51.
     */
    public BigDecimal getPostMoney() {
        // A missing amount comes back as 0.00 rather than null, so callers need no null check.
        if (postMoney == null) {
            return new BigDecimal("0.00").setScale(2, RoundingMode.UP);
        }
        return postMoney.setScale(2, RoundingMode.UP);
    }

    public void setBaseExpressId(int baseExpressId) {
        this.baseExpressId = baseExpressId;
    }

    public void setExpressFlag(int expressFlag) {
        this.expressFlag = expressFlag;
    }

    public void setExpressId(int expressId) {
        this.expressId = expressId;
    }

    public void setExpressName(String expressName) {
        this.expressName = expressName;
    }

    public void setExpressNetworkId(int expressNetworkId) {
        this.expressNetworkId = expressNetworkId;
    }

    public void setExpressUuid(int expressUuid) {
        this.expressUuid = expressUuid;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setPostMoney(BigDecimal postMoney) {
        this.postMoney = postMoney;
    }
}
