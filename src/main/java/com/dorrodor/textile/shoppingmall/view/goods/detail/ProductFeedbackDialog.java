/*
 * Dialogs are built through the static create factory. It puts the store and goods names into the
 * title and content views, keeps the radio group and text field for the button listeners, and sets
 * the centred fade animation. The ok handler reads sureListener from the field on each tap. A
 * listener attached with setRightButtonClickListener after create returns is therefore still used.
 */
package com.dorrodor.textile.shoppingmall.view.goods.detail;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.dorrodor.textile.shoppingmall.R;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.ui.dialog.DialogView;

/**
 * Centred goods error-report dialog: a feedback type (1-based position of the checked choice) and
 * a reason. Ok hands both, the reason trimmed, to the sure listener and dismisses; with an empty
 * reason (which the listener refuses) the dialog stays open so the user can fill it in.
 */
public class ProductFeedbackDialog extends DialogView {
    private OnSureClickListener sureListener;

    /**
     * Package-private, so code outside this package obtains the dialog through create, which wires
     * the views.
     */
    ProductFeedbackDialog(Context context) {
        super(context, R.style.DialogThemeDefalut, R.layout.dialog_product_feedback);
    }

    public static ProductFeedbackDialog create(Context context, String storeName, String goodsName) {
        final ProductFeedbackDialog dialog = new ProductFeedbackDialog(context);
        View view = dialog.getView();
        ((TextView) ViewUtil.findView(view, R.id.tv_title)).setText(storeName);
        ((TextView) ViewUtil.findView(view, R.id.tv_content)).setText(goodsName);
        final RadioGroup rgType = ViewUtil.findView(view, R.id.rg_type);
        final EditText editText = ViewUtil.findView(view, R.id.editText);
        ViewUtil.findView(view, R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        ViewUtil.findView(view, R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String reason = editText.getText().toString().trim();
                if (dialog.sureListener != null) {
                    // indexOfChild counts every child of the group, so with the second child
                    // checked the type is 2. With nothing checked, getCheckedRadioButtonId gives
                    // -1, no child is found, and indexOfChild gives -1, so the type is 0.
                    int type = rgType.indexOfChild(rgType.findViewById(rgType.getCheckedRadioButtonId())) + 1;
                    dialog.sureListener.onClick(v, type, reason);
                }
                // The listener is called even with an empty reason; only the dismiss depends on
                // the reason being non-empty.
                if (StringUtil.isNotEmpty(reason)) {
                    dialog.dismiss();
                }
            }
        });
        dialog.setAnimation(R.style.CenterFadeAnim);
        dialog.setGravity(Gravity.CENTER);
        return dialog;
    }

    public ProductFeedbackDialog setRightButtonClickListener(OnSureClickListener listener) {
        this.sureListener = listener;
        return this;
    }

    public interface OnSureClickListener {
        void onClick(View rightButton, int feedback_type, String feedback_content);
    }
}
