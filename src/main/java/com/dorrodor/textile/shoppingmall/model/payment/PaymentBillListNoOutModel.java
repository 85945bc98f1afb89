package com.dorrodor.textile.shoppingmall.model.payment;

import com.jalrator.textile.common.model.BaseModel;

/**
 * Payload of the not-yet-billed credit list call.
 */
public class PaymentBillListNoOutModel implements BaseModel {
}
