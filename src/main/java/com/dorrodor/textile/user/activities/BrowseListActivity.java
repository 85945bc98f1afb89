/*
 * Pages through the member's browse history in a pull-to-refresh list. PTRListDataView drives the
 * paging: a refresh builds a miner for page 1, and each load-more builds one for the next page.
 * getDataFromMiner records the server's hasMore before the base class extracts the rows, and
 * hasMoreData then returns that flag. Rows are plain padded TextViews, and a tap routes to the
 * entry's href.
 */
package com.dorrodor.textile.user.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorrodor.textile.user.R;
import com.dorrodor.textile.user.model.history.BrowseModel;
import com.dorrodor.textile.user.service.MineMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.data.entity.BaseDataEntity;
import com.jalrator.android.framework.ui.data.PTRListDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.textile.common.activity.TitleBarActivity;
import com.jalrator.textile.common.router.Router;

import java.util.ArrayList;

/**
 * 功能：浏览记录 (route "BrowseListActivity"): the goods the member viewed, 10 a page; a tap opens
 * the entry's href.
 */
public class BrowseListActivity extends TitleBarActivity {

    /**
     * page is the number of the page last requested: refresh sets 1 and each load-more adds one,
     * so after a refresh and two load-mores it is 3.
     */
    private int page;
    /**
     * The envelope's hasMore of the last page, so paging stops when the server says so.
     */
    private boolean hasMore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("浏览记录");
        PTRListDataView<BrowseModel> listView = new PTRListDataView<BrowseModel>(this) {
            @Override
            protected RecyclerViewBaseAdapter<BrowseModel, ?> createAdapter() {
                return new RecyclerViewBaseAdapter<BrowseModel, SimpleViewHolder>() {
                    @Override
                    protected SimpleViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
                        // Rows are built in code instead of inflated; 12 dp is converted to pixels
                        // for the current density and used on all four sides.
                        TextView view = new TextView(parent.getContext());
                        int padding = DensityUtil.dp2px(parent.getContext(), 12);
                        view.setPadding(padding, padding, padding, padding);
                        return new SimpleViewHolder(view);
                    }

                    // Each row has two lines: the goods name, then ¥ and the price. For example,
                    // name Cotton and price 12.50 give "Cotton" above "¥12.50".
                    @Override
                    protected void onBindDataViewHolder(SimpleViewHolder holder, BrowseModel item, int position) {
                        ((TextView) holder.itemView).setText(item.getGoods_name() + "\n¥" + item.getGoods_price());
                    }
                }.setOnItemClickListener(new RecyclerViewBaseAdapter.OnItemClickListener<BrowseModel>() {
                    @Override
                    public void onItemClick(View v, BrowseModel item, int pos) {
                        Router.open(BrowseListActivity.this, item.getHref());
                    }
                });
            }

            @Override
            protected DataMiner createRefreshDataMiner(DataMiner.DataMinerObserver observer) {
                // Resetting page here means every refresh starts over from the first page,
                // whatever was loaded before.
                page = 1;
                return ZData.create(MineMiners.class).getBrowseList(page, 10, observer);
            }

            @Override
            protected DataMiner createLoadMoreDataMiner(DataMiner.DataMinerObserver observer) {
                // page is incremented before the request is built, so the miner asks for the page
                // after the last one requested.
                page++;
                return ZData.create(MineMiners.class).getBrowseList(page, 10, observer);
            }

            @Override
            protected ArrayList<BrowseModel> getDataFromMiner(DataMiner miner) {
                // The data is cast to BaseDataEntity to read the envelope's hasMore; super still
                // does the row extraction.
                hasMore = ((BaseDataEntity<?>) miner.getData()).hasMore();
                return super.getDataFromMiner(miner);
            }

            @Override
            protected boolean hasMoreData(ArrayList<BrowseModel> data) {
                // The row count is ignored: a full page of 10 still ends paging if the server sent
                // hasMore false.
                return hasMore;
            }
        };
        // The list is shown on the dark common background, and the view itself becomes the
        // content, so no layout file is involved.
        listView.asList(getResources().getColor(R.color.common_bg_dark));
        setContentView(listView);
        listView.startLoad();
    }

    /**
     * Nothing is saved or restored; page and hasMore are rebuilt by the next load.
     */
    @Override
    protected void doSaveInstanceState(Bundle outState) {

    }

    @Override
    protected void doRestoreInstanceState(Bundle savedInstanceState) {

    }

    @Override
    protected void initDataFromIntent(Intent intent) {

    }
}
