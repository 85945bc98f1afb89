/*
 * Draws a refund's operation steps as one horizontal row of step badges, with arrow images between
 * them. bind clears the layout and builds a SimpleGridView whose column count equals the step
 * count. The grid adapter inflates item_refund_op per step, strokes its two oval backgrounds and
 * colours its three texts with the step's bg_color. While building each step except the last,
 * getView also adds an arrow ImageView straight to this RelativeLayout, placed by a left margin at
 * the boundary between that step and the next.
 */
package com.dorrodor.textile.user.view.refund;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorrodor.textile.user.R;
import com.dorrodor.textile.user.model.refund.Refund;
import com.jalrator.android.framework.ui.data.Bindable;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.tools.ColorPhraseUtil;
import com.jalrator.textile.common.tools.ColorUtil;
import com.jalrator.textile.common.ui.SimpleGridView;

import java.util.ArrayList;

/**
 * 操作历史
 */
public class RefundOpListView extends RelativeLayout implements Bindable<ArrayList<Refund.OpProgress>> {
    public RefundOpListView(Context context) {
        this(context, null);
    }

    public RefundOpListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void bind(final ArrayList<Refund.OpProgress> data) {
        // Clearing first means a second bind replaces the old grid and arrows rather than stacking
        // them.
        removeAllViews();
        // With ListUtil.isEmpty(data) true, the layout is left with no children.
        if (ListUtil.isEmpty(data)) return;
        // The arrow margins are computed from the screen width, so they line up with the grid's
        // columns only when this layout spans the screen.
        android.widget.RelativeLayout.LayoutParams layoutParams = new android.widget.RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        SimpleGridView opView = new SimpleGridView(getContext());
        opView.setLayoutParams(layoutParams);
        opView.setAdapter(new SimpleGridView.Adapter() {
            // getCount and getMaxColumn both return the step count, so every step goes in a single
            // row.
            public int getCount() {
                return ListUtil.size(data);
            }

            public int getMaxColumn() {
                return ListUtil.size(data);
            }

            public View getView(Context context, int i) {
                final Refund.OpProgress op = data.get(i);
                // Arrow for every step but the last: with 3 steps, i = 0 and i = 1 add arrows and
                // i = 2 adds none.
                if (i != (data.size() - 1)) {
                    ImageView opImage = new ImageView(context);
                    opImage.setImageResource(R.mipmap.ic_refund_op1);
                    android.widget.RelativeLayout.LayoutParams layoutParams = new android.widget.RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    // Centred vertically inside this RelativeLayout; the horizontal place comes
                    // only from the left margin.
                    layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
                    // The division happens before the multiply, so the remainder is lost. With
                    // 1000 from DensityUtil.getScreenWidth and 3 steps, the arrows sit at 333 and 666, each
                    // minus half of ViewUtil.measureWidth(opImage).
                    int left = DensityUtil.getScreenWidth(context) / data.size() * (i + 1) - ViewUtil.measureWidth(opImage) / 2;
                    layoutParams.setMargins(left, 0, 0, 0);
                    opImage.setLayoutParams(layoutParams);
                    // The arrow is added to the outer layout, not to the grid, so it sits over the
                    // boundary between two columns.
                    RefundOpListView.this.addView(opImage);
                }

                View view = View.inflate(context, R.layout.item_refund_op, null);
                View bg = ViewUtil.findView(view, R.id.ll_bg);
                View bg1 = ViewUtil.findView(view, R.id.ll_bg1);
                TextView opBelongTV = ViewUtil.findView(view, R.id.tv_op_name);
                TextView opTV = ViewUtil.findView(view, R.id.tv_op_type);
                TextView opMsgTV = ViewUtil.findView(view, R.id.tv_op_results);


                // bg_color goes through ColorUtil.ensureHashPrefix and parseColorOrDefault, and
                // the one resulting colour is used for both strokes and all three texts.
                int color = ColorUtil.parseColorOrDefault(ColorUtil.ensureHashPrefix(op.getBg_color()));
                // Outer background stroke is 2 dp and inner one 1 dp, each converted to pixels
                // with dip2px.
                GradientDrawable gradientDrawable = ColorPhraseUtil.createOvalStrokeDrawable(color, DensityUtil.dip2px(context, 2.0F));
                GradientDrawable gradientDrawable1 = ColorPhraseUtil.createOvalStrokeDrawable(color, DensityUtil.dip2px(context, 1.0F));
                bg.setBackgroundDrawable(gradientDrawable);
                bg1.setBackgroundDrawable(gradientDrawable1);
                opBelongTV.setTextColor(color);
                opTV.setTextColor(color);
                opMsgTV.setTextColor(color);

                // op_name, op_type and op_results fill the three texts in that order.
                opBelongTV.setText(op.getOp_name());
                opTV.setText(op.getOp_type());
                opMsgTV.setText(op.getOp_results());

                return view;
            }
        });
        addView(opView);
    }
}
