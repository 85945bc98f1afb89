package com.dorrodor.textile.shoppingmall.view.newproduct;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.flyco.tablayout.ScrollTabLayout;
import com.dorrodor.textile.shoppingmall.R;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.ui.SortButton;
import com.sobot.chat.utils.SharedPreferencesUtil;

import java.util.ArrayList;

/**
 * Sort bar of the new-goods list: the listing-time tabs (mTable) over the sort buttons (综合, 销量,
 * 新品, 价格) and the category button. A sort reports the column and direction, a tab its timekey.
 */
public class GoodsListOrderBar2 extends LinearLayout {

    /**
     * The timekeys of the tabs, in order. Guess: nothing names them; "3" is the screen's default
     * (NewProductFragment), read as the last 7 days.
     */
    private static final String[] TIME_KEYS = {"1", "2", "3", "4"};
    private static final String[] TIME_TITLES = {"今日上新", "近3天", "近7天", "近30天"};

    SortButton sortButtonFilter;
    SortButton sortButtonOverall;
    SortButton sortButtonSales;
    SortButton sortButtonNew;
    SortButton sortButtonPrice;
    ScrollTabLayout mTable;

    private final ArrayList<SortButton> buttonArrayList = new ArrayList<>(4);
    private OnOrderCallBack onOrderCallBack;

    public GoodsListOrderBar2(Context context) {
        this(context, null);
    }

    public GoodsListOrderBar2(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundResource(R.color.common_bg);
        inflate(context, R.layout.view_goods_filter_bar2, this);
        ButterKnife.bind(this);

        buttonArrayList.add(sortButtonOverall);
        buttonArrayList.add(sortButtonSales);
        buttonArrayList.add(sortButtonNew);
        buttonArrayList.add(sortButtonPrice);
        initTimeTabs();
    }

    /**
     * The tab strip follows a pager of empty pages, one a listing time; the screen's saved timekey
     * (PARAM_TIMEKEY) starts selected.
     */
    private void initTimeTabs() {
        ViewPager pager = new ViewPager(getContext());
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return TIME_KEYS.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return TIME_TITLES[position];
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                return TIME_KEYS[position];
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return false;
            }
        });
        String saved = SharedPreferencesUtil.getStringData(getContext(), "PARAM_TIMEKEY", "3");
        for (int i = 0; i < TIME_KEYS.length; i++) {
            if (TIME_KEYS[i].equals(saved)) {
                pager.setCurrentItem(i, false);
            }
        }
        mTable.setViewPager(pager);
        mTable.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (onOrderCallBack != null) {
                    onOrderCallBack.onNewProductsTime(TIME_KEYS[position]);
                }
            }
        });
    }

    /**
     * The order keys are the goods columns the list sorts on (inferred from the screen's default
     * "goods_common.goods_selltime"); price toggles asc and desc, starting with asc.
     */
    public void onViewClicked(View view) {
        if (view.getId() == R.id.sort_button_overall) {
            callback(view, "goods_common.goods_selltime", null);
        } else if (view.getId() == R.id.sort_button_sales) {
            callback(view, "goods_common.goods_salenum", "desc");
        } else if (view.getId() == R.id.sort_button_new) {
            callback(view, "goods_common.goods_selltime", "desc");
        } else if (view.getId() == R.id.sort_button_price) {
            boolean ascending = view.getTag(R.id.sort_button_price) == null || (int) view.getTag(R.id.sort_button_price) == 0;
            view.setTag(R.id.sort_button_price, ascending ? 1 : 0);
            callback(view, "goods_common.goods_price", ascending ? "asc" : "desc");
        }
    }

    private void callback(View view, String orderKey, String order) {
        for (SortButton sortButton : buttonArrayList) {
            sortButton.setTitleColor(getResources().getColor(R.color.common_text));
            if (sortButton != view && sortButton.getId() == R.id.sort_button_price) {
                sortButton.setArrowState(SortButton.UP_OFF | SortButton.DOWN_OFF);
                sortButton.setTag(R.id.sort_button_price, 0);
            }
        }
        SortButton selected = (SortButton) view;
        selected.setTitleColor(getResources().getColor(R.color.common_orange));
        if (selected.getId() == R.id.sort_button_price) {
            selected.setArrowState((int) selected.getTag(R.id.sort_button_price) == 1
                    ? SortButton.UP_ON | SortButton.DOWN_OFF : SortButton.UP_OFF | SortButton.DOWN_ON);
        }
        if (onOrderCallBack != null) {
            onOrderCallBack.onCallBack(orderKey, order);
        }
    }

    /**
     * The category button shows the chosen category's name.
     */
    public void setFilterStatus(String name) {
        sortButtonFilter.setTitle(name);
    }

    public void setFilterViewOnClickListener(View.OnClickListener l) {
        ViewUtil.setOnClick(sortButtonFilter, l);
    }

    public void setOnOrderCallBack(OnOrderCallBack onOrderCallBack) {
        this.onOrderCallBack = onOrderCallBack;
    }

    public interface OnOrderCallBack {
        /**
         * @param orderkey the goods column to sort on
         * @param order    asc, desc, or null for the server's order
         */
        void onCallBack(String orderkey, String order);

        /**
         * @param time the chosen listing time's timekey
         */
        void onNewProductsTime(String time);
    }
}
