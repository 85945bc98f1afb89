/*
 * Header view that inflates its layout into itself, binds the count text view, and shows an
 * integer count through setCount.
 */
package com.dorrodor.textile.user.view.packet;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrodor.textile.user.R;
import com.dorrodor.textile.user.R2;

public class RedPacketHeader extends RelativeLayout {
    public RedPacketHeader(Context context) {
        this(context, null);
    }

    @BindView(R2.id.tv_num)
    TextView tvCount;

    public RedPacketHeader(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Inflation must come before bind, because binding looks up the inflated child, and
        // setCount relies on that bound field.
        inflate(context, R.layout.header_red_packet, this);
        ButterKnife.bind(this);
    }

    public void setCount(int size) {
        tvCount.setText(String.valueOf(size));
    }
}
