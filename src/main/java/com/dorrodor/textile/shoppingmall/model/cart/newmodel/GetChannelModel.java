package com.dorrodor.textile.shoppingmall.model.cart.newmodel;

import com.jalrator.textile.common.model.BaseModel;

/**
 * Payload of the cart channel call.
 */
public class GetChannelModel implements BaseModel {
}
