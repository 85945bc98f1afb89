/*
 * Pull-to-refresh goods list on a store detail page that hands all data loading to a MinerProvider
 * supplied by its owner. A refresh resets pageIndex to 1 and a load-more advances it, and both ask
 * the provider's createRefreshMiner for that page. getDataFromMiner then hands the finished miner
 * back to the provider to extract the goods. Rows are StoreGoodsListItemView instances, and
 * tapping one opens goods detail for that goods' id.
 */
package com.dorrodor.textile.shoppingmall.view.store.detail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrodor.textile.shoppingmall.activities.GoodsDetailActivity;
import com.dorrodor.textile.shoppingmall.model.goods.Goods;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.ui.data.Bindable;
import com.jalrator.android.framework.ui.data.PTRListDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;

import java.util.ArrayList;

public class StoreGoodsListView extends PTRListDataView<Goods> {
    private MinerProvider provider;
    /**
     * The page most recently requested: 1 after a refresh, one higher after each load-more.
     */
    private int pageIndex = 1;

    public StoreGoodsListView(Context context) {
        this(context, null);
    }

    public StoreGoodsListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected RecyclerViewBaseAdapter<Goods, ?> createAdapter() {
        return new RecyclerViewBaseAdapter<Goods, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
                return new SimpleViewHolder(new StoreGoodsListItemView(parent.getContext()));
            }

            // The cast holds because onCreateDataViewHolder always wraps a StoreGoodsListItemView,
            // which is Bindable<Goods>.
            @Override
            protected void onBindDataViewHolder(SimpleViewHolder holder, Goods data, int position) {
                ((Bindable) holder.itemView).bind(data);
            }
        }.setOnItemClickListener(new RecyclerViewBaseAdapter.OnItemClickListener<Goods>() {
            @Override
            public void onItemClick(View view, Goods data, int position) {
                getContext().startActivity(GoodsDetailActivity.getIntent(getContext(), data.getGoods_id()));
            }
        });
    }

    @Override
    protected DataMiner createLoadMoreDataMiner(DataMiner.DataMinerObserver observer) {
        // Pre-increment: after a refresh at page 1, the first load-more asks for page 2 and the
        // next for page 3. The counter advances even when provider is null and no miner is
        // returned.
        int page = ++pageIndex;
        return provider != null ? provider.createRefreshMiner(page, observer) : null;
    }

    @Override
    protected DataMiner createRefreshDataMiner(DataMiner.DataMinerObserver observer) {
        pageIndex = 1;
        return provider != null ? provider.createRefreshMiner(pageIndex, observer) : null;
    }

    @Override
    protected ArrayList<Goods> getDataFromMiner(DataMiner miner) {
        // Without a provider this falls back to the base class's extraction.
        return provider != null ? provider.getGoodsList(miner) : super
                .getDataFromMiner(miner);
    }

    public void setProvider(MinerProvider provider) {
        this.provider = provider;
    }


    /**
     * Does nothing until an adapter exists. Otherwise it passes the decoration to asList and then
     * redraws every row.
     */
    public void asListView(RecyclerView.ItemDecoration itemDecoration) {
        if(getAdapter()==null){
            return ;
        }
        asList(itemDecoration);
        getAdapter().notifyDataSetChanged();
    }

    /**
     * Implemented by the owner: it builds the request miner for a page number and reads the goods
     * list out of a finished miner.
     */
    public interface MinerProvider {
        DataMiner createRefreshMiner(int pageIndex, DataMiner.DataMinerObserver observer);

        ArrayList<Goods> getGoodsList(DataMiner miner);
    }
}
