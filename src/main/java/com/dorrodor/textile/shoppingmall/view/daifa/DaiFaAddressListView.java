/*
 * A generic list of addresses that subclasses adapt to their own type through four methods. One
 * takes the list out of the miner's response; the other three read the name, phone and address
 * text. Each load keeps the full list in all, and filter rebinds the content view with a subset of
 * it without a new request. A tap copies the three texts into an AddressBean and posts it on the
 * default EventBus with the sender flag, then finishes the host activity.
 */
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
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.ui.data.ListDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.util.ContextUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ViewUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

/**
 * The user's drop-ship addresses of one kind. A tap hands the address to the edit screen
 * (DaiFaUpdateAddressEvent) and closes the picker; filter keeps the rows whose name or phone holds
 * the keyword.
 */
public abstract class DaiFaAddressListView<T> extends ListDataView<T> {
    /**
     * Fixed at construction and sent with every posted event.
     */
    private final boolean sender;
    private ArrayList<T> all;

    public DaiFaAddressListView(Context context, AttributeSet attrs, boolean sender) {
        super(context, attrs);
        this.sender = sender;
    }

    protected abstract ArrayList<T> getAddresses(DataMiner miner);

    protected abstract String getName(T address);

    protected abstract String getPhone(T address);

    protected abstract String getAddress(T address);

    @Override
    protected ArrayList<T> getDataFromMiner(DataMiner miner) {
        // Kept so filter always works on the whole loaded list, not on the rows left by an earlier
        // filter.
        all = getAddresses(miner);
        return all;
    }

    public void filter(String keyword) {
        // Before the first load, or while the content view does not exist yet, filter does
        // nothing.
        if (all == null || contentView == null) {
            return;
        }
        ArrayList<T> rows = new ArrayList<>();
        for (T address : all) {
            // An empty keyword keeps every address, which brings back the full list.
            if (StringUtil.isEmpty(keyword) || StringUtil.contains(getName(address), keyword)
                    || StringUtil.contains(getPhone(address), keyword)) {
                rows.add(address);
            }
        }
        // Rebinds from the saved list only, so no request is made.
        bindView(contentView, rows);
    }

    @Override
    protected RecyclerViewBaseAdapter<T, ?> createAdapter() {
        return new RecyclerViewBaseAdapter<T, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
                // Uses the order-detail info row: the title line shows the name and phone, and the
                // content line shows the address.
                return new SimpleViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_detail_info, parent, false));
            }

            @Override
            protected void onBindDataViewHolder(SimpleViewHolder holder, T data, int position) {
                ((TextView) ViewUtil.findView(holder.itemView, R.id.tv_title)).setText(getName(data) + "  " + getPhone(data));
                ((TextView) ViewUtil.findView(holder.itemView, R.id.tv_content)).setText(getAddress(data));
            }
        }.setOnItemClickListener(new RecyclerViewBaseAdapter.OnItemClickListener<T>() {
            @Override
            public void onItemClick(View view, T data, int position) {
                AddressBean bean = new AddressBean();
                bean.setUsername(getName(data));
                bean.setPhone(getPhone(data));
                bean.setDetail(getAddress(data));
                // The event is posted before the activity finishes, so a subscriber that is
                // already registered receives the picked address.
                EventBus.getDefault().post(new DaiFaUpdateAddressEvent(sender, bean));
                ContextUtil.getActivity(getContext()).finish();
            }
        });
    }
}
