/*
 * Lists channels fetched from the server and reports the one the user taps. createDataMiner builds
 * the request from isDeleted 0 and the current type, so setType must be called before loading.
 * Each row shows the channel name with a suffix that depends on the logged-in user, and a tap on
 * its checkable view marks it and forwards that channel to the callback.
 */
package com.dorrodor.textile.shoppingmall.view.synchorder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.model.synchorder.SynchOrderChannelItemModel;
import com.dorrodor.textile.shoppingmall.service.SynchOrderMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.data.ListDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.model.User;
import com.jalrator.textile.common.user.LoginManager;

public class SynchOrderChannelListView extends ListDataView<SynchOrderChannelItemModel> {
    private OnCallBack onCallBack;
    /**
     * Sent as the "type" request parameter; it stays 0 until setType is called.
     */
    private int type;

    public SynchOrderChannelListView(Context context) {
        this(context, null);
    }

    public SynchOrderChannelListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        asList(0);
    }

    @Override
    protected RecyclerViewBaseAdapter<SynchOrderChannelItemModel, ?> createAdapter() {
        return new RecyclerViewBaseAdapter<SynchOrderChannelItemModel, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
                View view = View.inflate(parent.getContext(), R.layout.item_synch_order_channel, null);
                return new SimpleViewHolder(view);
            }

            @Override
            protected void onBindDataViewHolder(SimpleViewHolder holder, SynchOrderChannelItemModel listBean, int position) {
                CheckedTextView ct = holder.itemView.findViewById(R.id.ct);
                TextView tvContent = holder.itemView.findViewById(R.id.tv_content);
                User user = LoginManager.getUser();
                // With no logged-in user the name is shown with no suffix.
                String auth = "";
                if (user != null) {
                    // The suffix is chosen by StringUtil.isEqual on the member id and the channel uuid:
                    // "(自发)" when it holds, "(第三方)" otherwise.
                    auth = StringUtil.isEqual(user.getMember_id(), listBean.getUuid()) ? "(自发)" : "(第三方)";
                }
                tvContent.setText(listBean.getChannelName() + auth);
                // The click listener is set again on each bind, so a recycled row always reports
                // the channel it now shows. Checking happens only on tap and is never cleared
                // here.
                ct.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ct.setChecked(true);
                        if (onCallBack != null) {
                            onCallBack.onSure(listBean);
                        }
                    }
                });
            }
        };

    }

    @Override
    protected DataMiner createDataMiner(DataMiner.DataMinerObserver dataMinerObserver) {
        // Asks only for channels with isDeleted set to 0 and of the current type; the list's own
        // loading indicator is turned off.
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("isDeleted", 0);
        params.put("type", type);
        DataMiner dataMiner = ZData.create(SynchOrderMiners.class).queryTypeChannel(params, dataMinerObserver);
        dataMiner.setShowLoading(false);
        return dataMiner;
    }

    public void setOnCallBack(OnCallBack onCallBack) {
        this.onCallBack = onCallBack;
    }

    public void setType(int type) {
        this.type = type;
    }

    public interface OnCallBack {
        void onSure(SynchOrderChannelItemModel channelItemModel);
    }
}
