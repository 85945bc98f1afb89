/*
 * Carries the three totals that CartStoreBean.getStatisticsGoodsBean computes for one store: item
 * count, money and weight. In that path the money arrives rounded to two places, while the weight
 * keeps its computed scale. The no-argument constructor leaves both BigDecimal fields null until
 * the setters run.
 */
package com.dorrodor.textile.shoppingmall.model.cart.newmodel;

import com.jalrator.textile.common.model.BaseModel;

import java.math.BigDecimal;

/**
 * 本bean 为 购物车页面 结算 商品的 model
 * 方便更新数据使用
 */
public class SettlementOrderStatisticsGoodsBean implements BaseModel {
    private int totalGoodsNum;//选中 的商品总数量
    private BigDecimal totalGoodsPrice;//选中商品总金额
    private BigDecimal totalWeight;//商品总重量

    public SettlementOrderStatisticsGoodsBean() {
    }

    public int getTotalGoodsNum() {
        return totalGoodsNum;
    }

    public BigDecimal getTotalGoodsPrice() {
        return totalGoodsPrice;
    }

    public BigDecimal getTotalWeight() {
        return totalWeight;
    }

    public void setTotalGoodsNum(int totalGoodsNum) {
        this.totalGoodsNum = totalGoodsNum;
    }

    public void setTotalGoodsPrice(BigDecimal totalGoodsPrice) {
        this.totalGoodsPrice = totalGoodsPrice;
    }

    public void setTotalWeight(BigDecimal totalWeight) {
        this.totalWeight = totalWeight;
    }

    /**
     * Stores the values as given; no rounding or null check is done here.
     */
    public SettlementOrderStatisticsGoodsBean(int totalGoodsNum, BigDecimal totalGoodsPrice, BigDecimal totalWeight) {
        this.totalGoodsNum = totalGoodsNum;
        this.totalGoodsPrice = totalGoodsPrice;
        this.totalWeight = totalWeight;
    }
}
