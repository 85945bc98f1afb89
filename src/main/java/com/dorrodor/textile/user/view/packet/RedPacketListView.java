/*
 * Paged pull-to-refresh list of red packets for one order state, used as a pager page. onPageInit
 * starts loading. Refresh requests page 1 and each load-more requests the next page, ten items at
 * a time, passing the state set by setPosition. Each result updates hasMore, which alone decides
 * whether more pages exist, and sends the result's page total to an optional listener. Rows are
 * RedPacketItemView instances bound with the same state.
 */
package com.dorrodor.textile.user.view.packet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.dorrodor.textile.user.model.packet.Packet;
import com.dorrodor.textile.user.service.MineMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.data.PTRListDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.viewpager.Page;
import com.jalrator.android.framework.util.TaskUtil;

import java.util.ArrayList;

public class RedPacketListView extends PTRListDataView<Packet> implements Page {
    public RedPacketListView(Context context) {
        this(context, null);
    }

    private String orderState;
    /**
     * Page number of the last request: refresh resets it to 1 and each load-more increments it
     * before requesting, so the first load-more after a refresh asks for page 2.
     */
    private int pageIndex;
    private boolean hasMore;
    private OnDataCallBack onDataCallBack;
    public RedPacketListView(Context context, AttributeSet attrs) {
        super(context, attrs);

        asList(0);
    }

    @Override
    protected RecyclerViewBaseAdapter<Packet, ?> createAdapter() {
        return new RecyclerViewBaseAdapter<Packet, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
                return new SimpleViewHolder(new RedPacketItemView(parent.getContext()));
            }

            // orderState is read at bind time, so rows use whichever state is set when they are
            // bound.
            @Override
            protected void onBindDataViewHolder(SimpleViewHolder holder, Packet item, int position) {
                ((RedPacketItemView) holder.itemView).bind(item, orderState);
            }
        };
    }

    @Override
    protected DataMiner createLoadMoreDataMiner(DataMiner.DataMinerObserver callback) {
        pageIndex ++;
        return ZData.create(MineMiners.class).getRedPacketList(orderState, pageIndex, 10, callback);
    }

    @Override
    protected DataMiner createRefreshDataMiner(DataMiner.DataMinerObserver callback) {
        pageIndex = 1;
        return ZData.create(MineMiners.class).getRedPacketList(orderState, pageIndex, 10, callback);
    }

    @Override
    protected ArrayList<Packet> getDataFromMiner(DataMiner dataMiner) {
        // The miner's data is cast to RedPacketEntity, so a miner that returns any other type
        // fails here.
        MineMiners.RedPacketEntity entity = (MineMiners.RedPacketEntity) dataMiner.getData();
        hasMore = entity.hasMore();
        // The total is handed to the callback through TaskUtil.runOnUiThread rather than called directly, and
        // the callback may be absent.
        TaskUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (onDataCallBack != null) {
                    onDataCallBack.callBack(entity.getPage_total());
                }
            }
        });
        return super.getDataFromMiner(dataMiner);
    }

    /**
     * The server's flag replaces any check based on the size of the returned list.
     */
    @Override
    protected boolean hasMoreData(ArrayList<Packet> list) {
        return hasMore;
    }

    /**
     * setPosition should be called before the page is initialised, because the first load passes
     * orderState as it stands.
     */
    @Override
    public void onPageInit() {
        startLoad();
    }

    @Override
    public void onPageShow() {

    }

    @Override
    public void onPageHide() {

    }

    /**
     * Maps a zero-based tab position to a one-based state string; for example, position 0 gives
     * "1", which the row view shows with the red icon.
     */
    public void setPosition(int position) {
        orderState = String.valueOf(position + 1);
    }

    public void setOnDataCallBack(OnDataCallBack onDataCallBack) {
        this.onDataCallBack = onDataCallBack;
    }

    public interface OnDataCallBack {
        void callBack(int total);
    }

}
