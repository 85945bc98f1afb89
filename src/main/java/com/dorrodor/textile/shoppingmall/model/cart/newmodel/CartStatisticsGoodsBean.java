/*
 * A plain holder for three cart figures: a selected-goods count, a selected-goods money total, and
 * an SKU count. They are filled through the three-argument constructor or the setters. Nothing
 * here computes or checks them.
 */
package com.dorrodor.textile.shoppingmall.model.cart.newmodel;

import com.jalrator.textile.common.model.BaseModel;

import java.math.BigDecimal;

public class CartStatisticsGoodsBean implements BaseModel {
    private int selectGoodsNum;//选中 的商品总数量
    private BigDecimal selectGoodsPrice;//选中商品总金额
    private int skuNum;//sku总数

    public int getSelectGoodsNum() {
        return selectGoodsNum;
    }

    public BigDecimal getSelectGoodsPrice() {
        return selectGoodsPrice;
    }

    public int getSkuNum() {
        return skuNum;
    }

    public void setSelectGoodsNum(int selectGoodsNum) {
        this.selectGoodsNum = selectGoodsNum;
    }

    public void setSelectGoodsPrice(BigDecimal selectGoodsPrice) {
        this.selectGoodsPrice = selectGoodsPrice;
    }

    public void setSkuNum(int skuNum) {
        this.skuNum = skuNum;
    }

    public CartStatisticsGoodsBean() {
    }

    /**
     * Stores the three values as given, with no check on sign and no rounding; a null price stays
     * null.
     */
    public CartStatisticsGoodsBean(int selectGoodsNum, BigDecimal selectGoodsPrice, int skuNum) {
        this.selectGoodsNum = selectGoodsNum;
        this.selectGoodsPrice = selectGoodsPrice;
        this.skuNum = skuNum;
    }
}
