/*
 * Paged pull-to-refresh list of the user's saved addresses, shown as AddressItemView rows, for
 * either receive or sender addresses depending on type. A refresh restarts at page 1 and each
 * load-more asks for the next page of 20 items from the matching AddressMiners request. Sender
 * results arrive as SenderAddress objects and are converted to Address, so the adapter and the
 * rows handle only one type. As a Page, it starts its first load in onPageInit.
 */
package com.dorrodor.textile.user.view.address;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.dorrodor.textile.user.R;
import com.dorrodor.textile.user.model.address.Address;
import com.dorrodor.textile.user.model.address.SenderAddress;
import com.dorrodor.textile.user.service.AddressMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.data.Bindable;
import com.jalrator.android.framework.ui.data.PTRListDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.viewpager.Page;

import java.util.ArrayList;
import java.util.List;

public class UserAddressListView extends PTRListDataView<Address> implements Page {

    /**
     * Values for type. The same string is passed on to each row and from there to the edit screen.
     */
    public static final String RECEIVE_ADDRESS = "receive_address";
    public static final String SEND_ADDRESS = "send_address";
    /**
     * Last requested page number. For example, a refresh sets 1, and two load-mores after it then
     * ask for pages 2 and 3.
     */
    private int pageIndex;
    /**
     * Must be set before the first load and before any row is created. The miner methods call
     * type.equals, and each row copies type when its view holder is built.
     */
    private String type;

    public UserAddressListView(Context context) {
        this(context, null);
    }

    public UserAddressListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected RecyclerViewBaseAdapter<Address, ?> createAdapter() {
        RecyclerViewBaseAdapter<Address, SimpleViewHolder> adapter = new RecyclerViewBaseAdapter<Address, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder onCreateDataViewHolder(ViewGroup parent, int type) {
                AddressItemView itemView = new AddressItemView(parent.getContext());
                // Gives each new row the list's type, so its delete, edit and default actions call
                // the matching endpoints.
                itemView.setType(UserAddressListView.this.type);
                return new SimpleViewHolder(itemView);
            }

            @Override
            protected void onBindDataViewHolder(SimpleViewHolder holder, Address item, int position) {
                ((Bindable) holder.itemView).bind(item);
            }
        };
        adapter.setItemBgSelector(R.drawable.ui_transparent_bg_selector);
        adapter.setOnItemClickListener(new RecyclerViewBaseAdapter.OnItemClickListener<Address>() {
            @Override
            public void onItemClick(final View v, final Address item, final int position) {
            }
        });
        return adapter;
    }

    @Override
    public void onPageHide() {
    }

    @Override
    public void onPageShow() {
    }

    @Override
    public void onPageInit() {
        // Because the load starts here, setType has to be called before the page is initialised.
        startLoad();
    }

    @Override
    protected ArrayList<Address> getDataFromMiner(DataMiner dataMiner) {
        // Sender responses hold SenderAddress entries, so each one is converted with ToAddress.
        // Receive responses use the base class extraction.
        if (type.equals(SEND_ADDRESS)) {
            AddressMiners.SendAddressEntity msg = (AddressMiners.SendAddressEntity) dataMiner.getData();
            List<SenderAddress> data = msg.getResponseData();
            ArrayList<Address> addresses = new ArrayList<>();
            for (SenderAddress senderAddress : data) {
                addresses.add(senderAddress.ToAddress());
            }
            return addresses;
        } else {
            return super.getDataFromMiner(dataMiner);
        }
    }

    @Override
    protected DataMiner createLoadMoreDataMiner(DataMiner.DataMinerObserver observer) {
        // Incremented before the request is built, so the first load-more after a refresh asks for
        // page 2.
        pageIndex++;
        if(type.equals(SEND_ADDRESS)){
            return ZData.create(AddressMiners.class).getSendAddressList(pageIndex, 20, observer);
        }else {
            return ZData.create(AddressMiners.class).getAddressList(pageIndex, 20, observer);
        }
    }

    @Override
    protected DataMiner createRefreshDataMiner(DataMiner.DataMinerObserver observer) {
        pageIndex = 1;
        if(type.equals(SEND_ADDRESS)){
            return ZData.create(AddressMiners.class).getSendAddressList(pageIndex, 20, observer);
        }else {
            return ZData.create(AddressMiners.class).getAddressList(pageIndex, 20, observer);
        }
    }

    public void setType(String type) {
        this.type = type;
    }
}
