/*
 * Shows filter key/value pairs as a category list in which at most one value is highlighted. The
 * selection is held as a key set in selectedMap. setSelected, by position or by value, replaces it
 * and redraws, and binding checks each row's value against it to choose the selected or unselected
 * style.
 */
package com.dorrodor.textile.shoppingmall.view.store.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.model.store.StoreFilterModel;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ViewUtil;

import java.util.HashMap;

public class StoreCategoryAdapter extends RecyclerViewBaseAdapter<StoreFilterModel.KeyValue, SimpleViewHolder> {

    /**
     * Only keys are read and the stored values are empty strings. It holds at most one key,
     * because every put follows a clear.
     */
    private HashMap<String, String> selectedMap = new HashMap<>();

    @Override
    protected SimpleViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.item_store_category, null));
    }

    /**
     * Clears without notifying, so rows keep their highlight until the next redraw.
     */
    public void selectedClear() {
        selectedMap.clear();
    }

    /**
     * Stores the row's value rather than its position, so any other row with the same value is
     * highlighted as well.
     */
    public void setSelected(int position) {
        selectedMap.clear();
        selectedMap.put(dataGet(position).getValue(),"");
        notifyDataSetChanged();
    }

    @Override
    protected void onBindDataViewHolder(SimpleViewHolder holder, StoreFilterModel.KeyValue bean, int index) {
        TextView categoryTextView = (TextView) ViewUtil.findView(holder.itemView, R.id.name);
        View line = ViewUtil.findView(holder.itemView, R.id.view_line);
        categoryTextView.setText(bean.getKey());
        // A selected row gets the visible underline, a dark background and orange text. Other rows
        // hide the line with INVISIBLE, which keeps its space, and use the normal colours.
        if(selectedMap.containsKey(bean.getValue())){
            categoryTextView.setSelected(true);
            line.setVisibility(View.VISIBLE);
            categoryTextView.setBackgroundResource(R.color.common_bg_dark);
            categoryTextView.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.common_orange));
        }else{
            categoryTextView.setSelected(false);
            line.setVisibility(View.INVISIBLE);
            categoryTextView.setBackgroundResource(R.color.common_bg);
            categoryTextView.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.common_text));
        }
    }

    /**
     * Selects by value. When the StringUtil.isNotEmpty check fails, the selection is left empty and rows
     * still redraw.
     */
    public void setSelected(String teBuyOrTuiJian) {
        selectedMap.clear();
        if(StringUtil.isNotEmpty(teBuyOrTuiJian)){
            selectedMap.put(teBuyOrTuiJian,"");
        }
        notifyDataSetChanged();
    }
}
