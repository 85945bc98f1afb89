/*
 * Centred dialog that lists refund types supplied by the caller and reports the tapped one. The
 * constructor sets the title and cancel handling, builds a ZRecyclerView with a divider and an
 * adapter showing each type's icon and title, and adds it to rl_content. setData fills the
 * adapter; a tap calls OnCallBack.onSure and dismisses. There is no request here: the list shows
 * only what setData gives it.
 */
package com.dorrodor.textile.user.view.refund;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrodor.textile.user.R;
import com.dorrodor.textile.user.model.refund.RefundType;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.ui.dialog.DialogView;

import java.util.ArrayList;

/**
 * 选择退货类型
 */
public class RefundTypeDialog extends DialogView implements View.OnClickListener {
    /**
     * Created in the View constructor, and setData writes into it; the resId constructor leaves it
     * null.
     */
    private RecyclerViewBaseAdapter<RefundType, SimpleViewHolder> adapter;
    private RefundReasonListView listView;

    public interface OnCallBack {
        void onSure(RefundType refundType);
    }

    private OnCallBack onCallBack;

    /**
     * Single listener, replaced by each call; while null, a tap only closes the dialog.
     */
    public void setOnCallBack(OnCallBack onCallBack) {
        this.onCallBack = onCallBack;
    }

    private RefundTypeDialog(Context context, int theme, View view) {
        super(context, theme, view);
        ViewUtil.findView(view, R.id.iv_cancel).setOnClickListener(this);
        RelativeLayout content = ViewUtil.findView(view, R.id.rl_content);

        TextView titleTV = ViewUtil.findView(view, R.id.tv_title);
        titleTV.setText("请选择退换类型");
        // The list is built in code and added to rl_content at the end of the constructor.
        RecyclerView recyclerView = new ZRecyclerView(context);
        // Passes the line_color resource to RecyclerViewUtil.setupWithDivider for this list.
        RecyclerViewUtil.setupWithDivider(recyclerView, this.context.getResources().getColor(R.color.line_color));
        adapter = new RecyclerViewBaseAdapter<RefundType, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder onCreateDataViewHolder(ViewGroup holder, int type) {
                View view = View.inflate(holder.getContext(), R.layout.item_refund_type, null);
                return new SimpleViewHolder(view);
            }

            @Override
            protected void onBindDataViewHolder(SimpleViewHolder holder, RefundType data, int position) {
                ZImageView iv_avatar = ViewUtil.findView(holder.itemView, R.id.iv_avatar);
                TextView tv_name = ViewUtil.findView(holder.itemView, R.id.tv_name);

                // type_icon is loaded through ZImageView.load and type_title is the row text.
                iv_avatar.load(data.getType_icon());
                tv_name.setText(data.getType_title());
            }
        }.setOnItemClickListener(new RecyclerViewBaseAdapter.OnItemClickListener<RefundType>() {
            @Override
            public void onItemClick(View itemView, RefundType data, int position) {
                // The callback runs first and then the dialog closes, even with no callback set.
                if (onCallBack != null){
                    onCallBack.onSure(data);
                }
                dismiss();
            }
        });

        // The adapter is attached before the list is added to the layout; it holds no rows until
        // setData.
        recyclerView.setAdapter(adapter);
        content.addView(recyclerView);
    }

    /**
     * Inflates the refund_dialog_common layout that RefundReasonDialog also uses, with this
     * module's theme, the common fade animation and centred gravity.
     */
    public static RefundTypeDialog BuildDialog(Context mContext) {
        View view = View.inflate(mContext, R.layout.refund_dialog_common, null);
        RefundTypeDialog dialog = new RefundTypeDialog(mContext, R.style.DialogThemeDefalut, view);
        dialog.setAnimation(com.jalrator.textile.common.R.style.AlphaAnim);
        dialog.setGravity(Gravity.CENTER);
        return dialog;
    }

    private RefundTypeDialog(Context context, int theme, int resId) {
        super(context, theme, resId);
    }

    @Override
    public void onClick(View v) {
        // Only iv_cancel closes the dialog here; item taps close it through the adapter's
        // listener.
        if (v.getId() == R.id.iv_cancel) {
            dismiss();
        }
    }

    public void setData(ArrayList<RefundType> types) {
        // Hands the list to dataSetAndNotify, which puts the rows into the adapter and refreshes
        // the list.
        adapter.dataSetAndNotify(types);
    }
}
