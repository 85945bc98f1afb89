/*
 * Shows product attribute rows in a RecyclerView, where each String item carries a title and a
 * value separated by a pipe; binding splits the string and puts the two halves into the row's
 * title and subtitle views.
 */
package com.dorrodor.textile.shoppingmall.view.goods.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorrodor.textile.shoppingmall.R;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ViewUtil;

/**
 * 商品参数
 */
public class GoodsAttributesAdapter extends RecyclerViewBaseAdapter<String, SimpleViewHolder> {
    @Override
    protected SimpleViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        // With a null root, the layout_* attributes on the root of the item layout are not applied
        // when it is inflated.
        View view = View.inflate(parent.getContext(), R.layout.item_goods_attr, null);
        return new SimpleViewHolder(view);
    }

    @Override
    protected void onBindDataViewHolder(SimpleViewHolder holder, String textAndValue, int position) {
        TextView tvTitle = ViewUtil.findView(holder.itemView, R.id.tv_title);
        TextView tvSubTitle = ViewUtil.findView(holder.itemView, R.id.tv_sub_title);
        // Empty defaults make a recycled row clear old text when the item is null or empty.
        String text = "";
        String value = "";
        if (StringUtil.isNotEmpty(textAndValue)) {
            // split takes a regex, so the pipe is escaped. For example, "Color|Red" gives title
            // "Color" and value "Red". "Color" or "Color|" leaves the value empty, because split
            // drops trailing empty parts. Anything after a second pipe is ignored.
            String[] textAndValueList = textAndValue.split("\\|");
            text = textAndValueList[0];
            if (textAndValueList.length > 1) {
                value = textAndValueList[1];
            }
        }
        tvTitle.setText(text);
        tvSubTitle.setText(value);
    }

}
