/*
 * Shows a pull-to-refresh, paged list of fund movements for one pay order. Call setPayOrderSn
 * before loading, because both refresh and load-more pass the stored payOrderSn, the page number
 * and a page size of 20 to BillMiners.getPayDetail. getDataFromMiner then unwraps the
 * PayDetailEntity into the row list. Each row shows the begin time as hours and minutes, a signed
 * amount, the fee, the count and the fee content, with a toggle that lets the fee content run past
 * one line.
 */
package com.dorrodor.textile.shoppingmall.view.bill;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.model.bill.PayDetailModel;
import com.dorrodor.textile.shoppingmall.service.BillMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.data.PTRListDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.util.ViewUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * @Description 资金详情
 */
public class FinancialDetailsView extends PTRListDataView<PayDetailModel.XDataBase> {

    private static Date strtodate;
    /**
     * Page last requested; refresh resets it to 1 and each load-more request advances it by one
     * first.
     */
    private int page;
    private String payOrderSn;


    @Override
    protected ArrayList<PayDetailModel.XDataBase> getDataFromMiner(DataMiner miner) {
        // Unwraps the miner's PayDetailEntity to its response data's row list; it relies on the
        // miner having been built by getPayDetail below.
        return ((BillMiners.PayDetailEntity) miner.getData()).getResponseData().getData();
    }


    public FinancialDetailsView(Context context) {
        super(context);
    }

    public FinancialDetailsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected RecyclerViewBaseAdapter<PayDetailModel.XDataBase, ?> createAdapter() {
        return new RecyclerViewBaseAdapter<PayDetailModel.XDataBase, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
                return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.financial_details_item_view, null));
            }

            @Override
            protected void onBindDataViewHolder(SimpleViewHolder itemHolder, final PayDetailModel.XDataBase xData, int position) throws ParseException {
                String key = xData.getBeginTime();

                // Parses the full begin timestamp; a ParseException on malformed text leaves this
                // bind method, as its signature allows.
                Date time2 = new SimpleDateFormat("yyyy-MM-DD HH:mm:ss").parse(key);

                SimpleDateFormat simple = new SimpleDateFormat("HH");

                SimpleDateFormat simpleTime = new SimpleDateFormat("mm");

                // Hours and minutes are formatted separately and joined with a colon, so a begin
                // time ending in 14:05:33 shows as 14:05.
                String time1 = simple.format(time2);
                String time = simpleTime.format(time2);

                ((TextView) ViewUtil.findView(itemHolder.itemView, R.id.tv_fd_time)).setText(time1 + ":" + time);
                ((TextView) ViewUtil.findView(itemHolder.itemView, R.id.tv_transaction_sn)).setText("交易流水号：" + xData.getTransacFlow());
                ((TextView) ViewUtil.findView(itemHolder.itemView, R.id.tv_top_up)).setText(xData.getTransTypeName());
                TextView name = (TextView) ViewUtil.findView(itemHolder.itemView, R.id.tv_fd_money);
                TextView charge = (TextView) ViewUtil.findView(itemHolder.itemView, R.id.tv_service_charge);
                // Without a fee amount the charge view is cleared, so a recycled row never keeps
                // the previous row's fee.
                if (xData.getFeeAmount() != null) {
                    charge.setText("手续费:" + xData.getFeeAmount());
                } else {
                    charge.setText("");
                }
                // Amounts that already carry a minus sign are shown unchanged; all others get an
                // explicit plus, so 12.50 shows as +12.50 with the yuan suffix.
                if (xData.getAmount().contains("-")) {
                    name.setText("金额：" + xData.getAmount() + "元");
                } else {
                    name.setText("金额：" + "+" + xData.getAmount() + "元");
                }
                ((TextView) ViewUtil.findView(itemHolder.itemView, R.id.tv_fd_num)).setText("数量：" + xData.getNumber());
                final TextView textView = (TextView) ViewUtil.findView(itemHolder.itemView, R.id.tv_fd_count);
                textView.setText("费用内容：" + xData.getFeeContent());
                final TextView textView1 = (TextView) ViewUtil.findView(itemHolder.itemView, R.id.tv_fd_show);
                textView1.setText("更多");
                // Each bind starts collapsed, with one line of fee content and the "more" label,
                // which matches the fresh listener's is=false state below.
                textView.setMaxLines(1);
                textView1.setOnClickListener(new OnClickListener() {
                    // Per-row expansion flag; it lives in this listener, so rebinding a recycled
                    // row replaces it and the row collapses again.
                    boolean is = false;

                    @Override
                    public void onClick(View v) {
                        if (is) {
                            textView1.setText("更多");
                            textView.setMaxLines(1);
                            is = false;
                        } else {
                            textView1.setText("收起");
                            // Integer.MAX_VALUE removes the line limit so the whole fee content
                            // shows.
                            textView.setMaxLines(Integer.MAX_VALUE);
                            is = true;
                        }
                    }
                });
            }
        };
    }

    @Override
    protected DataMiner createLoadMoreDataMiner(DataMiner.DataMinerObserver observer) {
        // Incremented before the request, so the first load-more after a refresh asks for page 2.
        page++;
        return ZData.create(BillMiners.class).getPayDetail(payOrderSn, page, 20, observer);
    }

    @Override
    protected DataMiner createRefreshDataMiner(DataMiner.DataMinerObserver observer) {
        // Refresh always restarts at page 1; later pages then follow in steps of 20 rows.
        page = 1;
        return ZData.create(BillMiners.class).getPayDetail(payOrderSn, page, 20, observer);
    }


    /**
     * Set this before the first refresh; both miners send this value as the order key.
     */
    public void setPayOrderSn(String payOrderSn) {
        this.payOrderSn = payOrderSn;
    }
}
