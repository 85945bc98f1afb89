package com.dorrodor.textile.shoppingmall.view.daifa;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.events.DaiFaUpdateAddressEvent;
import com.dorrodor.textile.shoppingmall.model.daifa.AddressBean;
import com.dorrodor.textile.shoppingmall.model.daifa.SenderAddressBean;
import com.dorrodor.textile.shoppingmall.model.daifa.SenderAddressEntity;
import com.dorrodor.textile.shoppingmall.service.DaiFaMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.data.ListDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.util.ContextUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ViewUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

/**
 * The user's sender addresses. A tap hands the address to the edit screen (DaiFaUpdateAddressEvent)
 * and closes the picker; filter keeps the rows whose name or phone holds the keyword.
 */
public class DaiFaSenderListView extends ListDataView<SenderAddressBean> {
    private ArrayList<SenderAddressBean> all;

    public DaiFaSenderListView(Context context) {
        this(context, null);
    }

    public DaiFaSenderListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected DataMiner createDataMiner(DataMiner.DataMinerObserver observer) {
        return ZData.create(DaiFaMiners.class).getSenderAddressList("sender_list", observer);
    }

    @Override
    protected ArrayList<SenderAddressBean> getDataFromMiner(DataMiner miner) {
        SenderAddressEntity entity = ((DaiFaMiners.SenderEntity) miner.getData()).getResponseData();
        all = entity == null ? null : entity.getSender_list();
        return all;
    }

    public void filter(String keyword) {
        if (all == null || contentView == null) {
            return;
        }
        ArrayList<SenderAddressBean> rows = new ArrayList<>();
        for (SenderAddressBean bean : all) {
            if (StringUtil.isEmpty(keyword) || StringUtil.contains(bean.getSender_name(), keyword)
                    || StringUtil.contains(bean.getSender_mobile(), keyword)) {
                rows.add(bean);
            }
        }
        bindView(contentView, rows);
    }

    @Override
    protected RecyclerViewBaseAdapter<SenderAddressBean, ?> createAdapter() {
        return new RecyclerViewBaseAdapter<SenderAddressBean, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
                return new SimpleViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_detail_info, parent, false));
            }

            @Override
            protected void onBindDataViewHolder(SimpleViewHolder holder, SenderAddressBean data, int position) {
                ((TextView) ViewUtil.findView(holder.itemView, R.id.tv_title)).setText(data.getSender_name() + "  " + data.getSender_mobile());
                ((TextView) ViewUtil.findView(holder.itemView, R.id.tv_content)).setText(data.getSender_address());
            }
        }.setOnItemClickListener(new RecyclerViewBaseAdapter.OnItemClickListener<SenderAddressBean>() {
            @Override
            public void onItemClick(View view, SenderAddressBean data, int position) {
                AddressBean bean = new AddressBean();
                bean.setUsername(data.getSender_name());
                bean.setPhone(data.getSender_mobile());
                bean.setDetail(data.getSender_address());
                EventBus.getDefault().post(new DaiFaUpdateAddressEvent(true, bean));
                ContextUtil.getActivity(getContext()).finish();
            }
        });
    }
}
