package com.dorrodor.textile.shoppingmall.model.payment;

import com.jalrator.textile.common.model.BaseModel;

/**
 * Payload of the credit bill details call.
 */
public class PaymentDetailsModel implements BaseModel {
}
