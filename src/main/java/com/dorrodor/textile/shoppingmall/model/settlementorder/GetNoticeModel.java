package com.dorrodor.textile.shoppingmall.model.settlementorder;

import com.jalrator.textile.common.model.BaseModel;

/**
 * Payload of the order confirm notice call.
 */
public class GetNoticeModel implements BaseModel {
}
