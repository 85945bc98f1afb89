package com.dorrodor.textile.shoppingmall.model.store;

import com.jalrator.textile.common.model.BaseModel;

/**
 * Payload of the store business info call.
 */
public class StoreBusinessInfoModel implements BaseModel {
}
