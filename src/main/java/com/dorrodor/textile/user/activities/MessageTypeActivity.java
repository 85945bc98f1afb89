package com.dorrodor.textile.user.activities;

import android.content.Intent;
import android.os.Bundle;

import com.dorrodor.textile.user.view.message.MessageTypeListView;
import com.jalrator.textile.common.activity.TitleBarActivity;

/**
 * 功能：消息中心 (route "MessageActivity"); lists the message types, each row opens its href.
 */
public class MessageTypeActivity extends TitleBarActivity {

    /**
     * Reloaded every time the screen resumes, so read counts are current after returning.
     */
    private MessageTypeListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("消息中心");
        listView = new MessageTypeListView(this);
        setContentView(listView);
    }

    @Override
    protected void onResume() {
        super.onResume();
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
