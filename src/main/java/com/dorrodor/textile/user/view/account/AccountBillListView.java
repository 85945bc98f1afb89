/*
 * A pull-to-refresh list of bill entries, fetched 20 at a time from AccountMiners.getBillList and
 * filtered by the current type. A refresh resets the request page to 1, and load-more asks for the
 * page after loadedPage. When the framework hands a response to getDataFromMiner, it records that
 * page as loaded and stores the server's hasMore flag for hasMoreData. It then posts the whole
 * model to the optional listener on the UI thread and returns the model's list as the rows.
 */
package com.dorrodor.textile.user.view.account;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorrodor.textile.user.R;
import com.dorrodor.textile.user.model.account.BillModel;
import com.dorrodor.textile.user.service.AccountMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.data.PTRListDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ViewUtil;

import java.util.ArrayList;

/**
 * 账单明细
 */
public class AccountBillListView extends PTRListDataView<BillModel.Bill> {
    /**
     * Filter passed with every request; it stays the empty string until setType is called, and a
     * change only takes effect on the next refresh or load-more.
     */
    private String type = "";
    /**
     * Overwritten by each response, so hasMoreData reports the server's flag rather than anything
     * derived from the list size.
     */
    private boolean hasMore;
    /**
     * Page of the request most recently created, not necessarily one whose data has arrived.
     */
    private int page = 1;
    /**
     * Last page whose response arrived.
     */
    private int loadedPage = 1;
    /**
     * Optional listener that receives the whole BillModel after each response; null means no
     * notification.
     */
    private OnCallBack onCallBack;

    public AccountBillListView(Context context) {
        super(context);
    }

    public AccountBillListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected RecyclerViewBaseAdapter<BillModel.Bill, ?> createAdapter() {
        // Each row reuses one SimpleViewHolder and looks up its four child views again on every
        // bind.
        return new RecyclerViewBaseAdapter<BillModel.Bill, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
                View view = View.inflate(parent.getContext(), R.layout.item_bill_list, null);
                return new SimpleViewHolder(view);
            }

            @Override
            protected void onBindDataViewHolder(SimpleViewHolder holder, BillModel.Bill data, int position) {
                ZImageView iv_image = (ZImageView) ViewUtil.findView(holder.itemView, R.id.iv_image);
                TextView tv_change = (TextView) ViewUtil.findView(holder.itemView, R.id.tv_change);
                TextView tv_title = (TextView) ViewUtil.findView(holder.itemView, R.id.tv_title);
                TextView tv_sub_title = (TextView) ViewUtil.findView(holder.itemView, R.id.tv_sub_title);

                iv_image.load(data.getIcon());
                tv_change.setText(data.getChange());
                tv_title.setText(data.getTitle());
                // The subtitle is parsed as HTML, so markup in it is rendered rather than shown
                // literally.
                tv_sub_title.setText(StringUtil.fromHtml(data.getSubtitle()));
            }
        };
    }

    @Override
    protected DataMiner createRefreshDataMiner(DataMiner.DataMinerObserver callback) {
        // A refresh always starts over at page 1; the request is created with that page, and
        // getDataFromMiner later copies it into loadedPage.
        page = 1;
        return ZData.create(AccountMiners.class).getBillList(type, page, 20, callback);
    }

    @Override
    protected boolean hasMoreData(ArrayList<BillModel.Bill> list) {
        return hasMore;
    }

    @Override
    protected DataMiner createLoadMoreDataMiner(DataMiner.DataMinerObserver callback) {
        // Set before the request to the page after the last one loaded, so page 2 is asked for
        // after the first load.
        page = loadedPage + 1;

        return ZData.create(AccountMiners.class).getBillList(type, page, 20, callback);
    }

    @Override
    protected ArrayList<BillModel.Bill> getDataFromMiner(DataMiner dataMiner) {
        // loadedPage only advances here, so until a load-more response is handled, the next
        // load-more builds a request for the same page again.
        loadedPage = page;
        AccountMiners.BillEntity entity = (AccountMiners.BillEntity) dataMiner.getData();
        hasMore = entity.hasMore();
        final BillModel model = entity.getResponseData();

        // The listener is posted through TaskUtil.runOnUiThread, so it runs after this method
        // returns and may touch views.
        TaskUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (null != onCallBack) {
                    onCallBack.callBack(model);
                }
            }
        });

        // A missing model yields a null list, while the listener has still been posted with null.
        if (null != model) {
            return model.getList();
        }

        return null;
    }

    public interface OnCallBack {
        void callBack(BillModel model);
    }

    public void setOnCallBack(OnCallBack onCallBack) {
        this.onCallBack = onCallBack;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Returns the page last requested, which can be ahead of loadedPage while a load-more is
     * pending.
     */
    public int getPage() {
        return page;
    }
}
