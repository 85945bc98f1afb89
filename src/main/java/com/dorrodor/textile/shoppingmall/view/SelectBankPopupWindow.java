/*
 * A focusable pop-up window that lists SupportBankModel banks with their limit and passes the
 * chosen bank to a listener. The constructor inflates the content, builds the adapter and wires
 * item clicks once. setData fills the rows, and show opens the window just under an anchor view.
 * Choosing a bank closes the window before the listener is called.
 */
package com.dorrodor.textile.shoppingmall.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.model.pinganclass2.SupportBankModel;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.ViewUtil;

import java.util.ArrayList;

/**
 * @desc 银行列表下拉浮框
 */

public class SelectBankPopupWindow extends PopupWindow {
    /**
     * Kept so initView can read the divider color from resources.
     */
    private Context                                         mContext;
    /**
     * Despite its name, this holds the bank list read from popwindow_select_bank_view.
     */
    private ZRecyclerView                                   mRcvSearchType;
    private RecyclerViewBaseAdapter<SupportBankModel, ?>      adapter;
    private OnItemClickListener mOnItemClickListener;

    public SelectBankPopupWindow(Context context) {
        super(context);
        this.mContext = context;
        initView(context);
    }

    private void initView(Context context) {
        ViewGroup content = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.popwindow_select_bank_view, null);
        mRcvSearchType = (ZRecyclerView) content.findViewById(R.id.rcv_search_type);

        setContentView(content);
        setFocusable(true);
        setTouchable(true);
        // Gives the window a fully transparent background (ARGB 0).
        setBackgroundDrawable(new ColorDrawable(0));
        adapter = new RecyclerViewBaseAdapter<SupportBankModel, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
                View view = View.inflate(parent.getContext(), R.layout.item_select_bank, null);
                return new SimpleViewHolder(view);
            }

            @Override
            protected void onBindDataViewHolder(SimpleViewHolder holder, SupportBankModel model, int position) {
                TextView tv_content = (TextView) ViewUtil.findView(holder.itemView, R.id.tv_content);
                // The label is the name followed by the limit in full-width brackets. Example:
                // name X and limit 5000 give X（限额5000）. Plain concatenation prints a null field as
                // the text null.
                tv_content.setText(model.getName()+"（限额"+model.getOneMoney()+"）");
            }
        };
        adapter.setOnItemClickListener(new RecyclerViewBaseAdapter.OnItemClickListener<SupportBankModel>() {
            @Override
            public void onItemClick(View view, SupportBankModel model, int position) {
                // Closes before notifying. The listener gets only the view and the bank, not the
                // position.
                dismiss();
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(view, model);
                }
            }
        });
        mRcvSearchType.setAdapter(adapter);
        // Draws row dividers in the common highlight color.
        RecyclerViewUtil.setupWithDivider(mRcvSearchType, mContext.getResources().getColor(R.color.common_bg_highlight));
    }

    /**
     * A null list is ignored, and the previous rows remain.
     */
    public void setData(ArrayList<SupportBankModel> arrayList) {
        if (arrayList != null) {
            adapter.dataSetAndNotify(arrayList);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, SupportBankModel model);
    }

    public void show(View view) {
        // Below Android N the window drops down from the anchor. From N on, it is placed by screen
        // coordinates instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            showAsDropDown(view);
        } else {
            int[] windowPos = new int[2];
            view.getLocationOnScreen(windowPos);
            // Example: an anchor at screen y=120 and 40 px tall puts the window's top at y=162, at
            // the anchor's left x.
            showAtLocation(view, Gravity.NO_GRAVITY, windowPos[0], windowPos[1] + view.getHeight() + 2);
        }
    }
}
