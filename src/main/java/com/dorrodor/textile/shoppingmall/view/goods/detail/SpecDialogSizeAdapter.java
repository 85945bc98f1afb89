/*
 * Renders the quantity rows of the spec-picker dialog. Each row edits `sp_select_num` of the model
 * at its adapter index through an EditText, a plus button and a minus button. Every change is
 * reported through `onSelectedCallBack`. Stock in `sp_storage_num` caps the count, and a stock of
 * 0 greys out the name and price. `setSpecType` decides whether a row shows its own value and
 * price or a generic quantity label.
 */
package com.dorrodor.textile.shoppingmall.view.goods.detail;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.model.goods.GoodsSpecSizeModel;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewWrarBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.android.framework.util.ViewUtil;

public class SpecDialogSizeAdapter extends RecyclerViewWrarBaseAdapter<GoodsSpecSizeModel, SpecDialogSizeAdapter.MyViewHolder> {
    public OnSelectedCallBack onSelectedCallBack;

    public interface OnSelectedCallBack {
        void onSelectedCallBack(GoodsSpecSizeModel data, int dataIndex);
    }

    public void setOnCallBack(OnSelectedCallBack onSelectedCallBack) {
        this.onSelectedCallBack = onSelectedCallBack;
    }

    public void setSpecType(int specType) {
        this.specType = specType;

    }

    /**
     * Package-private and defaults to 0, which takes the generic-label branch in bind.
     * `setSpecType` must be called before binding for rows to show their value and price.
     */
    int specType;

    @Override
    protected MyViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.item_spec_dialog_size_view, null);
        return new MyViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onBindDataViewHolder(MyViewHolder holder, GoodsSpecSizeModel data, int dataIndex) {
        ImageView ivMinus = ViewUtil.findView(holder.itemView, R.id.iv_minus);

        ImageView ivAdd = ViewUtil.findView(holder.itemView, R.id.iv_add);

        TextView tvName = ViewUtil.findView(holder.itemView, R.id.tv_name);
        TextView tvPrice = ViewUtil.findView(holder.itemView, R.id.tv_price);


        // Holders are recycled across positions. Without removing the previous watcher, editing
        // this EditText would also write into the model at the index the holder was bound to
        // before.
        holder.removeTextWatcher();

        holder.textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The watcher closes over `dataIndex` and `data` from this bind, so it always
                // writes to the row it was created for.
                if (s == null) {
                    return;
                }

                String selectCount = s.toString();
                // An empty field counts as a selection of 0 and disables minus. Text is parsed as
                // an int only when it is non-empty.
                boolean isEmpty = !StringUtil.isNotEmpty(selectCount);
                if (isEmpty) {
                    dataGetAll().get(dataIndex).sp_select_num = 0;
                    ivMinus.setEnabled(false);
                    onSelectedCallBack.onSelectedCallBack(data, dataIndex);
                    return;
                }
                int sp_storage_num = dataGetAll().get(dataIndex).sp_storage_num;

                // Example: stock 5, user types "8". A toast ends in 5, and the text is reset to
                // "5", which re-enters this watcher with "5" before the outer call goes on. The
                // outer call then stores 5 and leaves the cursor at the end.
                if (Integer.parseInt(selectCount) > sp_storage_num) {
                    ToastUtil.show(holder.itemView.getContext(), "不能超过最大库存" + sp_storage_num);

                    // clamp the entered count to the available stock
                    dataGetAll().get(dataIndex).sp_select_num = sp_storage_num;
                    selectCount = "" + sp_storage_num;
                    holder.etCount.setText(selectCount);
                    holder.etCount.setSelection(selectCount.length());
                }
                // Reached both for in-range input and after clamping; in the clamped case
                // `selectCount` already holds the stock value.
                dataGetAll().get(dataIndex).sp_select_num = Integer.parseInt(selectCount);
                ivMinus.setEnabled(Integer.parseInt(selectCount) > 0);
                onSelectedCallBack.onSelectedCallBack(data, dataIndex);
            }
        };
        // The watcher is attached before the text is set below, so binding a row triggers
        // `afterTextChanged` and the selection callback for that row.
        holder.etCount.addTextChangedListener(holder.textWatcher);

        int sp_select_num = dataGetAll().get(dataIndex).sp_select_num;

        int sp_storage_num = dataGetAll().get(dataIndex).sp_storage_num;

        // A count of 0 shows an empty field rather than "0", which the watcher treats as 0 again.
        holder.etCount.setText((sp_select_num > 0) ? "" + sp_select_num : "");

        tvName.setEnabled(sp_storage_num > 0);
        tvPrice.setEnabled(sp_storage_num > 0);

        ivMinus.setEnabled(sp_storage_num > 0 && sp_select_num > 0);
        ivAdd.setEnabled(sp_storage_num > 0 && sp_storage_num > sp_select_num);

        // Spec types 0 and 2 show a generic quantity label with no price. Any other value shows
        // the row's `sp_value` and a price.
        if (2 == specType || 0 == specType) {
            tvName.setText("选择数量");
            tvPrice.setText("");
        } else {
            tvName.setText(data.sp_value);
            // `sp_price_str` is preferred when non-empty; otherwise `sp_price` is shown.
            tvPrice.setText("¥" + (StringUtil.isNotEmpty(data.sp_price_str) ? data.sp_price_str : data.sp_price));
        }


        ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int sp_select_num = dataGetAll().get(dataIndex).sp_select_num;
                int sp_storage_num = dataGetAll().get(dataIndex).sp_storage_num;

                // The model is re-read here instead of using the bind-time values, because the
                // count may have changed since the row was bound.
                if (sp_select_num >= sp_storage_num) {
                    ToastUtil.show(holder.itemView.getContext(), "不能超过最大库存" + sp_storage_num);
                    return;
                }
                dataGetAll().get(dataIndex).sp_select_num = sp_select_num + 1;
                holder.etCount.setText("" + dataGetAll().get(dataIndex).sp_select_num);
                // `setText` has already stored the count through the watcher. Rebinding the item
                // then refreshes the enabled state of plus, minus, name and price.
                notifyItemChanged(dataIndex);
            }
        });

        ivMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // There is no lower bound here. The button is kept from firing at 0 only by its
                // disabled state, set when the count is 0 in bind and in the watcher.
                dataGetAll().get(dataIndex).sp_select_num = dataGetAll().get(dataIndex).sp_select_num - 1;
                holder.etCount.setText("" + dataGetAll().get(dataIndex).sp_select_num);
                notifyItemChanged(dataIndex);
            }
        });

    }

    public static class MyViewHolder extends SimpleViewHolder {
        EditText etCount;

        public MyViewHolder(View itemView) {
            super(itemView);
            this.etCount = itemView.findViewById(R.id.et_count);
        }

        TextWatcher textWatcher;

        /**
         * Clearing the reference makes a second call a no-op.
         */
        void removeTextWatcher() {
            if (null != textWatcher) {
                etCount.removeTextChangedListener(textWatcher);
                textWatcher = null;
            }
        }
    }
}
