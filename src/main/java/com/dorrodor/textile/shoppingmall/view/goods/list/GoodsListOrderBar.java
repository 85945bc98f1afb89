/*
 * Shows a horizontal bar of sort buttons plus a filter button, and turns taps on the four sort
 * buttons into an order code and an optional ascending flag for a listener. The constructor
 * inflates the layout, binds the button fields and lists the four sort buttons. Each tap then goes
 * through onViewClicked to callback, which clears every sort button, highlights the tapped one and
 * notifies the listener. The price button's direction lives in a view tag keyed by its own id:
 * onViewClicked flips it and setSelected reads it to draw the arrows, so the tag must be written
 * before the highlight step runs.
 */
package com.dorrodor.textile.shoppingmall.view.goods.list;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorrodor.textile.shoppingmall.R;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.ui.SortButton;

import java.util.ArrayList;

/**
 * 商品排序bar
 */
public class GoodsListOrderBar extends LinearLayout {

    @BindView(R.id.sort_button_filter)
    SortButton sortButtonFilter;
    @BindView(R.id.sort_button_overall)
    SortButton sortButtonOverall;
    @BindView(R.id.sort_button_sales)
    SortButton sortButtonSales;
    @BindView(R.id.sort_button_new)
    SortButton sortButtonNew;
    @BindView(R.id.sort_button_price)
    SortButton sortButtonPrice;

    /**
     * The four sort buttons in tab order. The filter button is left out, so clearing the selection
     * never touches its title color.
     */
    ArrayList<SortButton> buttonArrayList;
    /**
     * order changed callback
     */
    private OnOrderCallBack onOrderCallBack;

    public GoodsListOrderBar(Context context) {
        this(context, null);
    }

    public GoodsListOrderBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // Inflating must come before binding, because binding looks up the child buttons inside
        // this view.
        inflate(context, R.layout.view_goods_filter_bar, this);
        ButterKnife.bind(this);

        buttonArrayList = new ArrayList<>(4);
        buttonArrayList.add(sortButtonOverall);
        buttonArrayList.add(sortButtonSales);
        buttonArrayList.add(sortButtonNew);
        buttonArrayList.add(sortButtonPrice);

    }

    @OnClick({R.id.sort_button_overall, R.id.sort_button_sales, R.id.sort_button_new, R.id.sort_button_price})
    public void onViewClicked(View view) {
        // Both values start null, and the overall button sends them unchanged to mean the default
        // order.
        String orderName = null;
        String sortValue = null;
        if (view.getId() == R.id.sort_button_overall) {
            //综合
            callback(view, orderName, sortValue);
        } else if (view.getId() == R.id.sort_button_sales) {
            //销量
            orderName = "1";
            callback(view, orderName, sortValue);
        } else if (view.getId() == R.id.sort_button_new) {
            //新品
            orderName = "0";
            callback(view, orderName, sortValue);
        } else if (view.getId() == R.id.sort_button_price) {
            //价格
            orderName = "3";
            // no tag yet counts as descending, so the first click sorts ascending
            boolean isA2Z = true;
            // Price direction cycle: with the tag absent or 0, the click sorts ascending (sort
            // "1") and stores 1. With tag 1, it sorts descending (sort null) and stores 0. So tap
            // one gives "3","1", tap two gives "3",null, and tap three gives "3","1" again.
            if (view.getTag(R.id.sort_button_price) != null) {
                isA2Z = (int) view.getTag(R.id.sort_button_price) == 0;
            }
            if (isA2Z) {
                sortValue = "1";
            }
            // The tag must be stored before callback, because setSelected reads it to choose the
            // arrow.
            view.setTag(R.id.sort_button_price, isA2Z ? 1 : 0);
            callback(view, orderName, sortValue);
        }

    }

    /**
     * order changed callback
     */
    public interface OnOrderCallBack {
        /**
         * order changed callback
         *
         * @param order 排序号
         * @param sort  1-正序，空-默认排序或降序
         */
        void onCallBack(String order, String sort);
    }

    /**
     * Clearing first and then highlighting leaves exactly one sort button orange. The listener
     * fires only after the view state is updated, and is skipped when none is set.
     */
    private void callback(View view, String order, String sort) {
        cleanSelectedStatus();
        setSelected((SortButton) view);
        if (onOrderCallBack != null) {
            onOrderCallBack.onCallBack(order, sort);
        }
    }

    private void cleanSelectedStatus() {
        for (int i = 0; i < buttonArrayList.size(); i++) {
            SortButton sortButton = buttonArrayList.get(i);
            sortButton.setTitleColor(getResources().getColor(R.color.common_text));
            // Only the price button shows arrows, so only it gets both arrows switched off.
            if (sortButton.getId() == R.id.sort_button_price) {
                sortButton.setArrowState(SortButton.UP_OFF | SortButton.DOWN_OFF);
            }
        }
    }

    private void setSelected(SortButton sortButton) {
        sortButton.setTitleColor(getResources().getColor(R.color.common_orange));
        if (sortButton.getId() == R.id.sort_button_price) {
            // Tag 1 means the last price sort was ascending and lights the up arrow; 0 lights the
            // down arrow.
            int tagValue = (int) sortButton.getTag(R.id.sort_button_price);
            sortButton.setArrowState(tagValue == 0 ? SortButton.UP_OFF | SortButton.DOWN_ON : SortButton.UP_ON | SortButton.DOWN_OFF);
            sortButton.setTag(R.id.sort_button_price, tagValue);
        } else {
            // Picking any other sort resets the price tag to 0, so the next price tap starts
            // ascending again.
            sortButtonPrice.setTag(R.id.sort_button_price, 0);
        }
    }

    /**
     * Shows whether a filter is active through the filter button's label and color only; the sort
     * selection is left as it is.
     */
    public void changeFilterStatus(boolean hasFilter) {
        sortButtonFilter.setTitle(hasFilter ? "有筛选" : "筛选");
        sortButtonFilter.setTitleColor(getResources().getColor(hasFilter ? R.color.common_orange : R.color.common_text));
    }

    /**
     * 设置筛选按钮的点击监听
     */
    public void setFilterViewOnClickListener(View.OnClickListener l) {
        // The filter button is not routed to onViewClicked, so this listener is its only click
        // handling.
        ViewUtil.setOnClick(sortButtonFilter, l);
    }

    /**
     * 设置 order changed callback
     *
     * @param onOrderCallBack order changed callback
     */
    public void setOnOrderCallBack(OnOrderCallBack onOrderCallBack) {
        this.onOrderCallBack = onOrderCallBack;
    }


}
