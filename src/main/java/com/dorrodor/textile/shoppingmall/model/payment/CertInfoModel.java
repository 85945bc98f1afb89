package com.dorrodor.textile.shoppingmall.model.payment;

import com.jalrator.textile.common.model.BaseModel;

/**
 * Payload of the credit contract certificate call.
 */
public class CertInfoModel implements BaseModel {
}
