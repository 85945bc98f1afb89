/*
 * Holds one store's chosen delivery option as the express type, shipping express id and transport
 * id beside the store id. These names match the fields of BatchBuyOtherFeeModel.PostBean, so a
 * selected PostBean's values map across field by field.
 */
package com.dorrodor.textile.shoppingmall.model.settlementorder;

import com.jalrator.textile.common.model.BaseModel;

public class AddOrderExpressRequestModel implements BaseModel
{
    public String getExpress_type()
    {
        return express_type;
    }

    public long getShipping_express_id()
    {
        return shipping_express_id;
    }

    public long getStore_id()
    {
        return store_id;
    }

    public long getTransport_id()
    {
        return transport_id;
    }

    public void setExpress_type(String express_type)
    {
        this.express_type = express_type;
    }

    public void setShipping_express_id(long shipping_express_id)
    {
        this.shipping_express_id = shipping_express_id;
    }

    public void setStore_id(long store_id)
    {
        this.store_id = store_id;
    }

    public void setTransport_id(long transport_id)
    {
        this.transport_id = transport_id;
    }


    private String express_type;

    /**
     * The three ids are longs that stay 0 until their setters are called; nothing checks them.
     */
    private long shipping_express_id;

    private long store_id;
    private long transport_id;


}
