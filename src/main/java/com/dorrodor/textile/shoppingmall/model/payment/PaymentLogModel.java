package com.dorrodor.textile.shoppingmall.model.payment;

import com.jalrator.textile.common.model.BaseModel;

/**
 * An operation log entry of a credit contract.
 */
public class PaymentLogModel implements BaseModel {
}
