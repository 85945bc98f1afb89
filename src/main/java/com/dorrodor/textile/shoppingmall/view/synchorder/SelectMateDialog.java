/*
 * Bottom-anchored dialog that lets the user choose between smart matching (type 1) and supplier
 * matching (type 2) for one order goods item. BuildDialog inflates the layout, sets the look and
 * decides whether the supplier option is shown. Clicks then update selectType, and the confirm
 * button hands that value to the CallBack.
 */
package com.dorrodor.textile.shoppingmall.view.synchorder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.model.synchorder.SynchOrderListModel;
import com.jalrator.textile.common.ui.dialog.DialogView;

public class SelectMateDialog extends DialogView implements View.OnClickListener {
    /**
     * Starts at 1, so confirming without tapping either option reports smart matching.
     */
    private int selectType = 1;
    private TextView tvSure;
    private ImageView iv_close;
    private CheckedTextView ctSmartMate;
    private CheckedTextView ctSupplierMate;
    private CallBack mCallBack;

    @SuppressLint("ResourceType")
    public static SelectMateDialog BuildDialog(Context context, SynchOrderListModel.RecordsBean.OrderGoodssBean orderGoodssBean, CallBack callBack) {
        View view = View.inflate(context, R.layout.select_mate_dialog, null);
        SelectMateDialog selectMateDialog = new SelectMateDialog(context, R.style.DialogThemeDefalut, view);
        selectMateDialog.setAnimation(R.style.AlphaAnim);
        selectMateDialog.setGravity(Gravity.BOTTOM);
        selectMateDialog.mCallBack = callBack;
        // Goods with label 2 that are not compose goods (isComposeGoods other than 2) on platform
        // type 1 get no supplier option. Their only choice is type 1.
        if (orderGoodssBean.getGoodsLabel() == 2 && orderGoodssBean.getIsComposeGoods() != 2 && orderGoodssBean.getPlatType() == 1) {
            selectMateDialog.ctSupplierMate.setVisibility(View.GONE);
        } else {
            selectMateDialog.ctSupplierMate.setVisibility(View.VISIBLE);
        }

        return selectMateDialog;
    }

    protected SelectMateDialog(Context context, int themeResId, View customView) {
        super(context, themeResId, customView);
        tvSure = ((TextView) customView.findViewById(R.id.tv_sure));
        iv_close = ((ImageView) customView.findViewById(R.id.iv_close));
        ctSmartMate = ((CheckedTextView) customView.findViewById(R.id.ct_smart_mate));
        ctSupplierMate = ((CheckedTextView) customView.findViewById(R.id.ct_supplier_mate));
        tvSure.setOnClickListener(this);
        ctSmartMate.setOnClickListener(this);
        ctSupplierMate.setOnClickListener(this);
        iv_close.setOnClickListener(this);
    }

    /**
     * Reports the choice and then dismisses; the close icon dismisses without calling back.
     */
    private void sure() {
        if (mCallBack != null) {
            mCallBack.onCallBack(selectType);
        }
        dismiss();
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.tv_sure) {
            sure();
        } else if (i == R.id.ct_smart_mate) {
            // Each option sets selectType and unchecks the other, so after any tap exactly one is
            // checked.
            selectType = 1;
            ctSmartMate.setChecked(true);
            ctSupplierMate.setChecked(false);

        } else if (i == R.id.ct_supplier_mate) {
            selectType = 2;
            ctSmartMate.setChecked(false);
            ctSupplierMate.setChecked(true);

        } else if (i == R.id.iv_close) {
            dismiss();
        }
    }

    public interface CallBack {
        void onCallBack(int type);//1，智能匹配；2，供应商匹配
    }
}
