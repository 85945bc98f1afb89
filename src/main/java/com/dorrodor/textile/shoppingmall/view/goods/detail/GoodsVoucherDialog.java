/*
 * Shows vouchers in a vertical RecyclerView inside a bottom dialog. bindData stores the store id
 * and replaces the adapter's list, and the adapter's callback hands a tapped voucher to claim.
 * claim sends a StoreMiners.getVoucher request with the stored store id and the voucher's id,
 * showing a loading indicator on the dialog's context. On success it posts a toast to the UI
 * thread. bindData must run before any claim, since claim reads storeID.
 */
package com.dorrodor.textile.shoppingmall.view.goods.detail;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.model.goods.Voucher;
import com.dorrodor.textile.shoppingmall.service.StoreMiners;
import com.dorrodor.textile.shoppingmall.view.goods.adapter.GoodsVouvherAdapter;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.data.entity.BaseDataEntity;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.ui.dialog.DialogView;

import java.util.ArrayList;

/**
 * Bottom dialog listing the store's vouchers of a goods; a row's 领取 claims that voucher and
 * shows the server's answer.
 */
public class GoodsVoucherDialog extends DialogView {
    private GoodsVouvherAdapter adapter = new GoodsVouvherAdapter();
    /**
     * Set by bindData and read by every claim; it stays null until bindData runs.
     */
    private String storeID;

    public GoodsVoucherDialog(Context context) {
        super(context, R.style.DialogThemeDefalut, R.layout.dialog_goods_voucher);
        setAnimation(R.style.BottomToTopAnim);
        setGravity(Gravity.BOTTOM);
        RecyclerView recyclerView = ViewUtil.findView(getView(), R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        adapter.setOnCallBack(new GoodsVouvherAdapter.OnCallBack() {
            @Override
            public void OnCallBack(Voucher voucher) {
                claim(voucher);
            }
        });
        ViewUtil.findView(getView(), R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void bindData(String storeID, ArrayList<Voucher> vouchers) {
        this.storeID = storeID;
        adapter.dataSetAndNotify(vouchers);
    }

    /**
     * Claims the voucher for the logged-in member; success shows the server's message (a failure
     * its error message, as every request does).
     */
    private void claim(Voucher voucher) {
        // The success callback posts the toast through TaskUtil.runOnUiThread, so the context is
        // captured here as a final local for the inner classes.
        final Context context = getBv().getContext();
        DataMiner miner = ZData.create(StoreMiners.class).getVoucher(storeID, voucher.getVoucher_id(), new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner miner) {
                // The response is read as a BaseDataEntity only for its message; an empty message
                // falls back to the default 领取成功 text.
                final String message = ((BaseDataEntity<?>) miner.getData()).getResponseMsg();
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.show(context, StringUtil.isNotEmpty(message) ? message : "领取成功");
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                // Returning false leaves the error to the framework's default handling instead of
                // handling it here.
                return false;
            }
        });
        // Set before start so the request's loading indicator is attached to this dialog's
        // context.
        miner.setLoadingContext(context);
        miner.start();
    }
}
