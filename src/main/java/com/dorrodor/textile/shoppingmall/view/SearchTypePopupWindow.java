/*
 * A focusable pop-up window that lists SearchTypeBean entries and passes the tapped entry to a
 * listener. The constructor builds the content view, the adapter and the click wiring once.
 * setData then fills the list, and show places the window just under an anchor view. Choosing an
 * item dismisses the window before the listener is called.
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
import com.dorrodor.textile.shoppingmall.model.viewbean.SearchTypeBean;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.ViewUtil;

import java.util.ArrayList;

/**
 * @desc 搜索浮框
 */

public class SearchTypePopupWindow extends PopupWindow {
    /**
     * Kept so initView can read the divider color from resources.
     */
    private Context                                         mContext;
    private ZRecyclerView                                   mRcvSearchType;
    private RecyclerViewBaseAdapter<SearchTypeBean, ?>      adapter;
    private OnItemClickListener mOnItemClickListener;

    public SearchTypePopupWindow(Context context) {
        super(context);
        this.mContext = context;
        initView(context);
    }

    private void initView(Context context) {
        ViewGroup content = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.popwindow_search_type_view, null);
        mRcvSearchType = (ZRecyclerView) content.findViewById(R.id.rcv_search_type);

        setContentView(content);
        setFocusable(true);
        setTouchable(true);
        // Gives the window a fully transparent background (ARGB 0).
        setBackgroundDrawable(new ColorDrawable(0));
        adapter = new RecyclerViewBaseAdapter<SearchTypeBean, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
                View view = View.inflate(parent.getContext(), R.layout.item_search_type, null);
                return new SimpleViewHolder(view);
            }

            @Override
            protected void onBindDataViewHolder(SimpleViewHolder holder, SearchTypeBean model, int position) {
                TextView tv_content = (TextView) ViewUtil.findView(holder.itemView, R.id.tv_content);
                // Each row shows only the bean's search type text.
                tv_content.setText(model.getSearchTypeStr());
            }
        };
        adapter.setOnItemClickListener(new RecyclerViewBaseAdapter.OnItemClickListener<SearchTypeBean>() {
            @Override
            public void onItemClick(View view, SearchTypeBean model, int position) {
                // The window closes first, and then the choice is forwarded. The position is
                // dropped, and the choice is lost if no listener is set.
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
     * A null list is ignored, so the rows from the previous call stay.
     */
    public void setData(ArrayList<SearchTypeBean> arrayList) {
        if (arrayList != null) {
            adapter.dataSetAndNotify(arrayList);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, SearchTypeBean model);
    }

    public void show(View view) {
        // Below Android N the window drops down from the anchor. From N on, its position is worked
        // out from the anchor's screen coordinates.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            showAsDropDown(view);
        } else {
            int[] windowPos = new int[2];
            view.getLocationOnScreen(windowPos);
            // Example: an anchor at screen y=300 and 48 px tall puts the window's top at y=350,
            // aligned with the anchor's left edge.
            showAtLocation(view, Gravity.NO_GRAVITY, windowPos[0], windowPos[1] + view.getHeight() + 2);
        }
    }
}
