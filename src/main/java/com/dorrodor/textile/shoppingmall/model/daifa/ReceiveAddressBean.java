package com.dorrodor.textile.shoppingmall.model.daifa;

import com.jalrator.textile.common.model.BaseModel;

/**
 * A receiver address of the drop-shipping address list.
 */
public class ReceiveAddressBean implements BaseModel {
}
