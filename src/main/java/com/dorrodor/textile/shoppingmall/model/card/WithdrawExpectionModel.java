package com.dorrodor.textile.shoppingmall.model.card;

import com.jalrator.textile.common.model.BaseModel;

/**
 * Payload of the withdraw expectation call.
 */
public class WithdrawExpectionModel implements BaseModel {
}
