/*
 * Shows a return's progress log as a timeline. setData copies the entries into the adapter's own
 * list, and each row's position picks its layout: the first row uses the head layout, the last
 * uses the foot layout and the rest use the normal one. One holder type reads the time and content
 * views, so all three layouts are expected to contain both ids.
 */
package com.dorrodor.textile.shoppingmall.view.goods.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.model.goods.GoodsReturnedProgressModel;

import java.util.ArrayList;
import java.util.List;

public class GoodsReturnedProgressAdapter extends RecyclerView.Adapter<GoodsReturnedProgressAdapter.MyViewHolder> {
    /**
     * Owned by the adapter; setData clears and refills it rather than keeping the caller's list.
     */
    private List<GoodsReturnedProgressModel.RefundLogListBean> data = new ArrayList<>();

    private final int TYPE_HEAD = 0;
    private final int TYPE_NORMAL = 1;
    private final int TYPE_FOOT = 2;

    public GoodsReturnedProgressAdapter() {
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is checked first, so a single entry gets the head layout, not the foot. Two
        // entries give head then foot, and three give head, normal, foot.
        if (position==0){
            return TYPE_HEAD;
        }else if (position==(data.size()-1)){
            return TYPE_FOOT;
        }else {
            return TYPE_NORMAL;
        }
    }
    public void setData(List<GoodsReturnedProgressModel.RefundLogListBean> data) {
        this.data.clear();
        // The argument must not be null, or addAll throws after the old entries have already been
        // cleared.
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        if (data != null && data.size() > 0 && position < data.size()) {
            // This local shadows the field, which is why the list is reached through this.data.
            GoodsReturnedProgressModel.RefundLogListBean data = this.data.get(position);
            if (data != null) {
                holder.tvTime.setText(data.getCreateTime());
                holder.tvProgressContent.setText(data.getEventContent());
            }
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate;
        if (viewType == TYPE_HEAD) {
            inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods_returned_progress_head, parent, false);
        } else if (viewType == TYPE_NORMAL) {
            inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods_returned_progress_normal, parent, false);
        } else {
            inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods_returned_progress_foot, parent, false);
        }
        return new MyViewHolder(inflate);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvTime;
        TextView tvProgressContent;

        public MyViewHolder(View itemView) {
            super(itemView);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
            tvProgressContent = (TextView) itemView.findViewById(R.id.tv_progress_content);
        }
    }

}
