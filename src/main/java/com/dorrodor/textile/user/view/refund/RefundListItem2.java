/*
 * Compact refund row showing the refund number, receiver name, amount message and colored state
 * text. A tap anywhere on it opens the refund's href through Router.
 */
package com.dorrodor.textile.user.view.refund;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorrodor.textile.user.R;
import com.dorrodor.textile.user.model.refund.Refund;
import com.jalrator.android.framework.ui.data.Bindable;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.router.Router;

public class RefundListItem2 extends RelativeLayout implements Bindable<Refund> {
    public RefundListItem2(Context context) {
        this(context, null);
    }

    public RefundListItem2(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.item_refund_list2, this);
    }

    @Override
    public void bind(final Refund data) {

        TextView tv_refund_no = (TextView) ViewUtil.findView(this,R.id.tv_refund_no );
        TextView tv_user_name = (TextView) ViewUtil.findView(this,R.id.tv_user_name );
        TextView tv_refund_amount = (TextView) ViewUtil.findView(this,R.id.tv_refund_amount );
        TextView tv_refund_state = (TextView) ViewUtil.findView(this,R.id.tv_refund_state );

        // State 3 gets color_4a and every other state gets common_orange. The color is set on each
        // bind, so a recycled row does not keep the previous color.
        tv_refund_state.setTextColor(getResources().getColor(data.getRefund_state()!=3?R.color.common_orange:R.color.color_4a));

        tv_refund_no.setText(data.getRefund_sn());
        // Unlike RefundListItem1, the amount message is shown as plain text, with no HTML parsing.
        tv_refund_amount.setText(data.getRefund_amount_message());
        tv_user_name.setText(data.getReciver_name());
        tv_refund_state.setText(data.getState_text());

        // The listener is replaced on each bind, so it always opens the refund that is bound now.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Router.open(getContext(), data.getHref());
            }
        });

    }


}
