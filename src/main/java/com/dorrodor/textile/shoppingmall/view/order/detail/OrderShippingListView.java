/*
 * Single-load list of the express options for one order. setOrder stores two ids. The framework
 * then calls createDataMiner, which requests by orderRealId, and getDataFromMiner copies the
 * express_type list out of the response. Each row shows the type and the post money.
 */
package com.dorrodor.textile.shoppingmall.view.order.detail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.model.order.ExpressType;
import com.dorrodor.textile.shoppingmall.model.order.OrderExpress;
import com.dorrodor.textile.shoppingmall.service.OrderMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.data.ListDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.util.ViewUtil;

import java.util.ArrayList;

/**
 * Express companies an order can be switched to. A tap hands the order and the pick to the
 * listener.
 */
public class OrderShippingListView extends ListDataView<ExpressType> {
    /**
     * orderRealId keys the request, while orderSn is only passed back to the listener.
     */
    private String orderRealId;
    private String orderSn;
    private SelectExpressListener selectExpressListener;

    public OrderShippingListView(Context context) {
        this(context, null);
    }

    public OrderShippingListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOrder(String orderRealId, String orderSn) {
        this.orderRealId = orderRealId;
        this.orderSn = orderSn;
    }

    public void setSelectExpressListener(SelectExpressListener selectExpressListener) {
        this.selectExpressListener = selectExpressListener;
    }

    @Override
    protected DataMiner createDataMiner(DataMiner.DataMinerObserver observer) {
        return ZData.create(OrderMiners.class).getOrderExpressListPHP(orderRealId, observer);
    }

    @Override
    protected ArrayList<ExpressType> getDataFromMiner(DataMiner miner) {
        // Returns null when the response has no express data or no express_type list. Otherwise it
        // returns a new list holding the same items.
        OrderExpress express = ((OrderMiners.OrderExpressEntity) miner.getData()).getResponseData();
        return express == null || express.getExpress_type() == null ? null : new ArrayList<>(express.getExpress_type());
    }

    @Override
    protected RecyclerViewBaseAdapter<ExpressType, ?> createAdapter() {
        return new RecyclerViewBaseAdapter<ExpressType, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
                return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.item_refund_select, null));
            }

            @Override
            protected void onBindDataViewHolder(SimpleViewHolder holder, ExpressType data, int position) {
                TextView tvName = ViewUtil.findView(holder.itemView, R.id.tv_name);
                // The type and the post money are joined by two spaces. A type "X" with post money
                // 8 reads "X  8".
                tvName.setText(data.getExpress_type() + "  " + data.getPost_money());
            }
        }.setOnItemClickListener(new RecyclerViewBaseAdapter.OnItemClickListener<ExpressType>() {
            @Override
            public void onItemClick(View view, ExpressType data, int position) {
                if (selectExpressListener != null) {
                    // Passes orderSn as orderId, the option's transport id as expressId and its
                    // express type string as expressNo.
                    selectExpressListener.onExpressSelect(orderSn, data.getTransport_id(), data.getExpress_type());
                }
            }
        });
    }

    public interface SelectExpressListener {
        void onExpressSelect(String orderId, int expressId, String expressNo);
    }
}
