/*
 * setSelectedParameter seeds the selection from the caller's map and redraws. startLoad requests
 * the conditions with a snapshot of the current selection, and onDataSuccess stores the returned
 * conditions and redraws on the UI thread. showFilters rebuilds every view from filters and
 * selected, drawing each condition as a title over a FlowLayout of choices; the selected choice is
 * coloured orange. A choice tap edits selected and redraws, and buildParameter returns a copy of
 * selected for the list's request.
 */
package com.dorrodor.textile.shoppingmall.view.goods.list;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.model.goods.FilterModel;
import com.dorrodor.textile.shoppingmall.service.GoodsMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.widget.FlowLayout;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;

import java.util.ArrayList;

/**
 * Filter drawer of the goods list. It loads the filter conditions, shows each with its choices,
 * and keeps the selection, as key/value pairs, that the list applies to its request. Tapping a
 * choice selects it; tapping the selected one again clears its filter.
 */
public class GoodsFilterListView extends LinearLayout implements DataMiner.DataMinerObserver {
    /**
     * Maps a condition key to the chosen item key. A cleared condition keeps its key with an empty
     * value rather than being removed.
     */
    private ArrayMap<String, String> selected = new ArrayMap<>();
    /**
     * Null until the first successful load; until then showFilters draws nothing.
     */
    private ArrayList<FilterModel> filters;

    public GoodsFilterListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setSelectedParameter(ArrayMap<String, String> parameter) {
        // Copied so taps in the drawer do not change the caller's map; a null map starts an empty
        // selection.
        selected = parameter == null ? new ArrayMap<String, String>() : new ArrayMap<>(parameter);
        showFilters();
    }

    public void startLoad() {
        // The request gets a snapshot of the selection as it is at this call.
        ZData.getMiner(GoodsMiners.class).getGoodsFilters(new ArrayMap<>(selected), this).work();
    }

    public boolean checkParameter() {
        // Every selection is accepted, including an empty one.
        return true;
    }

    /** A copy, so later changes to the drawer do not reach the map the caller keeps. */
    public ArrayMap<String, String> buildParameter() {
        return new ArrayMap<>(selected);
    }

    @Override
    public void onDataSuccess(DataMiner miner) {
        // Assigned on the callback's thread; showFilters reads it later on the UI thread through
        // the posted runnable.
        filters = miner.<GoodsMiners.GoodsFilterEntity>getData().getResponseData();
        TaskUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showFilters();
            }
        });
    }

    private void showFilters() {
        // Each redraw starts from nothing, so the views and listeners of the previous draw are
        // dropped.
        removeAllViews();
        if (ListUtil.isEmpty(filters)) {
            return;
        }
        int padding = DensityUtil.dip2px(getContext(), 8);
        for (final FilterModel filter : filters) {
            TextView title = new TextView(getContext());
            title.setText(filter.getValue());
            title.setPadding(padding, padding, padding, padding);
            addView(title);
            FlowLayout choices = new FlowLayout(getContext(), null);
            addView(choices);
            if (ListUtil.isEmpty(filter.getSubitems())) {
                // A condition without choices still shows its title and an empty flow row.
                continue;
            }
            for (final FilterModel.Item item : filter.getSubitems()) {
                TextView choice = new TextView(getContext());
                choice.setText(item.getValue());
                choice.setPadding(padding, padding / 2, padding, padding / 2);
                // Compares the item with the value stored under this condition's key; a key absent
                // from the map reads as null.
                boolean isSelected = StringUtil.isEqual(item.getKey(), selected.get(filter.getKey()));
                choice.setTextColor(getResources().getColor(isSelected ? R.color.common_orange : R.color.common_text));
                choice.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // With colour→red selected, tapping red stores colour→"", while tapping
                        // blue stores colour→blue. One key holds only one choice per condition.
                        if (StringUtil.isEqual(item.getKey(), selected.get(filter.getKey()))) {
                            selected.put(filter.getKey(), "");
                        } else {
                            selected.put(filter.getKey(), item.getKey());
                        }
                        // A full redraw is what recolours the choices after the selection changes.
                        showFilters();
                    }
                });
                choices.addView(choice);
            }
        }
    }

    @Override
    public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
        return false;
    }
}
