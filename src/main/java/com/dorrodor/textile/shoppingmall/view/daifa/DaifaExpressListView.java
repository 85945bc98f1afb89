/*
 * Shows the transports for one area as rows of name and cost, and reports a tapped row to the
 * registered callback. setArea_id must come before the load, since createDataMiner reads the field
 * then. getDataFromMiner unwraps the response, and a missing body gives no rows. Without a
 * callback, a tap does nothing.
 */
package com.dorrodor.textile.shoppingmall.view.daifa;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.model.daifa.ErpListItemBean;
import com.dorrodor.textile.shoppingmall.model.daifa.ErpListModel;
import com.dorrodor.textile.shoppingmall.service.DaiFaMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.data.ListDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;

import java.util.ArrayList;

/**
 * The ERP transports to an area with their cost (DaiFaMiners.getErpList); a tapped one is reported
 * through OnCallBack. Volume and weight are not known here and go as 0.
 */
public class DaifaExpressListView extends ListDataView<ErpListItemBean> {

    /**
     * null until set, and it goes into the request as it stands.
     */
    private String area_id;
    private OnCallBack onCallBack;

    public DaifaExpressListView(Context context) {
        super(context, null);
        asList(getResources().getColor(R.color.line_color));
    }

    /** Read by the next load. */
    public void setArea_id(String area_id) {
        // Changing it does not reload; a new load has to be started for the new area.
        this.area_id = area_id;
    }

    public void setOnCallBack(OnCallBack onCallBack) {
        this.onCallBack = onCallBack;
    }

    @Override
    protected DataMiner createDataMiner(DataMiner.DataMinerObserver observer) {
        return ZData.create(DaiFaMiners.class).getErpList(0, 0, area_id, observer);
    }

    @Override
    protected ArrayList<ErpListItemBean> getDataFromMiner(DataMiner miner) {
        ErpListModel model = ((DaiFaMiners.ErpListEntity) miner.getData()).getResponseData();
        // A null model gives null rather than an empty list.
        return model == null ? null : model.getList();
    }

    @Override
    protected RecyclerViewBaseAdapter<ErpListItemBean, ?> createAdapter() {
        return new RecyclerViewBaseAdapter<ErpListItemBean, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
                return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.item_daifa_express, null));
            }

            // The cost is shown as the server sent it, with 元 appended.
            @Override
            protected void onBindDataViewHolder(SimpleViewHolder holder, ErpListItemBean item, int position) {
                ((TextView) holder.itemView.findViewById(R.id.title)).setText(item.getTransport_name());
                ((TextView) holder.itemView.findViewById(R.id.sub_title)).setText(item.getCost() + "元");
            }
        }.setOnItemClickListener(new RecyclerViewBaseAdapter.OnItemClickListener<ErpListItemBean>() {
            @Override
            public void onItemClick(View view, ErpListItemBean item, int position) {
                // Taps made before setOnCallBack are dropped.
                if (onCallBack != null) {
                    onCallBack.onSure(item);
                }
            }
        });
    }

    /**
     * Receives the tapped transport; the list itself keeps no selection.
     */
    public interface OnCallBack {
        void onSure(ErpListItemBean item);
    }
}
