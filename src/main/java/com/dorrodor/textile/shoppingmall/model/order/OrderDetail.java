/*
 * Model of one order's detail data. Besides the fields it shares with Order, it carries a separate
 * order_id, a transport id, amount detail lines, top info blocks, top buttons, a welcome button,
 * bottom info lines and a desensitization flag. Two nested types hold button entries (BtnModel)
 * and titled info blocks (TopInfo), and TopInfo.getInfo joins a block's items with a chosen
 * separator. getGoodsStoreIds joins the store id of each goods line with commas. Through
 * OrderInterface, getOrderId returns order_sn rather than order_id, and getShipping_fee_deduction
 * always returns null.
 */
package com.dorrodor.textile.shoppingmall.model.order;

import com.dorrodor.textile.user.model.Function;
import com.dorrodor.textile.user.pay.model.Payment;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.model.BaseModel;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * 订单详情类
 */
public class OrderDetail implements BaseModel,OrderInterface
{
	private int order_state_type;
	private OrderStore store_info;
	/**
	 * The real order id, read only through getOrderRealId; getOrderId returns order_sn instead.
	 */
	private String order_id = "";
	private String transport_id = "";
	private String order_sn = "";
	private String order_state = "";
	private BtnModel welcome;
	private String shipping_code = "";
	private String order_amount = "";
	private String add_time = "";
	private ArrayList<OrderGoods> extend_order_goods;
	private ArrayList<String> amount_details;
	private ArrayList<Function> functions;
	private ArrayList<TopInfo> top_infos;
	private ArrayList<BtnModel> top_btns;
	private ArrayList<String> bottom_infos;
	private ArrayList<Payment> payment_list;
	private int desensitization_status;

	public String getAdd_time()
	{
		return add_time;
	}

	public ArrayList<String> getAmount_details()
	{
		return amount_details;
	}

	public ArrayList<String> getBottom_infos()
	{
		return bottom_infos;
	}

	public ArrayList<OrderGoods> getExtend_order_goods()
	{
		return extend_order_goods;
	}

	public ArrayList<Function> getFunctions()
	{
		return functions;
	}

	/**
	 * Named differently from its field; it is the only getter for order_id.
	 */
	public String getOrderRealId()
	{
		return order_id;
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

	public BtnModel getWelcome()
	{
		return welcome;
	}

	public OrderStore getStore_info()
	{
		return store_info;
	}

	public ArrayList<BtnModel> getTop_btns()
	{
		return top_btns;
	}

	public ArrayList<TopInfo> getTop_infos()
	{
		return top_infos;
	}

	public void setAdd_time(String add_time)
	{
		this.add_time = add_time;
	}

	public void setAmount_details(ArrayList<String> amount_details)
	{
		this.amount_details = amount_details;
	}

	public void setBottom_infos(ArrayList<String> bottom_infos)
	{
		this.bottom_infos = bottom_infos;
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

	public void setOrder_id(String order_id)
	{
		this.order_id = order_id;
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

	public void setWelcome(BtnModel welcome)
	{
		this.welcome = welcome;
	}

	public void setStore_info(OrderStore store_info) {
		this.store_info = store_info;
	}

	public void setTop_btns(ArrayList<BtnModel> top_btns)
	{
		this.top_btns = top_btns;
	}

	public void setTop_infos(ArrayList<TopInfo> top_infos)
	{
		this.top_infos = top_infos;
	}


	/**
	 * get返回当前订单中的店铺id,以，相隔
	 * @return
	 */
	public String getGoodsStoreIds(){
		// A comma is added before each id once ids is non-empty, so store ids 3, 3 and 7 give
		// "3,3,7" with duplicates kept. An empty goods list gives an empty string.
		String ids = "";
		if(ListUtil.isNotEmpty(extend_order_goods)){
			for(OrderGoods item:extend_order_goods){
				ids += StringUtil.isNotEmpty(ids) ? "," : "";
				ids += item.getStore_id();
			}
		}
		return ids;
	}

	public String getTransport_id() {
		return transport_id;
	}

	public void setTransport_id(String transport_id) {
		this.transport_id = transport_id;
	}

	public int getDesensitization_status() {
		return desensitization_status;
	}

	public void setDesensitization_status(int desensitization_status) {
		this.desensitization_status = desensitization_status;
	}

	@Override
	public String getOrderId() {
		return order_sn;
	}

	@Override
	public ArrayList<Payment> getPaymentList() {
		return payment_list;
	}

	@Override
	public String getShippingCode() {
		return shipping_code;
	}

	public String getShipping_code() {
		return shipping_code;
	}

	public void setShipping_code(String shipping_code) {
		this.shipping_code = shipping_code;
	}

	public ArrayList<Payment> getPayment_list() {
		return payment_list;
	}

	public void setPayment_list(ArrayList<Payment> payment_list) {
		this.payment_list = payment_list;
	}

	@Override
	public BigDecimal getShipping_fee_deduction() {
		// Always null here, unlike Order, which returns its stored deduction, so callers going
		// through OrderInterface must handle null.
		return null;
	}

	@Override
	public String getPayMoney() {
		// As in Order, the amount to pay is the order total string itself.
		return order_amount;
	}

	/**
	 * One button entry. Its fields are public and start as empty strings, so they can be read
	 * directly or through the getters.
	 */
	public static class BtnModel implements BaseModel
	{
		public String getIcon()
		{
			return icon;
		}

		public String getOp()
		{
			return op;
		}

		public String getTitle()
		{
			return title;
		}

		public String getType()
		{
			return type;
		}

		public String getValue()
		{
			return value;
		}
		public void setIcon(String icon)
		{
			this.icon = icon;
		}

		public void setOp(String op)
		{
			this.op = op;
		}

		public void setTitle(String title)
		{
			this.title = title;
		}

		public void setType(String type)
		{
			this.type = type;
		}

		public void setValue(String value)
		{
			this.value = value;
		}

		public String icon="";
		public String op="";
		public String title="";
		public String type="";
		public String value="";
	}

	/**
	 * A titled block of info lines with an icon and a function parameter string.
	 */
	public static class TopInfo implements BaseModel
	{
		public String getFunc_params()
		{
			return func_params;
		}

		public String getIcon()
		{
			return icon;
		}

		/**
		 * 获取信息文本，多条以换行隔开
		 * @return
		 */
		public String getInfo(String separator)
		{
			// A separator that StringUtil treats as blank is replaced by a newline, so a blank
			// argument behaves like "\n".
			if(StringUtil.isBlank(separator)){
				separator = "\n";  // 默认使用换行分割
			}
			StringBuilder info = new StringBuilder();
			if(ListUtil.isNotEmpty(getItems())){
				int size = ListUtil.size(getItems());
				for(int i = 0;i<size;i++){
					// The separator goes before every item after the first, so items a, b and c
					// with ", " give "a, b, c". An empty first item leaves the builder empty, so
					// the next item gets no separator.
					info.append(info.length()>0 ? separator : "").append(getItems().get(i));
				}
			}
			return info.toString();
		}

		public String getInfo_title()
		{
			return info_title;
		}

		public ArrayList<String> getItems()
		{
			return items;
		}

		public void setFunc_params(String func_params)
		{
			this.func_params = func_params;
		}

		public void setIcon(String icon)
		{
			this.icon = icon;
		}

		public void setInfo_title(String info_title)
		{
			this.info_title = info_title;
		}

		public void setItems(ArrayList<String> items)
		{
			this.items = items;
		}

		/**
		 * Only icon starts as an empty string; the other fields stay null until set.
		 */
		private String func_params;
		private String icon = "";
		private String info_title;
		private ArrayList<String> items;

	}
}
