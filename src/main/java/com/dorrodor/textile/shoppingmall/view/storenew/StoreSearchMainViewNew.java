/*
 * Lays out a store list, a filter bar and a current-site label, and keeps one StoreSearchParam
 * that every change of filter, keyword or site edits and hands to the list view. The constructor
 * inflates the layout, binds the child views and registers with the event bus, and it must do so
 * in that order, since the filter callbacks and the site label use the bound fields. A
 * SwitchSiteEvent replaces the label text and reloads the filter bar and the list. asGrid and
 * asList pass mode 0 or 1 to the list.
 */
package com.dorrodor.textile.shoppingmall.view.storenew;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.model.store.StoreSearchParam;
import com.dorrodor.textile.shoppingmall.view.storenew.list.StoreFilterBarNew;
import com.dorrodor.textile.shoppingmall.view.storenew.list.StoreListViewNew;
import com.jalrator.textile.common.eventbus.EventBusHelper;
import com.jalrator.textile.common.eventbus.SwitchSiteEvent;
import com.jalrator.textile.common.setting.SettingManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StoreSearchMainViewNew extends RelativeLayout{

    @BindView(R.id.rv_store_list)
    StoreListViewNew rvStoreList;

    @BindView(R.id.grid_filter)
    StoreFilterBarNew filterBar;

    @BindView(R.id.tv_cursite)
    TextView tvCursite;

    private int type = 0;//0:grid 1:list

    /**
     * Created once in the constructor and shared by the filter callbacks, search and startLoad, so
     * a new keyword keeps the area and category values already put, and a filter change keeps the
     * keyword.
     */
    private StoreSearchParam searchParam;

    public StoreSearchMainViewNew(Context context) {
        this(context, null);
    }

    /**
     * Holds "group-site"; set from settings in the constructor and replaced on each
     * SwitchSiteEvent.
     */
    private String curSiteName;
    private void initSite() {
        // Appends a fixed suffix, so a group "A" and site "B" show "A-B站".
        tvCursite.setText(curSiteName + "站");
    }

    public void asGrid() {
        this.type = 0;
        rvStoreList.switchMode(0);
    }

    public void asList() {
        this.type = 1;
        rvStoreList.switchMode(1);
    }

    /**
     * Delivered on the main thread because the handler updates views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSwitchSiteEvent(SwitchSiteEvent event){
        curSiteName = event.getGroupName() + "-" + event.getSiteName();
        initSite();
        // startLoad reloads the filter bar and hands the param to the list again, and refresh then
        // forces the list to reload for the new site.
        startLoad();
        rvStoreList.refresh();
    }

    public void search(String keyWord) {
        // Edits the shared param in place, so the keyword combines with any filter values already
        // set.
        searchParam.setKeyWord(keyWord);
        rvStoreList.setSearchParam(searchParam);
    }

    public void startLoad() {
        filterBar.startLoad();
        rvStoreList.setSearchParam(searchParam);

    }

    public StoreSearchMainViewNew(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_store_search_main_new, this);
        // Binding must follow inflate, because it looks up the inflated children by id.
        ButterKnife.bind(this);
        // Registered only after binding, so an event that arrives finds the view fields set.
        EventBusHelper.register(getContext(), this);
        searchParam = new StoreSearchParam();
        filterBar.setOnCallBack(new StoreFilterBarNew.OnCallBack() {
            @Override
            public void onAreaSelect(long id) {
                // An id of -1 stores an empty value for the key, while any other id is stored as
                // decimal text, for example 12 becomes "12".
                if (id == -1) {
                    searchParam.putParam("store_application","");
                } else {
                    searchParam.putParam("store_application", id + "");
                }
                rvStoreList.setSearchParam(searchParam);
            }

            @Override
            public void onClassSelect(long id) {
                // Same rule as the area filter, applied to the category key.
                if (id == -1) {
                    searchParam.putParam("cate_id","");
                } else {
                    searchParam.putParam("cate_id", id + "");
                }
                rvStoreList.setSearchParam(searchParam);
            }
        });
        // Builds the label from the saved group and child site names, each with a default when
        // unset, joined by a hyphen as in onSwitchSiteEvent.
        curSiteName = SettingManager.getString("groupSiteName","常熟") + "-"+SettingManager.getString("childSiteName", "男装");
        initSite();
    }
}
