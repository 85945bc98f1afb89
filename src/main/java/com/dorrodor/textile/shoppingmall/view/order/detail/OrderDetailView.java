/*
 * Pull-to-refresh list used as a scrolling frame for one OrderDetailHeaderView. Each refresh
 * requests the detail of the stored orderSn and hands it to the header on the UI thread. It then
 * returns an empty list, so no rows ever show and there is never a second page. While attached it
 * listens on the event bus, and the header itself can ask for a refresh.
 */
package com.dorrodor.textile.shoppingmall.view.order.detail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.dorrodor.textile.shoppingmall.events.OrderUpdateAddressEvent;
import com.dorrodor.textile.shoppingmall.model.order.OrderDetail;
import com.dorrodor.textile.shoppingmall.model.order.OrderGoods;
import com.dorrodor.textile.shoppingmall.service.OrderMiners;
import com.dorrodor.textile.user.event.OrderUpdateEvent;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.DataMinerGroup;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.data.ZJson;
import com.jalrator.android.framework.ui.data.PTRHeaderListDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.textile.common.eventbus.EventBusHelper;
import com.jalrator.textile.common.setting.SettingManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;

/**
 * Order detail page: one OrderDetailHeaderView filled from the order detail call, no list rows.
 * Reloads after an order action (OrderUpdateEvent) and after the receive address was edited.
 */
public class OrderDetailView extends PTRHeaderListDataView<OrderGoods> {
    /**
     * Set by startLoad. Used by the detail request and by the address update.
     */
    private String orderSn;
    /**
     * Kept so a header built later gets the flag too.
     */
    private boolean showPayDialog;
    /**
     * Null until the framework builds the header. Each build replaces it.
     */
    private OrderDetailHeaderView headerView;

    public OrderDetailView(Context context) {
        this(context, null);
    }

    public OrderDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Paging is off, because the page has only the header.
        setCanLoadMore(false);
        asList();
    }

    public void startLoad(String orderSn) {
        this.orderSn = orderSn;
        // Stored before loading, because the refresh miner reads orderSn.
        startLoad();
    }

    public void setShowPayDialog(boolean showPayDialog) {
        this.showPayDialog = showPayDialog;
        if (headerView != null) {
            headerView.setShowPayDialog(showPayDialog);
        }
    }

    @Override
    protected int getHeaderCount() {
        return 1;
    }

    @Override
    protected View createHeaderView(int position) {
        headerView = new OrderDetailHeaderView(getContext());
        headerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        headerView.setShowPayDialog(showPayDialog);
        headerView.setUpdateHeaderViewListener(new OrderDetailHeaderView.UpdateHeaderViewListener() {
            @Override
            public void updateHeaderView() {
                // A change made inside the header reloads the whole page.
                refresh();
            }
        });
        return headerView;
    }

    @Override
    protected DataMiner createHeaderMiner(int position, DataMiner.DataMinerObserver observer) {
        // The header has no request of its own. It is filled from the list's refresh result
        // instead.
        return null;
    }

    @Override
    protected void bindHeaderView(int position, View headerView, DataMinerGroup group) {
    }

    @Override
    protected RecyclerViewBaseAdapter<OrderGoods, ?> createListAdapter() {
        return new RecyclerViewBaseAdapter<OrderGoods, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
                // Blank placeholder rows. None are ever bound, because the list data is always
                // empty.
                return new SimpleViewHolder(new View(parent.getContext()));
            }

            @Override
            protected void onBindDataViewHolder(SimpleViewHolder holder, OrderGoods data, int position) {
            }
        };
    }

    /**
     * The detail call fills the header. is_desensitization is 1 (address masked) until an SMS
     * check has passed.
     */
    @Override
    protected DataMiner createListRefreshDataMiner(DataMiner lastMiner, DataMiner.DataMinerObserver observer) {
        return ZData.create(OrderMiners.class).getOrderDetailPHP(orderSn, SettingManager.getInt("is_desensitization", 1), observer);
    }

    @Override
    protected DataMiner createListLoadMoreDataMiner(DataMiner.DataMinerObserver observer) {
        return null;
    }

    @Override
    protected ArrayList<OrderGoods> getListDataFromMiner(DataMiner miner) {
        // A missing entity gives a null detail, and that null is still passed to bindView.
        OrderMiners.OrderDetailEntity entity = (OrderMiners.OrderDetailEntity) miner.getData();
        final OrderDetail detail = entity == null ? null : entity.getResponseData();
        // Posted to the UI thread, because bindView changes views.
        TaskUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                headerView.bindView(detail);
            }
        });
        // Always empty, so the header carries all the content.
        return new ArrayList<>();
    }

    @Override
    protected boolean hasMoreData(ArrayList<OrderGoods> data) {
        return false;
    }

    @Override
    protected void onAttachedToWindow() {
        // Registers with this view's context before the framework's own attach work runs.
        EventBusHelper.register(getContext(), this);
        super.onAttachedToWindow();
    }

    /**
     * Delivered on the main thread, so refresh can be called directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderUpdateEvent(OrderUpdateEvent event) {
        refresh();
    }

    /**
     * The address edit screen posts the receive address it built; it is saved for this order and
     * the page reloads.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderUpdateAddressEvent(OrderUpdateAddressEvent event) {
        // Sender address changes are ignored. Only the receive address is saved for this order.
        if (event.isSender) {
            return;
        }
        // Sends the new address as JSON together with this order's number. On success the page
        // reloads on the UI thread.
        DataMiner miner = ZData.getMiner(OrderMiners.class).updateOrderReceiveAddress(orderSn, ZJson.toJson(event.data), new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        refresh();
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                return false;
            }
        });
        // The save runs with a loading indicator tied to this view's context.
        miner.setLoadingContext(getContext());
        miner.start();
    }
}
