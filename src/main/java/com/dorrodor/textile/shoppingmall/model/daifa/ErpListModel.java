package com.dorrodor.textile.shoppingmall.model.daifa;

import com.jalrator.textile.common.model.BaseModel;

/**
 * Payload of the ERP transport and cost call.
 */
public class ErpListModel implements BaseModel {
}
