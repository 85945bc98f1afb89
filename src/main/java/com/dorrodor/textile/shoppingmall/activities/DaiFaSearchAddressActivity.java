/*
 * Shows a list of saved recipients or senders, chosen by an int in the launch intent, and narrows
 * it as the user types. onCreate binds the views, reads the type and attaches a search-hint helper
 * whose job runs filter on the typed text. It then handles the keyboard search key and starts
 * loading the chosen list. filter and loadData both pick the list by type, so type must be set
 * before either runs.
 */
package com.dorrodor.textile.shoppingmall.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.view.daifa.DaiFaReceiveListView;
import com.dorrodor.textile.shoppingmall.view.daifa.DaiFaSenderListView;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.activity.MoreMenuTitleBarActivity;
import com.jalrator.textile.common.tools.SearchHintHelper;
import com.jalrator.textile.common.ui.EditTextWithDelete;

import java.util.ArrayList;

public class DaiFaSearchAddressActivity extends MoreMenuTitleBarActivity {

    /**
     * Intent extra key shared by getIntent and onCreate.
     */
    private static final String key = "TYPE";
    //0是收件人,1是发件人
    private int type = 0;

    @BindView(R.id.edit_view)
    EditTextWithDelete editView;

    @BindView(R.id.sender_list)
    DaiFaSenderListView senderList;

    @BindView(R.id.receive_list)
    DaiFaReceiveListView receiveList;

    /**
     * Builds the launch intent; any type other than 0 selects the sender list.
     */
    public static Intent getIntent(Context context, int type) {
        Intent intent = new Intent(context, DaiFaSearchAddressActivity.class);
        intent.putExtra(key, type);
        return intent;
    }

    @Override
    protected void initDataFromIntent(Intent intent) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daifa_search_address);
        ButterKnife.bind(this);

        // A missing extra defaults to 0, the recipient list. initDataFromIntent is left empty, and
        // the type is read here instead.
        type = getIntent().getIntExtra(key, 0);
        setTitle(type == 0 ? "选择收件人" : "选择寄件人");
        SearchHintHelper helper = new SearchHintHelper();

        // The hint provider serves only to trigger filtering. Its local job calls filter with the
        // typed text and returns null, and getHintsFromDataMiner returns null, so no hint list is
        // produced.
        helper.setProvider(new SearchHintHelper.SearchHintDataMinerProvider() {

            @Override
            public DataMiner createSearchHintDataMiner(final String input, DataMiner.DataMinerObserver observer) {
                DataMiner.DataMinerBuilder builder = new DataMiner.DataMinerBuilder();
                DataMiner.DataMinerLocalJob job = new DataMiner.DataMinerLocalJob() {
                    @Override
                    public Object execute() {

                        filter(input);
                        return null;
                    }
                };
                builder.setLocalJob(job);
                builder.setObserver(observer);
                return builder.build();
            }

            @Override
            public ArrayList<String> getHintsFromDataMiner(DataMiner DataMiner) {

                return null;
            }


        });
        helper.attach(editView);

        editView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search key filters on trimmed text, unlike the hint path, which passes the
                // input as typed.
                String s = v.getText().toString();
                s = StringUtil.trim(s);
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    filter(s);
                    return true;
                }
                // Returning false for other actions leaves them to the editor's default handling.
                return false;
            }
        });
        loadData();

    }

    /**
     * Only the list for the current type is made visible and loaded; the other keeps the
     * visibility set in its layout.
     */
    private void loadData(){
        if(type == 0){
            receiveList.setVisibility(View.VISIBLE);
            receiveList.startLoad();
        }else{
            senderList.setVisibility(View.VISIBLE);
            senderList.startLoad();
        }
    }

    private void filter(String keyword) {
        if (type == 0) {
            receiveList.filter(keyword);
        } else {
            senderList.filter(keyword);
        }
    }

    @Override
    protected void doSaveInstanceState(Bundle outState) {

    }

    @Override
    protected void doRestoreInstanceState(Bundle savedInstanceState) {

    }
}
