/*
 * Builds a dialog anchored to the bottom that offers to change a goods spec or style, or to
 * cancel, and passes the choice to an optional listener. create builds the dialog with a fixed
 * theme and layout, hides each option row according to its flag and attaches click handlers. The
 * handlers read the listener when clicked, so setOnChangeGoodsListener may be called after create.
 * Each row dismisses the dialog after any callback.
 */
package com.dorrodor.textile.shoppingmall.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.dorrodor.textile.shoppingmall.R;
import com.jalrator.textile.common.ui.dialog.DialogView;

public class ChangeGoodsDialog extends DialogView {

    private OnChangeGoodsListener mOnChangeGoodsListener;

    public ChangeGoodsDialog(Context context, int themeResId, int layout) {
        super(context, themeResId, layout);
    }

    public static ChangeGoodsDialog create(Context context, boolean showSpec,
            boolean showStyle) {
        final ChangeGoodsDialog changeGoodsDialog = new ChangeGoodsDialog(context, R.style.DialogThemeDefalut,
                R.layout.change_goods_popwindow);
        // Taps outside the dialog do not dismiss it.
        changeGoodsDialog.setCanceledOnTouchOutside(false);
        changeGoodsDialog.setGravity(Gravity.BOTTOM);
        View view = changeGoodsDialog.getView();
        LinearLayout llChangeSpec = view.findViewById(R.id.ll_change_spec);
        LinearLayout llChangeStyle = view.findViewById(R.id.ll_change_style);
        LinearLayout llCancel = view.findViewById(R.id.cancel_layout);

        // GONE rows take no space; with both flags false only the cancel row is shown.
        llChangeSpec.setVisibility(showSpec ? View.VISIBLE : View.GONE);
        llChangeStyle.setVisibility(showStyle ? View.VISIBLE : View.GONE);
        llChangeSpec.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener set, the row still dismisses the dialog but reports nothing.
                if (changeGoodsDialog.mOnChangeGoodsListener != null) {
                    changeGoodsDialog.mOnChangeGoodsListener.onChangeSpec();
                }
                // Dismissal comes after the callback, so the listener runs while the dialog is
                // still showing.
                changeGoodsDialog.dismiss();
            }
        });
        llChangeStyle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (changeGoodsDialog.mOnChangeGoodsListener != null) {
                    changeGoodsDialog.mOnChangeGoodsListener.onChangeStyle();
                }
                changeGoodsDialog.dismiss();
            }
        });
        llCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel never calls the listener, so neither callback fires on this path.
                changeGoodsDialog.dismiss();
            }
        });

        return changeGoodsDialog;
    }

    public ChangeGoodsDialog setOnChangeGoodsListener(OnChangeGoodsListener listener) {
        this.mOnChangeGoodsListener = listener;
        // Returns this so the call can be chained onto create(...).
        return this;
    }

    public interface OnChangeGoodsListener {

        public void onChangeSpec();

        public void onChangeStyle();
    }
}
