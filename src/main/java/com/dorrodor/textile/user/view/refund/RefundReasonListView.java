/*
 * List of refund reasons fetched with RefundMiners.getReasonList, each row showing a coloured "退"
 * badge and the reason text. createAdapter prepares a shared TextDrawable builder and colour
 * generator before returning the adapter. A tapped row is handed to OnCallBack, and closing any
 * dialog is left to the caller.
 */
package com.dorrodor.textile.user.view.refund;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrodor.textile.user.R;
import com.dorrodor.textile.user.model.refund.RefundReason;
import com.dorrodor.textile.user.service.RefundMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.data.ListDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.text.ColorGenerator;
import com.jalrator.android.framework.ui.text.TextDrawable;
import com.jalrator.android.framework.util.ViewUtil;

/**
 * 退款原因
 */
public class RefundReasonListView extends ListDataView<RefundReason> {
    /**
     * Single listener, replaced by each setOnCallBack call; while null, taps do nothing.
     */
    private OnCallBack onCallBack;

    public interface OnCallBack {
        void onSure(RefundReason refundReason);
    }

    public void setOnCallBack(OnCallBack onCallBack) {
        this.onCallBack = onCallBack;
    }

    public RefundReasonListView(Context context) {
        this(context, null);
    }

    public RefundReasonListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * generator and builder are assigned in createAdapter before the adapter is returned, so they
     * are set before any row is bound.
     */
    private ColorGenerator generator;
    private TextDrawable.IBuilder builder;

    @Override
    protected RecyclerViewBaseAdapter<RefundReason, ?> createAdapter() {
        generator = ColorGenerator.MATERIAL;
        // Badge style with a border of 2 and bold text, fixed once and shared by all rows.
        TextDrawable.IConfigBuilder config = TextDrawable.builder().beginConfig();
        config.withBorder(2);
        builder = config.bold().endConfig();
        return new RecyclerViewBaseAdapter<RefundReason, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder onCreateDataViewHolder(ViewGroup holder, int type) {
                View view = View.inflate(holder.getContext(), R.layout.item_refund_select, null);
                return new SimpleViewHolder(view);
            }

            @Override
            protected void onBindDataViewHolder(SimpleViewHolder holder, RefundReason data, int position) {
                ImageView iv_avatar = ViewUtil.findView(holder.itemView, R.id.iv_avatar);
                TextView tv_name = ViewUtil.findView(holder.itemView, R.id.tv_name);
                // Every row shows the same "退" character. Only the colour from generator.getRandomColor() can
                // differ between rows.
                iv_avatar.setImageDrawable(RefundReasonListView.this.builder.build("退", RefundReasonListView.this.generator.getRandomColor()));
                // reason_info is the row text.
                tv_name.setText(data.getReason_info());
            }
        }.setOnItemClickListener(new RecyclerViewBaseAdapter.OnItemClickListener<RefundReason>() {
            @Override
            public void onItemClick(View v, RefundReason data, int position) {
                if (onCallBack != null){
                    // Only the callback runs here; RefundReasonDialog dismisses itself inside its
                    // own callback.
                    onCallBack.onSure(data);
                }
            }
        });
    }



    @Override
    protected DataMiner createDataMiner(DataMiner.DataMinerObserver callback) {
        // The request takes no parameters, so every instance asks for the same reason list.
        return ZData.create(RefundMiners.class).getReasonList(callback);
    }
}
