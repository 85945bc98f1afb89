/*
 * Renders one spec row where each value chip also shows a price and a quantity counter. For each
 * chip, getSpecsDetail joins the specIds of all rows, with this chip in the last slot, into a key
 * for spec_list. It splits the entry found there on ':' into info: info[0] is an inner map key,
 * info[1] the stock and info[2] the price text. The counter starts from selectGoodsMap under the
 * first row's specId and info[0]. Changes go out through onCountChanged. Before bind,
 * selectGoodsMap and a non-empty specSelectedData must be set.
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
import com.jalrator.android.framework.ui.widget.FlowLayout;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.NumberUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.ui.CountView;
import com.jalrator.textile.common.ui.CountView2;

import java.util.HashMap;

public class GoodsSpecsSelectLayout3 extends LinearLayout implements View.OnClickListener,
        IGoodsSpecs {
    private TextView tvTitle;
    private FlowLayout flowLayout;
    /**
     * The outer key is the first row's specId and the inner key is info[0]. The inner ReqAddCart
     * num seeds each counter.
     */
    private ArrayMap<String, ArrayMap<String, ReqAddCart>> selectGoodsMap;
    /**
     * Maps a '|'-joined key of specIds to a ':'-separated detail string.
     */
    private HashMap<String, String> spec_list;
    GoodsSpecModel data;
    /**
     * Holds one slot per row with that row's current selection. getSpecsDetail overwrites the last
     * slot with each chip, so this row must be the last.
     */
    private GoodsSpecSelected[] specSelectedData;
    private boolean uncheckEnable = true;

    public GoodsSpecsSelectLayout3(Context context) {
        this(context, null);
    }

    public GoodsSpecsSelectLayout3(Context context, AttributeSet attrs) {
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
     * Inflates item_goods_spec_num and fills in the name, price and counter from the chip's
     * looked-up combination.
     */
    private View createSpecItemView(GoodsSpecSelected specSelected, boolean checked) {
        View view = View.inflate(getContext(), R.layout.item_goods_spec_num, null);
        TextView tvName = (TextView) ViewUtil.findView(view, R.id.tv_name);
        TextView tvPrice = (TextView) ViewUtil.findView(view, R.id.tv_price);
        final CountView countView = (CountView2) ViewUtil.findView(view, R.id.count_view);
        // Cleared so that no listener is attached while min, max and the starting count are set.
        // The real listener is added only after setCount.
        countView.setOnCountChangedListener(null);
        final String[] info = getSpecsDetail(specSelected);
        countView.setMin(0);
        // With no matching combination, the chip gets max 0, count 0 and no count listener.
        if (info != null) {
            // info[2] is price text shown as HTML. A missing or empty price becomes the zero-price
            // default.
            String price = info.length > 2 ? info[2] : "";
            if (StringUtil.isEmpty(price)) {
                price = "¥0.00";
            }
            tvPrice.setText(StringUtil.fromHtml(price));
            // Stock comes from info[1], capped at 999. Example: "1500" gives max 999 and the
            // per-purchase limit hint, and "20" gives max 20 and a hint naming 20.
            int stockNum = 0;
            if (info.length >= 1) {
                stockNum = NumberUtil.toInt(info[1]);
                stockNum = Math.min(stockNum, 999);
            }
            countView.setMax(stockNum);
            countView.setMaxHint(stockNum == 999 ? "单件商品每次最大购买999件" : "购买数量不能超过最大库存(" + stockNum + ")");
            // When the price text contains this marker, the counter is locked and shows the
            // cannot-revise hint.
            if (StringUtil.contains(price, "不可见")) {
                countView.setCanReviseNum(false);
                countView.setCannotReviseNumHint("该商户暂不支持下单，请联系商家下单！");
            }

            // The starting count is the stored num at selectGoodsMap[first row's specId][info[0]],
            // or 0 if either key is missing. selectGoodsMap must be non-null by now.
            if (selectGoodsMap.containsKey(specSelectedData[0].specId) &&
                    selectGoodsMap.get(specSelectedData[0].specId).containsKey(info[0])) {
                countView.setCount(selectGoodsMap.get(specSelectedData[0].specId).get(info[0]).getNum());
            } else {
                countView.setCount(0);
            }
            // The listener field is read when the count changes, so a listener set after bind
            // still gets the chip, its info and the new count.
            countView.setOnCountChangedListener(new CountView.OnCountChangedListener() {
                @Override
                public void onCountChanged(int count) {
                    if (onSpecChangedListener != null) {
                        onSpecChangedListener.onCountChanged(specSelected, info, count);
                    }
                }
            });
        } else {
            countView.setMax(0);
            countView.setCount(0);
        }

        tvName.setText(specSelected.specName);
        view.setTag(specSelected);
        if (checked) {
            view.setSelected(true);
        }
        view.setOnClickListener(this);
        return view;
    }

    private View[] specItems;

    /**
     * An unavailable value is disabled and its counter is made INVISIBLE, which keeps its space,
     * and the tv_enable label is shown. Off-shelf text takes precedence over the no-stock text. An
     * available value has the label GONE.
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
                ViewUtil.findView(view, R.id.count_view).setVisibility(enable && !offShelf ? View.VISIBLE : View.INVISIBLE);

                TextView tvEnable = (TextView) ViewUtil.findView(view, R.id.tv_enable);
                tvEnable.setVisibility(enable && !offShelf ? View.GONE : View.VISIBLE);
                if (offShelf) {
                    tvEnable.setText("已下架");
                } else if (!enable) {
                    tvEnable.setText("暂无库存");
                }
            }
        }
    }

    /**
     * Returns the first selected chip's tag, or the row-only empty entity when none is selected.
     * This needs data from bind.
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
     * Toggles selection as the other layouts do, honouring uncheckEnable. Counter values are left
     * alone.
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
     * Selects the chip equal to spec and clears the others. No callback fires.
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

    /**
     * 绑定属性
     */
    public void bind(HashMap<String, String> spec_list, GoodsSpecSelected[] specSelectedData, GoodsSpecModel data) {
        // spec_list and specSelectedData are stored before any chip is built, because
        // createSpecItemView reads them through getSpecsDetail. Each value's isChekced flag sets
        // its first selection.
        if (data == null) {
            return;
        }
        this.data = data;
        this.spec_list = spec_list;
        this.specSelectedData = specSelectedData;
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
     * Builds the combination key from all rows and returns its split fields. Returns null if any
     * slot is null or fails the StringUtil.isNotEmpty check, if spec_list or data is unset, or if the key
     * is absent. Example: rows "12", "34" plus this chip "56" give "12|34|56".
     */
    private String[] getSpecsDetail(GoodsSpecSelected currentSelected) {
        if (currentSelected == null) {
            return null;
        }
        StringBuilder title = new StringBuilder();
        String id = "";
        boolean isGet = true;
        // A shallow copy, so putting this chip into the last slot leaves the shared selection
        // array unchanged.
        GoodsSpecSelected[] newSpecSelectedData = this.specSelectedData.clone();
        newSpecSelectedData[newSpecSelectedData.length - 1] = currentSelected;
        for (GoodsSpecSelected temp : newSpecSelectedData) {
            if (temp != null && StringUtil.isNotEmpty(temp.specId)) {
                title.append(temp.specName).append("\"");
                id = id + (StringUtil.isEmpty(id) ? "" : "|") + temp.specId;
            } else {
                // A space placeholder keeps the slot positions in the key, but isGet becomes
                // false, so the lookup is skipped and null is returned.
                id = id + (StringUtil.isEmpty(id) ? "" : "|") + " ";
                isGet = false;
            }
        }
        // Both data and spec_list must be set. A missing key returns null, not an empty array.
        if (isGet && data != null && spec_list != null) {
            String item = spec_list.get(id);
            if (item == null) {
                return null;
            } else {
                return item.split(":");
            }
        }
        return null;
    }

    /**
     * This must be non-null before bind, because createSpecItemView reads it for every chip with a
     * matching combination.
     */
    public void setSelectGoodsMap(ArrayMap<String, ArrayMap<String, ReqAddCart>> selectGoodsMap) {
        this.selectGoodsMap = selectGoodsMap;
    }

    public void setUncheckEnable(boolean uncheckEnable) {
        this.uncheckEnable = uncheckEnable;
    }

    /**
     * Read at call time by onClick and by every counter listener.
     */
    OnSpecChangedListener onSpecChangedListener;

    public interface OnSpecChangedListener {
        void onSpecChanged(GoodsSpecsSelectLayout3 view, GoodsSpecSelected specSelected);

        /**
         * Receives the chip, its split detail string and the counter's new value.
         */
        void onCountChanged(GoodsSpecSelected specSelected, String[] info, int count);
    }
}
