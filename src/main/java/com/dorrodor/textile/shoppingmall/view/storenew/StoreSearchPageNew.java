/*
 * Search page with a back button, a search box, a grid/list toggle and an image-search button
 * above a StoreSearchMainViewNew. The search-key action, search(String), login events and page
 * init all forward to the main view, which owns the search parameters and the list. The toggle
 * flips showType, swaps its icon and calls asGrid or asList. onPageShow requires the context to be
 * a BaseActivity.
 */
package com.dorrodor.textile.shoppingmall.view.storenew;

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
import com.dorrodor.textile.user.event.LoginStatusEvent;
import com.jalrator.android.framework.ui.viewpager.Page;
import com.jalrator.android.framework.util.KeyboardUtil;
import com.jalrator.android.framework.util.StatusBarUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.activity.BaseActivity;
import com.jalrator.textile.common.eventbus.EventBusHelper;
import com.jalrator.textile.common.tools.ActivityFunction;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StoreSearchPageNew extends LinearLayout implements Page {
    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.iv_show_type)
    ImageView ivShowType;

    @BindView(R.id.edit_search)
    EditText editSearch;

    @BindView(R.id.main_view)
    StoreSearchMainViewNew mainView;

    /**
     * 0 means grid and 1 means list, the same codes the main view passes to its list; starts as
     * grid.
     */
    private int showType = 0;//显示类型

    @BindView(R.id.view_offset)
    View vOffset;

    public StoreSearchPageNew(Context context) {
        this(context, null);
    }

    public StoreSearchPageNew(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        inflate(context, R.layout.page_store_search_new, this);
        ButterKnife.bind(this);
        EventBusHelper.register(getContext(), this);
        editSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent keyEvent) {
                // Only the search action is consumed, returning true; other actions return false
                // so their default handling goes on.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (mainView != null) {
                        // Sends the box text as it is, even when empty, unlike search(String),
                        // which ignores empty names.
                        mainView.search(editSearch.getEditableText().toString());
                    }
                    KeyboardUtil.hideKeyboard(editSearch);
                    return true;
                }
                return false;
            }
        });
    }

    @OnClick({R.id.iv_back,R.id.iv_show_type, R.id.iv_pic})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            // Closes the activity only when hosted in a BaseActivity; otherwise the back button
            // does nothing.
            if (getContext() instanceof BaseActivity) {
                ((BaseActivity) getContext()).finish();
            }
        } else if (id == R.id.iv_pic) {
            ActivityFunction.openImageSearch(getContext());
        } else if (id == R.id.iv_show_type) {
            changeShowType();
        }
    }

    /**
     * 切换显示方式
     */
    private void changeShowType() {
        // For example, 0 becomes 1, which shows the list icon and calls asList; a second press
        // returns to 0 and grid.
        showType = showType == 0 ? 1 : 0;

        ivShowType.setImageResource(showType == 0 ? R.mipmap.ic_store_grid_new : R.mipmap.ic_store_list_new);

        if (mainView != null) {
            if (showType == 0) {
                mainView.asGrid();
            } else {
                mainView.asList();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginStatusEvent(LoginStatusEvent event) {
        // A change of login state reloads the filter bar and the list with the current parameters.
        mainView.startLoad();
    }

    @Override
    public void onPageInit() {
        mainView.startLoad();
    }

    @Override
    public void onPageShow() {
        // Casts without a check, so the host must be a BaseActivity or this throws
        // ClassCastException.
        StatusBarUtil.setOffsetView((BaseActivity) getContext(),vOffset);
        StatusBarUtil.setLightMode((BaseActivity)getContext(),true);
    }

    @Override
    public void onPageHide() {
    }

    public void search(String cateName) {

        // An empty name leaves both the box and the list unchanged.
        if (StringUtil.isEmpty(cateName)) {
            return;
        }

        // Fills the box first so the text shown matches the keyword sent to the list.
        editSearch.setText(cateName);
        mainView.search(cateName);
    }

    public void showBack(boolean isShow) {
        ivBack.setVisibility(isShow ? VISIBLE : GONE);
    }
}
