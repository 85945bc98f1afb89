/*
 * Lists the express companies returned by RefundMiners.getExpressList and reports the tapped one
 * to an OnCallBack. createAdapter first sets up the color generator and a bold, bordered
 * text-drawable builder. It then returns an adapter that draws each row as a letter avatar next to
 * the company name. The item click listener is attached to that adapter, so the callback gets the
 * RefundExpress of the tapped row.
 */
package com.dorrodor.textile.user.view.refund;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrodor.textile.user.R;
import com.dorrodor.textile.user.model.refund.RefundExpress;
import com.dorrodor.textile.user.service.RefundMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.data.ListDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.text.ColorGenerator;
import com.jalrator.android.framework.ui.text.TextDrawable;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ViewUtil;

public class RefundExpressListView extends ListDataView<RefundExpress> {
    /**
     * generator and builder are assigned in createAdapter and read on every row bind, so they are
     * ready before any row is drawn.
     */
    private ColorGenerator generator;
    private TextDrawable.IBuilder builder;
    private OnCallBack onCallBack;

    public RefundExpressListView(Context context) {
        this(context, null);
    }

    public RefundExpressListView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    @Override
    protected DataMiner createDataMiner(DataMiner.DataMinerObserver observer) {
        return ZData.create(RefundMiners.class).getExpressList(observer);
    }


    @Override
    protected RecyclerViewBaseAdapter<RefundExpress, ?> createAdapter() {
        generator = ColorGenerator.MATERIAL;
        // The border width 2 and the bold text apply to every avatar this builder makes.
        TextDrawable.IConfigBuilder builder1 = TextDrawable.builder().beginConfig();
        builder1.withBorder(2);
        builder = builder1.bold().endConfig();
        return new RecyclerViewBaseAdapter<RefundExpress, SimpleViewHolder>() {

            @Override
            protected SimpleViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
                View view = View.inflate(parent.getContext(), R.layout.item_refund_select, null);
                return new SimpleViewHolder(view);
            }

            @Override
            protected void onBindDataViewHolder(SimpleViewHolder holder, RefundExpress data, int position) {
                ImageView iv_avatar = (ImageView) ViewUtil.findView(holder.itemView, R.id.iv_avatar);
                TextView tv_name = (TextView) ViewUtil.findView(holder.itemView, R.id.tv_name);
                String text;
                // The avatar shows the first character of the company name. For a name like "ABC"
                // it shows "A". When StringUtil.isNotEmpty rejects the name, the fixed "物" is used instead.
                if (StringUtil.isNotEmpty(data.getExpress_name()))
                    text = String.valueOf(data.getExpress_name().charAt(0));
                else
                    text = "物";
                // A color is requested from generator on every bind rather than stored for each
                // company, so a re-bound row may get a different color.
                iv_avatar.setImageDrawable(
                        builder.build(text, generator.getRandomColor())
                );
                tv_name.setText(data.getExpress_name());
            }
        }.setOnItemClickListener(new RecyclerViewBaseAdapter.OnItemClickListener<RefundExpress>() {
            @Override
            public void onItemClick(View view, RefundExpress data, int position) {
                // If no callback is registered, the tap is ignored.
                if (onCallBack != null)
                    onCallBack.onSure(data);
            }
        });
    }

    public interface OnCallBack {
        void onSure(RefundExpress data);
    }

    public void setOnCallBack(OnCallBack onCallBack) {
        this.onCallBack = onCallBack;
    }
}
