/*
 * Chooses the document from the type extra, sets the matching title and loads that document's page
 * into a PrivacyStateDetailView2 that fills the screen.
 */
package com.dorrodor.textile.user.activities;

import android.content.Intent;
import android.os.Bundle;

import com.dorrodor.textile.user.view.privacystate.PrivacyStateDetailView2;
import com.jalrator.android.framework.data.annotation.Endpoint;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.activity.TitleBarActivity;

/**
 * 功能：隐私政策 / 用户协议 (route "PrivacyStateDetailActivity?type=1|2" from PrivacyStateDialog).
 * type "2" shows the user agreement, any other value the privacy policy, both as pages of the
 * mobile host.
 */
public class PrivacyStateDetailActivity extends TitleBarActivity {

    private String type;

    @Override
    protected void initDataFromIntent(Intent intent) {
        type = intent.getStringExtra("type");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any value other than "2", including "1", selects the privacy policy. Example: type "2"
        // gives the title 用户协议 and op=agreement.
        boolean agreement = StringUtil.isEqual("2", type);
        setTitle(agreement ? "用户协议" : "隐私政策");
        PrivacyStateDetailView2 detailView = new PrivacyStateDetailView2(this);
        setContentView(detailView);
        // The URL is the mobile host plus a query string, and only op differs between the two
        // documents.
        detailView.startLoad(Endpoint.mobileHost + "?act=document&op=" + (agreement ? "agreement" : "privacy"));
    }

    @Override
    protected void doSaveInstanceState(Bundle outState) {

    }

    @Override
    protected void doRestoreInstanceState(Bundle savedInstanceState) {

    }
}
