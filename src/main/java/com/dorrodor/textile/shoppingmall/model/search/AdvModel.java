package com.dorrodor.textile.shoppingmall.model.search;

import com.jalrator.textile.common.model.BaseModel;

/**
 * The advert reply of HomeMiners.
 */
public class AdvModel implements BaseModel {
}
