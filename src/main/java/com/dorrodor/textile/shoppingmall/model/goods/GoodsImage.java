package com.dorrodor.textile.shoppingmall.model.goods;

import com.jalrator.textile.common.model.BaseModel;

/**
 * A spec image of a goods.
 */
public class GoodsImage implements BaseModel {
}
