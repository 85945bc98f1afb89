/*
 * Bottom-sheet confirmation dialog offering a buy path and an authorize path; each button calls
 * the matching CallBack method, if one is set, and then dismisses the dialog.
 */
package com.dorrodor.textile.shoppingmall.view.empowerstore;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.dorrodor.textile.shoppingmall.R;
import com.jalrator.textile.common.ui.dialog.DialogView;

public class EmpowerStoreSureDialog extends DialogView {
    private CallBack mCallBack;

    /**
     * The callback is assigned after construction. The click listeners read mCallBack only when
     * clicked, so they still see it. A dialog built with the constructor alone simply closes on
     * either button.
     */
    public static EmpowerStoreSureDialog BuildDialog(Context context, CallBack callBack) {
        View view = View.inflate(context, R.layout.empower_store_sure_dialog, null);
        EmpowerStoreSureDialog dialog = new EmpowerStoreSureDialog(context, R.style.DialogThemeDefalut, view);
        dialog.setAnimation(R.style.AlphaAnim);
        dialog.setGravity(Gravity.BOTTOM);
        dialog.mCallBack = callBack;
        return dialog;
    }

    public EmpowerStoreSureDialog(Context context, int theme, View view) {
        super(context, theme, view);

        view.findViewById(R.id.tv_go_buy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCallBack != null) {
                    mCallBack.onGoBuy();
                }
                dismiss();
            }
        });
        view.findViewById(R.id.tv_go_empower).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCallBack != null) {
                    // The authorize button always reports spdFlag 1.
                    mCallBack.onGoEmpower(1);
                }
                dismiss();
            }
        });
    }

    public interface CallBack {
        void onGoBuy();

        void onGoEmpower(int spdFlag);
    }

}
