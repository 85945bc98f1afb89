/*
 * A dialog anchored at the bottom that lists filter options in a three-column grid; one tap checks
 * a single option, reports it and closes. BuildDialog inflates the layout and sets the theme,
 * animation and gravity. Callers then chain setCallBack, setData and show. setData fills the
 * adapter and picks the title from the type, and show attaches the dismiss listener that forwards
 * onDismiss.
 */
package com.dorrodor.textile.shoppingmall.view.storenew.list;

import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.model.storenew.StoreFilterViewBean;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.ui.dialog.DialogView;

import java.util.ArrayList;

public class StoreFilterDialog extends DialogView implements View.OnClickListener {
    /**
     * Type codes chosen in setData for the title and passed back with each pick; any value other
     * than STORE_CLASS gets the area title.
     */
    public static final int STORE_CLASS = 1;
    public static final int STORE_AREA = 2;

    private ICallBack mCallBack;
    /**
     * Set by setData and returned unchanged with each onItemSelect.
     */
    private int mFilterType;
    TextView tvTitle;
    private RecyclerViewBaseAdapter<StoreFilterViewBean, SimpleViewHolder> adapter;

    protected StoreFilterDialog(Context context, int themeResId, View dialogView) {
        super(context, themeResId, dialogView);
        ViewUtil.findView(dialogView, R.id.iv_close).setOnClickListener(this);
        ZRecyclerView rcvList = (ZRecyclerView) ViewUtil.findView(dialogView, R.id.rcv_list);
        tvTitle = (TextView) ViewUtil.findView(dialogView, R.id.tv_type);
        adapter = new RecyclerViewBaseAdapter<StoreFilterViewBean, SimpleViewHolder>() {

            @Override
            protected SimpleViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
                return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.item_dialog_store_filter, null));
            }

            @Override
            protected void onBindDataViewHolder(SimpleViewHolder viewHolder, final StoreFilterViewBean itemBean, int position) {
                TextView tvName = viewHolder.itemView.findViewById(R.id.tv_name);
                tvName.setSelected(itemBean.isCheck());
                tvName.setText(itemBean.getValue());
                tvName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Every item is visited so that the tapped one, matched by equals, ends up
                        // the only checked item. onBindDataViewHolder reads those flags to mark
                        // the selected name.
                        for (StoreFilterViewBean bean: StoreFilterDialog.this.adapter.dataGetAll()) {
                            if (bean != null){
                                if (bean.equals(itemBean)){
                                    bean.setCheck(true);
                                }else {
                                    bean.setCheck(false);
                                }
                            }
                        }
                        // The pick is reported before dismiss, so the listener sees onItemSelect
                        // first and then onDismiss from the listener set in show.
                        if (mCallBack != null) mCallBack.onItemSelect(mFilterType, itemBean);
                        notifyDataSetChanged();
                        StoreFilterDialog.this.dismiss();
                    }
                });
            }
        };
        rcvList.setAdapter(adapter);
        // Three columns per row.
        RecyclerViewUtil.setGridLayout(rcvList, 3);
    }

    public static StoreFilterDialog BuildDialog(Context context){
        View dialogView = View.inflate(context, R.layout.store_filter_dialog, null);
        StoreFilterDialog storeFilterDialog = new StoreFilterDialog(context, R.style.DialogThemeDefalut, dialogView);
        storeFilterDialog.setAnimation(R.style.AlphaAnim);
        storeFilterDialog.setGravity(Gravity.BOTTOM);
        return storeFilterDialog;
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }

    public interface ICallBack{
        void onDismiss();
        void onItemSelect(int type, StoreFilterViewBean bean);
    }

    public StoreFilterDialog setCallBack(ICallBack callBack){
        mCallBack = callBack;
        return this;
    }

    /**
     * Call this before show so the items and title are in place when the dialog appears. For
     * example, setData(STORE_CLASS, list) shows the class title, while STORE_AREA or any other
     * type shows the area title.
     */
    public StoreFilterDialog setData(int type, ArrayList<StoreFilterViewBean> list){
        adapter.dataSetAndNotify(list);
        mFilterType = type;
        tvTitle.setText(type == STORE_CLASS ? "分类" : "区域");
        return this;
    }

    @Override
    public DialogView show(){
        DialogView dialogView = super.show();
        // Attached on every show, so onDismiss reaches the callback whether the dialog closes
        // through a pick, the close icon or any other dismissal.
        dialogView.getBv().setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (mCallBack != null) mCallBack.onDismiss();
            }
        });
        return dialogView;
    }
}
