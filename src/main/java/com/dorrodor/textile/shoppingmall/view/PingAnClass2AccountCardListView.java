/*
 * Shows the account's bound bank cards as a pull-to-refresh list with no paging, filled by one
 * queryPingAnAccount request from PingAnBankClass2Miners. getDataFromMiner keeps the whole
 * response in mQueryPingAnAccountModel, passes it to the listener and hands its card list to the
 * list, and each row binds one card. Tapping a row checks that card and clears the flag on every
 * card with a different number, and getSelectData later reads that flag back. The unbind button
 * reports a card number only after a response has arrived and a listener is set.
 */
package com.dorrodor.textile.shoppingmall.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.model.pinganclass2.QueryPingAnAccountModel;
import com.dorrodor.textile.shoppingmall.service.PingAnBankClass2Miners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.data.PTRListDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;

import java.util.ArrayList;

public class PingAnClass2AccountCardListView extends PTRListDataView<QueryPingAnAccountModel.BindcardListBean> {
    /**
     * Receives onDataSuccess and onUnBindCard; it may stay null, so each call site checks it
     * first.
     */
    private OnPingAnClass2AccountCardListener mOnPingAnClass2AccountCardListener;
    /**
     * The last refresh response. It is null until the first refresh returns data, and the unbind
     * button does nothing while it is null.
     */
    private QueryPingAnAccountModel          mQueryPingAnAccountModel;

    public PingAnClass2AccountCardListView(Context context) {this(context, null);}

    public PingAnClass2AccountCardListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Paging is off, which matches createLoadMoreDataMiner returning null.
        setCanLoadMore(false);
        asList(0);
    }

    @Override
    protected RecyclerViewBaseAdapter<QueryPingAnAccountModel.BindcardListBean, ?> createAdapter() {
        return new RecyclerViewBaseAdapter<QueryPingAnAccountModel.BindcardListBean, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
                View view = View.inflate(parent.getContext(), R.layout.item_ping_an_class2_account_card, null);
                return new SimpleViewHolder(view);
            }

            @Override
            protected void onBindDataViewHolder(SimpleViewHolder holder, QueryPingAnAccountModel.BindcardListBean model, int position) {
                final CheckedTextView ct_select_bank   = (CheckedTextView) holder.itemView.findViewById(R.id.ct_select_bank);
                // The checked state is read from the bean, not the view, so a recycled row shows
                // this card's flag rather than the last card it displayed.
                ct_select_bank.setChecked(model.isCheck());
                ct_select_bank.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap always selects, so tapping a card that is already checked leaves
                        // it checked; nothing here unchecks the tapped card.
                        ct_select_bank.setChecked(true);
                        model.setCheck(true);

                        // only one card stays selected
                        for (QueryPingAnAccountModel.BindcardListBean bindcardListBean : PingAnClass2AccountCardListView.this.getData()) {
                            // Cards are matched by bind card number. Example: cards A, B and C
                            // with A checked; tapping C sets C and clears A and B. Beans that
                            // share C's number would all stay checked.
                            if (bindcardListBean != null && !StringUtil.isEqual(bindcardListBean.getBindCardNo(), model.getBindCardNo())) {
                                bindcardListBean.setCheck(false);
                            }
                        }
                        // Rebinds every row so the views of the cleared cards pick up their new
                        // false flags.
                        notifyDataSetChanged();
                    }
                });
                TextView  tv_bank_name       = (TextView) holder.itemView.findViewById(R.id.tv_bank_name);
                TextView  tv_bank_card_no    = (TextView) holder.itemView.findViewById(R.id.tv_bank_card_no);
                TextView  tv_unbind_bank_card= (TextView) holder.itemView.findViewById(R.id.tv_unbind_bank_card);
                TextView  tv_open_account_name    = (TextView) holder.itemView.findViewById(R.id.tv_open_account_name);
                TextView  tv_recharge_limit  = (TextView) holder.itemView.findViewById(R.id.tv_recharge_limit);
                TextView  tv_card_type1  = (TextView) holder.itemView.findViewById(R.id.tv_card_type1);
                TextView  tv_card_type2  = (TextView) holder.itemView.findViewById(R.id.tv_card_type2);

                tv_bank_name.setText(model.getBankName());
                tv_bank_card_no.setText(model.getBindCardNo());
                tv_open_account_name.setText(model.getUserName());
                tv_recharge_limit.setText(model.getRechargeLimitAmount());
                // Level "0" shows the 信用卡 label with unbind visible, "1" shows 安全卡 with unbind
                // hidden, and "2" shows 普通卡 with unbind visible.
                if (StringUtil.isEqual("0", model.getBindCardLevel())) {
                    tv_card_type1.setText("信用卡");
                    tv_unbind_bank_card.setVisibility(View.VISIBLE);
                } else if (StringUtil.isEqual("1", model.getBindCardLevel())) {
                    tv_card_type1.setText("安全卡");
                    tv_unbind_bank_card.setVisibility(View.GONE);
                } else if (StringUtil.isEqual("2", model.getBindCardLevel())) {
                    tv_unbind_bank_card.setVisibility(View.VISIBLE);
                    tv_card_type1.setText("普通卡");
                }
                // Only an exact "N" shows 非超级卡; any other value shows 超级卡.
                tv_card_type2.setText(StringUtil.isEqual("N",model.getIsSuperCard())?"非超级卡":"超级卡");

                tv_unbind_bank_card.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Until a response is stored, taps on unbind are ignored even when a
                        // listener is set.
                        if (mQueryPingAnAccountModel != null && mOnPingAnClass2AccountCardListener != null) {
                            mOnPingAnClass2AccountCardListener.onUnBindCard(model.getBindCardNo());
                        }
                    }
                });
            }
        };
    }

    @Override
    protected DataMiner createRefreshDataMiner(DataMiner.DataMinerObserver callback) {
        // The refresh request is the only data source for this list, and the loading flag is
        // turned off before it is returned.
        final DataMiner dataMiner = ZData.create(PingAnBankClass2Miners.class).queryPingAnAccount(callback);
        dataMiner.setShowLoading(false);
        return dataMiner;
    }

    @Override
    protected DataMiner createLoadMoreDataMiner(DataMiner.DataMinerObserver callback) {return null;}

    @Override
    protected ArrayList<QueryPingAnAccountModel.BindcardListBean> getDataFromMiner(DataMiner dataMiner) {
        // The cast expects the miner built by createRefreshDataMiner; another data type would
        // throw ClassCastException here.
        final PingAnBankClass2Miners.QueryPingAnAccountEntity entity = (PingAnBankClass2Miners.QueryPingAnAccountEntity) dataMiner.getData();
        mQueryPingAnAccountModel = entity.getResponseData();
        if (mQueryPingAnAccountModel != null) {
            // The Runnable reads mQueryPingAnAccountModel when it runs, not when it is posted, so
            // a newer refresh stored before it runs is the one the listener sees.
            TaskUtil.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (PingAnClass2AccountCardListView.this.mOnPingAnClass2AccountCardListener != null) {
                        PingAnClass2AccountCardListView.this.mOnPingAnClass2AccountCardListener.onDataSuccess(
                                PingAnClass2AccountCardListView.this.mQueryPingAnAccountModel);
                    }
                }
            });
            // These are the response's own bean objects, so the check flags set by taps live on
            // them and getSelectData can read them back.
            return mQueryPingAnAccountModel.getBindcardList();
        }
        // With no response data, null is handed back to the list.
        return null;
    }

    public QueryPingAnAccountModel getQueryPingAnAccountModel() {
        return mQueryPingAnAccountModel;
    }

    /**
     * Returns the first checked card, or null if none has been tapped. Because a tap clears every
     * card with another number, at most one card with a distinct number is checked.
     */
    public QueryPingAnAccountModel.BindcardListBean getSelectData() {
        for (QueryPingAnAccountModel.BindcardListBean bindcardListBean : getData()) {
            if (bindcardListBean != null && bindcardListBean.isCheck()) {
                return bindcardListBean;
            }
        }
        return null;
    }

    public void setOnPingAnClass2AccountCardListener(OnPingAnClass2AccountCardListener onPingAnClass2AccountCardListener) {
        mOnPingAnClass2AccountCardListener = onPingAnClass2AccountCardListener;
    }

    /**
     * Callbacks to the host: the full response after each refresh that returns data, and the card
     * number when unbind is tapped.
     */
    public interface OnPingAnClass2AccountCardListener {
        void onDataSuccess(QueryPingAnAccountModel queryPingAnAccountModel);

        void onUnBindCard(String bindCardNo);
    }
}
