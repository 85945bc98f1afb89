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
import com.dorrodor.textile.shoppingmall.model.daifa.ReceiveAddressBean;
import com.dorrodor.textile.shoppingmall.model.daifa.ReceiveAddressEntity;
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
 * The user's receive addresses. A tap hands the address to the edit screen (DaiFaUpdateAddressEvent)
 * and closes the picker; filter keeps the rows whose name or phone holds the keyword.
 */
public class DaiFaReceiveListView extends ListDataView<ReceiveAddressBean> {
    private ArrayList<ReceiveAddressBean> all;

    public DaiFaReceiveListView(Context context) {
        this(context, null);
    }

    public DaiFaReceiveListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected DataMiner createDataMiner(DataMiner.DataMinerObserver observer) {
        return ZData.create(DaiFaMiners.class).getReceiveAddressList("address_list", observer);
    }

    @Override
    protected ArrayList<ReceiveAddressBean> getDataFromMiner(DataMiner miner) {
        ReceiveAddressEntity entity = ((DaiFaMiners.ReceiveEntity) miner.getData()).getResponseData();
        all = entity == null ? null : entity.getAddress_list();
        return all;
    }

    public void filter(String keyword) {
        if (all == null || contentView == null) {
            return;
        }
        ArrayList<ReceiveAddressBean> rows = new ArrayList<>();
        for (ReceiveAddressBean bean : all) {
            if (StringUtil.isEmpty(keyword) || StringUtil.contains(bean.getTrue_name(), keyword)
                    || StringUtil.contains(bean.getMob_phone(), keyword)) {
                rows.add(bean);
            }
        }
        bindView(contentView, rows);
    }

    @Override
    protected RecyclerViewBaseAdapter<ReceiveAddressBean, ?> createAdapter() {
        return new RecyclerViewBaseAdapter<ReceiveAddressBean, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
                return new SimpleViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_detail_info, parent, false));
            }

            @Override
            protected void onBindDataViewHolder(SimpleViewHolder holder, ReceiveAddressBean data, int position) {
                ((TextView) ViewUtil.findView(holder.itemView, R.id.tv_title)).setText(data.getTrue_name() + "  " + data.getMob_phone());
                ((TextView) ViewUtil.findView(holder.itemView, R.id.tv_content)).setText(data.getAddress());
            }
        }.setOnItemClickListener(new RecyclerViewBaseAdapter.OnItemClickListener<ReceiveAddressBean>() {
            @Override
            public void onItemClick(View view, ReceiveAddressBean data, int position) {
                AddressBean bean = new AddressBean();
                bean.setUsername(data.getTrue_name());
                bean.setPhone(data.getMob_phone());
                bean.setDetail(data.getAddress());
                EventBus.getDefault().post(new DaiFaUpdateAddressEvent(false, bean));
                ContextUtil.getActivity(getContext()).finish();
            }
        });
    }
}
