/*
 * Renders one spec row of a goods model as a title above a flow of tappable chips, with at most
 * one chip selected at a time. bind rebuilds the chips from the model's spec values, puts each
 * chip's GoodsSpecSelected in its tag, and keeps the chips in specItems, which every other method
 * scans. Callers can set selection and enabled state through selectSpec and enableSpec. A tap goes
 * through onClick, which updates the selection and passes getSelectSpec to the registered
 * listener.
 */
package com.dorrodor.textile.shoppingmall.view.goods;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.model.goods.GoodsSpec;
import com.dorrodor.textile.shoppingmall.model.goods.GoodsSpecModel;
import com.dorrodor.textile.shoppingmall.model.goods.GoodsSpecSelected;
import com.jalrator.android.framework.ui.data.Bindable;
import com.jalrator.android.framework.ui.widget.FlowLayout;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.ViewUtil;

public class GoodsSpecsSelectLayout extends LinearLayout implements Bindable<GoodsSpecModel>, View.OnClickListener {
    private TextView  tvTitle;
    private FlowLayout flowLayout;
    /**
     * This is the last model given to bind. createEmptySpecEntity reads it, so getSelectSpec needs
     * a non-null bind before it can fall back.
     */
    GoodsSpecModel data;

    public GoodsSpecsSelectLayout(Context context) {
        this(context, null);
    }

    public GoodsSpecsSelectLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_goods_specs_layout, this);
        setOrientation(LinearLayout.VERTICAL);
        tvTitle = (TextView) ViewUtil.findView(this, R.id.title);
        flowLayout = (FlowLayout) ViewUtil.findView(this, R.id.flow_layout);
    }

    /**
     * This is the fallback result of getSelectSpec. It keeps the row's id, index and title from
     * the bound model, and both value fields are empty strings.
     */
    private GoodsSpecSelected createEmptySpecEntity() {
        return new GoodsSpecSelected(data.getSpec_id(), data.getIndex(), data.getSpec_title(), "", "");
    }

    /**
     * Builds one chip: 12sp centred text, 36dp tall, 5dp margins and 12dp side padding. The colour
     * and background selectors make the chip's look follow the selected and enabled states that
     * the other methods toggle. The tag holds specSelected, which getSelectSpec returns unchanged.
     */
    private View createSpecItemView(GoodsSpecSelected specSelected, boolean checked) {
        TextView mTextView = new TextView(getContext());
        mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        mTextView.setGravity(Gravity.CENTER);
        mTextView.setTextColor(getResources().getColorStateList(R.color.spec_item_text_color_selector));
        mTextView.setBackgroundResource(R.drawable.spec_item_bg_selector);
        ViewGroup.MarginLayoutParams layoutParams = new FlowLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                DensityUtil.dip2px(getContext(), 36));
        int dip5 = DensityUtil.dip2px(getContext(), 5);
        layoutParams.setMargins(dip5, dip5, dip5, dip5);
        mTextView.setLayoutParams(layoutParams);
        int dip12 = DensityUtil.dip2px(getContext(), 12);
        mTextView.setPadding(dip12, 0, dip12, 0);
        mTextView.setText(specSelected.specName);
        mTextView.setTag(specSelected);
        if (checked) {
            mTextView.setSelected(true);
        }
        mTextView.setOnClickListener(this);
        return mTextView;
    }

    /**
     * Holds the chips in spec-value order. It is null until a bind with values, and while it is
     * null enableSpec and selectSpec return and getSelectSpec falls back.
     */
    private View[] specItems;

    /**
     * Only chips whose tag equals spec under GoodsSpecSelected.equals change; the other chips are
     * left as they are.
     */
    public void enableSpec(GoodsSpec spec, boolean enable) {
        if (specItems == null) {
            return;
        }
        for (View view : specItems) {
            GoodsSpecSelected current = (GoodsSpecSelected) view.getTag();
            if (current != null && current.equals(spec)) {
                view.setEnabled(enable);
            }
        }
    }

    /**
     * Returns the tag of the first selected chip in array order, or the empty entity when no chip
     * is selected.
     */
    public GoodsSpecSelected getSelectSpec() {
        if (specItems == null) {
            return createEmptySpecEntity();
        }
        for (View view : specItems) {
            if (view != null && view.isSelected()) {
                return (GoodsSpecSelected) view.getTag();
            }
        }
        return createEmptySpecEntity();
    }

    /**
     * Tapping the selected chip clears it and leaves nothing selected. Tapping another chip clears
     * all chips first, so it ends up the only one selected. The listener hears about both cases
     * and gets the empty entity after a clear.
     */
    @Override
    public void onClick(View v) {
        if (v.isSelected()) {
            v.setSelected(false);
        } else {
            for (View view : specItems) {
                view.setSelected(false);
            }
            v.setSelected(true);
        }
        if (onSpecChangedListener != null) {
            onSpecChangedListener.onSpecChanged(this, getSelectSpec());
        }
    }

    /**
     * Selects the matching chip and clears all the others, so no match leaves every chip
     * unselected. No listener is called here.
     */
    public void selectSpec(GoodsSpec spec) {
        if (specItems == null) {
            return;
        }
        for (View view : specItems) {
            if (view == null) {
                continue;
            }
            GoodsSpecSelected current = (GoodsSpecSelected) view.getTag();
            if (current != null && current.equals(spec)) {
                view.setSelected(true);
            } else {
                view.setSelected(false);
            }
        }
    }

    public void setOnSpecChangedListener(OnSpecChangedListener onSpecChangedListener) {
        this.onSpecChangedListener = onSpecChangedListener;
    }

    public interface OnSpecChangedListener {
        void onSpecChanged(GoodsSpecsSelectLayout view, GoodsSpecSelected specSelected);
    }

    OnSpecChangedListener onSpecChangedListener;

    /**
     * A null model is ignored. Otherwise specItems is reset before the empty check, so an empty
     * value list leaves a titled row with no chips. Each value's isChekced flag sets its chip's
     * first selection.
     */
    @Override
    public void bind(GoodsSpecModel data) {
        if (data == null) {
            return;
        }
        this.data = data;
        tvTitle.setText(data.getSpec_title());
        flowLayout.removeAllViews();
        specItems = null;
        if (ListUtil.isEmpty(data.getSpec_values())) {
            return;
        }
        specItems = new View[data.getSpec_values().size()];
        int i = 0;
        String spec_id = data.getSpec_id();
        String spec_title = data.getSpec_title();
        int index = data.getIndex();
        for (GoodsSpec goodsSpec : data.getSpec_values()) {
            View child = createSpecItemView(new GoodsSpecSelected(
                    spec_id, index, spec_title, goodsSpec.getSpec_valueid(), goodsSpec.getSpec_value()),
                    goodsSpec.isChekced());
            specItems[i] = child;
            flowLayout.addView(child);
            i++;
        }

    }
}
