package com.dorrodor.textile.shoppingmall.model.empowerstore;

import com.jalrator.textile.common.model.BaseModel;

/**
 * A sender address of an empowered store.
 */
public class StoreSenderAddressModel implements BaseModel {
}
