/*
 * Starts payment for existing orders along two paths, each built on a DataMiner request to
 * UnionPayMiners. payWithAlipay asks the server for payment content under the alipay_rc code and
 * hands it as JSON to the UnifyPay plugin. payOrder asks the server for a pay_sn and opens a
 * WeChat mini program page that carries it. Both responses are handled on the UI thread, and the
 * caller's OnTradeNoCallBack is called after the launch attempt. Failed requests show no toast and
 * never reach the callback.
 */
package com.jalrator.textile.common.pay;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import androidx.collection.ArrayMap;

import com.chinaums.pppay.unify.UnifyPayPlugin;
import com.chinaums.pppay.unify.UnifyPayRequest;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.data.ZJson;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.model.CreateOrderPaySnModel;
import com.jalrator.textile.common.model.OrderOnlinePaymentModel;
import com.jalrator.textile.common.service.UnionPayMiners;

/**
 * 银联支付
 */
public class UnionPayOrderPayManager {
    /**
     * 获取实例
     * @return UnionPayOrderPayManager
     */
    public static UnionPayOrderPayManager getInstance() {
        // Holder is loaded only on the first call, so the single instance is created lazily, and
        // JVM class initialisation makes that creation happen once even across threads.
        return Holder.instance;
    }

    /**
     * 支付静态内部单实例
     */
    private static class Holder {
        private static UnionPayOrderPayManager instance = new UnionPayOrderPayManager();
    }

    /**
     * 支付宝支付
     * @param context context
     * @param orderSn orderSn
     * @param callBack OnTradeNoCallBack
     */
    public void payWithAlipay(final Context context, final String orderSn, OnTradeNoCallBack callBack) {
        // orderSn is sent as order_sn_list; the alipay_rc code is what makes requestPayment pass
        // the result to the UnifyPay plugin.
        requestPayment(context,"alipay_rc",orderSn,callBack);
    }

    /**
     * 请求支付信息
     * @param context context
     * @param payment_code payment_code
     * @param order_sn_list order_sn_list
     * @param callBack OnTradeNoCallBack
     */
    private void requestPayment(final Context context, final String payment_code, final String order_sn_list, final OnTradeNoCallBack callBack) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("payment_code",payment_code);
        params.put("order_sn_list", order_sn_list);
        DataMiner dm = ZData.create(UnionPayMiners.class)
                .getOrderOnlinePayment(params, new DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(DataMiner dataMiner) {
                        // The data is cast to OrderOnlinePaymentEntity; a null responseData is
                        // checked only inside the Runnable.
                        final OrderOnlinePaymentModel responseData = ((UnionPayMiners.OrderOnlinePaymentEntity) dataMiner.getData()).getResponseData();
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // A null response or null data ends here, and the callback is not
                                // called.
                                if (responseData != null && responseData.getData() != null) {
                                    // Only alipay_rc starts the plugin; any other code would reach
                                    // just the trade-number callback.
                                    if (StringUtil.equals(payment_code,"alipay_rc")) {//ali
                                        if (responseData.getData().getPayContent() != null) {
                                            // The pay content object is turned back into a JSON
                                            // string because UnifyPayRequest.payData takes the
                                            // message as text.
                                            String json = ZJson.toJson(responseData.getData().getPayContent());
                                            startUnifyPay(context, json);
                                        }
                                    }
                                    // This does not depend on the launch above: a trade number is
                                    // delivered even when payContent was null and nothing was
                                    // started, but not when it is null or empty.
                                    if (callBack != null && StringUtil.isNotEmpty(responseData.getData().getTradeNo())) {
                                        callBack.OnTradeNo(responseData.getData().getTradeNo());
                                    }
                                }
                            }
                        });
                    }

                    @Override
                    public boolean onDataError(DataMiner dm, DataMiner.DataMinerError error) {
                        // Failure is only logged; the caller gets no callback.
                        Log.e("UnionPayOrderPayManager","onDataError");
                        return false;
                    }
                });
        // Error toasts are turned off, but unlike createOrder the loading indicator is left at its
        // default.
        dm.setShowErrorToast(false);
        dm.start();
    }

    /**
     * 订单银联支付
     * @param context context
     * @param orderSn order_sn
     * @param total_amount total_amount
     * @param callBack OnTradeNoCallBack
     */
    public void payOrder(final Context context, final String orderSn, final String total_amount, final OnTradeNoCallBack callBack) {
        // orderSn is not sent to the server; createOrder only carries it through to the mini
        // program path.
        createOrder(context,orderSn,total_amount,callBack);
    }

    /**
     * 下单
     * @param context context
     * @param orderSn orderSn
     * @param total_amount total_amount
     * @param callBack OnTradeNoCallBack
     */
    private void createOrder(final Context context, final String orderSn, final String total_amount, final OnTradeNoCallBack callBack) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        // The request has fixed trans_type and pay_type values and the amount string as given; no
        // order number is included.
        params.put("trans_type","4");
        params.put("pay_type","2");
        params.put("pay_amount",total_amount);
        DataMiner dm = ZData.create(UnionPayMiners.class)
                .createOrderPaySn(params, new DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(final DataMiner dataMiner) {
                        // The cast and all handling run on the UI thread because the result can
                        // show a toast and launch WeChat.
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                final CreateOrderPaySnModel responseData = ((UnionPayMiners.CreateOrderPaySnEntity) dataMiner.getData()).getResponseData();
                                // The mini program launch and the callback both need a non-empty
                                // pay_sn, and the launch comes first. When WeChat cannot be opened
                                // (not installed) the user is told, and no payment is awaited.
                                if (responseData != null && StringUtil.isNotEmpty(responseData.getPay_sn())) {
                                    if (!launchWeChatMiniProgram(context,orderSn,responseData.getPay_sn())) {
                                        ToastUtil.show(context, "无法打开微信，请安装微信或选择其他支付方式");
                                        return;
                                    }
                                    if (callBack != null) {
                                        callBack.OnTradeNo(responseData.getPay_sn());
                                    }
                                }
                            }
                        });
                    }

                    @Override
                    public boolean onDataError(DataMiner dm, DataMiner.DataMinerError error) {
                        // Errors are dropped without a log entry or a callback.
                        return false;
                    }
                });
        // Both the loading indicator and error toasts are off, so a failed request gives the user
        // no feedback from this class.
        dm.setShowLoading(false);
        dm.setShowErrorToast(false);
        dm.start();
    }

    /**
     * Used by requestPayment; payChannel is the fixed value "02", and the plugin instance is
     * looked up through the given context.
     */
    final void startUnifyPay(Context context,String json) {
        UnifyPayRequest request = new UnifyPayRequest();
        request.payChannel = "02";
        request.payData = json; //传入 JSON 报文
        UnifyPayPlugin.getInstance(context).sendPayRequest(request);
    }

    /**
     * 使用微信小程序; false when the SDK could not hand the request to WeChat.
     */
    final boolean launchWeChatMiniProgram(Context context,String orderSn,String pay_sn) {
        // A new IWXAPI is created for each launch.
        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_USERNAME"; //拉起的小程序的username, 在微信小程序用户管理后台查看
        // Uri.encode escapes spaces and reserved characters in orderSn, so "A 1&2" becomes
        // "A%201%262" and cannot split the query string.
        req.path ="pages/pay/pay?payment_code=wxpay_rc&order_sn_list="+ Uri.encode(orderSn)+"&token="+ZData.getToken()+"&pay_sn="+pay_sn; //拉起小程序页面路径; 需要 URLEncode
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE; // 可选打开 开发版, 体验版 和 正式版
        // The SDK's result is returned as it is; createOrder treats false as WeChat being
        // unavailable and skips the callback.
        return api.sendReq(req);
    }

    /**
     * Private, so the Holder instance is the only one.
     */
    private UnionPayOrderPayManager() {
    }
}
