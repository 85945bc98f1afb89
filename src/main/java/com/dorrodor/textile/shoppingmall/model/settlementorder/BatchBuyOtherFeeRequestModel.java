/*
 * Holds four public fields with no accessors, so callers assign and read them directly without
 * validation.
 */
package com.dorrodor.textile.shoppingmall.model.settlementorder;

import com.jalrator.textile.common.model.BaseModel;

import java.math.BigDecimal;

public class BatchBuyOtherFeeRequestModel implements BaseModel
{
    public   BigDecimal weight;

    public long store_id;

    public String goods_ids;
    public int num;
}
