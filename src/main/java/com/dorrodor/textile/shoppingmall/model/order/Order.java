/*
 * Model of one order in a list: order number, state, amounts and time are strings, alongside the
 * goods lines, function entries and payment options, all reached through getters and setters.
 * Beyond plain access, getOrderGoodsCounts sums the quantity of every goods line, and
 * getOrderInfoText builds a summary line from that sum plus the stored amount and shipping fee.
 * getOtherInfoText joins the extra info lines with newlines. The OrderInterface methods read the
 * same fields, so getOrderId returns order_sn and getPayMoney returns order_amount.
 */
package com.dorrodor.textile.shoppingmall.model.order;

import com.dorrodor.textile.user.model.Function;
import com.dorrodor.textile.user.pay.model.Payment;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.textile.common.model.BaseModel;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * 主订单类
 */
public class Order implements BaseModel,OrderInterface
{
	/**
	 * These keys hold the same values as the matching constants in OrderFunctionStatus, where the
	 * cancel key is named FUNCTION_TYPE_CANCEL.
	 */
	public static final String FUNCTION_TYPE_COPY_ORDER_SN = "copyordersn";
	public static final String FUNCTION_TYPE_ORDER_DEL = "orderdelete";
	public static final String FUNCTION_TYPE_ORDER_CANCEL = "ordercancel";
	public static final String FUNCTION_TYPE_ORDER_PAY = "orderpay";

	private int order_state_type;
	private int split_state;

	private OrderStore store_info;
	/**
	 * These string fields start as empty strings, so text built from them, such as
	 * getOrderInfoText, shows nothing rather than null when a field was never set.
	 */
	private String order_sn="";
	private String order_state="";
	private String order_amount="";
	private String shipping_fee="";
	private String shipping_code="";
	private String add_time="";
	private ArrayList<OrderGoods> extend_order_goods;
	private ArrayList<Function> functions;
	private ArrayList<Payment> payment_list;
	/**
	 * Unlike the string fields this starts as null, and getShipping_fee_deduction returns it
	 * unchanged.
	 */
	private BigDecimal shipping_fee_deduction;

	public String getAdd_time()
	{
		return add_time;
	}

	/**
	 * 获取所有订单的商品列表
	 * @return
	 */
	public ArrayList<OrderGoods> getExtend_order_goods()
	{
		return extend_order_goods;
	}

	public ArrayList<Function> getFunctions()
	{
		return functions;
	}

	/**
	 * 获取订单的总数量
	 * @return
	 */
	public int getOrderGoodsCounts()
	{
		// Adds the goods_num of every goods line, so two lines with 2 and 3 pieces give 5.
		int count=0;
		int goodsNum=ListUtil.size(extend_order_goods);
		for (int i = 0; i < goodsNum; i++)
		{
			count+=extend_order_goods.get(i).getGoods_num();
		}
		return count;
	}

	public String getOrderInfoText()
	{
		// Rebuilt on every call; with 5 pieces, amount "99.00" and fee "10.00" it gives 共计5件商品
		// 合计:99.00(含运费10.00), and both amounts are inserted exactly as stored, with no formatting.
		return "共计"+getOrderGoodsCounts()+"件商品  合计:"+order_amount+"(含运费"+shipping_fee+")";
	}

	public String getOrder_amount()
	{
		return order_amount;
	}

	public String getOrder_sn()
	{
		return order_sn;
	}

	public String getOrder_state()
	{
		return order_state;
	}

	public int getOrder_state_type()
	{
		return order_state_type;
	}

	public ArrayList<String> getOtherinfos() {
		return otherinfos;
	}

	/**
	 * 其他信息文本，多条以换行隔开
	 * @return
	 */
	public String getOtherInfoText()
	{
		StringBuilder info = new StringBuilder();
		// A null otherinfos list gives empty text.
		if (otherinfos == null)
		{
			return "";
		}
		for (String item : otherinfos)
		{
			// A newline goes before every item except the first, so ["a","b"] becomes "a\nb" with
			// no trailing newline. An empty first item leaves the builder empty, so the next item
			// gets no newline before it.
			info.append(info.length()>0 ? "\n" : "");
			info.append(item);
		}
		return info.toString();
	}

	public void setOtherinfos(ArrayList<String> otherinfos) {
		this.otherinfos = otherinfos;
	}

	/**
	 * Extra info lines; getOtherInfoText treats null here as no info.
	 */
	private ArrayList<String> otherinfos;

	public String getShipping_fee()
	{
		return shipping_fee;
	}

	public OrderStore getStore_info()
	{
		return store_info;
	}

	@Override
	public String getOrderId() {
		// Returns the order number, because Order keeps no separate id field.
		return order_sn;
	}

	public void setAdd_time(String add_time)
	{
		this.add_time = add_time;
	}

	public void setExtend_order_goods(ArrayList<OrderGoods> extend_order_goods)
	{
		this.extend_order_goods = extend_order_goods;
	}

	public void setFunctions(ArrayList<Function> functions)
	{
		this.functions = functions;
	}

	public void setOrder_amount(String order_amount)
	{
		this.order_amount = order_amount;
	}

	public void setOrder_sn(String order_sn)
	{
		this.order_sn = order_sn;
	}

	public void setOrder_state(String order_state)
	{
		this.order_state = order_state;
	}

	public void setOrder_state_type(int order_state_type)
	{
		this.order_state_type = order_state_type;
	}

	public void setShipping_fee(String shipping_fee)
	{
		this.shipping_fee = shipping_fee;
	}

	public void setStore_info(OrderStore store_info)
	{
		this.store_info = store_info;
	}

	public int getSplit_state() {
		return split_state;
	}

	public void setSplit_state(int split_state) {
		this.split_state = split_state;
	}

	@Override
	public ArrayList<Payment> getPaymentList() {
		return payment_list;
	}

	public String getShipping_code() {
		return shipping_code;
	}

	public void setShipping_code(String shipping_code) {
		this.shipping_code = shipping_code;
	}

	@Override
	public String getShippingCode() {
		// Same value as getShipping_code; this one satisfies OrderInterface.
		return shipping_code;
	}

	public ArrayList<Payment> getPayment_list() {
		return payment_list;
	}

	public void setPayment_list(ArrayList<Payment> payment_list) {
		this.payment_list = payment_list;
	}

	@Override
	public BigDecimal getShipping_fee_deduction() {
		return shipping_fee_deduction;
	}

	public void setShipping_fee_deduction(BigDecimal shipping_fee_deduction) {
		this.shipping_fee_deduction = shipping_fee_deduction;
	}

	@Override
	public String getPayMoney() {
		// The amount to pay is the stored order total string itself.
		return order_amount;
	}
}
