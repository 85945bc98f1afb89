/*
 * Pages through the member's coupons in a pull-to-refresh list, with the same paging scheme as the
 * browse list. page is reset to 1 on refresh and advanced on load-more. Both calls pass the fixed
 * STATE and a page size of 10. The server's hasMore, captured in getDataFromMiner, decides whether
 * more pages are requested, and rows are padded TextViews with no click handling.
 */
package com.dorrodor.textile.user.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorrodor.textile.user.R;
import com.dorrodor.textile.user.model.coupon.Coupon;
import com.dorrodor.textile.user.service.CouponMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.data.entity.BaseDataEntity;
import com.jalrator.android.framework.ui.data.PTRListDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.textile.common.activity.TitleBarActivity;

import java.util.ArrayList;

/**
 * 功能：优惠券列表 (route "CouponListActivity"): the member's unused store vouchers (state "1"),
 * 10 a page.
 */
public class CouponListActivity extends TitleBarActivity {

    /**
     * STATE is passed as the first argument of both getCouponList calls, so refresh and load-more
     * pages come from the same filtered list.
     */
    private static final String STATE = "1";

    /**
     * page is 1 after a refresh and grows by one per load-more; a refresh followed by one
     * load-more requests page 2.
     */
    private int page;
    /**
     * The envelope's hasMore of the last page, so paging stops when the server says so.
     */
    private boolean hasMore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("我的优惠券");
        PTRListDataView<Coupon> listView = new PTRListDataView<Coupon>(this) {
            @Override
            protected RecyclerViewBaseAdapter<Coupon, ?> createAdapter() {
                return new RecyclerViewBaseAdapter<Coupon, SimpleViewHolder>() {
                    @Override
                    protected SimpleViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
                        // 12 dp, turned into pixels for the screen density, pads every side of the
                        // row.
                        TextView view = new TextView(parent.getContext());
                        int padding = DensityUtil.dp2px(parent.getContext(), 12);
                        view.setPadding(padding, padding, padding, padding);
                        return new SimpleViewHolder(view);
                    }

                    // Line one is the title, two spaces, ¥ and the price. Line two is 有效期至
                    // followed by the end date exactly as the server sent it.
                    @Override
                    protected void onBindDataViewHolder(SimpleViewHolder holder, Coupon item, int position) {
                        ((TextView) holder.itemView).setText(item.getVoucher_title() + "  ¥" + item.getVoucher_price()
                                + "\n有效期至 " + item.getVoucher_end_date());
                    }
                };
            }

            @Override
            protected DataMiner createRefreshDataMiner(DataMiner.DataMinerObserver observer) {
                page = 1;
                // Refresh always restarts at page 1 with 10 rows.
                return ZData.create(CouponMiners.class).getCouponList(STATE, page, 10, observer);
            }

            @Override
            protected DataMiner createLoadMoreDataMiner(DataMiner.DataMinerObserver observer) {
                page++;
                return ZData.create(CouponMiners.class).getCouponList(STATE, page, 10, observer);
            }

            @Override
            protected ArrayList<Coupon> getDataFromMiner(DataMiner miner) {
                // hasMore is read here, before super returns the rows, because hasMoreData
                // receives only the rows.
                hasMore = ((BaseDataEntity<?>) miner.getData()).hasMore();
                return super.getDataFromMiner(miner);
            }

            @Override
            protected boolean hasMoreData(ArrayList<Coupon> data) {
                // Only the server's flag decides; a short page with hasMore true would still lead
                // to another request.
                return hasMore;
            }
        };
        listView.asList(getResources().getColor(R.color.common_bg_dark));
        setContentView(listView);
        // The first load starts once the list is the content view.
        listView.startLoad();
    }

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
