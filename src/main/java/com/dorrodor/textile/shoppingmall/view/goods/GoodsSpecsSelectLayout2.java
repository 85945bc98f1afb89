/*
 * Shows one spec row as single-choice chips, as the plain spec layout does, but each chip is an
 * inflated item with a NumberBadge. The badge shows the total quantity already chosen under that
 * chip's specId. Quantities come from a nested map whose outer key is the specId and whose inner
 * ReqAddCart entries have their getNum values summed. setSelectGoodsMap supplies the map before
 * bind, and notifyCount reads it again into the existing badges. enableSpec also disables values
 * that are off the shelf, and setUncheckEnable can stop a selected chip from being tapped off.
 */
package com.dorrodor.textile.shoppingmall.view.goods;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.model.cart.ReqAddCart;
import com.dorrodor.textile.shoppingmall.model.goods.GoodsSpec;
import com.dorrodor.textile.shoppingmall.model.goods.GoodsSpecModel;
import com.dorrodor.textile.shoppingmall.model.goods.GoodsSpecSelected;
import com.jalrator.android.framework.ui.data.Bindable;
import com.jalrator.android.framework.ui.widget.FlowLayout;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.ui.NumberBadge;

public class GoodsSpecsSelectLayout2 extends LinearLayout implements Bindable<GoodsSpecModel>, View.OnClickListener, IGoodsSpecs {
    private TextView  tvTitle;
    private FlowLayout flowLayout;
    private GoodsSpecModel data;
    /**
     * The outer key is a chip's specId. The setter stores the map as given, so changes the owner
     * makes appear once notifyCount runs.
     */
    private ArrayMap<String, ArrayMap<String, ReqAddCart>> selectGoodsMap;
    /**
     * When false, tapping a chip that is already selected does nothing and fires no callback.
     */
    private boolean uncheckEnable = true;

    public GoodsSpecsSelectLayout2(Context context) {
        this(context, null);
    }

    public GoodsSpecsSelectLayout2(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_goods_specs_layout, this);
        setOrientation(LinearLayout.VERTICAL);
        tvTitle = (TextView) ViewUtil.findView(this, R.id.title);
        flowLayout = (FlowLayout) ViewUtil.findView(this, R.id.flow_layout);
    }

    private GoodsSpecSelected createEmptySpecEntity() {
        return new GoodsSpecSelected(data.getSpec_id(), data.getIndex(), data.getSpec_title(), "", "");
    }

    /**
     * Inflates item_goods_spec, shows specName, and stores specSelected as the tag that
     * getSelectSpec and the matching methods read back.
     */
    private View createSpecItemView(GoodsSpecSelected specSelected, boolean checked) {
        View view = View.inflate(getContext(), R.layout.item_goods_spec, null);
        TextView tvName = (TextView) ViewUtil.findView(view, R.id.tv_name);
        NumberBadge numberBadge = (NumberBadge) ViewUtil.findView(view, R.id.nb_goods);
        tvName.setText(specSelected.specName);
        view.setTag(specSelected);
        // The badge starts at this chip's current total. The map must be set before bind for
        // counts to show at creation.
        numberBadge.setNumber(getSelectedCount(specSelected.specId));
        if (checked) {
            view.setSelected(true);
        }
        view.setOnClickListener(this);
        return view;
    }

    /**
     * Sums getNum over every inner entry under the key. Returns 0 when the map is unset, lacks the
     * key, or holds null for it. Example: inner nums 2 and 3 give 5.
     */
    private int getSelectedCount(String attribute) {
        int count = 0;
        if (selectGoodsMap != null && selectGoodsMap.containsKey(attribute)) {
            ArrayMap<String, ReqAddCart> map = selectGoodsMap.get(attribute);
            if (map != null) {
                for (String key : map.keySet()) {
                    ReqAddCart reqAddCart = map.get(key);
                    count += reqAddCart.getNum();
                }
            }
        }
        return count;
    }

    private View[] specItems;

    /**
     * A matching value is enabled only when enable is true and offShelf is false.
     */
    @Override
    public void enableSpec(GoodsSpec spec, boolean enable, boolean offShelf) {
        if (specItems == null) {
            return;
        }
        for (View view : specItems) {
            GoodsSpecSelected current = (GoodsSpecSelected) view.getTag();
            if (current != null && current.equals(spec)) {
                view.setEnabled(enable && !offShelf);
            }
        }
    }

    /**
     * Returns the first selected chip's tag in array order, or the row-only empty entity when none
     * is selected. This needs bind to have stored data.
     */
    @Override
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
     * Refreshes every badge from the current map without rebuilding chips or changing the
     * selection. It does nothing until both the map and the chips exist.
     */
    public void notifyCount() {
        if (selectGoodsMap == null || specItems == null) {
            return;
        }
        for (View view : specItems) {
            GoodsSpecSelected current = (GoodsSpecSelected) view.getTag();
            NumberBadge numberBadge = (NumberBadge) ViewUtil.findView(view, R.id.nb_goods);
            numberBadge.setNumber(getSelectedCount(current.specId));
        }
    }

    /**
     * Tapping a selected chip clears it unless uncheckEnable is false, in which case the method
     * returns with no callback. Tapping any other chip makes it the only selected one. The
     * listener then gets getSelectSpec, which is the empty entity after a clear.
     */
    @Override
    public void onClick(View v) {
        if (v.isSelected()) {
            if (!uncheckEnable) {
                return;
            }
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
     * Selects the chip equal to spec and clears the rest. No listener fires.
     */
    @Override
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
        void onSpecChanged(GoodsSpecsSelectLayout2 view, GoodsSpecSelected specSelected);
    }

    OnSpecChangedListener onSpecChangedListener;

    /**
     * A null model is ignored. Old chips are removed from the flow before the new ones are built,
     * and each value's isChekced flag sets its first selection.
     */
    @Override
    public void bind(GoodsSpecModel data) {
        if (data == null) {
            return;
        }
        this.data = data;
        tvTitle.setText(data.getSpec_title());
        flowLayout.removeAllViews();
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

    /**
     * Call this before bind so the badges start with real totals. After later changes to the map,
     * call notifyCount.
     */
    public void setSelectGoodsMap(ArrayMap<String, ArrayMap<String, ReqAddCart>> selectGoodsMap) {
        this.selectGoodsMap = selectGoodsMap;
    }

    public void setUncheckEnable(boolean uncheckEnable) {
        this.uncheckEnable = uncheckEnable;
    }
}
