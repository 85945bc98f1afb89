/*
 * A home-page block that shows a title, an optional discount label and a horizontally
 * auto-scrolling strip of product cards built from a TemplateModel. bind fills the text views,
 * swaps in a new adapter over the model's special items and then calls resume, so the strip starts
 * moving as soon as data arrives. pause and resume only stop and restart the AutoPollRecyclerView,
 * so the host is expected to call them as the page hides and shows. Tapping a card passes that
 * item's href to HrefHelper.
 */
package com.dorrodor.textile.shoppingmall.view.home;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.model.home.Template;
import com.dorrodor.textile.shoppingmall.model.home.TemplateModel;
import com.dorrodor.textile.shoppingmall.tools.HrefHelper;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.data.Bindable;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.util.DensityUtil;

import java.util.List;

/**
 * Bound once per model; the view keeps references to its child views and to the adapter last
 * created by bind.
 */
public class QualitySelectView extends LinearLayout implements Bindable<TemplateModel> {
    private TextView tvTitle, tvDiscount;
    private AutoPollRecyclerView autoPollRecyclerView;
    private SelectGoodsAdapter adapter;


    public QualitySelectView(Context context) {
        super(context);

        initView();
    }

    public QualitySelectView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView();
    }

    public QualitySelectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView();
    }

    /**
     * Inflates into this layout and caches the three children that bind and pause/resume touch;
     * every constructor runs it, so those fields are set before any other call.
     */
    private void initView() {
        View.inflate(getContext(), R.layout.view_quality_select, this);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvDiscount = (TextView) findViewById(R.id.tv_discount);
        autoPollRecyclerView = (AutoPollRecyclerView) findViewById(R.id.zRecyclerView);
    }

    public void pause() {
        autoPollRecyclerView.stop();
    }

    public void resume() {
        autoPollRecyclerView.start();
    }

    @Override
    public void bind(final TemplateModel model) {
        tvTitle.setText(model.getTitle());
        String discount = model.getDiscount();
        if (TextUtils.isEmpty(discount)) {
            // Only hidden here; the else branch sets text but leaves visibility as it is.
            tvDiscount.setVisibility(GONE);
        } else {
            tvDiscount.setText(discount);
        }
        // A fresh adapter per bind replaces the previous list entirely rather than updating it.
        adapter = new SelectGoodsAdapter(model.getSpecialitems());
        autoPollRecyclerView.setAdapter(adapter);
        RecyclerViewUtil.setLinearLayoutManager(autoPollRecyclerView, 0);
        // Restarts scrolling after the new adapter and layout manager are in place.
        resume();
    }

    private class SelectGoodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private List<Template> mBeans;

        public SelectGoodsAdapter(List<Template> mBeans) {
            this.mBeans = mBeans;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            // Child views are looked up on every bind rather than stored in the holder.
            ZImageView zImage = (ZImageView) holder.itemView.findViewById(R.id.zImage);

            TextView tv_item_discount = (TextView) holder.itemView.findViewById(R.id.tv_item_discount);
            TextView tv_item_title = (TextView) holder.itemView.findViewById(R.id.tv_item_title);
            TextView tv_item_sub_title = (TextView) holder.itemView.findViewById(R.id.tv_item_sub_title);
            // The item count is Integer.MAX_VALUE, so positions wrap over the real list, e.g. 5
            // items and position 7 shows item 2; an empty list reports no items, so none are bound.
            final Template template = mBeans.get(position % mBeans.size());
            zImage.load(template.getImageurl());
            tv_item_discount.setText(template.getDiscount());
            tv_item_title.setText(template.getTitle());
            tv_item_sub_title.setText(template.getSub_title());
            // The listener is replaced on each bind because a recycled holder now shows a
            // different template.
            holder.itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    HrefHelper.openHref(getContext(), template.getHref());
                }
            });
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflating with a null parent discards any layout params from the item XML, which is
            // why width and margin are set in code below.
            View view = View.inflate(parent.getContext(), R.layout.item_quality_select, null);
            // Each card is 120dp wide with a 10dp right gap, so the strip advances 130dp per card.
            int itemWidth = DensityUtil.dip2px(parent.getContext(), 120f);
            int itemRight = DensityUtil.dip2px(parent.getContext(), 10f);
            RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT);

            layoutParams.setMargins(0, 0, itemRight, 0);
            view.setLayoutParams(layoutParams);
            return new SimpleViewHolder(view);
        }

        @Override
        public int getItemCount() {
            // Reports an effectively endless list so the carousel never reaches an end while
            // auto-scrolling; an empty list reports no items.
            return mBeans.isEmpty() ? 0 : Integer.MAX_VALUE;
        }
    }

}
