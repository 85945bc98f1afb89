package com.dorrodor.textile.shoppingmall.model.daifa;

import com.jalrator.textile.common.model.BaseModel;

/**
 * Payload of the drop-shipping information call.
 */
public class DaiFaInfo implements BaseModel {
}
