/*
 * Lists refund requests ten per page from BillMiners.getErpRefundList2, filtered by order number,
 * refund number and logistics number. Paging keeps three counters. requestPage is the page just
 * asked for, current is the last page that came back with data, and pages is the total the server
 * reported. A refresh asks for page 1 and a load-more asks for current + 1. getDataFromMiner
 * commits current and pages only when the response carries a model, so hasMoreData works from
 * confirmed pages. Tapping a row opens ErpRefundDetailsActivity for that row's refund number.
 */
package com.dorrodor.textile.shoppingmall.view.goods;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.activities.ErpRefundDetailsActivity;
import com.dorrodor.textile.shoppingmall.model.goods.ErpRefundListModel;
import com.dorrodor.textile.shoppingmall.service.BillMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.data.PTRListDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.util.ViewUtil;

import java.util.ArrayList;

/**
 * 售后申请单列表, paged by current/size and filtered by setSearchContent; a row opens its detail.
 */
public class ErpRefundListView extends PTRListDataView<ErpRefundListModel.RecordsBean> {
    /**
     * Last page confirmed by a response; it starts at 1.
     */
    private int current = 1;
    /**
     * Page of the request in flight; it is copied into current on a usable response.
     */
    private int requestPage = 1;
    /**
     * Total pages from the last response. While it is 1, hasMoreData is false until a response
     * reports more.
     */
    private int pages = 1;
    /**
     * Filters default to empty strings rather than null.
     */
    private String orderSn = "";
    private String refundOrderSn = "";
    private String logisticsNo = "";

    public ErpRefundListView(Context context) {
        this(context, null);
    }

    public ErpRefundListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        asList(0);
    }

    /**
     * Only stores the filter; it takes effect on the next load.
     */
    public void setSearchContent(String orderSn, String refundOrderSn, String logisticsNo) {
        this.orderSn = orderSn;
        this.refundOrderSn = refundOrderSn;
        this.logisticsNo = logisticsNo;
    }

    @Override
    protected RecyclerViewBaseAdapter<ErpRefundListModel.RecordsBean, ?> createAdapter() {
        return new RecyclerViewBaseAdapter<ErpRefundListModel.RecordsBean, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
                return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.item_erp_refund_list, null));
            }

            @Override
            protected void onBindDataViewHolder(SimpleViewHolder holder, ErpRefundListModel.RecordsBean data, int position) {
                ((TextView) ViewUtil.findView(holder.itemView, R.id.tv_refund_sn)).setText("售后单号：" + data.getRefundOrderSn());
                ((TextView) ViewUtil.findView(holder.itemView, R.id.tv_status)).setText(data.getRefundStateName());
                ((TextView) ViewUtil.findView(holder.itemView, R.id.tv_type)).setText(data.getAfterSalesTypeName());
                ((TextView) ViewUtil.findView(holder.itemView, R.id.tv_order_sn)).setText("订单编号：" + data.getOutOrderSn());
                ((TextView) ViewUtil.findView(holder.itemView, R.id.tv_time)).setText("申请时间：" + data.getApplyTime());
                ((TextView) ViewUtil.findView(holder.itemView, R.id.tv_amount)).setText("退款金额：¥" + data.getRefundAmountTotal());
            }
        }.setOnItemClickListener(new RecyclerViewBaseAdapter.OnItemClickListener<ErpRefundListModel.RecordsBean>() {
            @Override
            public void onItemClick(View view, ErpRefundListModel.RecordsBean data, int position) {
                // Opens the detail with the row's own refund number.
                getContext().startActivity(ErpRefundDetailsActivity.getIntent(getContext(), data.getRefundOrderSn()));
            }
        });
    }

    @Override
    protected DataMiner createRefreshDataMiner(DataMiner.DataMinerObserver observer) {
        // Both counters are reset so that a refresh always restarts from page 1, whatever was
        // loaded before.
        current = 1;
        requestPage = 1;
        return ZData.create(BillMiners.class).getErpRefundList2(current, 10, orderSn, refundOrderSn, logisticsNo, observer);
    }

    @Override
    protected DataMiner createLoadMoreDataMiner(DataMiner.DataMinerObserver observer) {
        // current itself is not advanced here. If the response has no model, current stays put and
        // the next load-more asks for the same page again. For example, current 2 asks for page 3,
        // and only a usable response makes current 3.
        requestPage = current + 1;
        return ZData.create(BillMiners.class).getErpRefundList2(requestPage, 10, orderSn, refundOrderSn, logisticsNo, observer);
    }

    @Override
    protected boolean hasMoreData(ArrayList<ErpRefundListModel.RecordsBean> data) {
        // Ignores the list it is given and compares page counters. With pages 5, current 3 gives
        // more and current 5 gives none.
        return current < pages;
    }

    @Override
    protected ArrayList<ErpRefundListModel.RecordsBean> getDataFromMiner(DataMiner miner) {
        BillMiners.ErpRefundListEntity entity = (BillMiners.ErpRefundListEntity) miner.getData();
        // Returning null before the counters are touched leaves paging unchanged when the response
        // is missing or empty.
        if (entity == null || entity.getResponseData() == null || entity.getResponseData().getData() == null) {
            return null;
        }
        ErpRefundListModel model = entity.getResponseData().getData();
        current = requestPage;
        // pages is updated on every usable response, whether from a refresh or a load-more.
        pages = model.getPages();
        return model.getRecords();
    }
}
