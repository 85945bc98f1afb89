package com.dorrodor.textile.shoppingmall.model.daifa;

import com.jalrator.textile.common.model.BaseModel;

/**
 * An ERP transport option.
 */
public class ErpListItemBean implements BaseModel {
}
