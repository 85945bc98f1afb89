/*
 * A paged list of credit contracts for one status, fetched 20 at a time. A refresh resets the page
 * to 1 and a load-more advances it, and both send the status held at that moment. Rows show the
 * store name, the credit amount and the period in days. Tapping a row opens the operation log for
 * that contract's number.
 */
package com.dorrodor.textile.shoppingmall.view.payment;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.activities.payment.PaymentOperationLogActivity;
import com.dorrodor.textile.shoppingmall.model.payment.ContractInfoListModel;
import com.dorrodor.textile.shoppingmall.service.PaymentMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.data.PTRListDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.util.ViewUtil;

import java.util.ArrayList;

/**
 * Credit contracts of one status (getContractInfoList); a tapped contract opens its operation log.
 */
public class PaymentContractManagementView extends PTRListDataView<ContractInfoListModel.DataBean> {

    /**
     * The last requested page; 0 until the first refresh sets it to 1.
     */
    private int page;
    /**
     * Sent with each request; 0 until setStatus is called, and a new value applies from the next
     * refresh.
     */
    private int status;

    public PaymentContractManagementView(Context context) {
        // This is the only constructor, with no attribute set, so the view is built in code rather
        // than inflated from a layout.
        super(context);
        // Rows form a plain list with light grey separators.
        asList(getResources().getColor(R.color.color_gray_d1));
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    protected RecyclerViewBaseAdapter<ContractInfoListModel.DataBean, ?> createAdapter() {
        return new RecyclerViewBaseAdapter<ContractInfoListModel.DataBean, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
                return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.item_payment_contract, null));
            }

            @Override
            protected void onBindDataViewHolder(SimpleViewHolder itemHolder, final ContractInfoListModel.DataBean contract, int position) {
                ((TextView) ViewUtil.findView(itemHolder.itemView, R.id.tv_store_name)).setText(contract.getStoreName());
                ((TextView) ViewUtil.findView(itemHolder.itemView, R.id.tv_amount)).setText("额度 " + contract.getQuota_fmt() + "  账期" + contract.getTimePeriod() + "天");
                itemHolder.itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The contract number is the only key passed to the log screen.
                        getContext().startActivity(PaymentOperationLogActivity.getIntent(getContext(), contract.getContractNo()));
                    }
                });
            }
        };
    }

    @Override
    protected DataMiner createRefreshDataMiner(DataMiner.DataMinerObserver observer) {
        page = 1;
        // The same page size of 20 as the bill lists.
        return ZData.create(PaymentMiners.class).getContractInfoList(status, page, 20, observer);
    }

    @Override
    protected DataMiner createLoadMoreDataMiner(DataMiner.DataMinerObserver observer) {
        page++;
        // Advanced before the request, so the first load-more after a refresh fetches page 2.
        return ZData.create(PaymentMiners.class).getContractInfoList(status, page, 20, observer);
    }

    @Override
    protected ArrayList<ContractInfoListModel.DataBean> getDataFromMiner(DataMiner miner) {
        // A page past the last one comes without payload.
        ContractInfoListModel model = ((PaymentMiners.ContractInfoEntity) miner.getData()).getResponseData();
        // A null model passes null to the base view instead of a list.
        return model == null ? null : model.getData();
    }
}
