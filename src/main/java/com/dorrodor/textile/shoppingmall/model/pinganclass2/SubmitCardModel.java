package com.dorrodor.textile.shoppingmall.model.pinganclass2;

import com.jalrator.textile.common.model.BaseModel;

/**
 * Payload of the card submit and bank validate calls.
 */
public class SubmitCardModel implements BaseModel {
}
