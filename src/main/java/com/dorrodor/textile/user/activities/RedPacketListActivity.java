package com.dorrodor.textile.user.activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import com.dorrodor.textile.user.view.packet.RedPacketHeader;
import com.dorrodor.textile.user.view.packet.RedPacketListView;
import com.jalrator.textile.common.activity.TitleBarActivity;

/**
 * 功能：红包列表 (route "RedPacketListActivity"); the header shows the total of the first state's
 * list.
 */
public class RedPacketListActivity extends TitleBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("我的红包");
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        final RedPacketHeader header = new RedPacketHeader(this);
        RedPacketListView listView = new RedPacketListView(this);
        content.addView(header);
        content.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(content);
        listView.setPosition(0);
        listView.setOnDataCallBack(new RedPacketListView.OnDataCallBack() {
            @Override
            public void callBack(int total) {
                header.setCount(total);
            }
        });
        listView.onPageInit();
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
