package com.dorrodor.textile.shoppingmall.model.card;

import com.jalrator.textile.common.model.BaseModel;

/**
 * Payload of the bank card query.
 */
public class QueryBankCardModel implements BaseModel {
}
