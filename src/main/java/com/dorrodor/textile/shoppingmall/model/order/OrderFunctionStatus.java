/*
 * Collects the string keys that name order actions: copying the order or shipping number,
 * commenting, deleting, cancelling, paying, viewing logistics, confirming receipt, requesting
 * after-sales and reminding the seller to ship. It has no state and no methods.
 */
package com.dorrodor.textile.shoppingmall.model.order;

/**
 * 订单功能状态
 */
public class OrderFunctionStatus
{

	/**
	 * The copy, delete, cancel and pay keys repeat the values of Order's constants.
	 */
	public static final String FUNCTION_TYPE_COPY_ORDER_SN = "copyordersn";
	public static final String FUNCTION_TYPE_COPY_SHIPPING_CODE = "copyshippingcode";//复制物流号
	public static final String FUNCTION_TYPE_ORDER_COMMENT = "ordercomment";
	public static final String FUNCTION_TYPE_ORDER_DEL = "orderdelete";
	public static final String FUNCTION_TYPE_CANCEL = "ordercancel";
	public static final String FUNCTION_TYPE_ORDER_PAY = "orderpay";
	public static final String FUNCTION_TYPE_LOGISTICS = "logistics";///查看物流
	public static final String FUNCTION_TYPE_ORDER_SURE = "orderok";//确认收货
	public static final String FUNCTION_TYPE_ORDER_REFUND = "orderrefund";//申请售后
	public static final String FUNCTION_TYPE_ORDER_REMIND = "remindsendorder";//提醒发货
	
}
