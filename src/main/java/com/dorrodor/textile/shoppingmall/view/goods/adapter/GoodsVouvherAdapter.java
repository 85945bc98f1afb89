/*
 * Lists vouchers with their price, title, spending limit and validity period. When a row's confirm
 * button is tapped, that row's voucher is passed to an optional OnCallBack listener.
 */
package com.dorrodor.textile.shoppingmall.view.goods.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.model.goods.Voucher;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.util.ViewUtil;

/**
 * function:优惠券适配器
 */
public class GoodsVouvherAdapter extends RecyclerViewBaseAdapter<Voucher, SimpleViewHolder> {
    @Override
    protected SimpleViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.item_goods_vouvher, null);
        return new SimpleViewHolder(view);
    }
    public void setOnCallBack(OnCallBack onCallBack) {
        this.onCallBack = onCallBack;
    }

    /**
     * The listener is read when a tap happens, not at bind time, so a listener set after binding
     * still receives taps. When it is null, taps do nothing.
     */
    public OnCallBack onCallBack;
    @Override
    protected void onBindDataViewHolder(SimpleViewHolder holder, final Voucher voucher, int position) {
        TextView tv_price = ViewUtil.findView(holder.itemView, R.id.tv_price);
        TextView tv_title = ViewUtil.findView(holder.itemView, R.id.tv_title);
        TextView tv_limit = ViewUtil.findView(holder.itemView, R.id.tv_limit);
        TextView tv_time = ViewUtil.findView(holder.itemView, R.id.tv_time);
        TextView tv_sure = ViewUtil.findView(holder.itemView, R.id.tv_sure);
        tv_price.setText(voucher.getVoucher_price());
        tv_title.setText(voucher.getVoucher_title());
        tv_limit.setText(voucher.getVoucher_limit());
        // Start and end dates are joined by a hyphen after the label; for example, start A and end
        // B show "使用期限 A-B".
        String time = "使用期限 " + voucher.getVoucher_start_date() + "-" + voucher.getVoucher_end_date();
        tv_time.setText(time);
        // Each bind installs a new listener that captures this row's voucher, so a recycled row
        // reports its current voucher.
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCallBack != null) {
                    onCallBack.OnCallBack(voucher);
                }

            }
        });

    }

    /**
     * Single-method callback that receives the voucher of the row whose confirm button was tapped.
     */
    public interface OnCallBack {
        void OnCallBack(Voucher voucher);
    }
}
