/*
 * Common view shared by Order and OrderDetail, exposing an order id, payment options, shipping
 * number, shipping fee deduction and amount to pay.
 */
package com.dorrodor.textile.shoppingmall.model.order;

import com.dorrodor.textile.user.pay.model.Payment;

import java.math.BigDecimal;
import java.util.ArrayList;

public interface OrderInterface {

    public String getOrderId();//获取订单id

    public ArrayList<Payment> getPaymentList();//获取支付列表

    public String getShippingCode();//获取物流单号

    public BigDecimal getShipping_fee_deduction();//获取运费抵扣

    public String getPayMoney();//获取支付金额
}
