/*
 * Backs a list-style adapter of filter options with single-choice toggle selection. setSelected
 * switches the tapped option on or off and returns the resulting choice. convert colours each cell
 * orange when its value is the selected one.
 */
package com.dorrodor.textile.shoppingmall.view.store.adapter;

import android.content.Context;
import android.widget.TextView;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.model.store.StoreFilterModel;
import com.jalrator.textile.common.adapter.CommonAdapter;
import com.jalrator.textile.common.adapter.holder.ViewHolder;

import java.util.HashMap;

public class StoreFilterGridAdapter extends CommonAdapter<StoreFilterModel.KeyValue> {

    /**
     * Keyed by option value; holds zero or one entry.
     */
    private HashMap<String, StoreFilterModel.KeyValue> selectedMap = new HashMap<>();

    public StoreFilterGridAdapter(Context context) {
        super(context, R.layout.item_store_filter_gird);
    }

    public void cleanSelectedMap() {
        selectedMap.clear();
        notifyDataSetChanged();
    }

    /**
     * Returns the live map, so callers see the adapter's own state and any change they make alters
     * it.
     */
    public HashMap<String, StoreFilterModel.KeyValue> getSelectedMap() {
        return selectedMap;
    }

    /**
     * Toggles the choice. Tapping A selects it and returns A, tapping A again clears it and
     * returns null, and tapping B while A is selected replaces A and returns B. A null argument
     * returns null without redrawing.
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
        tvName.setText(storeFilter.getKey());
        // Matches by value, so options that share a value are highlighted together.
        if(selectedMap.containsKey(storeFilter.getValue())){
            tvName.setTextColor(mContext.getResources().getColor(R.color.common_orange));
        }else{
            tvName.setTextColor(mContext.getResources().getColor(R.color.common_text));
        }
    }
}
