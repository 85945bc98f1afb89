/*
 * A pull-to-refresh list of recharge records, fetched 20 at a time from
 * AccountMiners.getRechargeList with the current type. A refresh resets page to 1, and each
 * load-more increments page before building its request. getDataFromMiner stores the server's
 * hasMore flag and returns the model's details as rows. On the UI thread it also notifies the
 * optional listener and rebuilds a header that shows the model's total and frozen amounts.
 */
package com.dorrodor.textile.user.view.account;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorrodor.textile.user.R;
import com.dorrodor.textile.user.model.account.RechargeModel;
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
 * 充值明细
 */
public class AccountRechargeListView extends PTRListDataView<RechargeModel.Recharge> {
    /**
     * Filter sent with each request; it is the empty string until setType is called.
     */
    private String type = "";
    private boolean hasMore;
    /**
     * Page of the request most recently created. After a refresh it is 1, so the first load-more
     * asks for page 2.
     */
    private int page = 1;
    private OnCallBack onCallBack;

    /**
     * Inflated the first time a response with a model arrives, then reused for every later header
     * update.
     */
    private View headerView = null;

    public AccountRechargeListView(Context context) {
        this(context, null);
    }

    public AccountRechargeListView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Runs in the two-argument constructor, which the one-argument constructor also goes
        // through, so both creation paths get the same setup.
        asList(getContext().getResources().getColor(R.color.common_bg_dark));
    }

    /**
     * Must run on the UI thread, because it mutates the adapter's headers; getDataFromMiner calls
     * it only from the posted runnable.
     */
    private void initHeader(RechargeModel model) {
        // Existing headers are cleared before adding, so the reused headerView is never attached
        // twice after repeated refreshes or load-mores.
        getAdapter().clearHeaderView();
        if (null == headerView) {
            headerView = View.inflate(getContext(), R.layout.header_account_recharge, null);
        }

        TextView tv_amount = (TextView) ViewUtil.findView(headerView, R.id.tv_amount);
        TextView tv_freezing = (TextView) ViewUtil.findView(headerView, R.id.tv_freezing);

        // Header text comes from the most recent response, so a load-more response also rewrites
        // the totals.
        tv_amount.setText(model.getTotal());
        tv_freezing.setText(model.getFreeze());

        getAdapter().addHeaderView(headerView);
    }

    @Override
    protected RecyclerViewBaseAdapter<RechargeModel.Recharge, ?> createAdapter() {
        return new RecyclerViewBaseAdapter<RechargeModel.Recharge, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
                View view = View.inflate(parent.getContext(), R.layout.item_recharge_list, null);
                return new SimpleViewHolder(view);
            }

            @Override
            protected void onBindDataViewHolder(SimpleViewHolder holder, RechargeModel.Recharge data, int position) {
                TextView tv_change = (TextView) ViewUtil.findView(holder.itemView, R.id.tv_change);
                TextView tv_title = (TextView) ViewUtil.findView(holder.itemView, R.id.tv_title);
                TextView tv_sub_title = (TextView) ViewUtil.findView(holder.itemView, R.id.tv_sub_title);

                tv_change.setText(data.getPdr_amount());
                // Every row shows the same fixed title; only the amount and the time differ per
                // record.
                tv_title.setText("充值");
                tv_sub_title.setText(data.getPdr_add_time());
            }
        };
    }

    @Override
    protected DataMiner createRefreshDataMiner(DataMiner.DataMinerObserver callback) {
        page = 1;
        return ZData.create(AccountMiners.class).getRechargeList(type, page, 20, callback);
    }

    @Override
    protected boolean hasMoreData(ArrayList<RechargeModel.Recharge> list) {
        return hasMore;
    }

    @Override
    protected DataMiner createLoadMoreDataMiner(DataMiner.DataMinerObserver callback) {
        // Incremented before the request is built, so the request asks for the page after the
        // previous one.
        page++;

        return ZData.create(AccountMiners.class).getRechargeList(type, page, 20, callback);
    }

    @Override
    protected ArrayList<RechargeModel.Recharge> getDataFromMiner(DataMiner dataMiner) {
        AccountMiners.RechargeEntity entity = (AccountMiners.RechargeEntity) dataMiner.getData();
        hasMore = entity.hasMore();
        final RechargeModel model = entity.getResponseData();

        // Runs after this method returns: first the listener gets the model, then the header is
        // rebuilt when the model is present.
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

        // A missing model yields a null list, and the header is left as it was.
        if (null != model) {
            return model.getDetails();
        }

        return null;
    }

    public interface OnCallBack {
        void callBack(RechargeModel model);
    }

    public void setOnCallBack(OnCallBack onCallBack) {
        this.onCallBack = onCallBack;
    }

    public void setType(String type) {
        this.type = type;
    }
}
