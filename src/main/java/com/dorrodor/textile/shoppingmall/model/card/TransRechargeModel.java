package com.dorrodor.textile.shoppingmall.model.card;

import com.jalrator.textile.common.model.BaseModel;

/**
 * Payload of the transfer-recharge helper.
 */
public class TransRechargeModel implements BaseModel {
}
