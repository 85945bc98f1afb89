/*
 * A text view that works as the button for one order action. A click runs any extra listener, then
 * dispatches on the tag of the assigned Function, using that Function's JSON params and the
 * assigned order. Depending on the tag, it starts payment, shows a confirmation dialog and then
 * sends a cancel or update request, opens a route, or copies order text to the clipboard. When an
 * action finishes, onAllCallBack receives the tag so the host can react. A click does nothing
 * beyond the extra listener until setFunction and setOrder have both been called.
 */
package com.dorrodor.textile.shoppingmall.view.order;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.model.order.OrderInterface;
import com.dorrodor.textile.shoppingmall.service.OrderMiners;
import com.dorrodor.textile.user.OpenRechargeUtil;
import com.dorrodor.textile.user.event.NewZPayDialogDismissEvent;
import com.dorrodor.textile.user.model.Function;
import com.dorrodor.textile.user.model.FunctionParam;
import com.dorrodor.textile.user.newpay.ZNewPayManage;
import com.dorrodor.textile.user.newpay.action.NewPayResultCallBack;
import com.dorrodor.textile.user.newpay.model.NewPayResult;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.data.ZJson;
import com.jalrator.android.framework.util.ContextUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.router.Router;
import com.jalrator.textile.common.tools.ActivityFunction;
import com.jalrator.textile.common.ui.dialog.ZTipDialog;

import java.math.BigDecimal;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class OrderFunctionView extends AppCompatTextView {

    /**
     * Supplies the action tag, display name and JSON params; while null, onAction returns at once.
     */
    private Function function;

    /**
     * Optional listener that runs before onAction on every click.
     */
    private View.OnClickListener l;

    /**
     * Optional host hook, null-checked before each use, that is told the tag of a completed
     * action.
     */
    private OnAllCallBack onAllCallBack;

    private OnCallBack onCallBack;

    /**
     * Supplies the order id used as a fallback serial and for copying, the shipping code and the
     * shipping fee deduction.
     */
    private OrderInterface order;

    public OrderFunctionView(Context context) {
        this(context, null);
    }

    public OrderFunctionView(final Context context, AttributeSet attrs) {
        super(context, attrs);
        // The wrapper always calls the extra listener first and onAction second, so setting l adds
        // to the built-in behaviour rather than replacing it.
        ViewUtil.setOnClickListener(this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (l != null) {
                    l.onClick(v);
                }
                onAction();
            }
        });
    }

    public void setOnCallBack(OnCallBack onCallBack) {
        this.onCallBack = onCallBack;
    }

    public void setOnClickCallBack(OnClickListener l) {
        this.l = l;
    }

    public void setOnAllCallBack(OnAllCallBack onAllCallBack) {
        this.onAllCallBack = onAllCallBack;
    }

    public void setFunction(Function function) {
        this.function = function;
    }

    public void setOrder(OrderInterface order) {
        this.order = order;
    }

    /**
     * Confirms and then cancels the current order. The prompt depends on the deduction: for 5.00,
     * compareTo(0) returns 1 and the coupon-return message is used; for null or 0 the string
     * resource is used.
     */
    private void orderCancel(final Context context) {
        String txt = "";
        BigDecimal shipping_fee_deduction = order.getShipping_fee_deduction();
        if (shipping_fee_deduction != null && shipping_fee_deduction.compareTo(new BigDecimal(0)) == 1) {
            txt = "您确定要取消订单吗，取消订单成功后，已使用的运费优惠券将会自动返还至你的账户";
        } else {
            txt = getContext().getString(R.string.tip_order_cancel);
        }
        ZTipDialog dialog = ZTipDialog.create(context);
        dialog.setContent(txt);
        // Only the right-hand button sends the cancel request; the dialog alone changes nothing.
        dialog.setRightClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                DataMiner miner = ZData.getMiner(OrderMiners.class).orderCancel(order.getOrderId(), new DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(DataMiner dataMiner) {
                        // Success handling is posted to the UI thread before the toast is shown
                        // and the host is notified.
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.show(context, "操作成功");
                                if (onAllCallBack != null) {
                                    onAllCallBack.callBack(function.getFunc_tag());
                                }
                            }
                        });
                    }

                    @Override
                    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                        return false;
                    }
                });
                // The cancel request is marked not cancelable, which updateOrder does not do for
                // its requests.
                miner.setCancelable(false);
                miner.setLoadingContext(getContext());
                miner.start();
            }
        });
        dialog.show();
    }

    /**
     * Navigation-style actions: an op of "oldOrderRefund" only shows the tip from the params, and
     * any other op opens the params' href through Router.
     */
    private void router(String jsonString) {
        FunctionParam p = ZJson.fromJson(jsonString, FunctionParam.class);
        if (StringUtil.isEqual(p.getOp(), "oldOrderRefund")) {
            ToastUtil.show(getContext(), p.getTip());
        } else {
            Router.open(getContext(), p.getHref());
        }
    }

    /**
     * Generic confirmed update. It needs parsed params with a non-empty op, otherwise it shows a
     * toast and returns. The order serial comes from the params, or from order.getOrderId() when
     * the params have none. The prompt is the given tip or one built from the function name; for
     * example, a name of X with a null tip gives "您确定要进行 X 操作吗？".
     */
    private void updateOrder(final Context context, String jsonString, String tip) {
        final FunctionParam p = ZJson.fromJson(jsonString, FunctionParam.class);

        if (p == null || StringUtil.isEmpty(p.getOp())) {
            ToastUtil.show(getContext(), "参数丢失");
            return;
        }
        String tmp_order_sn = "";
        if (StringUtil.isEmpty(p.getOrder_sn())) {
            tmp_order_sn = order.getOrderId();
        } else {
            tmp_order_sn = p.getOrder_sn();
        }
        // A final copy is needed so the anonymous listener below can capture the chosen serial.
        final String order_sn = tmp_order_sn;
        String msg;
        if (StringUtil.isEmpty(tip)) {
            msg = "您确定要进行 " + function.getFunc_name() + " 操作吗？";
        } else {
            msg = tip;
        }
        ZTipDialog dialog = ZTipDialog.create(context);
        dialog.setContent(msg);
        dialog.setRightClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The op from the params picks the server-side operation; the third argument is
                // passed as null.
                DataMiner miner = ZData.getMiner(OrderMiners.class).updateOrder(p.getOp(), order_sn, null, new DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(DataMiner dataMiner) {
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.show(context, "操作成功");
                                if (onAllCallBack != null) {
                                    onAllCallBack.callBack(function.getFunc_tag());
                                }
                            }
                        });
                    }

                    @Override
                    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                        return false;
                    }
                });
                miner.setLoadingContext(getContext());
                miner.start();
            }
        });
        dialog.show();
    }

    /**
     * Entry point for a click. It returns silently if the function or order is missing or the
     * params don't parse; otherwise it picks a handler by the function tag.
     */
    public void onAction() {
        if (this.function == null || order == null) {
            return;
        }
        FunctionParam p = ZJson.fromJson(function.getFunc_params(), FunctionParam.class);
        if (p == null) {
            return;
        }
        // Payment takes the serial only from the params, with no fallback to the order id, and
        // pays it as a one-element list.
        if (StringUtil.isEqual("orderpay", this.function.getFunc_tag())) {

            ArrayList<String> orders = new ArrayList<String>();
            orders.add(p.getOrder_sn());
            ZNewPayManage.pay(ContextUtil.getActivity(getContext()), orders, new NewPayResultCallBack() {


                @Override
                public void callBack(final NewPayResult result) {
                    // A null result is ignored, so neither the host nor the user hears about it.
                    if (result != null) {
                        if (result.isPaySuc()) {
                            ToastUtil.show(getContext(), "订单支付成功");
                            if (onAllCallBack != null) {
                                onAllCallBack.callBack(function.getFunc_tag());
                            }
                        } else {
                            // these error codes still notify the callback before the message is shown
                            switch (result.getErrorCode()) {
                                // The three codes share one branch; any other code only shows the
                                // message dialog.
                                case 100:
                                case 103:
                                case 105:
                                    if (onAllCallBack != null) {
                                        onAllCallBack.callBack(function.getFunc_tag());
                                    }
                            }

                            // The failure message is shown in a one-button dialog, posted to the
                            // UI thread.
                            TaskUtil.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ZTipDialog dialog = ZTipDialog.create(getContext());
                                    dialog.setContent(result.getMsg());
                                    dialog.hideLeftButton();
                                    dialog.setRightText("知道了");
                                    dialog.show();
                                }
                            });
                        }
                    }
                }

                @Override
                public void onCloseClickCallBack() {

                }

                @Override
                public void onGoRecharge() {
                    // The dismiss event is posted before recharge starts, so listeners can close
                    // the payment dialog first.
                    EventBus.getDefault().post(new NewZPayDialogDismissEvent());
                    OpenRechargeUtil.startRecharge(ContextUtil.getActivity(getContext()), "0");
                }

                @Override
                public void onDismiss(NewPayResult newPayResult) {

                }
            });
        } else if (StringUtil.isEqual("orderdelete", this.function.getFunc_tag())) {
            // Delete reuses the generic update, with the delete tip as its prompt.
            updateOrder(getContext(), this.function.getFunc_params(), getContext().getString(R.string.tip_order_del));
        } else if (StringUtil.isEqual("ordercancel", this.function.getFunc_tag())) {
            orderCancel(getContext());
        } else if (StringUtil.isEqual("remindsendorder", this.function.getFunc_tag())) {
            // A null tip makes updateOrder build its prompt from the function name.
            updateOrder(getContext(), this.function.getFunc_params(), null);
        } else if (StringUtil.isEqual("logistics", this.function.getFunc_tag())) {
            router(this.function.getFunc_params());
        } else if (StringUtil.isEqual("orderrefund", this.function.getFunc_tag())) {
            router(this.function.getFunc_params());
        } else if (StringUtil.isEqual("orderok", this.function.getFunc_tag())) {
            updateOrder(getContext(), this.function.getFunc_params(), "亲，您确定已经收到货物了吗");
        } else if (StringUtil.isEqual("ordercomment", this.function.getFunc_tag())) {
            router(this.function.getFunc_params());
        } else if (StringUtil.isEqual("copyordersn", this.function.getFunc_tag())) {
            // Copying uses the order's own id, not a serial from the params.
            ActivityFunction.copyTextToClipboard(getContext(), order.getOrderId(), false);
            ToastUtil.show(getContext(), R.string.tip_copy_suc);
        } else if (StringUtil.isEqual("copyshippingcode", this.function.getFunc_tag())) {
            ActivityFunction.copyTextToClipboard(getContext(), order.getShippingCode(), false);
            ToastUtil.show(getContext(), R.string.tip_copy_suc);
        } else {
            // Any unrecognised tag falls back to the generic update, so the op in its params alone
            // decides the request.
            updateOrder(getContext(), this.function.getFunc_params(), null);
        }
    }

    public interface OnCallBack {

        void payOrder();

        void delOrder();

        void orderRefund();

        void shipment2Remind();

        void toComment();

        void orderSure();

        void logistics();

        void cancelOrder();

        void copyOrderNo();

    }

    /**
     * Receives the function tag after a cancel, an update or a successful payment, and after a
     * failed payment with error code 100, 103 or 105.
     */
    public interface OnAllCallBack {

        void callBack(String tag);

    }
}
