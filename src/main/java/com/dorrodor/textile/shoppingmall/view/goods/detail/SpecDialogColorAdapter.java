/*
 * Two RecyclerView adapters drive a spec-picker dialog, and this one renders its color rows. Each
 * row shows a title, an image and a badge holding the row's `select_all_num` count. The selected
 * background follows the model's `is_checked` flag. The adapter reports nothing itself: it
 * forwards events to the two callbacks passed through `setOnCallBack`, which must be installed
 * before the first bind.
 */
package com.dorrodor.textile.shoppingmall.view.goods.detail;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.model.goods.GoodsSpecColorModel;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewWrarBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.ui.NumberBadge;

public class SpecDialogColorAdapter extends RecyclerViewWrarBaseAdapter<GoodsSpecColorModel, SimpleViewHolder> {
    /**
     * Called both while binding a checked row and when a row's background is tapped, so this field
     * must be non-null before the list is shown.
     */
    public OnSelectedCallBack onSelectedCallBack;
    /**
     * Invoked only from the enlarge icon's click listener.
     */
    public OnLookBigImageCallBack onLookBigImageCallBack;

    public interface OnSelectedCallBack {
        void onSelectedCallBack(boolean isDefaultSelect, GoodsSpecColorModel data, int dataIndex);
    }

    public interface OnLookBigImageCallBack {
        void onLookBigImageCallBack(String spValueId, GoodsSpecColorModel data, int dataIndex);
    }

    @Override
    protected SimpleViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        // The layout is inflated without a parent, so its root layout params are not resolved
        // against the RecyclerView.
        View view = View.inflate(parent.getContext(), R.layout.item_spec_dialog_color_view, null);
        return new SimpleViewHolder(view);
    }

    public void setOnCallBack(OnSelectedCallBack onSelectedCallBack, OnLookBigImageCallBack onLookBigImageCallBack) {
        this.onSelectedCallBack = onSelectedCallBack;
        this.onLookBigImageCallBack = onLookBigImageCallBack;
    }

    @Override
    protected void onBindDataViewHolder(SimpleViewHolder holder, GoodsSpecColorModel data, int dataIndex) {
        // Views are looked up on every bind instead of being cached in the holder, because
        // SimpleViewHolder keeps no references.
        LinearLayout llLayoutBg = ViewUtil.findView(holder.itemView, R.id.ll_layout_bg);

        ZImageView zImageView = ViewUtil.findView(holder.itemView, R.id.z_image_view);
        ImageView ivLookBigImage = ViewUtil.findView(holder.itemView, R.id.iv_look_big_image);

        TextView tvTitle = ViewUtil.findView(holder.itemView, R.id.tv_title);
        NumberBadge number = ViewUtil.findView(holder.itemView, R.id.select_num);

        tvTitle.setText(data.sp_title);
        number.setNumber(data.select_all_num);

        // The selection state is written on both branches because holders are recycled; a row last
        // bound as checked would otherwise keep its highlight.
        if (data.is_checked) {
            llLayoutBg.setSelected(true);
            tvTitle.setSelected(true);
            // The callback fires with `isDefaultSelect` true on each bind of a checked row,
            // including rebinds from scrolling. The receiver must tolerate repeated calls.
            onSelectedCallBack.onSelectedCallBack(true, data, dataIndex);
        } else {
            llLayoutBg.setSelected(false);
            tvTitle.setSelected(false);
        }

        // The image gets 4dp rounded corners, and a fixed query suffix is appended to `sp_image`
        // before loading.
        zImageView.asRoundRect(DensityUtil.dip2px(holder.itemView.getContext(), 4)).load(data.sp_image + "?imageView2/2/w/200");

        llLayoutBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap reports `isDefaultSelect` false. Toggling `is_checked` and refreshing the
                // list are left to the receiver.
                onSelectedCallBack.onSelectedCallBack(false, data, dataIndex);
            }
        });

        ivLookBigImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the row's `sp_value_id` along with the model and its adapter index.
                onLookBigImageCallBack.onLookBigImageCallBack(data.sp_value_id, data, dataIndex);
            }
        });

    }
}
