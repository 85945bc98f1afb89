/*
 * Holds an order-creation reply: an integer message code and order_sn, a map from String keys to
 * String values.
 */
package com.dorrodor.textile.shoppingmall.model.settlementorder;

import com.jalrator.textile.common.model.BaseModel;

import java.util.HashMap;

public class AddShopOrderModel implements BaseModel
{

    public int getMessage_code()
    {
        return message_code;
    }

    public HashMap<String, String> getOrder_sn()
    {
        return order_sn;
    }

    public void setMessage_code(int message_code)
    {
        this.message_code = message_code;
    }

    public void setOrder_sn(HashMap<String, String> order_sn)
    {
        this.order_sn = order_sn;
    }


    private int message_code;
    /**
     * Returned by reference from getOrder_sn and null unless set.
     */
    private HashMap<String,String> order_sn;


}
