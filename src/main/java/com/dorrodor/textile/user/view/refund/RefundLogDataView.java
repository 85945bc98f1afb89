/*
 * Shows the log entries of one refund as a vertical timeline inside a SimpleDataView. The caller
 * stores the refund number with setRefund_sn. The framework then asks createDataMiner for a
 * RefundMiners.getRefundLogList request, inflates view_refund_log through createView and hands the
 * loaded list to bindView. bindView fills an MListView through RefundLogAdapter, whose convert
 * draws one row per entry with the connector lines trimmed at both ends.
 */
package com.dorrodor.textile.user.view.refund;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.dorrodor.textile.user.R;
import com.dorrodor.textile.user.model.refund.RefundLog;
import com.dorrodor.textile.user.service.RefundMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.data.SimpleDataView;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.adapter.CommonAdapter;
import com.jalrator.textile.common.adapter.holder.ViewHolder;
import com.jalrator.textile.common.ui.MListView;

import java.util.ArrayList;

/**
 * 退款日志
 */
public class RefundLogDataView extends SimpleDataView<ArrayList<RefundLog>> {
    /**
     * Refund number sent with the log request; it stays null until setRefund_sn is called.
     */
    private String refund_sn;

    public RefundLogDataView(Context context) {
        this(context, null);
    }

    public RefundLogDataView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRefund_sn(String refund_sn) {
        this.refund_sn = refund_sn;
    }

    @Override
    protected DataMiner createDataMiner(DataMiner.DataMinerObserver callback) {
        // refund_sn is read at the moment the miner is built, so setRefund_sn has to run before
        // the framework calls this method, or the request carries null.
        return ZData.create(RefundMiners.class).getRefundLogList(refund_sn, callback);
    }

    @Override
    protected View createView(Context context) {
        // Inflated without a parent; the layout must contain lv_logs and empty_view, which
        // bindView looks up by id.
        return View.inflate(context, R.layout.view_refund_log, null);
    }

    /**
     * When ListUtil.isEmpty(data) holds, the list is hidden and the empty text is shown. Nothing here
     * makes the list visible again.
     */
    @Override
    protected void bindView(View view, ArrayList<RefundLog> data) {
        MListView lv_logs = ViewUtil.findView(view, R.id.lv_logs);
        TextView empty_text = ViewUtil.findView(view, R.id.empty_view);
        // The adapter is set before the empty check, so an empty list still gets an adapter, with
        // zero rows.
        lv_logs.setAdapter(new RefundLogAdapter(getContext(), data));
        if (ListUtil.isEmpty(data)) {
            empty_text.setVisibility(VISIBLE);
            lv_logs.setVisibility(GONE);
        }
    }

    /**
     * Adapter over the item_refund_log row layout; CommonAdapter supplies the ViewHolder that
     * convert fills for each entry.
     */
    public static class RefundLogAdapter extends CommonAdapter<RefundLog> {
        /**
         * @param context 上下文
         * @param datas   数据列表
         */
        public RefundLogAdapter(Context context, ArrayList<RefundLog> datas) {
            super(context, R.layout.item_refund_log, datas);
        }

        @Override
        public void convert(ViewHolder holder, RefundLog item) {
            View iv_top_line = holder.getView(R.id.iv_top_line);
            View iv_bottom_line = holder.getView(R.id.iv_bottom_line);
            TextView tv_time = holder.getView(R.id.tv_time);
            TextView tv_name = holder.getView(R.id.tv_name);

            // holder.getPosition() is compared with getCount(), the adapter's row count, to find
            // the first and last rows.
            int position = holder.getPosition();
            // The first row hides its top line and the last row hides its bottom line, so the line
            // does not run past either end. A single row takes the first branch and hides both
            // lines.
            if (position == 0) {
                iv_top_line.setVisibility(View.GONE);
                iv_bottom_line.setVisibility(position == getCount() - 1 ? View.GONE : View.VISIBLE);
            } else if (position == getCount() - 1) {
                iv_top_line.setVisibility(View.VISIBLE);
                iv_bottom_line.setVisibility(View.GONE);
            } else {
                iv_top_line.setVisibility(View.VISIBLE);
                iv_bottom_line.setVisibility(View.VISIBLE);
            }
            if (StringUtil.isNotEmpty(item.getAdd_time())) {
                // add_time is split on every "-" and only the first two parts are used: "A-B"
                // shows A above B, "A-B-C" shows A above B and drops C, and a value with no "-" is
                // shown unchanged.
                String[] split = item.getAdd_time().split("-");
                if (split.length > 1) {
                    tv_time.setText(split[0] + "\n" + split[1]);
                } else {
                    tv_time.setText(item.getAdd_time());
                }

            } else {
                // An empty string is set rather than leaving the field alone, so a holder that
                // showed another row keeps no old time.
                tv_time.setText("");
            }
            tv_name.setText(item.getLog_msg());
        }
    }

}
