/*
 * Starts an account recharge in one of two ways. recharge puts the account, pay order number,
 * amounts and fixed orderSrc and payMeth values into one JSON data block and sends it to
 * prePayUnionPay. On success it turns the PrePayModel back into JSON and passes it to the UnifyPay
 * plugin on the UI thread. rechargeByWeChat makes no server call and instead opens a WeChat mini
 * program page with the same fields in its query string. Neither path reports a result to the
 * caller.
 */
package com.jalrator.textile.common.pay;

import android.content.Context;
import android.util.Log;

import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;

import com.chinaums.pppay.unify.UnifyPayPlugin;
import com.chinaums.pppay.unify.UnifyPayRequest;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.data.ZJson;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.textile.common.model.PrePayModel;
import com.jalrator.textile.common.service.UnionPayMiners;

import java.math.BigDecimal;

/**
 * 银联充值
 */
public class UnionPayRechargeManager {
    /**
     * 获取实例
     * @return UnionPayRechargeManager
     */
    public static UnionPayRechargeManager getInstance() {
        // Holder is loaded on first use, so the one instance is created lazily and only once.
        return Holder.instance;
    }

    /**
     * 支付静态内部单实例
     */
    private static class Holder {
        private static UnionPayRechargeManager instance = new UnionPayRechargeManager();
    }

    /**
     * 创建充值预支付订单
     * @param context context
     * @param accountNo accountNo
     * @param payOrderSn payOrderSn
     * @param payMeth payMeth
     * @param payAmount payAmount
     * @param freeAmount freeAmount
     */
    private void createRechargeOrder(final Context context, String accountNo
            , String payOrderSn, final int payMeth, BigDecimal payAmount, BigDecimal freeAmount) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        // The fields go into their own map, which is serialised into a single JSON string and sent
        // as the one "data" parameter instead of as separate fields.
        SimpleArrayMap<String, Object> dataArray = new ArrayMap<>();
        dataArray.put("orderSrc", 5);
        dataArray.put("payAmount", payAmount);
        dataArray.put("freeAmount", freeAmount);
        dataArray.put("payMeth", payMeth);
        dataArray.put("accountNo",accountNo);
        dataArray.put("payOrderSn",payOrderSn);

        String data = ZJson.toJson(dataArray);
        params.put("data", data);

        DataMiner dm = ZData.create(UnionPayMiners.class).prePayUnionPay(params, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                // The cast and serialisation run in the request callback; only the plugin launch
                // is posted to the UI thread.
                PrePayModel responseData = ((UnionPayMiners.PrePayEntity) dataMiner.getData()).getResponseData();
                final String json = ZJson.toJson(responseData);
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // recharge always passes 5, so this branch runs; any other payMeth would
                        // make a successful response do nothing.
                        if (payMeth == 5) {
                            startUnifyPay(context, json);
                        }
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dm, DataMiner.DataMinerError error) {
                // Failure is only logged; the caller has no callback through which to learn of it.
                Log.e("UnionpayManager","onDataError");
                return false;
            }
        });
        // Error toasts are off, and the loading indicator keeps the DataMiner default.
        dm.setShowErrorToast(false);
        dm.start();
    }

    /**
     * 启动银联支付
     * @param context context
     * @param json json
     */
    final void startUnifyPay(Context context, String json) {
        // Same request as in UnionPayOrderPayManager: payChannel "02" and the JSON string as
        // payData.
        UnifyPayRequest request = new UnifyPayRequest();
        request.payChannel = "02";
        request.payData = json; //传入 JSON 报文
        UnifyPayPlugin.getInstance(context).sendPayRequest(request);
    }

    /**
     * 使用微信小程序
     * @param context
     * @param accountNo
     * @param payOrderSn
     * @param payAmount
     * @param freeAmount
     */
    private void launchWeChatMiniProgram(Context context,String accountNo,String payOrderSn, BigDecimal payAmount, BigDecimal freeAmount) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_USERNAME"; //拉起的小程序的username, 在微信小程序用户管理后台查看
        // The values are joined into the path as strings, and BigDecimal uses toString; payAmount
        // 100.50 with freeAmount 0 gives "&payAmount=100.50&freeAmount=0&orderSrc=5&payMeth=10".
        req.path ="pages/pay/pay?accountNo="+ accountNo+"&payOrderSn="+payOrderSn
                +"&payAmount="+payAmount+"&freeAmount="+freeAmount+"&orderSrc="+5+"&payMeth="+10; //拉起小程序页面路径
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE; // 可选打开 开发版, 体验版 和 正式版
        // The result of sendReq is not returned, so the caller cannot tell whether WeChat opened.
        api.sendReq(req);
    }

    /**
     * 充值
     * @param context context
     * @param accountNo accountNo
     * @param payOrderSn payOrderSn
     * @param payAmount payAmount
     * @param freeAmount freeAmount
     */
    public void recharge(final Context context, String accountNo, String payOrderSn, BigDecimal payAmount, BigDecimal freeAmount) {
        // payMeth is fixed at 5, the value that createRechargeOrder's success handler needs in
        // order to start the plugin.
        createRechargeOrder(context,accountNo, payOrderSn,5,payAmount,freeAmount);
    }

    /**
     * 微信 小程序充值
     * @param context
     * @param accountNo
     * @param payOrderSn
     * @param payAmount
     * @param freeAmount
     */
    public void rechargeByWeChat(final Context context, String accountNo, String payOrderSn, BigDecimal payAmount, BigDecimal freeAmount) {
        // Goes straight to the mini program with no prepay request; the page gets payMeth 10
        // instead of 5.
        launchWeChatMiniProgram(context,accountNo, payOrderSn,payAmount,freeAmount);
    }

    /**
     * Private, so getInstance is the only way to reach the single instance.
     */
    private UnionPayRechargeManager() {
    }
}
