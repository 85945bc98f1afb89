/*
 * Pull-to-refresh list of refunds, filtered by keyType and keyword and loaded 10 at a time. A
 * refresh resets page to 1 and a load-more increments it. getDataFromMiner copies the response's
 * hasMore flag, and hasMoreData returns that flag to the base class. showType picks the row view
 * for every item: 1 uses RefundListItem1, any other value uses RefundListItem2.
 */
package com.dorrodor.textile.user.view.refund;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.dorrodor.textile.user.R;
import com.dorrodor.textile.user.model.refund.Refund;
import com.dorrodor.textile.user.service.RefundMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.data.Bindable;
import com.jalrator.android.framework.ui.data.PTRListDataView;
import com.jalrator.android.framework.ui.recyclerview.ListDivider;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.util.DensityUtil;

import java.util.ArrayList;

public class RefundListView extends PTRListDataView<Refund> {
    /**
     * Page number of the last request, starting at 1.
     */
    private int page = 1;
    /**
     * Copied from each response. When the entity is null, it keeps its previous value.
     */
    private boolean hasMore = true;
    /**
     * 1 selects RefundListItem1 rows. Any other value selects RefundListItem2 rows.
     */
    private int showType = 1;
    private String keyType;
    private String keyword;

    public RefundListView(Context context) {
        this(context, null);
    }

    public RefundListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Adds a 1 dp divider in common_bg_dark between rows.
        asList(new ListDivider(getContext(),1,DensityUtil.dip2px(getContext(),1),getResources().getColor(R.color.common_bg_dark)));

    }

    @Override
    protected DataMiner createRefreshDataMiner(DataMiner.DataMinerObserver observer) {
        page = 1;
        return ZData.create(RefundMiners.class).getRefundList(keyType, keyword, page, 10, observer);
    }

    @Override
    protected DataMiner createLoadMoreDataMiner(DataMiner.DataMinerObserver observer) {
        // Incremented before the request, so after a refresh (page 1) the first load-more asks for
        // page 2.
        page++;
        return ZData.create(RefundMiners.class).getRefundList(keyType, keyword, page, 10, observer);
    }


    @Override
    protected boolean hasMoreData(ArrayList<Refund> datas) {
        return hasMore;
    }

    @Override
    protected ArrayList<Refund> getDataFromMiner(DataMiner miner) {
        RefundMiners.RefundListEntity refundListEntity = (RefundMiners.RefundListEntity) miner.getData();
        // hasMore is updated here, before the base class reads the items, so hasMoreData returns
        // the value from this response.
        if (refundListEntity != null) {
            hasMore = refundListEntity.hasMore();
        }
        return super.getDataFromMiner(miner);
    }

    @Override
    protected RecyclerViewBaseAdapter<Refund, ?> createAdapter() {
        return new RecyclerViewBaseAdapter<Refund, SimpleViewHolder>() {

            @Override
            protected int getDataItemViewType(int position) {
                // All items share the view type showType, so after a change the adapter creates
                // holders of the other row class.
                return showType;
            }

            @Override
            protected SimpleViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
                if (showType == 1)
                    return new SimpleViewHolder(new RefundListItem1(parent.getContext()));
                else
                    return new SimpleViewHolder(new RefundListItem2(parent.getContext()));
            }

            @Override
            protected void onBindDataViewHolder(SimpleViewHolder holder, Refund data, int position) {
                // In mode 1 every row uses common_bg_dark. In other modes the rows alternate:
                // position 0 is white, 1 dark, 2 white, 3 dark.
                holder.itemView.setBackgroundResource(showType == 1 || (position+1)%2 == 0?R.color.common_bg_dark:R.color.common_white);
                ((Bindable<Refund>) holder.itemView).bind(data);
            }
        };
    }

    /**
     * Only stores the filter. The next refresh or load-more sends it.
     */
    public void setKeyword(String keyType, String keyword) {
        this.keyType = keyType;
        this.keyword = keyword;
    }

    public void setShowType(int type){
        this.showType = type;
        // Rebinds all rows so they use the new row class and backgrounds.
        adapter.notifyDataSetChanged();
    }

}
