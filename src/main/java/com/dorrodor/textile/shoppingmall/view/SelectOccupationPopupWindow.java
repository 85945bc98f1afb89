/*
 * A focusable pop-up window that lists OccupationModel entries as name plus code and passes the
 * chosen one to a listener. It reuses the bank pop-up's window and row layouts. The constructor
 * builds the content, adapter and click wiring once, setData fills the rows, and show opens the
 * window under an anchor view. Choosing an occupation closes the window before the listener is
 * called.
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
import com.dorrodor.textile.user.model.realnameauth.OccupationModel;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ViewUtil;

import java.util.ArrayList;

/**
 * @desc 职业列表下拉浮框
 */

public class SelectOccupationPopupWindow extends PopupWindow {
    /**
     * Kept so initView can read the divider color from resources.
     */
    private Context                                         mContext;
    private ZRecyclerView                                   mRcvSearchType;
    private RecyclerViewBaseAdapter<OccupationModel, ?>      adapter;
    private OnItemClickListener mOnItemClickListener;

    public SelectOccupationPopupWindow(Context context) {
        super(context);
        this.mContext = context;
        initView(context);
    }

    private void initView(Context context) {
        // Uses the same window layout as SelectBankPopupWindow, so the list is found under the
        // same rcv_search_type id.
        ViewGroup content = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.popwindow_select_bank_view, null);
        mRcvSearchType = (ZRecyclerView) content.findViewById(R.id.rcv_search_type);

        setContentView(content);
        setFocusable(true);
        setTouchable(true);
        // Gives the window a fully transparent background (ARGB 0).
        setBackgroundDrawable(new ColorDrawable(0));
        adapter = new RecyclerViewBaseAdapter<OccupationModel, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
                // Rows also reuse the bank row layout, which supplies the tv_content text view.
                View view = View.inflate(parent.getContext(), R.layout.item_select_bank, null);
                return new SimpleViewHolder(view);
            }

            @Override
            protected void onBindDataViewHolder(SimpleViewHolder holder, OccupationModel model, int position) {
                TextView tv_content = (TextView) ViewUtil.findView(holder.itemView, R.id.tv_content);
                // Name and code both go through StringUtil.nullToEmpty before concatenation.
                // Example: name Teacher and code 01 give Teacher(01).
                tv_content.setText(StringUtil.nullToEmpty(model.getName())+"("+StringUtil.nullToEmpty(model.getCode())+")");
            }
        };
        adapter.setOnItemClickListener(new RecyclerViewBaseAdapter.OnItemClickListener<OccupationModel>() {
            @Override
            public void onItemClick(View view, OccupationModel model, int position) {
                // Closes before notifying; the position is not passed on.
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
     * A null list is ignored, so the last list shown stays.
     */
    public void setData(ArrayList<OccupationModel> arrayList) {
        if (arrayList != null) {
            adapter.dataSetAndNotify(arrayList);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, OccupationModel model);
    }

    public void show(View view) {
        // Below Android N the window drops down from the anchor. From N on, it is placed by the
        // anchor's screen position.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            showAsDropDown(view);
        } else {
            int[] windowPos = new int[2];
            view.getLocationOnScreen(windowPos);
            // Example: an anchor at screen y=500 and 60 px tall puts the window's top at y=562.
            showAtLocation(view, Gravity.NO_GRAVITY, windowPos[0], windowPos[1] + view.getHeight() + 2);
        }
    }
}
