/*
 * Bottom-sheet dialog that shows authorizable store platforms in a four-column grid and passes the
 * tapped one to EmpowerStoreSureDialog. The grid stays empty until getEcStoreAuthorizableList is
 * called; that method fetches the platforms and fills the adapter on the UI thread. Tapping a
 * platform shows the confirmation dialog and closes this one. The confirmation callbacks build the
 * same H5 URLs as EmpowerStoreListView, but from the platform's url rather than a store's
 * auth_url.
 */
package com.dorrodor.textile.shoppingmall.view.empowerstore;

import android.content.Context;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.model.EcstoreAuthorizableModel;
import com.dorrodor.textile.shoppingmall.service.EmpowerStoreMiners;
import com.dorrodor.textile.shoppingmall.view.URLConfig;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.data.ZJson;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.util.Logger;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.textile.common.h5.H5Activity;
import com.jalrator.textile.common.ui.dialog.DialogView;

import java.util.ArrayList;
import java.util.HashMap;

public class SelectEmpowerStoreDialog extends DialogView {
    RecyclerView recyclerView;
    /**
     * The most recent confirmation dialog, kept so that its callbacks can dismiss it; it is
     * rebuilt on every tap.
     */
    private EmpowerStoreSureDialog mEmpowerStoreSureDialog;

    public static SelectEmpowerStoreDialog BuildDialog(Context context) {
        View view = View.inflate(context, R.layout.select_empower_store_dialog, null);
        SelectEmpowerStoreDialog dialog = new SelectEmpowerStoreDialog(context, R.style.DialogThemeDefalut, view);
        dialog.setAnimation(R.style.AlphaAnim);
        dialog.setGravity(Gravity.BOTTOM);
        return dialog;
    }

    public SelectEmpowerStoreDialog(Context context, int theme, View view) {
        super(context, theme, view);
        // Both the close icon and the cancel text just dismiss the dialog without choosing a
        // platform.
        view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        recyclerView = (RecyclerView) view.findViewById(R.id.rcv_content);
        RecyclerViewUtil.setGridLayout(recyclerView, 4);
        // adapter is already assigned here because field initializers run right after super(...)
        // returns, before the rest of this constructor body.
        recyclerView.setAdapter(adapter);
    }

    /**
     * Each bind loads the logo, shows the getTerrace() text and reattaches a click listener that
     * captures the model bound at that moment, since holders are reused.
     */
    RecyclerViewBaseAdapter adapter = new RecyclerViewBaseAdapter<EcstoreAuthorizableModel, SimpleViewHolder>() {

        @Override
        protected SimpleViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
            return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.item_select_empower_store, null));
        }

        @Override
        protected void onBindDataViewHolder(SimpleViewHolder holder, EcstoreAuthorizableModel model, int position) {
            ZImageView icon = (ZImageView) holder.itemView.findViewById(R.id.icon);
            TextView tv_title = (TextView) holder.itemView.findViewById(R.id.tv_title);
            icon.load(model.getLogo());
            tv_title.setText(model.getTerrace());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each tap builds a new confirmation dialog and shows it before this dialog is
                    // dismissed, so one tap moves the user from selection to confirmation.
                    mEmpowerStoreSureDialog = EmpowerStoreSureDialog.BuildDialog(context, new EmpowerStoreSureDialog.CallBack() {
                        @Override
                        public void onGoBuy() {
                            // The buy path ignores the tapped platform and always opens the guide
                            // page under the configured H5 base URL.
                            String sureUrl = URLConfig.getH5URL() + "/amongapp?guide=1";
                            context.startActivity(H5Activity.getIntent(context, sureUrl, "授权"));
                            mEmpowerStoreSureDialog.dismiss();
                        }

                        @Override
                        public void onGoEmpower(int spdFlag) {
                            // The platform's state map gets spdFlag, is turned into JSON and then
                            // into Base64 text for the URL.
                            HashMap<String, Object> state = model.getState();
                            state.put("spdFlag", spdFlag);
                            String stateStr = ZJson.toJson(state);
                            Logger.debug("EmpowerStoreListView", "stateStr  " + stateStr);
                            String url;
                            // Type 8 appends the encoded state directly to url; any other type
                            // adds it as a "&state=" parameter, which presumes url already has a
                            // query string.
                            if (model.getType() == 8) {
                                String encodedString = Base64.encodeToString(stateStr.getBytes(), Base64.DEFAULT);
                                Logger.debug("EmpowerStoreListView", "encodedString  " + encodedString);
                                url = model.getUrl() + encodedString;
                                Logger.debug("EmpowerStoreListView", "url  " + url);
                                context.startActivity(H5Activity.getIntent(context, url));
                            } else {
                                String encodedString = Base64.encodeToString(stateStr.getBytes(), Base64.DEFAULT);
                                Logger.debug("EmpowerStoreListView", "encodedString  " + encodedString);
                                url = model.getUrl() + "&state=" + encodedString;
                                Logger.debug("EmpowerStoreListView", "url  " + url);
                                context.startActivity(H5Activity.getIntent(context, url));
                            }
                            mEmpowerStoreSureDialog.dismiss();
                        }
                    });
                    mEmpowerStoreSureDialog.show();
                    dismiss();
                }
            });
        }
    };

    /**
     * Call this after building the dialog, because the constructor leaves the grid empty.
     */
    public void getEcStoreAuthorizableList() {
        DataMiner miner = ZData.create(EmpowerStoreMiners.class).getEcStoreAuthorizableList(new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner miner) {
                // Posting to the UI thread keeps the adapter change on the main thread, which
                // RecyclerView requires.
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The cast assumes the miner came from getEcStoreAuthorizableList; the
                        // received list is handed to the adapter as a whole.
                        ArrayList<EcstoreAuthorizableModel> responseData = ((EmpowerStoreMiners.EcstoreAuthorizableListEntity) miner.getData()).getResponseData();
                        adapter.dataSetAndNotify(responseData);
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                return false;
            }
        });
        miner.setShowLoading(false);
        miner.start();
    }
}
