/*
 * Shows either the member's favorite goods or the stores they follow, chosen by favType, in a
 * pull-to-refresh list paged 10 at a time. page and hasMore are handled as in the browse list.
 * favType is fixed in initDataFromIntent and then steers the title, the second line of each row,
 * and the type sent with both the list and delete requests. A long press calls delete, which asks
 * the server to remove the favorite and, on success, clears and reloads the list on the UI thread.
 */
package com.dorrodor.textile.user.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorrodor.textile.user.R;
import com.dorrodor.textile.user.model.Favorite;
import com.dorrodor.textile.user.service.MineMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.data.entity.BaseDataEntity;
import com.jalrator.android.framework.ui.data.PTRListDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.activity.TitleBarActivity;
import com.jalrator.textile.common.router.Router;

import java.util.ArrayList;

/**
 * 功能：收藏列表 (route "FavoriteListActivity?fav_type=goods|store"): the favorite goods or the
 * followed stores, 10 a page. A tap opens the entry's href; a long press deletes the favorite and
 * reloads the list.
 */
public class FavoriteListActivity extends TitleBarActivity {

    /** "goods" or "store", as the route's fav_type gives it; goods when it gives none. */
    private String favType;

    /**
     * listView is kept as a field, not a local, because delete's success callback reloads it.
     */
    private PTRListDataView<Favorite> listView;
    /**
     * page is the page last requested: refresh sets 1, and each load-more adds one.
     */
    private int page;
    /**
     * The envelope's hasMore of the last page, so paging stops when the server says so.
     */
    private boolean hasMore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any favType other than "store" gets the 我的收藏 title.
        setTitle("store".equals(favType) ? "关注店铺" : "我的收藏");
        listView = new PTRListDataView<Favorite>(this) {
            @Override
            protected RecyclerViewBaseAdapter<Favorite, ?> createAdapter() {
                return new RecyclerViewBaseAdapter<Favorite, SimpleViewHolder>() {
                    @Override
                    protected SimpleViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
                        TextView view = new TextView(parent.getContext());
                        int padding = DensityUtil.dp2px(parent.getContext(), 12);
                        view.setPadding(padding, padding, padding, padding);
                        return new SimpleViewHolder(view);
                    }

                    // Stores show their sub-name on the second line; any other type shows ¥ and
                    // the goods price, such as "¥8.00". The long-press listener is set on every
                    // bind, so a recycled row always deletes the item it currently shows.
                    @Override
                    protected void onBindDataViewHolder(SimpleViewHolder holder, final Favorite item, int position) {
                        ((TextView) holder.itemView).setText(item.getFav_name() + "\n"
                                + ("store".equals(favType) ? item.getFav_subname() : "¥" + item.getGoods_price()));
                        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                            @Override
                            public boolean onLongClick(View v) {
                                delete(item);
                                // Returning true consumes the long press, so it is not also
                                // handled as a tap that would open the href.
                                return true;
                            }
                        });
                    }
                }.setOnItemClickListener(new RecyclerViewBaseAdapter.OnItemClickListener<Favorite>() {
                    @Override
                    public void onItemClick(View v, Favorite item, int pos) {
                        Router.open(FavoriteListActivity.this, item.getHref());
                    }
                });
            }

            @Override
            protected DataMiner createRefreshDataMiner(DataMiner.DataMinerObserver observer) {
                // Every refresh restarts at page 1 with the same favType that delete uses.
                page = 1;
                return ZData.create(MineMiners.class).getFavorites(favType, page, 10, "", observer);
            }

            @Override
            protected DataMiner createLoadMoreDataMiner(DataMiner.DataMinerObserver observer) {
                page++;
                return ZData.create(MineMiners.class).getFavorites(favType, page, 10, "", observer);
            }

            @Override
            protected ArrayList<Favorite> getDataFromMiner(DataMiner miner) {
                // hasMore is taken from the envelope before the base class extracts the rows.
                hasMore = ((BaseDataEntity<?>) miner.getData()).hasMore();
                return super.getDataFromMiner(miner);
            }

            @Override
            protected boolean hasMoreData(ArrayList<Favorite> data) {
                return hasMore;
            }
        };
        listView.asList(getResources().getColor(R.color.common_bg_dark));
        setContentView(listView);
        listView.startLoad();
    }

    private void delete(Favorite item) {
        // The request sends the fav_id with the current favType. Unlike the list requests, this
        // miner is run with start(), and no loading context is set.
        ZData.create(MineMiners.class).delFavorites(item.getFav_id(), favType, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner miner) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The list is reloaded from the server rather than having the row removed
                        // locally, so it reflects what the server now holds.
                        listView.cleanAndReload();
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                // On error the list is left as it is.
                return false;
            }
        }).start();
    }

    @Override
    protected void doSaveInstanceState(Bundle outState) {

    }

    @Override
    protected void doRestoreInstanceState(Bundle savedInstanceState) {

    }

    @Override
    protected void initDataFromIntent(Intent intent) {
        // A missing or empty fav_type becomes "goods". Any other value, such as "store", is kept
        // unchanged, so an unknown type is sent to the server as given.
        favType = StringUtil.isEmpty(intent.getStringExtra("fav_type")) ? "goods" : intent.getStringExtra("fav_type");
    }
}
