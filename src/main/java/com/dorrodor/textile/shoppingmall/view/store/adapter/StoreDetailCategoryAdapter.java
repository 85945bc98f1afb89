/*
 * Shows a two-level category tree. Top-level rows that have subcategories expand to show them, and
 * rows without subcategories can be chosen directly. The selection is the pair index/subIndex,
 * where a subIndex of -1 means the top-level row itself. Clicks on leaf rows and sub rows go
 * through callBack, which records the pair, notifies the listener and redraws every row. Open or
 * closed state per position lives in expandState: the expand listener writes it and the next bind
 * reads it. initExpandState must seed it for the data size before binding, or the size check
 * treats rows as collapsed.
 */
package com.dorrodor.textile.shoppingmall.view.store.adapter;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.aakira.expandablelayout.ExpandableLayoutListenerAdapter;
import com.github.aakira.expandablelayout.ExpandableLinearLayout;
import com.github.aakira.expandablelayout.Utils;
import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.model.store.StoreGoodsCategory;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.ViewUtil;

import java.util.ArrayList;

public class StoreDetailCategoryAdapter extends RecyclerViewBaseAdapter<StoreGoodsCategory, SimpleViewHolder> {

    /**
     * Receives the top-level position, the sub position (or -1 when a top-level row without
     * subcategories was chosen) and the chosen category itself.
     */
    public interface OnSelectedCallBack {
        void onSelected(int index, int indexSub, StoreGoodsCategory category);
    }

    private OnSelectedCallBack onSelectedCallBack;
    /**
     * Keyed by top-level position; true means that row's sub list is open.
     */
    private SparseBooleanArray expandState = new SparseBooleanArray();

    /**
     * -1 means nothing is selected. Only setSelectedDefault and callBack write these two fields.
     */
    private int index = -1;
    private int subIndex = -1;

    /**
     * For example, a size of 3 gives {0:false, 1:false, 2:false}, so expandState.size() is larger
     * than every bound index below 3.
     */
    public void initExpandState(int size) {
        for (int i = 0; i < size; i++) {
            expandState.append(i, false);
        }
    }

    @Override
    protected SimpleViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.item_store_detail_category, null));
    }

    public void setOnSelectedCallBack(OnSelectedCallBack onSelectedCallBack) {
        this.onSelectedCallBack = onSelectedCallBack;
    }

    /**
     * Picks the first top-level row: its first sub row when the ListUtil.isNotEmpty check on its subclass
     * list passes, otherwise the row itself. Does nothing with no data. index and subIndex are
     * assigned here even when no callback is set.
     */
    public void setSelectedDefault() {
        if (getDataCount() > 0) {
            StoreGoodsCategory category = dataGet(0);
            StoreGoodsCategory subCategory;
            if (ListUtil.isNotEmpty(category.getSubclass())) {
                index = 0;
                subIndex = 0;
                subCategory = category.getSubclass().get(0);
            } else {
                index = 0;
                subIndex = -1;
                subCategory = category;
            }
            callBack(index, subIndex, subCategory);
        }
    }

    @Override
    protected void onBindDataViewHolder(SimpleViewHolder holder, final StoreGoodsCategory bean, final int dataIndex) {
        // Keeps this holder out of the recycle pool, so its expandable layout and listener are
        // never handed to a different position.
        holder.setIsRecyclable(false);
        final Context context = holder.itemView.getContext();
        TextView tvName = (TextView) ViewUtil.findView(holder.itemView, R.id.name);
        final ImageView ivArrow = (ImageView) ViewUtil.findView(holder.itemView, R.id.iv_arrow);
        final ExpandableLinearLayout expandableLayout = (ExpandableLinearLayout) ViewUtil.findView(holder.itemView, R.id.expand_layout);
        final LinearLayout subLayout = (LinearLayout) ViewUtil.findView(holder.itemView, R.id.lv_sub_class);
        tvName.setText(bean.getStc_name());

        expandableLayout.setInRecyclerView(true);
        expandableLayout.setInterpolator(Utils.createInterpolator(6));

        // A parent row that owns the selection turns common_text rather than orange, because the
        // orange highlight goes to the chosen sub row inside it.
        if (ListUtil.isNotEmpty(bean.getSubclass())) {
            if (index == dataIndex) {
                tvName.setTextColor(context.getResources().getColor(R.color.common_text));
            } else {
                tvName.setTextColor(context.getResources().getColor(R.color.common_text_gray_dark));
            }
            ivArrow.setVisibility(View.VISIBLE);
            expandableLayout.setVisibility(View.VISIBLE);
            bindSubCategory(subLayout, dataIndex, bean.getSubclass());
            // Positions past the seeded flags count as collapsed. An arrow at 90 degrees marks an
            // open row.
            boolean currentExpand = expandState.size() > dataIndex && expandState.get(dataIndex);
            ivArrow.setRotation(currentExpand ? 90f : 0f);
            // initLayout runs only for collapsed rows, before setExpanded applies the stored
            // state.
            if (!currentExpand) {
                expandableLayout.initLayout();
            }
            expandableLayout.setExpanded(currentExpand);
            // Records the new state before the next redraw so that the following bind restores it,
            // and rotates the arrow to match.
            expandableLayout.setListener(new ExpandableLayoutListenerAdapter() {
                @Override
                public void onPreOpen() {
                    createRotateAnimator(ivArrow, 0f, 90f).start();
                    expandState.put(dataIndex, true);
                }

                @Override
                public void onPreClose() {
                    createRotateAnimator(ivArrow, 90f, 0f).start();
                    expandState.put(dataIndex, false);
                }
            });
        } else {
            // A leaf row is orange when it is the selected top-level position.
            if (index == dataIndex) {
                tvName.setTextColor(context.getResources().getColor(R.color.common_orange));
            } else {
                tvName.setTextColor(context.getResources().getColor(R.color.common_text_gray_dark));
            }
            expandableLayout.setVisibility(View.GONE);
            ivArrow.setVisibility(View.GONE);
        }

        // A parent row only toggles open or closed and never changes the selection. A leaf row
        // selects itself with sub index -1.
        tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ListUtil.isNotEmpty(bean.getSubclass())) {
                    expandableLayout.toggle();
                } else {
                    callBack(dataIndex, -1, bean);
                }
            }
        });
    }

    /**
     * Clears the container before adding, so rebinding does not duplicate sub rows. When the
     * ListUtil.isNotEmpty check fails, the container stays empty.
     */
    private void bindSubCategory(LinearLayout layout, final int position, final ArrayList<StoreGoodsCategory> categories) {
        layout.removeAllViews();
        if (!ListUtil.isNotEmpty(categories)) {
            return;
        }
        final Context context = layout.getContext();
        for (int i = 0; i < categories.size(); i++) {
            final StoreGoodsCategory category = categories.get(i);
            View itemView = View.inflate(context, R.layout.item_store_detail_subcategory, null);
            final TextView tvName = (TextView) ViewUtil.findView(itemView, R.id.tv_sub_name);
            tvName.setText(category.getStc_name());
            // A sub row is orange only when both its parent position and its own position match
            // the selection. For example, index 2 and subIndex 1 highlight the second sub row of
            // the third category. The background is dark in both cases.
            if (position == this.index && i == subIndex) {
                tvName.setTextColor(context.getResources().getColor(R.color.common_orange));
                tvName.setBackgroundResource(R.color.common_bg_dark);
            } else {
                tvName.setTextColor(context.getResources().getColor(R.color.common_text_gray));
                tvName.setBackgroundResource(R.color.common_bg_dark);
            }
            // Copied into a final local so the click listener captures this row's position and not
            // the loop variable.
            final int subPosition = i;
            tvName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callBack(position, subPosition, category);
                }
            });
            layout.addView(itemView);
        }
    }

    /**
     * With no listener set, nothing is recorded and nothing redraws, so clicks leave the view
     * unchanged. The full redraw reapplies the colours on every row and rebuilds the sub rows
     * through bindSubCategory.
     */
    private void callBack(int index, int subIndex, StoreGoodsCategory category) {
        if (onSelectedCallBack != null) {
            this.index = index;
            this.subIndex = subIndex;
            this.onSelectedCallBack.onSelected(index, subIndex, category);
            notifyDataSetChanged();
        }
    }

    /**
     * Animates the view's rotation property over 300 ms. Callers pass 0 to 90 when opening and 90
     * to 0 when closing.
     */
    private ObjectAnimator createRotateAnimator(final View target, final float from, final float to) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(target, "rotation", from, to);
        animator.setDuration(300);
        animator.setInterpolator(Utils.createInterpolator(8));
        return animator;
    }
}
