package com.dorrodor.textile.shoppingmall.model.goods;

import com.jalrator.textile.common.model.BaseModel;

/**
 * A filter of the goods list.
 */
public class FilterModel implements BaseModel {
}
