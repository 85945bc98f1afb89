/*
 * Starts a payment in two chained server requests, then hands off to a payment action. pay first
 * fetches the totals for the given order numbers, then the account's balance and its list of pay
 * methods. From both it builds a ZNewPayOrder and opens NewZPayDialog. startPay turns the chosen
 * pay type into an Alipay, WeChat or balance action and starts it. A failure in either request
 * reaches the caller as PAY_FAILURE through callBackFailure, and the dialog is not shown.
 */
package com.dorrodor.textile.user.newpay;

import android.app.Activity;

import com.dorrodor.textile.user.newpay.action.NewAliPayAction;
import com.dorrodor.textile.user.newpay.action.NewBalancePayAction;
import com.dorrodor.textile.user.newpay.action.NewPayResultCallBack;
import com.dorrodor.textile.user.newpay.action.NewWxPayAction;
import com.dorrodor.textile.user.newpay.action.ZNewPayAction;
import com.dorrodor.textile.user.newpay.model.AccountPayListModel;
import com.dorrodor.textile.user.newpay.model.BalanceInfo;
import com.dorrodor.textile.user.newpay.model.NewPayResult;
import com.dorrodor.textile.user.newpay.model.PayOrderInfo;
import com.dorrodor.textile.user.newpay.model.ZNewPayOrder;
import com.dorrodor.textile.user.newpay.service.NewPayMiners;
import com.dorrodor.textile.user.newpay.view.NewZPayDialog;
import com.dorrodor.textile.user.pay.model.PayEnum;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.data.ZJson;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.user.LoginManager;

import java.util.List;

/**
 * 新支付管理类
 */
public class ZNewPayManage {

    /**
     * 调起支付
     *
     * @param list     订单编号list
     */
    public static void pay(final Activity activity, final List<String> list, final NewPayResultCallBack back) {
        // All the request work is wrapped in a Runnable passed to LoginManager.checkLogin rather
        // than run directly.
        LoginManager.checkLogin(activity, new Runnable() {
            @Override
            public void run() {
                // An empty order list ends the call quietly, with no request, no dialog and no
                // result for back.
                if (ListUtil.isEmpty(list)) {
                    return;
                }
                // The order numbers go to the server as one JSON string built by ZJson. The same
                // list is kept for the pay order below.
                final String json = ZJson.toJson(list);
                DataMiner orderList = ZData.create(NewPayMiners.class).getPayOrderList(json, new DataMiner.DataMinerObserver() {
                    @Override
                    public boolean onDataError(DataMiner dataMiner, final DataMiner.DataMinerError error) {
                        // The error code and message reach back as PAY_FAILURE, and the account
                        // request is never started.
                        callBackFailure(back, error);
                        return false;
                    }

                    @Override
                    public void onDataSuccess(DataMiner dataMiner) {
                        final PayOrderInfo responseData = ((NewPayMiners.GetPayOrderListEntity) dataMiner.getData()).getResponseData();
                        // The user is checked again once the order reply arrives. If there is
                        // none, only a toast is shown, and back receives nothing in this branch.
                        if (LoginManager.getUser() == null) {
                            ToastUtil.show(activity, "请重新登录,再发起支付！");
                            return;
                        }
                        // A null order summary also ends with a toast only, so back is not called
                        // here either.
                        if (responseData == null) {
                            ToastUtil.show(activity, "获取订单信息失败！");
                            return;
                        }
                        // The account request starts only after the order summary has arrived.
                        // This guarantees responseData is available when the pay order is built.
                        DataMiner dataMiner1 = ZData.create(NewPayMiners.class).getAccountPayList(new DataMiner.DataMinerObserver() {
                            @Override
                            public void onDataSuccess(final DataMiner dataMiner) {
                                // The response is read and the toast or dialog is handled on the
                                // UI thread.
                                TaskUtil.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        AccountPayListModel accountPayListModel = ((NewPayMiners.AccountPayListEntity) dataMiner.getData()).getResponseData();
                                        BalanceInfo accountInfo = accountPayListModel.getAccountInfo();
                                        if (accountInfo == null) {
                                            ToastUtil.show(activity, "获取用户支付信息失败！");
                                        } else {
                                            // The amounts come from the order summary, and the
                                            // balance and open-account flag come from the account
                                            // reply. The original order-number list is stored so
                                            // the chosen action can send it again when it pays.
                                            final ZNewPayOrder payOrder = new ZNewPayOrder();
                                            payOrder.setBalance(accountInfo.getAvailableBalance());
                                            payOrder.setHasOpenAccount(accountInfo.getHasOpenAccount());
                                            payOrder.setOrder_amount(responseData.getTotal_money());
                                            payOrder.setCreditpay_pay_amount(responseData.getAp_money());
                                            payOrder.setBalance_pay_amount(responseData.getBalance_pay_amount());
                                            payOrder.setOrderSnList(list);
                                            payOrder.setPayWayList(accountPayListModel.getList());
                                            TaskUtil.runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    // The dialog gets back, so results from the chosen
                                                    // payment keep flowing to the caller through it.
                                                    new NewZPayDialog(activity, payOrder, back).show();
                                                }
                                            });
                                        }
                                    }
                                });

                            }

                            @Override
                            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                                callBackFailure(back, error);
                                return false;
                            }
                        });
                        // Error toasts and caching are off for the account request. Errors
                        // therefore surface only through callBackFailure, and each call reads a
                        // fresh balance.
                        dataMiner1.setShowErrorToast(false);
                        dataMiner1.setUseCache(false);
                        dataMiner1.work();
                    }
                });
                // The order request uses the same settings, so totals are never taken from a
                // cached reply.
                orderList.setShowErrorToast(false);
                orderList.setUseCache(false);
                // work() sends the first request; everything above only wires up the observers.
                orderList.work();
            }
        });
    }


    /**
     * 开始支付
     *
     * @param payType 支付类型
     * @param payOrder 待支付的订单
     */
    public static void startPay(Activity activity, String payType, ZNewPayOrder payOrder, NewPayResultCallBack callBack) {
        // A payType that matches none of the three types leaves payAction null. The call then does
        // nothing, and callBack is never invoked.
        ZNewPayAction payAction = null;
        if (StringUtil.isEqual(payType, PayEnum.PayType.ALI_PAY.getType())) {
            payAction = new NewAliPayAction(activity, PayEnum.PayType.ALI_PAY, payOrder, callBack);
        } else if (StringUtil.isEqual(payType, PayEnum.PayType.WX_PAY.getType())) {
            payAction = new NewWxPayAction(activity, PayEnum.PayType.WX_PAY, payOrder, callBack);
        } else if (StringUtil.isEqual(payType, PayEnum.PayType.BALANCE_PAY.getType())) {
            payAction = new NewBalancePayAction(activity, PayEnum.PayType.BALANCE_PAY, payOrder, callBack);
        }

        if (payAction != null) {
            payAction.startPay();
        }
    }

    /** Hands a failed request to back on the UI thread as PAY_FAILURE, with the server's code and message. */
    private static void callBackFailure(final NewPayResultCallBack back, final DataMiner.DataMinerError error) {
        TaskUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                NewPayResult newPayResult = new NewPayResult();

                // No pay type is set on this result because no payment method has been chosen yet
                // when these requests fail.
                newPayResult.setErrorCode(error.getCode());
                newPayResult.setStatus(PayEnum.PayStatus.PAY_FAILURE);
                newPayResult.setMsg(error.getMessage());
                back.callBack(newPayResult);
            }
        });
    }
}
