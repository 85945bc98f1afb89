/*
 * Shows the return progress of one item, chosen by the unique code from the intent. onCreate sets
 * up the list with an empty adapter, then requests the progress for that code. On success the
 * model is read in the callback and passed to the UI thread, where bind fills the header views and
 * hands the log entries to the adapter.
 */
package com.dorrodor.textile.shoppingmall.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.model.goods.GoodsReturnedProgressModel;
import com.dorrodor.textile.shoppingmall.service.GoodsMiners;
import com.dorrodor.textile.shoppingmall.view.goods.adapter.GoodsReturnedProgressAdapter;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.textile.common.activity.TitleBarActivity;

/**
 * 退货进度 of one returned item, picked by its unique code.
 */
public class GoodsReturnedProgressActivity extends TitleBarActivity {
    /**
     * Extra key shared by getIntent and initDataFromIntent.
     */
    private static final String UNIQUE_CODE = "uniqueCode";
    private String uniqueCode;
    /**
     * Assigned in onCreate before the request starts, so bind finds it set.
     */
    private GoodsReturnedProgressAdapter adapter;

    public static Intent getIntent(Context context, String uniqueCode) {
        Intent intent = new Intent(context, GoodsReturnedProgressActivity.class);
        intent.putExtra(UNIQUE_CODE, uniqueCode);
        return intent;
    }

    @Override
    protected void initDataFromIntent(Intent intent) {
        uniqueCode = intent.getStringExtra(UNIQUE_CODE);
    }

    @Override
    protected void doSaveInstanceState(Bundle outState) {
    }

    @Override
    protected void doRestoreInstanceState(Bundle savedInstanceState) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_returned_progress);
        setTitle("退货进度");
        RecyclerView rcvProgress = (RecyclerView) findViewById(R.id.rcv_progress);
        rcvProgress.setLayoutManager(new LinearLayoutManager(this));
        // The list is attached before the request, so it shows empty until data arrives.
        rcvProgress.setAdapter(adapter = new GoodsReturnedProgressAdapter());
        ZData.create(GoodsMiners.class).getGoodsReturnedProgress(uniqueCode, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                // The model is extracted on the callback's thread, and only the view work is
                // posted to the UI thread.
                final GoodsReturnedProgressModel model = ((GoodsMiners.GoodsReturnedProgressEntity) dataMiner.getData()).getResponseData();
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        bind(model);
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                return false;
            }
        }).start();
    }

    /**
     * Fills the header from the model. The name line is the store name in 【】 followed by the goods
     * name; for example, store S and goods G show as 【S】G. The amount is appended after its label
     * as the model returns it.
     */
    private void bind(GoodsReturnedProgressModel model) {
        // A null model leaves every view as the layout defines it.
        if (model == null) {
            return;
        }
        ((ZImageView) findViewById(R.id.iv_goods_image)).load(model.getGoodsImage());
        ((TextView) findViewById(R.id.tv_goods_name)).setText("【" + model.getStoreName() + "】" + model.getGoodsName());
        ((TextView) findViewById(R.id.tv_returned_type)).setText(model.getType_cn());
        ((TextView) findViewById(R.id.tv_returned_status)).setText(model.getState_cn());
        ((TextView) findViewById(R.id.tv_goods_return_price_and_num)).setText("申请退款金额：¥" + model.getApplyRefundAmount());
        // A null log list leaves the adapter as it was instead of passing null to setData.
        if (model.getRefundLogList() != null) {
            adapter.setData(model.getRefundLogList());
        }
    }
}
