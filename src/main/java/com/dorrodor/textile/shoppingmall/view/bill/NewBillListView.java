/*
 * Shows the user's bill records for a date range, grouped by key, as a pull-to-refresh list with
 * no load-more. A refresh calls BillMiners.getUserBills with the transaction types and the start
 * and end dates, which default to the first and last day of the current month. getDataFromMiner
 * hands the whole PayOrderModel to the Money callback on the UI thread and returns its group list.
 * Each group row holds a nested ZRecyclerView of PayOrderListModel entries, and tapping an entry
 * opens FinancialDetailsActivity for that entry's pay order number.
 */
package com.dorrodor.textile.shoppingmall.view.bill;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.activities.FinancialDetailsActivity;
import com.dorrodor.textile.shoppingmall.model.bill.PayOrderListModel;
import com.dorrodor.textile.shoppingmall.model.bill.PayOrderModel;
import com.dorrodor.textile.shoppingmall.service.BillMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.data.PTRListDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ViewUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class NewBillListView extends PTRListDataView<PayOrderModel.XDataBase> {

    /**
     * Last response, kept so the UI-thread callback can pass the full model rather than only the
     * rows.
     */
    private PayOrderModel responseData;
    /**
     * Transaction type filter, passed unchanged to getUserBills; it stays null until setTransTypes
     * is called.
     */
    private String transTypes;
    private String timeStart;
    private String timeEnd;
    private SimpleDateFormat sdf;
    private SimpleDateFormat endSdf;

    public void setTransTypes(String transTypes) {
        this.transTypes = transTypes;
    }


    public NewBillListView(Context context) {
        super(context);
    }

    public NewBillListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Load-more is switched off, so each refresh fetches the whole date range in one request.
        setCanLoadMore(false);
        Calendar c = Calendar.getInstance();
        sdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar monthStart = Calendar.getInstance();
        // Adding zero months keeps the current month before the day is moved to the 1st.
        monthStart.add(Calendar.MONTH, 0);
        monthStart.set(Calendar.DAY_OF_MONTH, 1);//设置为1号,当前日期既为本月第一天
        timeStart = sdf.format(monthStart.getTime());
        endSdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar monthEnd = Calendar.getInstance();
        // Moving forward one month and then setting day 0 lets the lenient Calendar roll back to
        // this month's end. For a day in a 30-day month, timeStart is the 1st and timeEnd the
        // 30th. If today is the 31st and next month is shorter, add clamps to that month's last
        // day, and day 0 still lands on the end of the current month.
        monthEnd.add(Calendar.MONTH, 1);
        monthEnd.set(Calendar.DATE, 0);//下月0号,即本月最后一天
        timeEnd = endSdf.format(monthEnd.getTime());

    }

    @Override
    protected RecyclerViewBaseAdapter<PayOrderModel.XDataBase, ?> createAdapter() {
        return new RecyclerViewBaseAdapter<PayOrderModel.XDataBase, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
                return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.view_newbill_detail_item, null));
            }

            @Override
            protected void onBindDataViewHolder(SimpleViewHolder itemHolder, PayOrderModel.XDataBase xData, int position) {
                ((TextView) ViewUtil.findView(itemHolder.itemView, R.id.time)).setText(xData.getKey());
                // Each group row hosts its own nested list; a new inner adapter is built on every
                // bind and filled with that group's entries.
                ZRecyclerView list = (ZRecyclerView) ViewUtil.findView(itemHolder.itemView, R.id.list);
                list.setFocusableInTouchMode(false);
                RecyclerViewBaseAdapter<PayOrderListModel, SimpleViewHolder> simpleViewHolderRecyclerViewBaseAdapter = new RecyclerViewBaseAdapter<PayOrderListModel, SimpleViewHolder>() {
                    @Override
                    protected SimpleViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
                        return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.view_new_bill_detail, null));
                    }

                    @Override
                    protected void onBindDataViewHolder(SimpleViewHolder itemHolder, final PayOrderListModel xData, int position) {
                        ((TextView) ViewUtil.findView(itemHolder.itemView, R.id.tv_subject)).setText(xData.getTransTypeName());
                        ((TextView) ViewUtil.findView(itemHolder.itemView, R.id.tv_pay_order_sn)).setText("流水单号：" + xData.getTradeNo());
                        ((TextView) ViewUtil.findView(itemHolder.itemView, R.id.tv_avail_balance)).setText(xData.getCurrentAvailBalanceYuan());
                        TextView status = (TextView) ViewUtil.findView(itemHolder.itemView, R.id.tv_cash_status_name);
                        // On the first bind of this view, its original text colors are saved in
                        // the tag so later binds can restore them after a highlight; without this
                        // a recycled row would keep the highlight color.
                        if (status.getTag() == null) {
                            status.setTag(status.getTextColors());
                        }
                        // Only these two status names are drawn in common_10; any other status
                        // gets the saved default colors back.
                        if (xData.getCashStatusName().equals("提现失败") || xData.getCashStatusName().equals("银行处理中")) {
                            status.setTextColor(getResources().getColor(R.color.common_10));
                        } else {
                            status.setTextColor((ColorStateList) status.getTag());
                        }
                        status.setText(xData.getCashStatusName());
                        TextView amountView = (TextView) ViewUtil.findView(itemHolder.itemView, R.id.tv_amount_yuan);

                        // The amount is parsed only when StringUtil.isNotEmpty accepts it; otherwise the
                        // view is cleared.
                        if (StringUtil.isNotEmpty(xData.getAmountYuan())) {
                            // Positive amounts get a plus sign and the common_10 color. Zero and
                            // negative amounts are shown as given in gray, so -5.00 stays -5.00.
                            if (Double.valueOf(xData.getAmountYuan()) > 0) {
                                amountView.setText("+" + xData.getAmountYuan());
                                amountView.setTextColor(getResources().getColor(R.color.common_10));
                            } else {
                                amountView.setText(xData.getAmountYuan());
                                amountView.setTextColor(getResources().getColor(R.color.color_gray_d2));
                            }
                        } else {
                            amountView.setText("");
                        }
                        ((TextView) ViewUtil.findView(itemHolder.itemView, R.id.tv_tiem)).setText(xData.getFmtCreateTime());
                        itemHolder.itemView.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Opens the detail screen keyed by this entry's pay order number.
                                getContext().startActivity(FinancialDetailsActivity.getIntent(getContext(), xData.getPayOrderSn()));
                            }
                        });
                    }
                };
                list.setAdapter(simpleViewHolderRecyclerViewBaseAdapter);
                RecyclerViewUtil.setupWithDivider(list, getResources().getColor(R.color.color_gray_d1));
                // Hands the group's entry list to the inner adapter, which then refreshes its
                // rows.
                simpleViewHolderRecyclerViewBaseAdapter.dataSetAndNotify(xData.getList());
            }
        };
    }

    @Override
    protected DataMiner createLoadMoreDataMiner(DataMiner.DataMinerObserver observer) {
        // Load-more is disabled in the constructor, so no miner is supplied here.
        return null;
    }

    @Override
    protected DataMiner createRefreshDataMiner(DataMiner.DataMinerObserver observer) {
        // Reads the filter fields at each refresh, so values from the setters take effect on the
        // next pull.
        return ZData.create(BillMiners.class).getUserBills(transTypes, timeStart, timeEnd, observer);
    }

    @Override
    protected ArrayList<PayOrderModel.XDataBase> getDataFromMiner(DataMiner miner) {
        // Stored in a field because the posted runnable reads it later on the UI thread.
        responseData = ((BillMiners.PayOrderEntity) miner.getData()).getResponseData();
        // The Money callback runs on the UI thread. Any exception inside it is printed and does
        // not stop the rows from being returned below.
        TaskUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    money.getMoney(responseData);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Returns the grouped rows; each carries the key shown as its header and a list of
        // entries.
        return responseData.getData();
    }

    private Money money;

    /**
     * Receives the full response model after each refresh, for data beyond the row list.
     */
    public interface Money {
        void getMoney(PayOrderModel payOrderModel);
    }

    public void setMoney(Money money) {
        this.money = money;
    }

    /**
     * Replaces the default month end; it is sent on the next refresh.
     */
    public void setTimeEnd(String timeEnd) {
        this.timeEnd = timeEnd;
    }

    /**
     * Replaces the default month start; it is sent on the next refresh.
     */
    public void setTimeStart(String timeStart) {
        this.timeStart = timeStart;
    }
}
