// Stand-in for the Sobot SDK's OrderCardContentModel (outside library, not served here): an order
// card sent into a chat.
package com.sobot.chat.api.model;

import java.util.List;

public class OrderCardContentModel {
    private String orderCode, goodsCount, orderUrl, createTime;
    private int orderStatus, totalFee;
    private List<Goods> goods;

    public void setOrderCode(String orderCode) { this.orderCode = orderCode; }
    public void setOrderStatus(int orderStatus) { this.orderStatus = orderStatus; }
    /** In cents. */
    public void setTotalFee(int totalFee) { this.totalFee = totalFee; }
    public void setGoodsCount(String goodsCount) { this.goodsCount = goodsCount; }
    public void setOrderUrl(String orderUrl) { this.orderUrl = orderUrl; }
    /** Milliseconds, as text. */
    public void setCreateTime(String createTime) { this.createTime = createTime; }
    public void setGoods(List<Goods> goods) { this.goods = goods; }

    public static class Goods {
        private final String name, pictureUrl;

        public Goods(String name, String pictureUrl) {
            this.name = name;
            this.pictureUrl = pictureUrl;
        }
    }
}
