/*
 * Lists the stores fetched with the saved erp_token as a paged pull-to-refresh list, and starts
 * store authorization from each row. The overridden hooks fetch a page (createRefreshDataMiner
 * resets page to 1 and createLoadMoreDataMiner advances it), pull out its rows and set hasMore
 * (getDataFromMiner), and report hasMore back (hasMoreData). The page and hasMore fields carry
 * this state between those calls. With mDoSelect set, the list acts as a picker: tapping a row
 * posts that store on EventBus and closes its Activity. Otherwise the authorize button opens
 * EmpowerStoreSureDialog, whose callbacks launch an H5 page.
 */
package com.dorrodor.textile.shoppingmall.view.empowerstore;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.activities.EmpowerStoreSettingActivity;
import com.dorrodor.textile.shoppingmall.events.SelectEmpowerStoreEvent;
import com.dorrodor.textile.shoppingmall.model.empowerstore.EmpowerStoreListModel;
import com.dorrodor.textile.shoppingmall.service.EmpowerStoreMiners;
import com.dorrodor.textile.shoppingmall.view.URLConfig;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.data.ZJson;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.data.LoadingView;
import com.jalrator.android.framework.ui.data.PTRListDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.Logger;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.h5.H5Activity;
import com.jalrator.textile.common.loadingview.ZLoadingView;
import com.jalrator.textile.common.setting.SettingManager;
import com.jalrator.textile.common.tools.ColorUtil;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class EmpowerStoreListView extends PTRListDataView<EmpowerStoreListModel.EmpowerStoreModel> {
    /**
     * Holds the most recent confirmation dialog so that its callbacks can dismiss it; it is
     * replaced on every goEmpower call.
     */
    private EmpowerStoreSureDialog mEmpowerStoreSureDialog;
    /**
     * One-based page index sent with each request.
     */
    private int page = 1;
    /**
     * Set from the size of the last page received and returned unchanged by hasMoreData.
     */
    private boolean hasMore;
    /**
     * Read both at bind time and at click time, so a later change affects clicks at once but
     * changes buttons and background only on the next bind.
     */
    private boolean mDoSelect;

    public void setDoSelect(boolean doSelect) {
        mDoSelect = doSelect;
    }

    public EmpowerStoreListView(Context context) {
        this(context, null);
    }

    public EmpowerStoreListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        asList(0);
    }

    @Override
    protected RecyclerViewBaseAdapter<EmpowerStoreListModel.EmpowerStoreModel, ?> createAdapter() {
        // Holders are reused, so every bind resets all visibility states and reattaches listeners
        // that capture the current row's model; skipping either would carry state over from a
        // previously bound store.
        return new RecyclerViewBaseAdapter<EmpowerStoreListModel.EmpowerStoreModel, SimpleViewHolder>() {

            @Override
            protected SimpleViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
                View view = View.inflate(parent.getContext(), R.layout.item_empower_store, null);
                return new SimpleViewHolder(view);
            }

            @Override
            protected void onBindDataViewHolder(SimpleViewHolder holder, EmpowerStoreListModel.EmpowerStoreModel empowerStoreModel, int position) {
                ZImageView iv_store_icon = (ZImageView) holder.itemView.findViewById(R.id.iv_store_icon);
                LinearLayout ll_content = (LinearLayout) holder.itemView.findViewById(R.id.ll_content);
                TextView tv_store_name = (TextView) holder.itemView.findViewById(R.id.tv_store_name);
                TextView tv_empower_status = (TextView) holder.itemView.findViewById(R.id.tv_empower_status);
                TextView tv_go_empower = (TextView) holder.itemView.findViewById(R.id.tv_go_empower);
                TextView tv_not_go_empower = (TextView) holder.itemView.findViewById(R.id.tv_not_go_empower);
                View ll_btn = holder.itemView.findViewById(R.id.ll_btn);
                TextView tv_setting_store = (TextView) holder.itemView.findViewById(R.id.tv_setting_store);
                iv_store_icon.load(empowerStoreModel.getLogo());
                tv_store_name.setText(empowerStoreModel.getStoreName());
                tv_empower_status.setText(empowerStoreModel.getStatus_str());
                // Status 1 and status 3 each get their own fixed color; any other status,
                // including an unknown code, falls back to the third.
                if (empowerStoreModel.getStatus() == 1) {
                    tv_empower_status.setTextColor(ColorUtil.parseColorOrDefault("#05C46D"));
                } else if (empowerStoreModel.getStatus() == 3) {
                    tv_empower_status.setTextColor(ColorUtil.parseColorOrDefault("#999999"));
                } else {
                    tv_empower_status.setTextColor(ColorUtil.parseColorOrDefault("#FF4354"));
                }
                /**
                 * button_type 0-不展示按钮直接隐藏  1-“店铺设置”  2 -去授权 3- 功能待完善
                 */

                if (mDoSelect) {
                    ll_btn.setVisibility(View.GONE);
                } else {
                    ll_btn.setVisibility(empowerStoreModel.getButton_type() == 0 ? View.INVISIBLE : View.VISIBLE);
                }
                // At most one of the three buttons is visible. For example, button_type 2 shows
                // only tv_go_empower, while 0 or any unlisted value hides all three.
                tv_setting_store.setVisibility(empowerStoreModel.getButton_type() == 1 ? View.VISIBLE : View.GONE);
                tv_go_empower.setVisibility(empowerStoreModel.getButton_type() == 2 ? View.VISIBLE : View.GONE);
                tv_not_go_empower.setVisibility(empowerStoreModel.getButton_type() == 3 ? View.VISIBLE : View.GONE);
                // The background is left untouched in picker mode; otherwise type 3 rows get a
                // different drawable from all other rows.
                if (!mDoSelect) {
                    ll_content.setBackgroundResource(empowerStoreModel.getButton_type() == 3 ? R.drawable.shape_rectangle_0000_8_solid_f5f5f5 : R.drawable.shape_rectangle_0000_8_solid_ffffff);
                }
                tv_go_empower.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        goEmpower(empowerStoreModel);
                    }
                });
                tv_setting_store.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getContext().startActivity(EmpowerStoreSettingActivity.getIntent(getContext(), empowerStoreModel.getId()));
                    }
                });
                ll_content.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The cast requires the view to be hosted by an Activity context.
                        // Selecting a store sends its name, id and logo, then closes that
                        // Activity. Outside picker mode, only type 3 rows react, with a toast.
                        if (mDoSelect) {
                            EventBus.getDefault().post(new SelectEmpowerStoreEvent(empowerStoreModel.getStoreName(), empowerStoreModel.getId(), empowerStoreModel.getLogo()));
                            ((Activity) getContext()).finish();
                        } else if (empowerStoreModel.getButton_type() == 3) {
                            ToastUtil.show(holder.itemView.getContext(), "功能待开放中");
                        }
                    }
                });
            }
        };
    }

    /**
     * Builds a fresh confirmation dialog on each tap and shows it; each callback starts an
     * H5Activity and then dismisses the dialog held in the field.
     */
    private void goEmpower(final EmpowerStoreListModel.EmpowerStoreModel empowerStoreModel) {
        mEmpowerStoreSureDialog = EmpowerStoreSureDialog.BuildDialog(getContext(), new EmpowerStoreSureDialog.CallBack() {
            @Override
            public void onGoBuy() {
                // The buy path ignores the store and always opens the same guide page under the
                // configured H5 base URL.
                String sureUrl = URLConfig.getH5URL() + "/amongapp?guide=1";
                getContext().startActivity(H5Activity.getIntent(getContext(), sureUrl, "授权"));
                mEmpowerStoreSureDialog.dismiss();
            }

            @Override
            public void onGoEmpower(int spdFlag) {
                // The store's state map gets the spdFlag chosen in the dialog, then is serialized
                // to JSON and Base64-encoded so that it can travel inside the authorization URL.
                HashMap<String, Object> state = empowerStoreModel.getState();
                state.put("spdFlag", spdFlag);
                String stateStr = ZJson.toJson(state);
                Logger.debug("EmpowerStoreListView", "stateStr  " + stateStr);
                String url;
                // For type 8 the encoded state is appended directly to auth_url; any other type
                // adds it as a "&state=" parameter, which presumes auth_url already has a query
                // string.
                if (empowerStoreModel.getType() == 8) {
                    String encodedString = Base64.encodeToString(stateStr.getBytes(), Base64.DEFAULT);
                    Logger.debug("EmpowerStoreListView", "encodedString  " + encodedString);
                    url = empowerStoreModel.getAuth_url() + encodedString;
                    Logger.debug("EmpowerStoreListView", "url  " + url);
                    getContext().startActivity(H5Activity.getIntent(getContext(), url));
                } else {
                    String encodedString = Base64.encodeToString(stateStr.getBytes(), Base64.DEFAULT);
                    Logger.debug("EmpowerStoreListView", "encodedString  " + encodedString);
                    url = empowerStoreModel.getAuth_url() + "&state=" + encodedString;
                    Logger.debug("EmpowerStoreListView", "url  " + url);
                    getContext().startActivity(H5Activity.getIntent(getContext(), url));
                }
                mEmpowerStoreSureDialog.dismiss();
            }
        });
        mEmpowerStoreSureDialog.show();
    }

    @Override
    protected ArrayList<EmpowerStoreListModel.EmpowerStoreModel> getDataFromMiner(DataMiner miner) {
        // The cast assumes the miner came from getEcStoreList, which both createRefreshDataMiner
        // and createLoadMoreDataMiner use.
        EmpowerStoreListModel responseData = ((EmpowerStoreMiners.GetEcStoreListEntity) miner.getData()).getResponseData();
        // Pages are requested 10 at a time, so a short page marks the end. A page of 7 rows sets
        // hasMore to false, while exactly 10 rows sets it to true even if the next page turns out
        // to be empty.
        if (ListUtil.size(responseData.getData()) < 10) {
            hasMore = false;
        } else {
            hasMore = true;
        }
        return responseData.getData();
    }

    @Override
    protected boolean hasMoreData(ArrayList<EmpowerStoreListModel.EmpowerStoreModel> list) {
        return hasMore;
    }

    @Override
    protected LoadingView createLoadingView(Context context) {
        // Empty-state view for a list with no stores; it passes the same icon for both image
        // arguments.
        return new ZLoadingView(context, "还没有授权店铺呢～", R.mipmap.icon_empower_store_empty, R.mipmap.icon_empower_store_empty);
    }

    @Override
    protected DataMiner createRefreshDataMiner(DataMiner.DataMinerObserver callback) {
        // Refresh always restarts from page 1, so the next load-more continues from page 2.
        page = 1;
        // Requests 10 rows per page; this size must match the threshold in getDataFromMiner.
        DataMiner dataMiner = ZData.create(EmpowerStoreMiners.class).getEcStoreList(page, 10, SettingManager.getString("erp_token"), callback);

        dataMiner.setShowLoading(false);
        return dataMiner;
    }

    @Override
    protected DataMiner createLoadMoreDataMiner(DataMiner.DataMinerObserver callback) {
        // The increment happens before the request, so the first load-more after a refresh asks
        // for page 2.
        page++;
        DataMiner dataMiner = ZData.create(EmpowerStoreMiners.class).getEcStoreList(page, 10, SettingManager.getString("erp_token"), callback);

        dataMiner.setShowLoading(false);
        return dataMiner;
    }
}
