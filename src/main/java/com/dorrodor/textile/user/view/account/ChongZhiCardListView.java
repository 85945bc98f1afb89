/*
 * A pull-to-refresh list of member cards, fetched 20 at a time from
 * AccountMiners.getMemberCardList with no type filter. Paging matches the recharge list: a refresh
 * resets page to 1, and load-more increments page first. Each response sets hasMore and returns
 * the model's cards. On the UI thread it notifies the optional listener and rebuilds a header from
 * the recharge header layout, showing the model's total amount.
 */
package com.dorrodor.textile.user.view.account;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorrodor.textile.user.R;
import com.dorrodor.textile.user.model.account.ChongZhiModel;
import com.dorrodor.textile.user.service.AccountMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.data.PTRListDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ViewUtil;

import java.util.ArrayList;

/**
 * 充值卡列表
 */
public class ChongZhiCardListView extends PTRListDataView<ChongZhiModel.Card> {
    private boolean hasMore;
    /**
     * Page of the request most recently created; a refresh sets it to 1, so the next load-more
     * asks for page 2.
     */
    private int page = 1;
    private OnCallBack onCallBack;

    /**
     * Created on the first response with a model, then reused for each later header rebuild.
     */
    private View headerView = null;

    public ChongZhiCardListView(Context context) {
        this(context, null);
    }

    public ChongZhiCardListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The same setup call as the recharge list, reached from both constructors through this
        // one.
        asList(getContext().getResources().getColor(R.color.common_bg_dark));
    }

    /**
     * Uses the adapter field directly and must run on the UI thread; getDataFromMiner calls it
     * only through the posted runnable.
     */
    private void initHeader(ChongZhiModel model) {
        // Clearing first keeps the reused headerView from being added twice.
        adapter.clearHeaderView();
        if (null == headerView) {
            headerView = View.inflate(getContext(), R.layout.header_account_recharge, null);
        }

        TextView tv_amount = (TextView) ViewUtil.findView(headerView, R.id.tv_amount);
        TextView tv_freezing = (TextView) ViewUtil.findView(headerView, R.id.tv_freezing);
        View tv_freezing_unit = ViewUtil.findView(headerView, R.id.tv_freezing_unit);
        // The freezing unit label is hidden, because this header's freezing slot holds a fixed
        // notice instead of an amount.
        tv_freezing_unit.setVisibility(View.GONE);

        tv_amount.setText(model.getTotal_amount());
        // The field that holds the frozen amount in the recharge list is filled with a fixed
        // notice here.
        tv_freezing.setText("充值卡只限在商家官网或门店使用");

        adapter.addHeaderView(headerView);
    }

    @Override
    protected RecyclerViewBaseAdapter<ChongZhiModel.Card, ?> createAdapter() {
        return new RecyclerViewBaseAdapter<ChongZhiModel.Card, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
                View view = View.inflate(parent.getContext(), R.layout.item_recharge_list, null);
                return new SimpleViewHolder(view);
            }

            @Override
            protected void onBindDataViewHolder(SimpleViewHolder holder, ChongZhiModel.Card data, int position) {
                TextView tv_change = (TextView) ViewUtil.findView(holder.itemView, R.id.tv_change);
                TextView tv_title = (TextView) ViewUtil.findView(holder.itemView, R.id.tv_title);
                TextView tv_sub_title = (TextView) ViewUtil.findView(holder.itemView, R.id.tv_sub_title);

                tv_change.setText(data.getAmount());
                // Each card row shows the card's store name as its title, its amount, and a fixed
                // subtitle label.
                tv_title.setText(data.getStore_name());
                tv_sub_title.setText("当前总金额（元）");
            }
        };
    }

    @Override
    protected DataMiner createRefreshDataMiner(DataMiner.DataMinerObserver callback) {
        page = 1;
        return ZData.create(AccountMiners.class).getMemberCardList(page, 20, callback);
    }

    @Override
    protected boolean hasMoreData(ArrayList<ChongZhiModel.Card> list) {
        return hasMore;
    }

    @Override
    protected DataMiner createLoadMoreDataMiner(DataMiner.DataMinerObserver callback) {
        // The page advances before the request is built, so this request asks for the next page.
        page++;

        return ZData.create(AccountMiners.class).getMemberCardList(page, 20, callback);
    }

    @Override
    protected ArrayList<ChongZhiModel.Card> getDataFromMiner(DataMiner dataMiner) {
        AccountMiners.ChongZhiEntity entity = (AccountMiners.ChongZhiEntity) dataMiner.getData();
        hasMore = entity.hasMore();
        final ChongZhiModel model = entity.getResponseData();

        // The posted runnable runs after the cards are returned: the listener first, then the
        // header rebuild when the model is not null.
        TaskUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (null != onCallBack) {
                    onCallBack.callBack(model);
                }

                if (null != model) {
                    initHeader(model);
                }
            }
        });

        // A missing model yields a null list; the listener still receives null, and the header
        // keeps its previous values.
        if (null != model) {
            return model.getCards();
        }

        return null;
    }

    public interface OnCallBack {
        void callBack(ChongZhiModel model);
    }

    public void setOnCallBack(OnCallBack onCallBack) {
        this.onCallBack = onCallBack;
    }
}
