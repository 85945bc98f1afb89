package com.dorrodor.textile.shoppingmall.model.goods;

import com.jalrator.textile.common.model.BaseModel;

/**
 * An image of a goods spec.
 */
public class GoodsImage implements BaseModel {
}
