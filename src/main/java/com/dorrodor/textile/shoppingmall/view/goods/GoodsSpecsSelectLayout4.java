/*
 * Shows one spec group as a title plus a flow of tappable text chips, one per child value, and
 * keeps at most one chip selected. bind builds the chips from a ParentSpecBean and tags each with
 * a GoodsSpecSelected, so getSelectSpec can later read the choice back off the selected view. A
 * tap clears every chip, selects the tapped one and reports the group and the new selection to the
 * registered listener. The specItems array and the bound data field are shared by all methods, so
 * bind must run before selection is queried.
 */
package com.dorrodor.textile.shoppingmall.view.goods;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.model.cart.newmodel.NewGoodsSpecModel;
import com.dorrodor.textile.shoppingmall.model.goods.GoodsSpecSelected;
import com.jalrator.android.framework.ui.data.Bindable;
import com.jalrator.android.framework.ui.widget.FlowLayout;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.ViewUtil;

public class GoodsSpecsSelectLayout4 extends LinearLayout implements Bindable<NewGoodsSpecModel.ParentSpecBean>, View.OnClickListener {
    private TextView tvTitle;
    private FlowLayout flowLayout;
    /**
     * Parallel to the flow layout's children. It is null until bind finds at least one child
     * value, and is rebuilt on each bind.
     */
    private View[] specItems;
    /**
     * Last non-null group passed to bind. It supplies the id, index and name for the empty
     * selection.
     */
    NewGoodsSpecModel.ParentSpecBean data;
    public GoodsSpecsSelectLayout4(Context context) {
        this(context, null);
    }
    public GoodsSpecsSelectLayout4(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout.inflate(context, R.layout.view_goods_specs_layout4, this);
        setOrientation(LinearLayout.VERTICAL);
        tvTitle = ViewUtil.findView(this, R.id.title);
        flowLayout = ViewUtil.findView(this, R.id.flow_layout);
    }



    @Override
    public void bind(NewGoodsSpecModel.ParentSpecBean data) {
        // A null group leaves the previous title, chips and data untouched.
        if (data == null) {
            return;
        }
        this.data = data;
        tvTitle.setText(data.getSp_name());
        // Old chips and the array are dropped before the empty check, so binding a group with no
        // values leaves only the title.
        flowLayout.removeAllViews();
        specItems = null;
        if (ListUtil.isEmpty(data.getSpec())) {
            return;
        }
        int i = 0;
        specItems = new View[data.getSpec().size()];
        String specId = data.getSpec_id();
        String sp_name = data.getSp_name();
        int index = data.getIndex();

        for (NewGoodsSpecModel.ParentSpecBean.ChildSpecBean spec : data.getSpec()) {

            // Each chip carries the parent's id, index and name plus its own value id and value,
            // so a selection is self-describing.
            GoodsSpecSelected goodsSpecSelected = new GoodsSpecSelected(
                    specId,
                    index,
                    sp_name,
                    spec.getSp_value_id(),
                    spec.getSp_value());
            // An is_color of exactly 1 marks every chip of this group as a colour; any other value
            // leaves the flag false.
            goodsSpecSelected.isColor = data.getIs_color() == 1;
            View view = createSpecItemView(goodsSpecSelected, spec.isChekced());
            specItems[i] = view;
            flowLayout.addView(view);
            i++;
        }
    }



    /**
     * Requires bind to have stored non-null data. The value id and value are blank strings,
     * meaning no value is chosen.
     */
    private GoodsSpecSelected createEmptySpecEntity() {
        return new GoodsSpecSelected(
                data.getSpec_id(),
                data.getIndex(),
                data.getSp_name(),
                "",
                "");
    }

    /**
     * Builds a fixed-style chip: 12sp centred text, a 24dp-high box, 6dp margins all round and 6dp
     * horizontal padding. The colour and background selectors react to the selected and enabled
     * states set elsewhere.
     */
    private View createSpecItemView(GoodsSpecSelected model, boolean isChekced) {
        TextView tv;
        tv = new TextView(getContext());
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(getResources().getColorStateList(R.color.spec_item_text_color_selector4));
        tv.setBackgroundResource(R.drawable.spec_item_bg_selector4);
        FlowLayout.LayoutParams lp = new FlowLayout.LayoutParams(
                FlowLayout.LayoutParams.WRAP_CONTENT,
                DensityUtil.dip2px(getContext(), 24.0f))
                ;
        int margins = DensityUtil.dip2px(getContext(), 6.0f);
        lp.setMargins(margins, margins, margins, margins);
        tv.setLayoutParams(lp);
        int padding = DensityUtil.dip2px(getContext(), 6.0f);
        tv.setPadding(padding, 0, padding, 0);

        tv.setText(model.specName);
        // The tag is the only link from a view back to its model; getSelectSpec and enableSpec
        // both read it.
        tv.setTag(model);
        // Initial selection comes from the child's checked flag. Several children flagged this way
        // would start selected together until the first tap.
        if (isChekced) {
            tv.setSelected(true);
        }
        tv.setOnClickListener(this);
        return tv;
    }

    /**
     * Toggles the enabled state of each chip whose tag equals the given child spec. It does
     * nothing before bind has built chips.
     */
    public void enableSpec(NewGoodsSpecModel.ParentSpecBean.ChildSpecBean spec, boolean enable) {
        if (specItems == null) {
            return;
        }
        for (View spec_item : specItems) {
            GoodsSpecSelected tag = (GoodsSpecSelected) spec_item.getTag();
            if (tag != null && tag.equals(spec)) {
                spec_item.setEnabled(enable);
            }
        }
    }

    /**
     * Returns the tag of the first selected chip in display order. With no chips, or none
     * selected, it falls back to createEmptySpecEntity.
     */
    public GoodsSpecSelected getSelectSpec() {
        if (specItems == null) {
            return createEmptySpecEntity();
        }
        for (View spec_item : specItems) {
            if (spec_item != null && spec_item.isSelected()) {
                return (GoodsSpecSelected) spec_item.getTag();
            }
        }

        return createEmptySpecEntity();
    }

    @Override
    public void onClick(View v) {
        // Clearing all chips first keeps the selection single. Tapping the already selected chip
        // still re-notifies the listener.
        for (View item : specItems) {
            item.setSelected(false);
        }
        v.setSelected(true);

        if (onSpecChangedListener != null) {
            // The selection is read back through getSelectSpec, so the listener receives the
            // tapped chip's tag.
            onSpecChangedListener.onSpecChanged(this, data, getSelectSpec());
        }

    }

    OnSpecChangedListener onSpecChangedListener;

    public void setOnSpecChangedListener(OnSpecChangedListener onSpecChangedListener) {
        this.onSpecChangedListener = onSpecChangedListener;
    }

    public interface OnSpecChangedListener {
        void onSpecChanged(GoodsSpecsSelectLayout4 source, NewGoodsSpecModel.ParentSpecBean spec, GoodsSpecSelected selected);
    }
}
