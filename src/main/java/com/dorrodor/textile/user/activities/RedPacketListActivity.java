/*
 * Builds the red-packet screen in code as a vertical stack of a header, a tab strip and a pager,
 * with one RedPacketListView page for each entry in TITLES. The pager's adapter creates each page
 * on demand and passes it its index. Only the first page reports a total back to the header,
 * through its data callback. The tab strip takes its titles from the adapter's getPageTitle and
 * draws each tab as a centered TextView that turns red when selected and dark gray otherwise. No
 * state is saved and nothing is read from the intent.
 */
package com.dorrodor.textile.user.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrodor.textile.user.view.packet.RedPacketHeader;
import com.dorrodor.textile.user.view.packet.RedPacketListView;
import com.jalrator.android.framework.ui.viewpager.BasePagerAdapter;
import com.jalrator.android.framework.ui.viewpager.ZTabLayout;
import com.jalrator.android.framework.ui.viewpager.ZViewPager;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.textile.common.activity.TitleBarActivity;

/**
 * 功能：红包列表 (route "RedPacketListActivity"): one tab per state (未使用 / 已使用 / 已过期, states
 * "1" to "3"); the header shows the total of the unused red packets.
 */
public class RedPacketListActivity extends TitleBarActivity {

    /**
     * Tab titles in page order; their count is the adapter's page count, so adding a title adds a
     * page.
     */
    private static final String[] TITLES = {"未使用", "已使用", "已过期"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("我的红包");
        final RedPacketHeader header = new RedPacketHeader(this);
        ZTabLayout tabLayout = new ZTabLayout(this, null);
        ZViewPager viewPager = new ZViewPager(this);
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        content.addView(header);
        // The tab strip is fixed at 44dp high, converted to pixels for this screen's density.
        content.addView(tabLayout, LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(this, 44));
        // Height 0 with weight 1 gives the pager all the height left under the header and the
        // tabs.
        content.addView(viewPager, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(content);

        // Pages are built lazily by getView; each gets its index, so page 0 is 未使用, 1 is 已使用 and 2
        // is 已过期.
        viewPager.setAdapter(new BasePagerAdapter() {
            @Override
            protected View getView(Context context, int position) {
                RedPacketListView listView = new RedPacketListView(context);
                listView.setPosition(position);
                // Only page 0 (未使用) feeds the header, so the header shows the unused total and
                // never the used or expired one.
                if (position == 0) {
                    listView.setOnDataCallBack(new RedPacketListView.OnDataCallBack() {
                        @Override
                        public void callBack(int total) {
                            // The header takes whatever total the list reports, each time it
                            // reports one.
                            header.setCount(total);
                        }
                    });
                }
                return listView;
            }

            @Override
            public int getCount() {
                return TITLES.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return TITLES[position];
            }
        });
        // The indicator uses the same red as the selected tab's text.
        tabLayout.setSelectIndicatorColor(Color.RED);
        tabLayout.setTabProvider(new ZTabLayout.BqTabProvider() {
            @Override
            public View createTab(Context context, int position) {
                TextView tab = new TextView(context);
                tab.setGravity(Gravity.CENTER);
                return tab;
            }

            @Override
            public void setTitle(View tab, int position, CharSequence title) {
                ((TextView) tab).setText(title);
            }

            @Override
            public void setSelectState(View tab, int position) {
                ((TextView) tab).setTextColor(Color.RED);
            }

            @Override
            public void setNormalState(View tab, int position) {
                ((TextView) tab).setTextColor(Color.DKGRAY);
            }
        });
        // Linked last, once the adapter and the tab provider are both set.
        tabLayout.setupWithViewPage(viewPager);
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
