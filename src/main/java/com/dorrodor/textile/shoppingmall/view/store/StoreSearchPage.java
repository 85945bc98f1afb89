/*
 * Hosts the store search page: a back button, a layout toggle and a keyword box with a search
 * button, above a StoreSearchMainView. showType mirrors the main view's layout, and changeShowType
 * flips it, swaps the toggle icon and forwards asGrid or asList. Each search path sends the
 * keyword to the main view, which switches itself to list, then flips showType if it was still
 * grid, so the icon matches. Filters load on page init and again on every login status event.
 */
package com.dorrodor.textile.shoppingmall.view.store;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.R2;
import com.dorrodor.textile.user.event.LoginStatusEvent;
import com.jalrator.android.framework.ui.viewpager.Page;
import com.jalrator.android.framework.util.KeyboardUtil;
import com.jalrator.android.framework.util.StatusBarUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.activity.BaseActivity;
import com.jalrator.textile.common.eventbus.EventBusHelper;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StoreSearchPage extends LinearLayout implements Page {


    @BindView(R2.id.iv_back)
    ImageView ivBack;
    @BindView(R2.id.iv_show_type)
    ImageView ivShowType;
    @BindView(R2.id.edit_search)
    EditText editSearch;

    /**
     * 0 is grid and 1 is list, matching the main view's type; both start at grid.
     */
    private int showType = 0;

    @BindView(R2.id.main_view)
    StoreSearchMainView mainView;
    @BindView(R2.id.view_offset)
    View vOffset;

    public StoreSearchPage(Context context) {
        this(context, null);
    }

    public StoreSearchPage(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout.inflate(context, R.layout.page_store_search, this);
        ButterKnife.bind(this);
        EventBusHelper.register(getContext(), this);
        editSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is consumed by returning true; other actions
                // return false.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (mainView != null) {
                        mainView.search(editSearch.getEditableText().toString());
                    }
                    KeyboardUtil.hideKeyboard(editSearch);
                    if (showType == 0) {
                        changeShowType();
                    }
                    return true;
                }
                return false;
            }
        });
    }


    @Override
    public void onPageInit() {
        mainView.startLoad();
    }

    @Override
    public void onPageShow() {
        // Each time the page shows, it pads vOffset for the status bar and turns on the light
        // status bar mode; both casts need the context to be a BaseActivity.
        StatusBarUtil.setOffsetView(((BaseActivity) getContext()), vOffset);
        StatusBarUtil.setLightMode((BaseActivity) getContext(), true);
    }

    @Override
    public void onPageHide() {

    }

    @OnClick({R2.id.iv_back, R2.id.iv_show_type})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            // Back finishes the host only when it is a BaseActivity; otherwise the click does
            // nothing.
            if (getContext() instanceof BaseActivity) {
                ((BaseActivity) getContext()).finish();
            }
        } else if (id == R.id.iv_show_type) {
            changeShowType();
        }
    }

    private void changeShowType() {
        // For example, 0 becomes 1, the list icon is shown and mainView.asList runs; from 1, the
        // grid icon and asGrid.
        showType = showType == 0 ? 1 : 0;
        ivShowType.setImageResource(showType == 0 ? R.mipmap.ic_store_grid : R.mipmap.ic_store_list);
        if (mainView != null) {
            if (showType == 0) {
                mainView.asGrid();
            } else {
                mainView.asList();
            }
        }
    }

    @OnClick(R2.id.iv_search)
    public void onSearchViewClick() {
        if (mainView != null) {
            mainView.search(editSearch.getEditableText().toString());
        }
        KeyboardUtil.hideKeyboard(editSearch);
        if (showType == 0) {
            changeShowType();
        }
    }

    public void search(String keyword) {
        // Empty keywords are ignored; otherwise the text is also put into the search box, so it
        // matches the search.
        if (StringUtil.isEmpty(keyword)) {
            return;
        }
        editSearch.setText(keyword);
        mainView.search(keyword);
        if (showType == 0) {
            changeShowType();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginStatusEvent(LoginStatusEvent event) {
        mainView.startLoad();
    }

    public void showBack(boolean isShow) {
        ivBack.setVisibility(isShow ? VISIBLE : GONE);
    }
}
