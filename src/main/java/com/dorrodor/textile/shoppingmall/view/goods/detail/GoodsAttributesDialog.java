/*
 * A bottom dialog that lists goods attributes. The constructor applies the style, bottom gravity
 * and slide-up animation, attaches the adapter to a RecyclerView with a LinearLayoutManager, and
 * makes the cancel text dismiss the dialog. bindData replaces the list that is shown.
 */
package com.dorrodor.textile.shoppingmall.view.goods.detail;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.view.goods.adapter.GoodsAttributesAdapter;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.ui.dialog.DialogView;

import java.util.ArrayList;

/**
 * Bottom dialog listing the attributes of a goods.
 */
public class GoodsAttributesDialog extends DialogView {
    /**
     * The field initializer runs before the constructor body, so setAdapter below receives this
     * instance. bindData later feeds the same instance.
     */
    private GoodsAttributesAdapter adapter = new GoodsAttributesAdapter();

    public GoodsAttributesDialog(Context context) {
        super(context, R.style.DialogThemeDefalut, R.layout.dialog_goods_attributes);
        setAnimation(R.style.BottomToTopAnim);
        setGravity(Gravity.BOTTOM);
        RecyclerView recyclerView = ViewUtil.findView(getView(), R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        ViewUtil.findView(getView(), R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void bindData(ArrayList<String> attributes) {
        // Replaces the adapter's data and notifies it, so each call shows only the given
        // attributes.
        adapter.dataSetAndNotify(attributes);
    }
}
