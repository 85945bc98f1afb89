package com.dorrodor.textile.shoppingmall.model.pinganclass2;

import com.jalrator.textile.common.model.BaseModel;

/**
 * Payload of the class II account cash check.
 */
public class ClassIIValidModel implements BaseModel {
}
