/*
 * Builds a bottom-anchored dialog from its layout and makes the cancel view dismiss it. setData
 * then fills the title and content views from a service tag, and callers are expected to call it
 * before showing the dialog.
 */
package com.dorrodor.textile.shoppingmall.view.goods.detail;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.model.goods.GoodsDetail;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.ui.dialog.DialogView;

/**
 * Bottom dialog showing a service tag's name and description lines.
 */
public class GoodsDetailServiceTagDialog extends DialogView {
    private TextView tvTitle;
    private TextView tvContent;

    public GoodsDetailServiceTagDialog(Context context) {
        super(context, R.style.DialogThemeDefalut, R.layout.dialog_goods_service_tag);
        setAnimation(R.style.BottomToTopAnim);
        setGravity(Gravity.BOTTOM);
        // The views are looked up once here and kept in fields, so each setData call only sets
        // text.
        tvTitle = ViewUtil.findView(getView(), R.id.tv_title);
        tvContent = ViewUtil.findView(getView(), R.id.tv_content);
        ViewUtil.findView(getView(), R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setData(GoodsDetail.ServiceTag serviceTag) {
        tvTitle.setText(serviceTag.name);
        // Each description entry becomes its own line, so ["A","B"] shows as two lines. A null
        // list shows empty text.
        tvContent.setText(serviceTag.description == null ? "" : TextUtils.join("\n", serviceTag.description));
    }
}
