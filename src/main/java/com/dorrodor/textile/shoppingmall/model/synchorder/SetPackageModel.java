package com.dorrodor.textile.shoppingmall.model.synchorder;

import com.jalrator.textile.common.model.BaseModel;

/**
 * Payload of the set package call.
 */
public class SetPackageModel implements BaseModel {
}
