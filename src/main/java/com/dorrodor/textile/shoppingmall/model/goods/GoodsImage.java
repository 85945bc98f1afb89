/*
 * Wraps a single image string with a getter and setter; the value is null until set, and nothing
 * checks it.
 */
package com.dorrodor.textile.shoppingmall.model.goods;

import com.jalrator.textile.common.model.BaseModel;

/**
 * A spec image of a goods.
 */
public class GoodsImage implements BaseModel {
    private String image;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
