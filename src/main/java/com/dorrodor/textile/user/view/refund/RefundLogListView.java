/*
 * Pull-to-refresh list that shows one refund's log as a timeline, binding rows through a
 * RecyclerView adapter instead of RefundLogDataView's MListView. Refresh and load-more both build
 * the same RefundMiners.getRefundLogList request from refund_sn, which setRefundSN must set first.
 * Rows are bound in onBindDataViewHolder with the same line trimming and time splitting as
 * RefundLogAdapter. The constructor adds a divider and switches load-more off.
 */
package com.dorrodor.textile.user.view.refund;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorrodor.textile.user.R;
import com.dorrodor.textile.user.model.refund.RefundLog;
import com.dorrodor.textile.user.service.RefundMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.data.PTRListDataView;
import com.jalrator.android.framework.ui.recyclerview.ListDivider;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ViewUtil;

/**
 * 退款日志
 */
public class RefundLogListView extends PTRListDataView<RefundLog> {
    /**
     * Page counter: set to 1 by each refresh and raised by one each time a load-more miner is
     * built.
     */
    private int page = 1;
    private String refund_sn;

    @Override
    protected RecyclerViewBaseAdapter<RefundLog, ?> createAdapter() {
        return new RecyclerViewBaseAdapter<RefundLog, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder onCreateDataViewHolder(ViewGroup holder, int type) {
                // The row is inflated with a null parent, so layout params on item_refund_log's
                // root element are not applied by inflate.
                return new SimpleViewHolder(View.inflate(holder.getContext(), R.layout.item_refund_log, null));
            }

            @Override
            protected void onBindDataViewHolder(SimpleViewHolder holder, RefundLog data, int position) {
                View iv_top_line = ViewUtil.findView(holder.itemView, R.id.iv_top_line);
                View iv_bottom_line = ViewUtil.findView(holder.itemView, R.id.iv_bottom_line);
                TextView tv_time = ViewUtil.findView(holder.itemView, R.id.tv_time);
                TextView tv_name = ViewUtil.findView(holder.itemView, R.id.tv_name);

                // The first row has no top line and the last row has no bottom line. A single row
                // has neither.
                if (position == 0) {
                    iv_top_line.setVisibility(View.GONE);
                    iv_bottom_line.setVisibility(position == getDataCount() - 1 ? View.GONE : View.VISIBLE);
                } else if (position == getDataCount() - 1) {
                    iv_top_line.setVisibility(View.VISIBLE);
                    iv_bottom_line.setVisibility(View.GONE);
                } else {
                    iv_top_line.setVisibility(View.VISIBLE);
                    iv_bottom_line.setVisibility(View.VISIBLE);
                }
                if (StringUtil.isNotEmpty(data.getAdd_time())) {
                    // Splits add_time on "-" and keeps only the first two parts, one per line;
                    // "A-B-C" shows A and B and drops C, and a value with no "-" is shown as it
                    // is.
                    String[] split = data.getAdd_time().split("-");
                    if (split.length > 1) {
                        tv_time.setText(split[0] + "\n" + split[1]);
                    } else {
                        tv_time.setText(data.getAdd_time());
                    }

                } else {
                    // Empty text for a missing time, so a rebound holder does not keep the
                    // previous row's time.
                    tv_time.setText("");
                }
                // log_msg is the row's main text, set on every bind.
                tv_name.setText(data.getLog_msg());
            }
        };
    }

    @Override
    protected DataMiner createLoadMoreDataMiner(DataMiner.DataMinerObserver observer) {
        // The counter is raised before the request is built; refund_sn is read at this moment.
        page = page + 1;
        return ZData.create(RefundMiners.class).getRefundLogList(refund_sn, observer);
    }

    @Override
    protected DataMiner createRefreshDataMiner(DataMiner.DataMinerObserver observer) {
        // Refresh starts the counter again at 1 and reads refund_sn now, so setRefundSN must come
        // before startLoad.
        page = 1;
        return ZData.create(RefundMiners.class).getRefundLogList(refund_sn, observer);
    }

    public void setRefundSN(String refund_sn) {
        this.refund_sn = refund_sn;
    }


    public RefundLogListView(Context context) {
        this(context, null);
    }

    public RefundLogListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Sets up the list with a ListDivider, then disables load-more with setCanLoadMore(false).
        asList(new ListDivider(context, 1, 0, 0));
        setCanLoadMore(false);
    }

}
