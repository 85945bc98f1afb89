package com.dorrodor.textile.shoppingmall.model.synchorder;

import com.jalrator.textile.common.model.BaseModel;

/**
 * A result of the batch review call.
 */
public class BatchReviewModel implements BaseModel {
}
