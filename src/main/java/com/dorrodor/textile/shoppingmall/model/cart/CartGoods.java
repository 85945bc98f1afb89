package com.dorrodor.textile.shoppingmall.model.cart;

import com.jalrator.textile.common.model.BaseModel;

/**
 * A goods line of the old cart.
 */
public class CartGoods implements BaseModel {
}
