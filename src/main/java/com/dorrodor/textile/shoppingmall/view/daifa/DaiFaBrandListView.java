/*
 * Shows stores found by a keyword search as a single-page pull-to-refresh list. Load-more is
 * turned off, and only the refresh miner queries DaiFaMiners, passing the keyword set through
 * startLoad(String) and the fixed "d_store_list" value. Row clicks are relayed to a listener the
 * caller supplies.
 */
package com.dorrodor.textile.shoppingmall.view.daifa;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.model.daifa.GoodsBranBean;
import com.dorrodor.textile.shoppingmall.service.DaiFaMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.data.PTRListDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.util.ViewUtil;

public class DaiFaBrandListView extends PTRListDataView<GoodsBranBean> {

    /**
     * Search keyword read by each refresh request; it stays null until startLoad(String) sets it.
     */
    private String keyWord;
    /**
     * Outside listener that row clicks are passed to; it may be set before or after the adapter is
     * built, since it is read at click time.
     */
    private RecyclerViewBaseAdapter.OnItemClickListener<GoodsBranBean> onItemClickListener;
    public DaiFaBrandListView(Context context) {
        this(context, null);
    }

    public DaiFaBrandListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Paging is disabled here, which pairs with the load-more miner below returning null.
        setCanLoadMore(false);
    }


    @Override protected RecyclerViewBaseAdapter<GoodsBranBean, ?> createAdapter() {
        RecyclerViewBaseAdapter<GoodsBranBean, SimpleViewHolder> adapter = new RecyclerViewBaseAdapter<GoodsBranBean, SimpleViewHolder>() {
            @Override protected SimpleViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
                View view = View.inflate(parent.getContext(), R.layout.item_daifa_goods_brand, null);
                SimpleViewHolder holder = new SimpleViewHolder(view);
                return holder;
            }

            @Override protected void onBindDataViewHolder(SimpleViewHolder viewHolder, GoodsBranBean item, int position) {
                TextView tvName = (TextView) ViewUtil.findView(viewHolder.itemView, R.id.name);
                // One line per store: name, phone and area info joined by single spaces.
                tvName.setText(item.store_name+" "+item.getStore_phone()+" "+item.getStore_area_info());
            }
        };

        adapter.setOnItemClickListener(new RecyclerViewBaseAdapter.OnItemClickListener<GoodsBranBean>() {
            @Override public void onItemClick(View view, GoodsBranBean item, int position) {
                // With no listener set, clicks are silently dropped.
                if(onItemClickListener != null){
                    onItemClickListener.onItemClick(view, item, position);
                }
            }
        });
        return adapter;
    }


    @Override protected DataMiner createLoadMoreDataMiner(DataMiner.DataMinerObserver observer) {
        return null;
    }

    @Override protected DataMiner createRefreshDataMiner(DataMiner.DataMinerObserver observer) {
        return ZData.getMiner(DaiFaMiners.class).searchBrandLIst(keyWord,"d_store_list", observer);
    }


    public void setOnItemClickListener(RecyclerViewBaseAdapter.OnItemClickListener<GoodsBranBean> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Stores the keyword first so the refresh miner started by startLoad() sends it; calling again
     * with a new keyword reruns the search.
     */
    public void startLoad(String keyWord) {
        this.keyWord = keyWord;
        startLoad();
    }
}
