package com.dorrodor.textile.shoppingmall.model.goods;

import com.jalrator.textile.common.model.BaseModel;

/**
 * A goods list filter.
 */
public class FilterModel implements BaseModel {
}
