package com.dorrodor.textile.shoppingmall.model.daifa;

import com.jalrator.textile.common.model.BaseModel;

/**
 * Payload of the drop-shipping store list call.
 */
public class DaiFaStoreModel implements BaseModel {
}
