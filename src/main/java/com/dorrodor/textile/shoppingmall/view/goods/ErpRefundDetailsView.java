/*
 * Shows one after-sales refund request, loaded by refundOrderSn through
 * BillMiners.getErpDetailNew. getDataFromMiner unwraps the response entity to the detail model.
 * bindView then writes the header texts and inflates one row per returned goods. A cancel button
 * calls BillMiners.getErpCancel and then reloads the view through refresh(), which rebuilds the
 * rows from the new data. setRefundOrderSn has to be called before the first load, because the
 * miner reads the field when it is created.
 */
package com.dorrodor.textile.shoppingmall.view.goods;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.model.goods.ErpRefundDetailModel;
import com.dorrodor.textile.shoppingmall.service.BillMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.data.SimpleDataView;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.android.framework.util.ViewUtil;

/**
 * 退货申请单详情: the request, its goods and, while it is not finished, a cancel button.
 */
public class ErpRefundDetailsView extends SimpleDataView<ErpRefundDetailModel> {
    /**
     * Number sent with each detail request, including the reload after a cancel.
     */
    private String refundOrderSn;

    public ErpRefundDetailsView(Context context) {
        this(context, null);
    }

    public ErpRefundDetailsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRefundOrderSn(String refundOrderSn) {
        this.refundOrderSn = refundOrderSn;
    }

    @Override
    protected DataMiner createDataMiner(DataMiner.DataMinerObserver observer) {
        return ZData.create(BillMiners.class).getErpDetailNew(refundOrderSn, observer);
    }

    @Override
    protected ErpRefundDetailModel getDataFromMiner(DataMiner miner) {
        BillMiners.ErpRefundDetailEntity entity = (BillMiners.ErpRefundDetailEntity) miner.getData();
        // Any missing layer (the entity or its responseData) yields null, which bindView treats as
        // nothing to show.
        return entity == null || entity.getResponseData() == null ? null : entity.getResponseData().getData();
    }

    @Override
    protected View createView(Context context) {
        return View.inflate(context, R.layout.view_erp_refund_details, null);
    }

    @Override
    protected void bindView(View view, final ErpRefundDetailModel data) {
        // Null data leaves whatever the view showed before untouched.
        if (data == null) {
            return;
        }
        ((TextView) ViewUtil.findView(view, R.id.tv_refund_sn)).setText("售后单号：" + data.getRefundOrderSn());
        ((TextView) ViewUtil.findView(view, R.id.tv_status)).setText(data.getRefundStateName());
        ((TextView) ViewUtil.findView(view, R.id.tv_type)).setText("售后类型：" + data.getAfterSalesTypeName());
        ((TextView) ViewUtil.findView(view, R.id.tv_order_sn)).setText("订单编号：" + data.getOutOrderSn());
        ((TextView) ViewUtil.findView(view, R.id.tv_reason)).setText("退货原因：" + data.getRefundReason());
        ((TextView) ViewUtil.findView(view, R.id.tv_amount)).setText("退款金额：¥" + data.getRefundAmountTotal());
        ((TextView) ViewUtil.findView(view, R.id.tv_logistics)).setText("退回快递：" + data.getLogisticsCompany() + " " + data.getLogisticsNo());
        ((TextView) ViewUtil.findView(view, R.id.tv_time)).setText("申请时间：" + data.getApplyTime());

        LinearLayout llGoods = ViewUtil.findView(view, R.id.ll_goods);
        // Rows are removed first so that a refresh after cancelling does not add a second set
        // below the first.
        llGoods.removeAllViews();
        // A null goods list leaves the section empty while the header texts above are still shown.
        if (data.getRefundOrderGoodsViewVOList() != null) {
            for (ErpRefundDetailModel.RefundOrderGoodsListBean goods : data.getRefundOrderGoodsViewVOList()) {
                // One row is inflated per goods item, in list order; for example, two goods give
                // two rows.
                View item = View.inflate(getContext(), R.layout.item_erp_refund_goods, null);
                ((ZImageView) ViewUtil.findView(item, R.id.iv_goods_image)).load(goods.getGoodsImageUrl());
                ((TextView) ViewUtil.findView(item, R.id.tv_goods_name)).setText("【" + goods.getStoreName() + "】" + goods.getGoodsName());
                ((TextView) ViewUtil.findView(item, R.id.tv_goods_spec)).setText(goods.getGoodsSpec());
                ((TextView) ViewUtil.findView(item, R.id.tv_goods_num)).setText("¥" + goods.getGoodsPrice() + " ×" + goods.getApplyRefundNum());
                llGoods.addView(item);
            }
        }

        // A finished request can no longer be cancelled.
        TextView tvCancel = ViewUtil.findView(view, R.id.tv_cancel);
        // TextUtils.isEmpty is true for null or a zero-length string, so any finish time hides the
        // button.
        tvCancel.setVisibility(TextUtils.isEmpty(data.getFinishTime()) ? View.VISIBLE : View.GONE);
        tvCancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancels by the number in the bound data, not by the field, so it targets exactly
                // the request on screen.
                ZData.create(BillMiners.class).getErpCancel(data.getRefundOrderSn(), new DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(DataMiner dataMiner) {
                        // The toast and refresh() are posted to the UI thread, so they touch views
                        // from there whatever thread delivers the success.
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.show(getContext(), "已取消申请");
                                // Reloads the detail so the status, the rows and the button follow
                                // the server's new state.
                                refresh();
                            }
                        });
                    }

                    @Override
                    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                        return false;
                    }
                }).start();
            }
        });
    }
}
