package com.dorrodor.textile.shoppingmall;

import com.dorrodor.textile.activity.AdvertisingActivity;
import com.dorrodor.textile.activity.MainActivity;
import com.dorrodor.textile.shoppingmall.activities.ArticleDetailActivity;
import com.dorrodor.textile.shoppingmall.activities.ArticleHomeActivity;
import com.dorrodor.textile.shoppingmall.activities.FabricHomeActivity;
import com.dorrodor.textile.shoppingmall.activities.FollowActivity;
import com.dorrodor.textile.shoppingmall.activities.GoodsCategoryActivity;
import com.dorrodor.textile.shoppingmall.activities.ComplaintCenterActivity;
import com.dorrodor.textile.shoppingmall.activities.ErpRefundListActivity;
import com.dorrodor.textile.shoppingmall.activities.BankAccountActivity;
import com.dorrodor.textile.shoppingmall.activities.CompanySubmitRealNameActivity;
import com.dorrodor.textile.shoppingmall.activities.FirmBankActivity;
import com.dorrodor.textile.shoppingmall.activities.GoodsDetailActivity;
import com.dorrodor.textile.shoppingmall.activities.GoodsReturnedActivity;
import com.dorrodor.textile.shoppingmall.activities.GoodsListActivity;
import com.dorrodor.textile.shoppingmall.activities.NewBillActivity;
import com.dorrodor.textile.shoppingmall.activities.OrderDetailActivity;
import com.dorrodor.textile.shoppingmall.activities.OrderListActivity;
import com.dorrodor.textile.shoppingmall.activities.SingleStateOrderListActivity;
import com.dorrodor.textile.shoppingmall.activities.StoreContactActivity;
import com.dorrodor.textile.shoppingmall.activities.StoreDetailActivity;
import com.dorrodor.textile.shoppingmall.activities.StoreListActivity;
import com.dorrodor.textile.shoppingmall.activities.payment.PaymentCreditActivity;
import com.dorrodor.textile.shoppingmall.activities.PingAnClass2AccountCardListActivity;
import com.dorrodor.textile.shoppingmall.activities.PingAnClass2BindCardActivity;
import com.dorrodor.textile.shoppingmall.activities.PingAnRechargeSecondCertificationActivity;
import com.dorrodor.textile.shoppingmall.activities.SelectRealNameAuthActivity;
import com.dorrodor.textile.shoppingmall.activities.SelectRechargeActivity;
import com.jalrator.textile.common.router.Router;

/**
 * Maps the route names passed to Router.open onto the shopping screens and the app's start
 * screens. Each query parameter of a link reaches its screen as a string extra.
 */
public class ShoppingMallRouter {

    /**
     * Call this before any of these names is opened; registering twice is harmless.
     */
    public static void init() {
        Router.register("advertising", AdvertisingActivity.class);// 启动广告
        Router.register("Home", MainActivity.class);// 首页, INDEX 为标签
        Router.register("Home.Main", "Home?INDEX=0");
        Router.register("Home.Mine", "Home?INDEX=4");
        Router.register("GoodsListActivity", GoodsListActivity.class);// 商品列表 param_keyword, param_gcid ...
        Router.register("GoodsDetailActivity", GoodsDetailActivity.class);// 商品详情 param_goodsid
        Router.register("StoreDetailActivity", StoreDetailActivity.class);// 店铺 param_storeid
        Router.register("StoreListActivity", StoreListActivity.class);// 店铺列表 key_word
        Router.register("StoreContactActivity", StoreContactActivity.class);// 店铺联系方式 param_storeid
        Router.register("OrderListActivity", OrderListActivity.class);// 订单列表 params_orderstate (标签序号)
        Router.register("OrderDetailActivity", OrderDetailActivity.class);// 订单详情 params_ordersn, params_pay
        Router.register("SingleStateOrderListActivity", SingleStateOrderListActivity.class);// 缺货订单 params_orderstate, params_pickstate
        // articles
        Router.register("ArticleHomeActivity", ArticleHomeActivity.class);// 家纺头条
        Router.register("ArticleDetailActivity", ArticleDetailActivity.class);// 头条详情 article_id
        Router.register("FollowActivity", FollowActivity.class);// 我的关注
        Router.register("FabricHomeActivity", FabricHomeActivity.class);// 面料市场 extend, filters
        Router.register("GoodsCategoryActivity", GoodsCategoryActivity.class);// 分类
        // aftersale
        Router.register("ComplaintCenterActivity", ComplaintCenterActivity.class);// 投诉中心
        Router.register("ErpRefundListActivity", ErpRefundListActivity.class);// 售后申请单 / 退货商品
        Router.register("GoodsReturnedActivity", GoodsReturnedActivity.class);// 退货商品
        // bank
        Router.register("BankAccountActivity", BankAccountActivity.class);// 账户详情
        Router.register("FirmBankActivity", FirmBankActivity.class);// 绑定银行卡
        Router.register("CompanySubmitRealNameActivity", CompanySubmitRealNameActivity.class);// 企业实名认证 isGoOpenAccount
        Router.register("SelectRealNameAuthActivity", SelectRealNameAuthActivity.class);// 个人实名认证 isGoOpenAccount
        Router.register("PingAnClass2BindCardActivity", PingAnClass2BindCardActivity.class);// 二类户绑卡开户 name
        Router.register("PingAnClass2AccountCardListActivity", PingAnClass2AccountCardListActivity.class);// 二类户银行卡 name
        Router.register("SelectRechargeActivity", SelectRechargeActivity.class);// 充值 isCloseNewZPayDialog
        Router.register("PingAnRechargeSecondCertificationActivity", PingAnRechargeSecondCertificationActivity.class);// 二类户卡充值 isCloseNewZPayDialog
        // payment
        Router.register("PaymentCreditActivity", PaymentCreditActivity.class);// 账期管理
        Router.register("NewBillActivity", NewBillActivity.class);// 账单 (按月)
    }

}
