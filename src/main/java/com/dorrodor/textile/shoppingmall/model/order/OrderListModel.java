package com.dorrodor.textile.shoppingmall.model.order;

import com.jalrator.textile.common.model.BaseModel;

/**
 * Payload of the order list call.
 */
public class OrderListModel implements BaseModel {
}
