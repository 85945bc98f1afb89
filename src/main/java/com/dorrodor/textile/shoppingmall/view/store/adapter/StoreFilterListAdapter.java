/*
 * Backs a list of filter options with the same single-choice toggle as StoreFilterGridAdapter. It
 * reuses the grid item layout but restyles each cell as a left-aligned row.
 */
package com.dorrodor.textile.shoppingmall.view.store.adapter;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.model.store.StoreFilterModel;
import com.jalrator.textile.common.adapter.CommonAdapter;
import com.jalrator.textile.common.adapter.holder.ViewHolder;

import java.util.HashMap;

public class StoreFilterListAdapter extends CommonAdapter<StoreFilterModel.KeyValue> {

    /**
     * Package-private and keyed by option value, with at most one entry. getSelectedMap exposes
     * this same instance.
     */
    HashMap<String, StoreFilterModel.KeyValue> selectedMap = new HashMap<>();

    public StoreFilterListAdapter(Context context) {
        super(context, R.layout.item_store_filter_gird);
    }

    public HashMap<String, StoreFilterModel.KeyValue> getSelectedMap() {
        return selectedMap;
    }

    /**
     * Returns the newly selected option, or null when the argument is null or when the tapped
     * option was already selected and is now cleared. For example, selecting X gives {X.value: X}
     * and returns X, and selecting X again empties the map and returns null. Only the
     * null-argument case skips the redraw.
     */
    public StoreFilterModel.KeyValue setSelected(StoreFilterModel.KeyValue storeFilter) {
        if (storeFilter == null)
            return null;
        if (selectedMap.containsKey(storeFilter.getValue())) {
            selectedMap.clear();
            storeFilter = null;
        } else {
            selectedMap.clear();
            selectedMap.put(storeFilter.getValue(), storeFilter);
        }
        notifyDataSetChanged();
        return storeFilter;
    }

    @Override
    public void convert(ViewHolder holder, StoreFilterModel.KeyValue storeFilter) {
        TextView tvName = (TextView) holder.getView(R.id.name);
        // Background and gravity are set on every bind and override the shared layout, so reused
        // cells always look like list rows.
        tvName.setBackgroundResource(R.color.common_bg);
        tvName.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
        tvName.setText(storeFilter.getKey());
        // Orange marks the selected value; any other row gets the normal text colour.
        if(selectedMap.containsKey(storeFilter.getValue())){
            tvName.setTextColor(mContext.getResources().getColor(R.color.common_orange));
        }else{
            tvName.setTextColor(mContext.getResources().getColor(R.color.common_text));
        }
    }
}
