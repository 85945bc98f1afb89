/*
 * Shows one tab's orders as a pull-to-refresh list fetched in pages of 10. The base data view asks
 * for a refresh miner or a load-more miner. Both send the current page, the tab position as a
 * string and any extra parameters. getDataFromMiner unpacks the order list and records the
 * server's more-pages flag for hasMoreData. Each row is rebuilt by bindItem with the store, state,
 * summary, one view per goods item and one button per order function. A row tap routes to the
 * order detail, and a finished function action reloads the list from page 1. Loading starts when
 * the pager calls onPageInit.
 */
package com.dorrodor.textile.shoppingmall.view.order.list;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.model.order.Order;
import com.dorrodor.textile.shoppingmall.model.order.OrderGoods;
import com.dorrodor.textile.shoppingmall.model.order.OrderListModel;
import com.dorrodor.textile.shoppingmall.service.OrderMiners;
import com.dorrodor.textile.shoppingmall.view.order.OrderFunctionView;
import com.dorrodor.textile.user.model.Function;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.data.PTRListDataView;
import com.jalrator.android.framework.ui.recyclerview.ListDivider;
import com.jalrator.android.framework.ui.viewpager.Page;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.router.Router;

import java.util.ArrayList;

/**
 * Paged order list of one order state (the tab position), 10 orders per page. A row opens the
 * order's detail; its function buttons run the order actions and reload the list after one. As a
 * pager page it loads when first put into the pager.
 */
public class OrderListView extends PTRListDataView<Order> implements Page {
    /**
     * The 1-based number of the last requested page; a refresh resets it and each load-more
     * advances it.
     */
    private int page = 1;
    /**
     * Holds the server's more-pages flag from the latest response, which is all hasMoreData reads;
     * it stays true until a response changes it.
     */
    private boolean hasMore = true;
    /**
     * Turned into a string for each request, e.g. position 2 is sent as "2".
     */
    private int position;
    /**
     * Passed unchanged to every page request; null until setParams is called.
     */
    private ArrayMap<String, String> extraParams;

    public OrderListView(Context context) {
        this(context, null);
    }

    public OrderListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Lays the rows out as a list with a divider in the dark background colour, using 10 dp
        // converted to pixels for the screen density.
        asList(new ListDivider(getContext(), 1, DensityUtil.dip2px(getContext(), 10), getResources().getColor(R.color.common_bg_dark)));
    }

    /**
     * The tab position is sent as the order_state of every request.
     */
    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * Sets the position and extra parameters in one call; the type argument is not kept.
     */
    public void setParams(int type, int position, ArrayMap<String, String> extraParams) {
        this.position = position;
        this.extraParams = extraParams;
    }

    @Override
    public void onPageInit() {
        // The first load happens here, so setPosition or setParams must come before the pager
        // initialises the page. Later changes apply from the next refresh.
        startLoad();
    }

    @Override
    public void onPageShow() {
    }

    @Override
    public void onPageHide() {
    }

    @Override
    protected DataMiner createRefreshDataMiner(DataMiner.DataMinerObserver observer) {
        // Resetting to 1 makes a pull-to-refresh start over from the first page, however many
        // pages were loaded before.
        page = 1;
        return ZData.create(OrderMiners.class).getOrderList(String.valueOf(position), page, 10, extraParams, observer);
    }

    @Override
    protected DataMiner createLoadMoreDataMiner(DataMiner.DataMinerObserver observer) {
        // Advanced before the request is built, so the first load-more after a refresh asks for
        // page 2.
        page++;
        return ZData.create(OrderMiners.class).getOrderList(String.valueOf(position), page, 10, extraParams, observer);
    }

    @Override
    protected boolean hasMoreData(ArrayList<Order> datas) {
        // The received list is not looked at; only the flag from the latest response decides.
        return hasMore;
    }

    @Override
    protected ArrayList<Order> getDataFromMiner(DataMiner miner) {
        OrderMiners.OrderEntity entity = (OrderMiners.OrderEntity) miner.getData();
        if (entity == null) {
            // With no entity the base view gets null in place of a list.
            return null;
        }
        // Updated before the payload check, so the flag follows the server even when the order
        // list itself is missing.
        hasMore = entity.hasMore();
        OrderListModel model = entity.getResponseData();
        return model == null ? null : model.getOrder_list();
    }

    @Override
    protected RecyclerViewBaseAdapter<Order, ?> createAdapter() {
        return new RecyclerViewBaseAdapter<Order, SimpleViewHolder>() {

            @Override
            protected SimpleViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
                return new SimpleViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_list, parent, false));
            }

            @Override
            protected void onBindDataViewHolder(SimpleViewHolder holder, Order data, int position) {
                // The whole row is rebuilt on every bind, since a recycled view still holds the
                // goods and buttons of the order it showed before.
                bindItem(holder.itemView, data);
            }
        }.setOnItemClickListener(new RecyclerViewBaseAdapter.OnItemClickListener<Order>() {
            @Override
            public void onItemClick(View view, Order data, int position) {
                // Uses the same route string as the search dialog, keyed by the order number.
                Router.openPage(getContext(), "OrderDetailActivity?params_ordersn=" + data.getOrder_sn());
            }
        });
    }

    private void bindItem(View itemView, Order order) {
        TextView storeName = ViewUtil.findView(itemView, R.id.tv_store_name);
        TextView orderState = ViewUtil.findView(itemView, R.id.tv_order_state);
        TextView orderInfo = ViewUtil.findView(itemView, R.id.tv_order_info);
        LinearLayout goodsList = ViewUtil.findView(itemView, R.id.ll_goods_list);
        LinearLayout functions = ViewUtil.findView(itemView, R.id.ll_functions);

        // A store without store info shows an empty name.
        storeName.setText(order.getStore_info() == null ? "" : order.getStore_info().getStore_name());
        orderState.setText(order.getOrder_state());
        orderInfo.setText(order.getOrderInfoText());

        // Clearing first keeps a recycled row from showing goods of an order bound earlier.
        goodsList.removeAllViews();
        // The count is taken once before the loop. Each goods item gets its own inflated view with
        // image, name, "x" plus quantity, and formatted price.
        for (int i = 0, count = ListUtil.size(order.getExtend_order_goods()); i < count; i++) {
            OrderGoods goods = order.getExtend_order_goods().get(i);
            View goodsView = View.inflate(getContext(), R.layout.item_order_detail_goods, null);
            ZImageView image = ViewUtil.findView(goodsView, R.id.iv_goods_image);
            TextView title = ViewUtil.findView(goodsView, R.id.tv_title);
            TextView num = ViewUtil.findView(goodsView, R.id.tv_goods_num);
            TextView price = ViewUtil.findView(goodsView, R.id.tv_goods_price);
            image.load(goods.getGoods_image_url());
            title.setText(goods.getGoods_name());
            num.setText("x" + goods.getGoods_num());
            price.setText(StringUtil.formatPrice(goods.getGoods_price()));
            goodsList.addView(goodsView);
        }

        // Same clear-then-add rule for the function buttons.
        functions.removeAllViews();
        for (int i = 0, count = ListUtil.size(order.getFunctions()); i < count; i++) {
            Function function = order.getFunctions().get(i);
            OrderFunctionView functionView = new OrderFunctionView(getContext());
            // Each button is as wide as its text and 30 dp high, with an 8 dp left gap and 12 dp
            // side padding, all converted to pixels.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, DensityUtil.dip2px(getContext(), 30));
            params.leftMargin = DensityUtil.dip2px(getContext(), 8);
            functionView.setLayoutParams(params);
            functionView.setPadding(DensityUtil.dip2px(getContext(), 12), 0, DensityUtil.dip2px(getContext(), 12), 0);
            functionView.setGravity(android.view.Gravity.CENTER);
            functionView.setBackgroundResource(R.drawable.bg_box_gary);
            functionView.setText(function.getFunc_name());
            // The button is given the function and the order so it can run the action itself.
            functionView.setFunction(function);
            functionView.setOrder(order);
            functionView.setOnAllCallBack(new OrderFunctionView.OnAllCallBack() {
                @Override
                public void callBack(String tag) {
                    // Any action result reloads the list from page 1 so the row shows the order's
                    // new state; the tag is not read.
                    refresh();
                }
            });
            functions.addView(functionView);
        }
    }
}
