package com.dorrodor.textile.shoppingmall.model.store;

import com.jalrator.textile.common.model.BaseModel;

/**
 * The business information of a store.
 */
public class StoreBusinessInfoModel implements BaseModel {
}
