package com.dorrodor.textile.user.newpay.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.dorrodor.textile.StandIn;
import com.dorrodor.textile.shoppingmall.activities.StoreContactActivity;
import com.dorrodor.textile.user.newpay.model.NewPayResult;
import com.dorrodor.textile.user.newpay.model.ZNewPayOrder;
import com.dorrodor.textile.user.pay.model.PayEnum;
import com.jalrator.textile.common.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * An Alipay attempt goes through the UnifyPay stand-in, which never pays: the app keeps polling
 * the trade's status (the server reports it unpaid) without a success, and when the payer comes
 * back and cancels, the action reports the payment as failed.
 */
@RunWith(RobolectricTestRunner.class)
public class NewAliPayActionTest {

    private final Application app = RuntimeEnvironment.getApplication();
    @Rule
    public final StandIn standIn = new StandIn();

    @Test
    public void unpaidAttemptEndsCancelled() throws Exception {
        ActivityController<StoreContactActivity> controller = Robolectric.buildActivity(StoreContactActivity.class,
                new Intent(app, StoreContactActivity.class).putExtra("param_storeid", "201")).setup();
        List<NewPayResult> results = new ArrayList<>();
        NewAliPayAction action = startPay(controller.get(), results);
        // Let the trade number arrive and a few status polls run.
        for (int i = 0; i < 200 && standIn.requests().stream().filter(line -> line.contains("get_pay_order_by_trade_no")).count() < 3; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        }
        assertEquals("T202612170001", action.mTradeNo);
        assertTrue(results.isEmpty());

        // The payer comes back to the app and cancels the open trade.
        controller.pause().resume();
        assertTrue(action.mPayTipDialog.isShowing());
        action.mPayTipDialog.getView().findViewById(R.id.tv_left).performClick();
        StandIn.waitFor(() -> !results.isEmpty());
        assertEquals(1, results.size());
        assertEquals(PayEnum.PayStatus.PAY_FAILURE, results.get(0).getStatus());
        assertEquals("已取消支付", results.get(0).getMsg());
        assertEquals("", action.mTradeNo);
    }

    @Test
    public void unpaidAttemptConfirmedAsPaidReportsPaying() throws Exception {
        ActivityController<StoreContactActivity> controller = Robolectric.buildActivity(StoreContactActivity.class,
                new Intent(app, StoreContactActivity.class).putExtra("param_storeid", "201")).setup();
        List<NewPayResult> results = new ArrayList<>();
        NewAliPayAction action = startPay(controller.get(), results);
        StandIn.waitFor(() -> "T202612170001".equals(action.mTradeNo));

        // The payer comes back and taps 已完成支付, but the server still reports the trade unpaid.
        controller.pause().resume();
        action.mPayTipDialog.getView().findViewById(R.id.tv_right).performClick();
        StandIn.waitFor(() -> !results.isEmpty());
        StandIn.waitFor(() -> false, 20);
        assertEquals(1, results.size());
        assertEquals(PayEnum.PayStatus.PAY_ING, results.get(0).getStatus());
        assertEquals("支付中", results.get(0).getMsg());
        assertEquals("", action.mTradeNo);
    }

    /** Starts paying order O202612170001 with Alipay; the results reach the list. */
    private static NewAliPayAction startPay(StoreContactActivity activity, List<NewPayResult> results) {
        ZNewPayOrder order = new ZNewPayOrder();
        order.setOrderSnList(Arrays.asList("O202612170001"));
        NewAliPayAction action = new NewAliPayAction(activity, PayEnum.PayType.ALI_PAY, order, new NewPayResultCallBack() {
            public void onCloseClickCallBack() { }
            public void onGoRecharge() { }
            public void callBack(NewPayResult result) { results.add(result); }
            public void onDismiss(NewPayResult result) { }
        });
        action.startPay();
        return action;
    }
}
