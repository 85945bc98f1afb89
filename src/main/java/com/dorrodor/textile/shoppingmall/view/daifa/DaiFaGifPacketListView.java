/*
 * Lists gift or packaging goods from one shared request, and keeps a selection map keyed by
 * goods_id alongside the rows. starLoad records which half of the response to show and then starts
 * the load; getDataFromMiner picks that half, and bindView merges the selection into the arriving
 * rows before handing them on. Check boxes toggle entries in the map and count views write into
 * the goods objects, so getSelectedData reflects both. setSelectedData and reSetData may run
 * before or after the rows arrive, and notifyRows redraws only once the adapter exists.
 */
package com.dorrodor.textile.shoppingmall.view.daifa;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.model.daifa.GiftAndPacketBean;
import com.dorrodor.textile.shoppingmall.service.DaiFaMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.data.ListDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.textile.common.ui.DaiFaCountView;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * The gift or the packaging goods of the drop-ship service (DaiFaMiners.getGiftAndPacket), each
 * with a check box and a count. The selection is kept by goods id, so it can be handed in before
 * the rows come and survives a reload.
 */
public class DaiFaGifPacketListView extends ListDataView<GiftAndPacketBean.Goods> {

    /**
     * Keyed by goods_id, so two goods with the same id share one check state. getSelectedData
     * returns entries in insertion order. Putting an existing key again keeps its place, while
     * toggling it off and on moves it to the end.
     */
    private final LinkedHashMap<String, GiftAndPacketBean.Goods> selected = new LinkedHashMap<>();
    private RecyclerViewBaseAdapter<GiftAndPacketBean.Goods, SimpleViewHolder> adapter;
    /**
     * The rows last bound, kept so setSelectedData can merge into them when the selection comes
     * after the data. It is null before the first bind.
     */
    private ArrayList<GiftAndPacketBean.Goods> rows;
    /**
     * getDataFromMiner reads this, so it has to be set before the load starts, as starLoad does.
     */
    private boolean isGift;

    public DaiFaGifPacketListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        asList(getResources().getColor(R.color.line_color));
    }

    /** Loads the gifts (isGift) or the packaging. */
    public void starLoad(boolean isGift) {
        this.isGift = isGift;
        startLoad();
    }

    @Override
    protected DataMiner createDataMiner(DataMiner.DataMinerObserver observer) {
        // Guess: the op name is not in the code.
        return ZData.create(DaiFaMiners.class).getGiftAndPacket("gift_packet_list", observer);
    }

    @Override
    protected ArrayList<GiftAndPacketBean.Goods> getDataFromMiner(DataMiner miner) {
        // The request does not depend on isGift: both halves arrive in one response, and the flag
        // only picks which list is returned. A null response body gives null rows.
        GiftAndPacketBean bean = ((DaiFaMiners.GiftAndPacketEntity) miner.getData()).getResponseData();
        if (bean == null) {
            return null;
        }
        if (isGift) {
            return bean.gift == null ? null : bean.gift.goods_list;
        }
        return bean.packet == null ? null : bean.packet.goods_list;
    }

    /** A selected goods that has come as a row keeps its count and becomes that row. */
    @Override
    protected void bindView(View view, ArrayList<GiftAndPacketBean.Goods> data) {
        if (data != null) {
            for (GiftAndPacketBean.Goods goods : data) {
                // Example: setSelectedData put goods 7 with number 3, and the row for 7 arrives
                // with number 1. The row takes number 3 and replaces the map entry, so later count
                // changes on the row show up in getSelectedData.
                GiftAndPacketBean.Goods chosen = selected.get(goods.goods_id);
                if (chosen != null) {
                    goods.number = chosen.number;
                    selected.put(goods.goods_id, goods);
                }
            }
        }
        rows = data;
        super.bindView(view, data);
    }

    @Override
    protected RecyclerViewBaseAdapter<GiftAndPacketBean.Goods, ?> createAdapter() {
        adapter = new RecyclerViewBaseAdapter<GiftAndPacketBean.Goods, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
                return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.item_daifa_gift_packet, null));
            }

            @Override
            protected void onBindDataViewHolder(SimpleViewHolder holder, final GiftAndPacketBean.Goods goods, int position) {
                final CheckedTextView check = holder.itemView.findViewById(R.id.ct_goods);
                check.setText(goods.goods_name);
                // The check state comes from the map, not the view, because holders are reused
                // across goods.
                check.setChecked(selected.containsKey(goods.goods_id));
                check.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // remove returns null when the id was absent, so one lookup both unchecks
                        // a selected goods and tells when to add it.
                        if (selected.remove(goods.goods_id) == null) {
                            selected.put(goods.goods_id, goods);
                        }
                        check.setChecked(selected.containsKey(goods.goods_id));
                    }
                });
                ((TextView) holder.itemView.findViewById(R.id.tv_price)).setText("¥" + goods.goods_price);
                DaiFaCountView count = holder.itemView.findViewById(R.id.count_view);
                // The listener is cleared before setCount so that a reused holder's listener,
                // still bound to the goods it showed before, cannot receive this row's count. The
                // new listener is attached only after the count is set.
                count.setOnCountChangedListener(null);
                count.setCount(goods.number);
                count.setOnCountChangedListener(new DaiFaCountView.OnCountChangedListener() {
                    @Override
                    public void onCountChanged(int number) {
                        // Writes into the row object whether or not it is selected. If it is
                        // selected, the map holds this same object, so the selection sees the new
                        // count.
                        goods.number = number;
                    }
                });
            }
        };
        return adapter;
    }

    /** Replaces the selection (the goods and their counts). */
    public void setSelectedData(ArrayList<GiftAndPacketBean.Goods> datas) {
        // Replaces rather than adds, so goods not in datas become unselected. A null datas leaves
        // the selection empty.
        selected.clear();
        if (datas != null) {
            for (GiftAndPacketBean.Goods goods : datas) {
                selected.put(goods.goods_id, goods);
            }
            // When rows are already bound, each selected goods that is also a row is swapped for
            // the row object carrying the given count, as bindView does for rows that come later.
            if (rows != null) {
                for (GiftAndPacketBean.Goods row : rows) {
                    GiftAndPacketBean.Goods chosen = selected.get(row.goods_id);
                    if (chosen != null) {
                        row.number = chosen.number;
                        selected.put(row.goods_id, row);
                    }
                }
            }
        }
        notifyRows();
    }

    /** Clears the selection. */
    public void reSetData() {
        selected.clear();
        notifyRows();
    }

    public ArrayList<GiftAndPacketBean.Goods> getSelectedData() {
        // A new list of the map's values in insertion order. The goods objects are shared with the
        // rows, so later count changes on rows still reach them.
        return new ArrayList<>(selected.values());
    }

    private void notifyRows() {
        // The adapter is null until createAdapter runs, so a selection set earlier just waits in
        // the map for the first bind.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
