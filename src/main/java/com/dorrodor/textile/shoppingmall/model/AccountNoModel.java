package com.dorrodor.textile.shoppingmall.model;

import com.jalrator.textile.common.model.BaseModel;

/**
 * Payload of the open-account call.
 */
public class AccountNoModel implements BaseModel {
}
