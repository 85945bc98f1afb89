/*
 * Fills the shared Router registry with the user module's screens, pairing each string route name
 * with the activity class it launches. Other code, such as the recharge helper, opens a screen by
 * passing such a name, optionally followed by a query string, to Router.open. The names here are
 * therefore the contract those callers depend on. init keeps no state of its own, and this mapping
 * exists only once it has run.
 */
package com.dorrodor.textile.user;

import com.dorrodor.textile.user.activities.AccountActivity;
import com.dorrodor.textile.user.activities.AccountBillActivity;
import com.dorrodor.textile.user.activities.AccountCancellationActivity;
import com.dorrodor.textile.user.activities.AccountInfoActivity;
import com.dorrodor.textile.user.activities.AccountRechargeActivity;
import com.dorrodor.textile.user.activities.AddressEditActivity;
import com.dorrodor.textile.user.activities.AddressListActivity;
import com.dorrodor.textile.user.activities.AuthorizedLoginActivity;
import com.dorrodor.textile.user.activities.BindPhoneActivity;
import com.dorrodor.textile.user.activities.BrowseListActivity;
import com.dorrodor.textile.user.activities.CouponListActivity;
import com.dorrodor.textile.user.activities.FavoriteListActivity;
import com.dorrodor.textile.user.activities.LoginActivity;
import com.dorrodor.textile.user.activities.MessageTypeActivity;
import com.dorrodor.textile.user.activities.NewAddressEditActivity;
import com.dorrodor.textile.user.activities.NewAddressListActivity;
import com.dorrodor.textile.user.activities.NewUpdatePayPasswordActivity;
import com.dorrodor.textile.user.activities.PostCouponListActivity;
import com.dorrodor.textile.user.activities.PrivacyStateDetailActivity;
import com.dorrodor.textile.user.activities.RedPacketListActivity;
import com.dorrodor.textile.user.activities.RefundDetailActivity;
import com.dorrodor.textile.user.activities.RefundListActivity;
import com.dorrodor.textile.user.activities.RefundableActivity;
import com.dorrodor.textile.user.activities.WithdrawCashActivity;
import com.dorrodor.textile.user.activities.PingAnClass2AccountActivateActivity;
import com.dorrodor.textile.user.activities.RealNameAuthenticationDetailActivity2;
import com.dorrodor.textile.user.activities.RegisterActivity;
import com.dorrodor.textile.user.activities.SafetyCheckActivity;
import com.dorrodor.textile.user.activities.SettingActivity;
import com.dorrodor.textile.user.activities.UpdatePasswordActivity;
import com.dorrodor.textile.user.activities.UpdatePayPasswordActivity;
import com.jalrator.textile.common.router.Router;

public class UserRouter {

    /**
     * Keys do not always match class names: "BillActivity", "RechargeActivity", "MessageActivity",
     * "AuthLoginViewController" and "WithdrawActivity" each map to a differently named class.
     * Renaming a class therefore leaves its route intact, but renaming a key breaks every caller
     * still using the old string.
     */
    public static void init() {
        /*****************************************用户********************************************/
        Router.register("BillActivity", AccountBillActivity.class);// 账单
        Router.register("RechargeActivity", AccountRechargeActivity.class); //充值
        Router.register("AddressEditActivity", AddressEditActivity.class);// 地址编辑
        // The old and new address screens are registered side by side under separate keys, so each
        // caller picks its variant by name.
        Router.register("NewAddressEditActivity", NewAddressEditActivity.class);//新地址编辑
        Router.register("AddressListActivity", AddressListActivity.class);// 地址列表
        Router.register("NewAddressListActivity", NewAddressListActivity.class);// 新地址列表
        Router.register("BrowseListActivity", BrowseListActivity.class);// 浏览列表
        Router.register("CouponListActivity", CouponListActivity.class);// 优惠券列表
        Router.register("FavoriteListActivity", FavoriteListActivity.class);// 收藏列表
        Router.register("MessageActivity", MessageTypeActivity.class);// 消息列表
        Router.register("RedPacketListActivity", RedPacketListActivity.class);// 红包列表
        Router.register("LoginActivity", LoginActivity.class);
        Router.register("RegisterActivity", RegisterActivity.class);
        Router.register("UpdatePasswordActivity", UpdatePasswordActivity.class);
        // The two pay-password screens likewise have keys of their own, and neither replaces the
        // other here.
        Router.register("UpdatePayPasswordActivity", UpdatePayPasswordActivity.class);
        Router.register("NewUpdatePayPasswordActivity", NewUpdatePayPasswordActivity.class);
        Router.register("BindPhoneActivity", BindPhoneActivity.class);
        Router.register("SafetyCheckActivity", SafetyCheckActivity.class);
        Router.register("AccountActivity", AccountActivity.class);
        Router.register("AccountInfoActivity", AccountInfoActivity.class);
        Router.register("RefundableActivity",RefundableActivity.class);
        Router.register("RefundListActivity",RefundListActivity.class);
        Router.register("RefundDetailActivity",RefundDetailActivity.class);
        Router.register("AccountCancellationActivity",AccountCancellationActivity.class);
        Router.register("PrivacyStateDetailActivity",PrivacyStateDetailActivity.class);
        Router.register("PostCouponListActivity",PostCouponListActivity.class);
        Router.register("AuthLoginViewController",AuthorizedLoginActivity.class);//授权登录
        Router.register("SettingActivity", SettingActivity.class);// 设置
        // payment
        Router.register("WithdrawActivity", WithdrawCashActivity.class);// 提现
        // real-name and the class-II account
        Router.register("RealNameAuthenticationDetailActivity2", RealNameAuthenticationDetailActivity2.class);// 实名信息 upCompany
        Router.register("PingAnClass2AccountActivateActivity", PingAnClass2AccountActivateActivity.class);// 激活二类户 name, mobileNo
    }

}
