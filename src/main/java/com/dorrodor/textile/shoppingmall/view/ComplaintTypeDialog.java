/*
 * A dialog anchored to the bottom of the screen that lists complaint types for the user to pick
 * one. The constructor binds the close icon and the recycler view through ButterKnife, then sets
 * up the adapter on that bound list. bind fills the list. Tapping a row's check view checks it,
 * passes that row's model to the registered callback, and closes the dialog. The imported R
 * belongs to the common library, so this module's own resources are named through the fully
 * qualified shoppingmall R, and the annotations use R2 ids.
 */
package com.dorrodor.textile.shoppingmall.view;

import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorrodor.textile.shoppingmall.R2;
import com.dorrodor.textile.shoppingmall.model.ComplaintTypeViewModel;
import com.jalrator.android.framework.ui.data.Bindable;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.textile.common.R;
import com.jalrator.textile.common.ui.dialog.DialogView;

import java.util.ArrayList;

public class ComplaintTypeDialog extends DialogView implements Bindable<ArrayList<ComplaintTypeViewModel>> {
    @BindView(R2.id.im_close)
    ImageView imClose;
    @BindView(R2.id.rcv_type)
    ZRecyclerView rcvType;
    /**
     * Holds the row data given to bind; created once in the constructor.
     */
    private RecyclerViewBaseAdapter adapter;
    /**
     * Optional listener; may be null, and taps still close the dialog.
     */
    private IComplaintTypeCallBack mIComplaintTypeCallBack;

    @OnClick(R2.id.im_close)
    public void onViewClicked(View view) {
        int id = view.getId();
        // The compare uses this module's R because the imported R is the common library's.
        if (id == com.dorrodor.textile.shoppingmall.R.id.im_close) {
            dismiss();
        }
    }

    public ComplaintTypeDialog(@NonNull Context context) {
        // The public constructor fixes the theme and layout; only the private one takes them as
        // arguments.
        this(context, com.dorrodor.textile.shoppingmall.R.style.DialogThemeDefalut,
                com.dorrodor.textile.shoppingmall.R.layout.view_dialog_complaint_type);
    }

    private ComplaintTypeDialog(@NonNull Context context, int themeResId, int layoutId) {
        super(context, themeResId, layoutId);
        // Binding must run before rcvType is used below, or the field is still null when the
        // adapter is set.
        ButterKnife.bind(this, getView());
        // The animation style comes from the common library's R.
        setAnimation(R.style.BottomToTopAnim);// 默认设置动画样式
        setGravity(Gravity.BOTTOM);// 默认设置dialog 底部显示
        adapter = new RecyclerViewBaseAdapter<ComplaintTypeViewModel, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
                View inflate = View.inflate(parent.getContext(), com.dorrodor.textile.shoppingmall.R.layout.item_complaint_type, null);
                return new SimpleViewHolder(inflate);
            }

            @Override
            protected void onBindDataViewHolder(SimpleViewHolder holder, final ComplaintTypeViewModel complaintTypeModel, int position) {
                View itemView = holder.itemView;
                // Declared final so the click listener can check this same view.
                final CheckedTextView ct_complaint = (CheckedTextView) itemView.findViewById(com.dorrodor.textile.shoppingmall.R.id.ct_complaint);
                TextView tvComplaintName = (TextView) itemView.findViewById(com.dorrodor.textile.shoppingmall.R.id.tv_complaint_name);
                // The checked state is taken from the model on every bind, so a recycled row shows
                // its own item's state.
                ct_complaint.setChecked(complaintTypeModel.isCheck());
                ct_complaint.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Only the view is checked here; the model's check flag is not changed in
                        // this method.
                        ct_complaint.setChecked(true);
                        if (mIComplaintTypeCallBack != null) {
                            mIComplaintTypeCallBack.onComplaintTypeCallBack(complaintTypeModel);
                        }
                        // The dialog closes after the callback has run, whether or not a callback
                        // was set.
                        dismiss();
                    }
                });
                tvComplaintName.setText(complaintTypeModel.getComplaintContent());
            }
        };
        rcvType.setAdapter(adapter);
        RecyclerViewUtil.setupWithDivider(rcvType, 0);
    }
    public void setCallBack(IComplaintTypeCallBack callBack){
        mIComplaintTypeCallBack = callBack;
    }

    @Override
    public DialogView show() {
        DialogView show = super.show();
        show.getBv().setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
            }
        });
        return show;
    }
    @Override
    public void bind(ArrayList<ComplaintTypeViewModel> complaintTypeModelArrayList) {
        // A null list leaves the current rows unchanged; an empty list clears them.
        if (complaintTypeModelArrayList == null) {
            return;
        }
        adapter.dataSetAndNotify(complaintTypeModelArrayList);
    }

    /**
     * This interface is package-private, so only classes in this package can implement it.
     */
    interface IComplaintTypeCallBack {
        void onComplaintTypeCallBack(ComplaintTypeViewModel complaintTypeModel);
    }
}
