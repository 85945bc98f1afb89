package com.dorrodor.textile.shoppingmall.model.bill;

import com.jalrator.textile.common.model.BaseModel;

/**
 * Payload of the bill detail call.
 */
public class BillDetailModel implements BaseModel {
}
