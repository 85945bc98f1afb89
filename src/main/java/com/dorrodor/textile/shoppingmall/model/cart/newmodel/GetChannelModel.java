package com.dorrodor.textile.shoppingmall.model.cart.newmodel;

import com.jalrator.textile.common.model.BaseModel;

/**
 * The cart channel of a goods.
 */
public class GetChannelModel implements BaseModel {
}
