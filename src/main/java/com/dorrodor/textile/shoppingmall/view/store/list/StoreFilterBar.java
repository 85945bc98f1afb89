/*
 * Horizontal bar of equal-weight filter tabs, one per StoreFilterModel, each opening a drop-down
 * popup of sub-options. Tapping a tab checks it and shows its popup, which is built on the first
 * tap and cached in that tab's tag: the goods-sort filter gets a list popup and every other filter
 * a grid popup. Picking an option marks it in the popup's adapter, reports the filter and option
 * through CallBack, and dismisses the popup, whose dismiss listener unchecks all tabs. The
 * goods-class tab is hidden in grid mode and shown in list mode.
 */
package com.dorrodor.textile.shoppingmall.view.store.list;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckedTextView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.model.store.StoreFilterModel;
import com.dorrodor.textile.shoppingmall.view.store.adapter.StoreFilterGridAdapter;
import com.dorrodor.textile.shoppingmall.view.store.adapter.StoreFilterListAdapter;
import com.jalrator.android.framework.ui.data.Bindable;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ViewUtil;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 门面查询时的筛选条件
 */

public class StoreFilterBar extends LinearLayout implements Bindable<ArrayList<StoreFilterModel>> {
    /**
     * type is read only when tabs are created; switching mode later goes through showFilter for
     * the existing tab.
     */
    private int type = 0;//0 girdview  1 listview

    /**
     * Maps each filter value to the ListView or GridView inside its popup. bind replaces it with
     * an empty map, and entries are added only as popups are first built.
     */
    private HashMap<String, ViewGroup> viewGroupHashMap;
    private CallBack callBack;
    /**
     * Child index of the goods-class tab, used by asListFilterBar and asGridFilterBar. It keeps
     * its previous value, starting at 2, if no bound filter has the goods-class value.
     */
    private int goodsClassIndex = 2;

    public StoreFilterBar(Context context) {
        this(context, null);
    }

    public StoreFilterBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    @Override
    public void bind(ArrayList<StoreFilterModel> data) {
        // Rebuilding discards the old tabs together with the popups cached on them, so each new
        // tab builds its popup from the new data on its first tap.
        removeAllViews();
        viewGroupHashMap = new HashMap<>();
        int size = ListUtil.size(data);
        for (int i = 0; i < size; i++) {
            addView(createFilterItem(data.get(i), i));
        }
    }

    private View createFilterItem(final StoreFilterModel data, final int position) {
        // Inflated with no parent so the LayoutParams below take effect. Every tab gets
        // match_parent and weight 1, so all tabs share the bar's width equally.
        View view = inflate(getContext(), R.layout.item_store_filter_bar, null);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        params.weight = 1;
        // The root view's tag holds the filter value, while showPopup caches the popup on the
        // CheckedTextView's tag, so neither overwrites the other.
        view.setTag(data.getValue());
        view.setLayoutParams(params);
        CheckedTextView tv = (CheckedTextView) ViewUtil.findView(view, R.id.category);
        tv.setText(data.getKey());
        tv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tab is checked before its popup shows. The popup's dismiss listener later
                // calls checkedView(-1) to clear it.
                checkedView(position);
                showPopup(v, data);
            }
        });

        if (StringUtil.isEqual(data.getValue(), StoreFilterModel
                .TYPE_GOODS_CLASS)) {
            goodsClassIndex = position;
            // type 0 means grid mode, where this tab starts GONE. For example, three filters with
            // goods class at index 1 set goodsClassIndex to 1 and hide child 1.
            int visibility = type == 0 ? GONE : VISIBLE;
            view.setVisibility(visibility);
        }
        return view;
    }

    /**
     * Every tab's checked state is written, so at most one tab ends up checked. An index of -1
     * matches no tab and unchecks them all.
     */
    private void checkedView(int checkedIndex) {
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            CheckedTextView ctv = (CheckedTextView) ViewUtil.findView(getChildAt(i), R.id.category);
            if (checkedIndex == i) {
                ctv.setChecked(true);
            } else {
                ctv.setChecked(false);
            }
        }
    }

    private PopupWindow createListPopup(final StoreFilterModel data) {
        View view = inflate(getContext(), R.layout.include_filter_storefronts2, null);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the popup spans the width and wraps its
        // content. The final true makes the window focusable.
        final PopupWindow window = new PopupWindow(view, -1, -2,
                true);
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setTouchable(true);
        window.setOutsideTouchable(true);
        // A touch that reaches the popup's root view dismisses it. Returning false leaves the
        // event unconsumed.
        view.setOnTouchListener(new OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                window.dismiss();
                return false;
            }
        });

        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                checkedView(-1);
            }
        });

        ListView listView = (ListView) view.findViewById(R.id.data_view);
        final StoreFilterListAdapter adapter = new StoreFilterListAdapter(getContext());
        listView.setAdapter(adapter);
        adapter.setData(data.getSubitems());
        adapter.notifyDataSetChanged();
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // setSelected returns the KeyValue that the callback receives. The callback runs
                // before dismiss, so the tab is still checked while the owner reacts.
                StoreFilterModel.KeyValue keyValue = adapter.setSelected(adapter.getItem(i));
                if (callBack != null) {
                    callBack.callBack(data, keyValue);
                }
                window.dismiss();
            }
        });

        // The entry is registered only when this popup is built, which happens on the first tap of
        // its tab.
        viewGroupHashMap.put(data.getValue(), listView);

        return window;
    }

    private PopupWindow createGirdPopup(final StoreFilterModel data) {
        View view = inflate(getContext(), R.layout.include_filter_storefronts, null);
        final PopupWindow window = new PopupWindow(view, -1, -2,
                true);
        // Unlike the list popup's transparent background, the grid popup uses the tran_color_77
        // color behind its content.
        window.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color
                .tran_color_77)));
        window.setTouchable(true);
        window.setOutsideTouchable(true);
        view.setOnTouchListener(new OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                window.dismiss();
                return false;
            }
        });

        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                checkedView(-1);
            }
        });

        GridView gridView = (GridView) view.findViewById(R.id.grid);
        final StoreFilterGridAdapter adapter = new StoreFilterGridAdapter(getContext());
        gridView.setAdapter(adapter);
        adapter.setData(data.getSubitems());
        adapter.notifyDataSetChanged();
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                StoreFilterModel.KeyValue keyValue = adapter.setSelected(adapter.getItem(i));
                if (callBack != null) {
                    callBack.callBack(data, keyValue);
                }
                window.dismiss();
            }
        });
        viewGroupHashMap.put(data.getValue(), gridView);
        return window;
    }

    private void showPopup(View view, StoreFilterModel data) {
        // A null tag means the tab has not been opened since it was created. Later taps reuse the
        // cached window and its adapter, so earlier selections remain.
        PopupWindow tag = (PopupWindow) view.getTag();
        if (tag == null) {
            tag = StringUtil.isEqual(data.getValue
                    (), StoreFilterModel.TYPE_GOODS_SORT) ? createListPopup(data) : createGirdPopup(data);
            view.setTag(tag);
        }
        tag.setAnimationStyle(R.style.popup_anim_style);
        // Below API 24 the popup is shown as a plain drop-down. From N on, its height is set to
        // the space between the tab's bottom and the display bottom: on a 1920px-high display with
        // the tab ending at 300, the height is 1620.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            tag.showAsDropDown(view);
        } else {
            Rect visibleFrame = new Rect();
            view.getGlobalVisibleRect(visibleFrame);
            DisplayMetrics displayMetrics = view.getResources().getDisplayMetrics();
            int i = displayMetrics.heightPixels - visibleFrame.bottom;
            tag.setHeight(i);
            tag.showAsDropDown(view, 0, 0);
        }
    }

    /**
     * Lets the owner sync a grid popup's selection from outside: null subData clears it, otherwise
     * subData is marked. Nothing happens before bind, before that filter's popup has been built,
     * or when the popup holds a list.
     */
    public void setSelected(StoreFilterModel parent, StoreFilterModel.KeyValue subData) {
        if (parent == null || viewGroupHashMap == null) {
            return;
        }
        ViewGroup group = viewGroupHashMap.get(parent.getValue());
        if (group == null) {
            return;
        }
        if (group instanceof GridView) {
            StoreFilterGridAdapter adapter = (StoreFilterGridAdapter) ((GridView) group).getAdapter();
            if (adapter == null) {
                return;
            }
            if (subData == null) {
                adapter.cleanSelectedMap();
            } else {
                adapter.setSelected(subData);
            }
            adapter.notifyDataSetChanged();
        }
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }


    /**
     * An index at or past the child count is ignored; before bind, there are no children, so every
     * index is ignored.
     */
    public void showFilter(int index, boolean show) {
        if (index < getChildCount()) {
            View childAt = getChildAt(index);
            childAt.setVisibility(show ? VISIBLE : GONE);
        }
    }

    /**
     * type is also updated so that tabs created by a later bind start in the matching state.
     */
    public void asListFilterBar() {
        type = 1;
        showFilter(goodsClassIndex, true);
    }

    public void asGridFilterBar() {
        type = 0;
        showFilter(goodsClassIndex, false);
    }

    public interface CallBack {
        void callBack(StoreFilterModel parent, StoreFilterModel.KeyValue subData);
    }
}
