package com.dorrodor.textile.shoppingmall.model.card;

import com.jalrator.textile.common.model.BaseModel;

/**
 * Payload of the class II bound-card query.
 */
public class QueryClassIIBindCardModel implements BaseModel {
}
