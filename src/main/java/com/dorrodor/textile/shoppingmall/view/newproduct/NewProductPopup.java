/*
 * Focusable popup that holds a list with dividers, one CheckedTextView row per category showing
 * gc_name and the model's checked flag. It is as wide as its parent, wraps the height of its rows
 * and has a transparent background. setData fills the adapter, show drops the window under an
 * anchor view, and a row tap reaches the OnItemClickListener.
 */
package com.dorrodor.textile.shoppingmall.view.newproduct;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.PopupWindow;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.model.CategoryModel;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;

import java.util.ArrayList;

/**
 * Drop-down of the new-goods categories under the category button, the checked one marked. A
 * chosen category closes the window, then the listener hears of it.
 */
public class NewProductPopup extends PopupWindow {

    private final RecyclerViewBaseAdapter<CategoryModel, SimpleViewHolder> adapter;
    private OnItemClickListener onItemClickListener;

    public NewProductPopup(Activity activity) {
        super(activity);
        ZRecyclerView list = new ZRecyclerView(activity);
        list.setBackgroundResource(R.color.common_bg);
        setContentView(list);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        // A non-null background together with focus lets the window close on an outside touch or a
        // back press.
        setBackgroundDrawable(new ColorDrawable(0));
        adapter = new RecyclerViewBaseAdapter<CategoryModel, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
                return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.item_new_product_category, null));
            }

            @Override
            protected void onBindDataViewHolder(SimpleViewHolder holder, CategoryModel category, int position) {
                // The root of item_new_product_category must be a CheckedTextView, or this cast
                // fails.
                CheckedTextView name = (CheckedTextView) holder.itemView;
                name.setText(category.gc_name);
                // The check mark only mirrors the model's flag. Marking the chosen category must
                // be done on the models before setData.
                name.setChecked(category.checked);
            }
        };
        adapter.setOnItemClickListener(new RecyclerViewBaseAdapter.OnItemClickListener<CategoryModel>() {
            @Override
            public void onItemClick(View view, CategoryModel category, int position) {
                dismiss();
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(view, category);
                }
            }
        });
        list.setAdapter(adapter);
        // Dividers take the line_color resource.
        RecyclerViewUtil.setupWithDivider(list, activity.getResources().getColor(R.color.line_color));
    }

    /**
     * Null (the categories have not come yet) leaves the window empty.
     */
    public void setData(ArrayList<CategoryModel> categories) {
        if (categories != null) {
            adapter.dataSetAndNotify(categories);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void show(View anchor) {
        // Opens directly below the anchor, aligned to its left edge.
        showAsDropDown(anchor);
    }

    public interface OnItemClickListener {
        void onItemClick(View view, CategoryModel categoryModel);
    }
}
