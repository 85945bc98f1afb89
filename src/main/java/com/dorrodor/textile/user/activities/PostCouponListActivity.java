/*
 * Pages the member's shipping coupons into a pull-to-refresh list whose rows are plain text views.
 * page holds the last page that loaded and loadingPage the page being requested. A refresh resets
 * both to 1, a load-more asks for page + 1, and getDataFromMiner copies loadingPage into page once
 * a response is read. hasMoreData reports the hasMore flag from that same response rather than
 * counting rows.
 */
package com.dorrodor.textile.user.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorrodor.textile.user.R;
import com.dorrodor.textile.user.model.coupon.PostCouponModel;
import com.dorrodor.textile.user.service.CouponMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.data.PTRListDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.textile.common.activity.TitleBarActivity;

import java.util.ArrayList;

/**
 * 功能：运费券列表 (route "PostCouponListActivity"): the member's shipping coupons, 10 a page.
 */
public class PostCouponListActivity extends TitleBarActivity {

    /**
     * The same coupon type is sent with every refresh and load-more request.
     */
    private static final String COUPON_TYPE = "1";

    /**
     * page advances only in getDataFromMiner, so a load-more that never reaches it asks for the
     * same page again next time.
     */
    private int page;
    private int loadingPage;
    /**
     * The envelope's hasMore of the last page, so paging stops when the server says so.
     */
    private boolean hasMore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("运费券");
        PTRListDataView<PostCouponModel.CouponBean.DataBean> listView = new PTRListDataView<PostCouponModel.CouponBean.DataBean>(this) {
            @Override
            protected RecyclerViewBaseAdapter<PostCouponModel.CouponBean.DataBean, ?> createAdapter() {
                return new RecyclerViewBaseAdapter<PostCouponModel.CouponBean.DataBean, SimpleViewHolder>() {
                    @Override
                    protected SimpleViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
                        TextView view = new TextView(parent.getContext());
                        // 12dp is converted to pixels for this device and used on all four sides.
                        int padding = DensityUtil.dp2px(parent.getContext(), 12);
                        view.setPadding(padding, padding, padding, padding);
                        return new SimpleViewHolder(view);
                    }

                    @Override
                    protected void onBindDataViewHolder(SimpleViewHolder holder, PostCouponModel.CouponBean.DataBean item, int position) {
                        ((TextView) holder.itemView).setText(item.getCoupon_name() + "  ¥" + item.getCoupon_price().toPlainString()
                                + "\n" + item.getLimit_str() + "\n有效期至 " + item.getEffective_date_end());
                    }
                };
            }

            @Override
            protected DataMiner createRefreshDataMiner(DataMiner.DataMinerObserver observer) {
                // A refresh always restarts at page 1 with 10 items. For example, after pages 1 to
                // 3 have loaded, a refresh requests page 1 and the next load-more asks for page 2.
                page = 1;
                loadingPage = page;
                return ZData.create(CouponMiners.class).getPostCouponList(COUPON_TYPE, page, 10, observer);
            }

            @Override
            protected DataMiner createLoadMoreDataMiner(DataMiner.DataMinerObserver observer) {
                // Example: with page 2 loaded this requests page 3, and page stays 2 until the
                // response is read.
                loadingPage = page + 1;
                return ZData.create(CouponMiners.class).getPostCouponList(COUPON_TYPE, loadingPage, 10, observer);
            }

            /**
             * The list sits under coupon.data; a missing coupon or data gives an empty page.
             */
            @Override
            protected ArrayList<PostCouponModel.CouponBean.DataBean> getDataFromMiner(DataMiner miner) {
                CouponMiners.PostCouponEntity entity = (CouponMiners.PostCouponEntity) miner.getData();
                // Commits the requested page number as the loaded one.
                page = loadingPage;
                // hasMore is read before the model check, so an empty page still carries the
                // server's flag.
                hasMore = entity.hasMore();
                PostCouponModel model = entity.getResponseData();
                if (model == null || model.getCoupon() == null || model.getCoupon().getData() == null) {
                    return new ArrayList<>();
                }
                return model.getCoupon().getData();
            }

            @Override
            protected boolean hasMoreData(ArrayList<PostCouponModel.CouponBean.DataBean> data) {
                return hasMore;
            }
        };
        // Plain list style on the dark common background; loading starts right after the view is
        // set.
        listView.asList(getResources().getColor(R.color.common_bg_dark));
        setContentView(listView);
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
