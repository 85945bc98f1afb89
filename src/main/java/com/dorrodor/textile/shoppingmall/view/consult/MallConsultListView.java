/*
 * Lists mall consultations, each a question with an optional reply, in a pull-to-refresh list that
 * pages through MallConsultMiners twenty items at a time. Refresh resets the page counter and
 * load-more advances it. getDataFromMiner copies each response's more-pages flag into hasMore,
 * which hasMoreData returns.
 */
package com.dorrodor.textile.shoppingmall.view.consult;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.model.counsult.MallConsult;
import com.dorrodor.textile.shoppingmall.service.MallConsultMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.data.PTRListDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ViewUtil;

import java.util.ArrayList;

public class MallConsultListView extends PTRListDataView<MallConsult> {

    private int page = 1;
    /**
     * False until the first response is parsed, so no further pages are offered before then.
     */
    private boolean hasMore = false;

    public MallConsultListView(Context context) {
        this(context, null);
    }

    public MallConsultListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override protected RecyclerViewBaseAdapter<MallConsult, ?> createAdapter() {
        return new RecyclerViewBaseAdapter<MallConsult, SimpleViewHolder>() {
            @Override protected SimpleViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
                View view = View.inflate(parent.getContext(), R.layout.item_mall_consult, null);
                SimpleViewHolder holder = new SimpleViewHolder(view);
                return holder;
            }

            @Override protected void onBindDataViewHolder(SimpleViewHolder viewHolder, MallConsult item, int position) {
                TextView tvAsk = (TextView) ViewUtil.findView(viewHolder.itemView, R.id.tv_ask);
                TextView tvReplay = (TextView) ViewUtil.findView(viewHolder.itemView, R.id.tv_replay);
                tvAsk.setText(item.getMc_content());
                // The reply view is shown or hidden on every bind, since a recycled row could
                // otherwise keep the previous item's reply visible.
                if(StringUtil.isNotEmpty(item.getMc_reply())){
                    tvReplay.setVisibility(VISIBLE);
                    tvReplay.setText(item.getMc_reply());
                }else{
                    tvReplay.setVisibility(GONE);
                }
            }
        };
    }

    @Override protected DataMiner createLoadMoreDataMiner(DataMiner.DataMinerObserver observer) {
        // The page advances before the request: after a refresh that asked for page 1, load-more
        // asks for page 2, then page 3, each of 20 items.
        page += 1;
        return ZData.getMiner(MallConsultMiners.class).getMallConsultList(page, 20, observer);
    }

    @Override protected boolean hasMoreData(ArrayList<MallConsult> data) {
        return hasMore;
    }

    @Override protected DataMiner createRefreshDataMiner(DataMiner.DataMinerObserver observer) {
        // Refresh restarts at page 1, discarding however far load-more had advanced.
        page = 1;
        return ZData.getMiner(MallConsultMiners.class).getMallConsultList(page, 20, observer);
    }

    @Override protected ArrayList<MallConsult> getDataFromMiner(DataMiner dataMiner) {
        // The data is cast to MallConsultListEntity; hasMore is saved here, and the list itself
        // comes from the base implementation.
        MallConsultMiners.MallConsultListEntity entity = (MallConsultMiners.MallConsultListEntity) dataMiner.getData();
        hasMore = entity.hasMore();

        return super.getDataFromMiner(dataMiner);
    }
}
