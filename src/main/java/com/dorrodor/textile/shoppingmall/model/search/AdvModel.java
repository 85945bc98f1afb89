package com.dorrodor.textile.shoppingmall.model.search;

import com.jalrator.textile.common.model.BaseModel;

/**
 * Payload of the search page advert call.
 */
public class AdvModel implements BaseModel {
}
