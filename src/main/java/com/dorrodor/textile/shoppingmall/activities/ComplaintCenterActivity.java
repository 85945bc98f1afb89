/*
 * Screen that hosts a complaint form view and forwards every activity result to it. Its title bar
 * carries a text menu item that opens ComplaintHistoryActivity.
 */
package com.dorrodor.textile.shoppingmall.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.view.ComplaintCommitView;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.textile.common.activity.TitleBarActivity;
import com.jalrator.textile.common.activity.titlebar.TitleBarMenu;
import com.jalrator.textile.common.activity.titlebar.TitleBarMenuItem;

public class ComplaintCenterActivity extends TitleBarActivity {

    /**
     * Found in onCreate and used in onActivityResult, which expects the lookup to have succeeded.
     */
    private ComplaintCommitView mComplaintCommitView;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes every request and result code on unfiltered, so the form view decides which
        // results are its own.
        mComplaintCommitView.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complain_center);
        setTitle("投诉中心");

        mComplaintCommitView = (ComplaintCommitView)findViewById(R.id.complaint_commit_view);

    }

    @Override
    protected void initDataFromIntent(Intent intent) {

    }

    @Override
    protected void doRestoreInstanceState(Bundle savedInstanceState) {

    }

    @Override
    protected void doSaveInstanceState(Bundle outState) {

    }

    @Override
    public void onCreateMenu(TitleBarMenu menu) {
        TextView historyMenu = new TextView(this);
        historyMenu.setGravity(Gravity.CENTER);
        historyMenu.setTextColor(getResources().getColor(R.color.common_text));
        historyMenu.setTextSize(14);
        historyMenu.setText("历史记录");
        // Right padding of 12 dp, converted to pixels for this screen's density.
        historyMenu.setPadding(0,0, DensityUtil.dip2px(this,12),0);
        // The item is as wide as its text and as tall as the title bar.
        historyMenu.setLayoutParams(createMenuLayoutParam(ViewGroup.LayoutParams.WRAP_CONTENT, getTitleBarHeight()));
        menu.add(historyMenu);
    }

    @Override
    public void onMenuSelected(TitleBarMenuItem menuItem) {
        super.onMenuSelected(menuItem);
        // The menu item is not checked. Any selection opens the history screen, and only one item
        // is added in onCreateMenu.
        ComplaintCenterActivity.this.startActivity(new Intent(ComplaintCenterActivity.this, ComplaintHistoryActivity.class));
    }
}
