/*
 * Holds the goods candidates found for one synced order line: a single list, each entry a goods
 * item with its id, name, image, size, colour, storage, price and the store that sells it, all as
 * strings. The accessors only store and return references, and the list is null until set.
 */
package com.dorrodor.textile.shoppingmall.model.synchorder;

import com.jalrator.textile.common.model.BaseModel;
import java.util.ArrayList;

/**
 * Goods matched to a synced order line.
 */
public class OrdinarySearchModel implements BaseModel {
    /**
     * The list reads null until set and can also be empty, so test both before offering a choice.
     */
    private ArrayList<OrdinarySearchMatchingGoods> ordinarySearchMatchingGoodsVOS;

    public ArrayList<OrdinarySearchMatchingGoods> getOrdinarySearchMatchingGoodsVOS() {
        return ordinarySearchMatchingGoodsVOS;
    }

    public void setOrdinarySearchMatchingGoodsVOS(ArrayList<OrdinarySearchMatchingGoods> ordinarySearchMatchingGoodsVOS) {
        this.ordinarySearchMatchingGoodsVOS = ordinarySearchMatchingGoodsVOS;
    }

    public static class OrdinarySearchMatchingGoods implements BaseModel {
        private String goodsId;
        private String goodsName;
        private String goodsImage;
        private String goodsSize;
        private String goodsColor;
        /**
         * Storage is text as sent, so a stock check has to parse it, and a non-numeric value will
         * fail that parse.
         */
        private String goodsStorage;
        /**
         * The price is text as well; parse it, for instance with BigDecimal, before comparing two
         * candidates, since string order puts "10.00" before "9.00".
         */
        private String goodsPrice;
        /**
         * The store id is a string here, the same type as the storeId a SupplierMateRequestModel
         * takes, so a picked candidate can fill that field directly.
         */
        private String storeId;
        private String storeName;

        public String getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getGoodsImage() {
            return goodsImage;
        }

        public void setGoodsImage(String goodsImage) {
            this.goodsImage = goodsImage;
        }

        public String getGoodsSize() {
            return goodsSize;
        }

        public void setGoodsSize(String goodsSize) {
            this.goodsSize = goodsSize;
        }

        public String getGoodsColor() {
            return goodsColor;
        }

        public void setGoodsColor(String goodsColor) {
            this.goodsColor = goodsColor;
        }

        public String getGoodsStorage() {
            return goodsStorage;
        }

        public void setGoodsStorage(String goodsStorage) {
            this.goodsStorage = goodsStorage;
        }

        public String getGoodsPrice() {
            return goodsPrice;
        }

        public void setGoodsPrice(String goodsPrice) {
            this.goodsPrice = goodsPrice;
        }

        public String getStoreId() {
            return storeId;
        }

        public void setStoreId(String storeId) {
            this.storeId = storeId;
        }

        public String getStoreName() {
            return storeName;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }
    }
}
