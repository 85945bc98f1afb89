package com.dorrodor.textile.shoppingmall.model.empowerstore;

import com.jalrator.textile.common.model.BaseModel;

/**
 * Payload of the empowered store details call.
 */
public class EcStoreDetailsModel implements BaseModel {
}
