/*
 * List row for one red packet: it inflates its layout into itself, binds four child views, and
 * bind fills them from a Packet plus the list's order state.
 */
package com.dorrodor.textile.user.view.packet;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrodor.textile.user.R;
import com.dorrodor.textile.user.R2;
import com.dorrodor.textile.user.model.packet.Packet;
import com.jalrator.android.framework.util.StringUtil;

public class RedPacketItemView extends RelativeLayout {
    public RedPacketItemView(Context context) {
        this(context, null);
    }


    @BindView(R2.id.iv_image)
    ImageView ivImage;
    @BindView(R2.id.tv_price)
    TextView tvPrice;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.tv_other)
    TextView tvOther;

    public RedPacketItemView(Context context, AttributeSet attrs) {
        super(context, attrs);

        inflate(context, R.layout.item_red_packet, this);
        ButterKnife.bind(this);
    }

    public void bind(Packet packet, String orderState) {
        // Only state "1" shows the red icon; every other state, including null, shows the gray
        // one.
        if (StringUtil.isEqual("1", orderState)) {
            ivImage.setImageResource(R.mipmap.ic_red_packet_red);
        } else {
            ivImage.setImageResource(R.mipmap.ic_red_packet_gray);
        }

        tvTitle.setText(packet.getRpacket_title());
        tvPrice.setText(packet.getRpacket_price());
        // The use condition must be non-null. When it is non-empty, a newline is added so the
        // validity range sits on its own line; for example, condition "X" with dates A and B gives
        // "X", a line break, then the label followed by "A - B".
        String other = packet.getRpacket_use_condition();
        other += other.length() > 0 ? "\n" : "";
        other += "使用期限 " + packet.getRpacket_start_date() + " - " + packet.getRpacket_end_date();
        tvOther.setText(other);
    }

}
