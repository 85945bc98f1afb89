package com.dorrodor.textile.shoppingmall.view.goods.list;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.collection.ArrayMap;

import com.dorrodor.textile.shoppingmall.model.goods.FilterModel;
import com.dorrodor.textile.shoppingmall.service.GoodsMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;

import java.util.ArrayList;

/**
 * Filter drawer of the goods list. It loads the filter conditions and keeps the selection, as
 * key/value pairs, that the list applies to its request.
 */
public class GoodsFilterListView extends LinearLayout implements DataMiner.DataMinerObserver {
    private ArrayMap<String, String> selected = new ArrayMap<>();
    private ArrayList<FilterModel> filters;

    public GoodsFilterListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setSelectedParameter(ArrayMap<String, String> parameter) {
        selected = parameter == null ? new ArrayMap<String, String>() : parameter;
    }

    public void startLoad() {
        ZData.getMiner(GoodsMiners.class).getGoodsFilters(new ArrayMap<>(selected), this).work();
    }

    public boolean checkParameter() {
        return true;
    }

    /** A copy, so later changes to the drawer do not reach the map the caller keeps. */
    public ArrayMap<String, String> buildParameter() {
        return new ArrayMap<>(selected);
    }

    @Override
    public void onDataSuccess(DataMiner miner) {
        filters = miner.<GoodsMiners.GoodsFilterEntity>getData().getResponseData();
    }

    @Override
    public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
        return false;
    }
}
