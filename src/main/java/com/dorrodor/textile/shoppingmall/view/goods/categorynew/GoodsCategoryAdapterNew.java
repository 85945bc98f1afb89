/*
 * Renders a list of GoodsCategory rows as text labels and tracks one selected row by its category
 * id. setSelected replaces the selection and redraws every row, onBindDataViewHolder reads the
 * stored id to choose highlighted or plain styling, and getSelected hands back the stored category
 * or null.
 */
package com.dorrodor.textile.shoppingmall.view.goods.categorynew;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.model.goods.GoodsCategory;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.tools.ColorUtil;

public class GoodsCategoryAdapterNew extends RecyclerViewBaseAdapter<GoodsCategory, SimpleViewHolder> {

    /**
     * Keyed by gc_id, so highlighting follows the category id rather than the row position; it
     * holds at most one entry because setSelected clears it before each put.
     */
    private ArrayMap<String, GoodsCategory> selectedMap = new ArrayMap<>();

    /**
     * The loop returns on its first pass, so this yields the single stored category, or null when
     * nothing is selected.
     */
    public GoodsCategory getSelected() {
        if (selectedMap.size() > 0) {
            for (String key : selectedMap.keySet()) {
                return selectedMap.get(key);
            }
        }
        return null;
    }

    @Override
    protected SimpleViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.item_goods_category, null);
        return new SimpleViewHolder(view);
    }


    public void setSelected(int position) {
        // Cleared before the range check, so an out-of-range position leaves nothing selected and
        // skips the redraw.
        selectedMap.clear();
        if (position < getDataCount()) {
            final GoodsCategory gc = dataGet(position);
            selectedMap.put(gc.getGc_id(), gc);
            // A full redraw is used because both the previously selected row and the new one
            // change style.
            notifyDataSetChanged();
        }

    }

    @Override
    protected void onBindDataViewHolder(final SimpleViewHolder holder, GoodsCategory goodsCategory, int position) {
        final TextView tvName = ViewUtil.findView(holder.itemView, R.id.name);
        tvName.setText(goodsCategory.getGc_name());
        if (selectedMap.containsKey(goodsCategory.getGc_id())) {
            tvName.setBackgroundResource(R.drawable.shape_rectangle_0101_28_solid_ffffff);
            tvName.setTextColor(tvName.getResources().getColor(R.color.color_FF3838));
        } else {
            // Among unselected rows, only position 0 gets the shaped drawable; every later row
            // gets a flat background color of the same shade.
            if (position == 0) {
                tvName.setBackgroundResource(R.drawable.shape_rectangle_0111_28_solid_f8f8f8);
            } else {
                tvName.setBackgroundColor(ColorUtil.parseColorOrDefault("#f8f8f8"));
            }
            tvName.setTextColor(ColorUtil.parseColorOrDefault("#343434"));
        }
    }
}
