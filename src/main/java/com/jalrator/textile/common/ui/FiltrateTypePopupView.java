/*
 * A popup that lets the user toggle any number of filter types in a three-column grid and returns
 * the checked ones. create inflates the layout, and initView2 sets the title, wires the reset and
 * confirm buttons, and installs the adapter. Tapping a cell flips the check flag on the model
 * object passed to setData and redraws the grid, so the caller's list holds the selection. Confirm
 * gathers the checked models into a new list for the callback and dismisses. Reset clears every
 * flag and dismisses without calling back.
 */
package com.jalrator.textile.common.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.textile.common.R;
import com.jalrator.textile.common.model.FiltrateTypeModel;
import com.jalrator.textile.common.ui.dialog.ZPopwindow;

import java.util.ArrayList;
import java.util.List;

public class FiltrateTypePopupView extends ZPopwindow implements View.OnClickListener {

    private OnSelectCallBack selectCallBack;

    public interface OnSelectCallBack{
        void onSelect(List<FiltrateTypeModel> filtrateTypeModelList);
    }

    /**
     * The constructor is private, so instances come only from create.
     */
    private FiltrateTypePopupView(Context context, View view, String title) {
        super(context, view);
        initView2(context, view , title);
    }

    public static FiltrateTypePopupView create(Context context, String title) {
        View view = View.inflate(context, R.layout.common_filtrate_type_pop, null);
        return new FiltrateTypePopupView(context, view, title);
    }

    private RecyclerViewBaseAdapter<FiltrateTypeModel, SimpleViewHolder> adapter;

    private void initView2(Context context,View view, String title) {
        TextView tv_name_pop = view.findViewById(R.id.tv_name_pop);
        tv_name_pop.setText(title);
        view.findViewById(R.id.reset_pop).setOnClickListener(this);
        view.findViewById(R.id.confirm_pop).setOnClickListener(this);
        ZRecyclerView recyclerView = view.findViewById(R.id.recycler_view_pop);
        // The cover view inside the popup content is made transparent.
        getContentView().findViewById(R.id.cover_view).setBackgroundColor(Color.TRANSPARENT);
        setOutsideTouchable(false);
        // Focusable lets the popup receive key input.
        setFocusable(true);
        // The adapter is stored in a field as it is created, so the cell click handler can refresh
        // it.
        recyclerView.setAdapter(adapter = new RecyclerViewBaseAdapter<FiltrateTypeModel, SimpleViewHolder>() {
            @Override
            protected void onBindDataViewHolder(SimpleViewHolder holder, final FiltrateTypeModel model, int position) {
                TextView textView = holder.itemView.findViewById(R.id.pop_type_name);
                textView.setText(model.getTypeStr());
                // The background reflects the model's check flag, so a full redraw is enough to
                // show a toggle.
                if(model.isCheck()){
                    textView.setBackgroundResource(R.drawable.common_shape_mask);
                }else {
                    textView.setBackgroundResource(R.drawable.common_screen_style);
                }
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The flag is changed on the shared model, and every cell is then rebound.
                        model.setCheck(!model.isCheck());
                        adapter.notifyDataSetChanged();
                    }
                });
            }
            @Override
            protected SimpleViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
                // Cells are inflated without a parent, so their root layout_ attributes from XML
                // are not applied.
                View itemView = View.inflate(parent.getContext(), R.layout.common_pop_filtrate_type_list,null);
                return new SimpleViewHolder(itemView);
            }
        });

        RecyclerViewUtil.setGridLayout(recyclerView, 3);
    }

    public void setData(ArrayList<FiltrateTypeModel> data){
        if(adapter!=null){
            // Null data is ignored and the current list stays.
            if(data!=null){
                adapter.dataSetAndNotify(data);
            }
        }
    }

    public void setOnSelectCallBack(OnSelectCallBack selectCallBack) {
        this.selectCallBack = selectCallBack;
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.reset_pop){
            // Every flag is cleared, including on the caller's models, and no callback runs.
            for (int i = 0; i < adapter.getDataCount(); i++) {
                FiltrateTypeModel typeModel = adapter.dataGet(i);
                typeModel.setCheck(false);
            }
            adapter.notifyDataSetChanged();
            dismiss();
        }else if(v.getId() == R.id.confirm_pop){
            // Checked models keep the adapter's order; if none are checked, an empty list is
            // passed.
            List<FiltrateTypeModel> checkedList = new ArrayList<>();
            for (int i = 0; i < adapter.getDataCount(); i++) {
                FiltrateTypeModel typeModel=adapter.dataGet(i);
                if(typeModel.isCheck()){ checkedList.add(typeModel); }
            }
            // The popup dismisses whether or not a callback is set.
            if(selectCallBack!=null){ selectCallBack.onSelect(checkedList); }
            dismiss();
        }
    }
}
