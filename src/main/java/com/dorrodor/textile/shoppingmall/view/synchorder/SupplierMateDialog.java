/*
 * Shows a dialog for matching one item to a supplier store at a price and submitting that match to
 * the server. Typing in the store field clears any chosen store and runs a search; the results
 * fill a pop-up list, and tapping a row fixes selectStore and writes its name back into the field.
 * The isli flag tells the store watcher that a text change came from such a tap, so the choice is
 * kept and no new search starts. The price field is cut to two decimals while typing and raised to
 * 0.01 when it loses focus. Confirming posts the match and, on success, closes the dialog and
 * notifies the caller.
 */
package com.dorrodor.textile.shoppingmall.view.synchorder;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.model.synchorder.SearchStoreModel;
import com.dorrodor.textile.shoppingmall.model.synchorder.SupplierMateRequestModel;
import com.dorrodor.textile.shoppingmall.service.SynchOrderMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.NumberUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.setting.SettingManager;
import com.jalrator.textile.common.ui.dialog.DialogView;

import java.util.ArrayList;

/**
 * 对接供应商
 */
public class SupplierMateDialog extends DialogView implements View.OnClickListener {
    /**
     * Called after a successful submit; may be null, in which case the dialog only closes.
     */
    private CallBack mCallBack;
    private TextView tvCancel;
    private TextView tvSure;
    private EditText etStore;
    private EditText etPrice;
    private View layout;
    private RelativeLayout rlStore;
    private ZRecyclerView mRcvSearchType;
    private RecyclerViewBaseAdapter adapter;
    private TextView tvNoData;
    /**
     * The store the user tapped in the result list; null until a tap, and reset to null by any
     * typed edit, so sure() refuses to submit until a row is chosen.
     */
    private SearchStoreModel.RecordsBean selectStore;

    /**
     * Item, platform and product ids set by buildDialog after construction and only read in
     * sure(), so they hold their values by the time the user can confirm.
     */
    private long itemId;
    private int platType;
    private String ecSkuId;
    private String ecSpuId;

    public interface CallBack {
        void onSuccess();
    }

    protected SupplierMateDialog(Context context, int theme, View contentView) {
        super(context, theme, contentView);
        tvCancel = contentView.findViewById(R.id.tv_cancel);
        tvSure = contentView.findViewById(R.id.tv_sure);
        etStore = contentView.findViewById(R.id.et_store);
        etPrice = contentView.findViewById(R.id.et_price);
        layout = contentView.findViewById(R.id.layout);
        rlStore = contentView.findViewById(R.id.rl_store);
        mRcvSearchType = contentView.findViewById(R.id.rcv_search_type);
        tvNoData = contentView.findViewById(R.id.tv_no_data);

        layout.setOnClickListener(this);
        tvSure.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        rlStore.setOnClickListener(this);

        // On leaving the price field, a blank, unparseable or too-small value (parseDouble falls
        // back to 0) is replaced with "0.01"; for example "0.005" becomes "0.01".
        etPrice.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    String value = StringUtil.trim(etPrice.getText().toString());
                    if (NumberUtil.parseDouble(value, 0) < 0.01) {
                        etPrice.setText("0.01");
                    }
                }
            }
        });
        etPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps at most two decimal places while typing.
                if (s == null) {
                    return;
                }
                //保留最多两位小数
                String value = StringUtil.trim(s.toString());
                if (!StringUtil.isEmpty(value)) {
                    if (value.contains(".")) {
                        // A leading dot gets a zero in front (".5" becomes "0.5"); setText fires
                        // this watcher again on the fixed text, so this pass returns, after moving
                        // the cursor to the end.
                        if (s.toString().startsWith(".")) {
                            value = "0" + value;
                            etPrice.setText(value);
                            etPrice.setSelection(etPrice.getText().length());
                            return;
                        }
                        int dotIndex = value.indexOf(".");
                        if (dotIndex <= 0) {
                            return;
                        }
                        int decimalLen = value.length() - dotIndex - 1;
                        // Deletes only the third decimal digit, which fits typing one character at
                        // a time: "1.234" has dotIndex 1 and decimalLen 3, so index 4 is removed,
                        // leaving "1.23". The delete fires this watcher again, and that pass finds
                        // two decimals.
                        if (decimalLen > 2) {
                            s.delete(dotIndex + 3, dotIndex + 4);
                        }
                    }
                }
            }
        });
        etStore.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s == null) {
                    return;
                }
                String str = s.toString();
                // When isli is false the edit came from typing, so the earlier choice is dropped
                // and a non-blank text starts a store search, passing 1 and 50 as further
                // arguments. When it is true the change is the name written by a row tap, which
                // must not clear the choice.
                if (!isli) {
                    selectStore = null;
                    if (StringUtil.isNotBlank(str)) {
                        DataMiner dataMiner = ZData.create(SynchOrderMiners.class).getStoreList(str, 1, 50, new DataMiner.DataMinerObserver() {
                            @Override
                            public void onDataSuccess(DataMiner dataMiner) {
                                SynchOrderMiners.SearchStoreEntity entity = (SynchOrderMiners.SearchStoreEntity) dataMiner.getData();
                                //如果有数据显示数据
                                TaskUtil.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Drops a reply that is out of date: a store was chosen
                                        // meanwhile, or the field no longer holds the text this
                                        // search was made for, which keeps a slow earlier reply
                                        // from replacing newer results.
                                        if (selectStore != null || !str.equals(etStore.getText().toString())) {
                                            return;
                                        }
                                        ArrayList<SearchStoreModel.RecordsBean> list = entity.getResponseData().getRecords();
                                        showSelectStore(list);
                                        etStore.requestFocus();
                                    }
                                });


                            }

                            @Override
                            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                                return false;
                            }
                        });

                        dataMiner.setShowLoading(false);
                        dataMiner.start();
                    }
                }

                // Reset after every change, so only the one setText done by a row tap skips the
                // search.
                isli = false;

            }
        });

        adapter = new RecyclerViewBaseAdapter<SearchStoreModel.RecordsBean, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
                View view = View.inflate(parent.getContext(), R.layout.item_select_store, null);
                return new SimpleViewHolder(view);
            }

            @Override
            protected void onBindDataViewHolder(SimpleViewHolder holder, SearchStoreModel.RecordsBean item, int position) {
                TextView tvContent = ViewUtil.findView(holder.itemView,
                        R.id.tv_content);
                tvContent.setText(item.getStoreName());
            }

        };
        adapter.setOnItemClickListener(new RecyclerViewBaseAdapter.OnItemClickListener<SearchStoreModel.RecordsBean>() {
            @Override
            public void onItemClick(View view, SearchStoreModel.RecordsBean data, int position) {
                // Set before setText so the store watcher keeps selectStore and does not search
                // again for the name it is about to write.
                isli = true;
                selectStore = data;
                if (selectStore != null) {
                    etStore.setText(selectStore.getStoreName());
                    etStore.setSelection(etStore.getText().length());
                }
                rlStore.setVisibility(View.GONE);
            }
        });
        mRcvSearchType.setAdapter(adapter);
        RecyclerViewUtil.setupWithDivider(mRcvSearchType, context.getResources().getColor(R.color.common_bg_highlight));

    }

    /**
     * Initialised before the constructor body runs, even though it is declared below it, so the
     * listeners set up there always start with false.
     */
    private boolean isli = false;

    /**
     * Inflates the layout, builds the centred dialog and stores the ids and callback on it. The
     * values are used only when the user confirms.
     */
    public static SupplierMateDialog buildDialog(Context context, long itemId, int platType, String ecSkuId, String ecSpuId, CallBack mCallBack) {
        View view = View.inflate(context, R.layout.dialog_supplier_mate, null);
        SupplierMateDialog dialog = new SupplierMateDialog(context, R.style.DialogThemeDefalut, view);
        dialog.setAnimation(R.style.AlphaAnim);
        dialog.setGravity(Gravity.CENTER);
        dialog.mCallBack = mCallBack;
        dialog.itemId = itemId;
        dialog.ecSkuId = ecSkuId;
        dialog.ecSpuId = ecSpuId;
        dialog.platType = platType;
        return dialog;
    }

    //展示列表
    private void showSelectStore(ArrayList<SearchStoreModel.RecordsBean> list) {
        rlStore.setVisibility(View.VISIBLE);
        if (ListUtil.isNotEmpty(list)) {
            mRcvSearchType.setVisibility(View.VISIBLE);
            tvNoData.setVisibility(View.GONE);
            adapter.dataSetAndNotify(list);
        } else {
            mRcvSearchType.setVisibility(View.GONE);
            tvNoData.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Checks for a chosen store, then for a non-blank price, and shows a toast and stops at the
     * first check that fails. Otherwise it sends a one-item "datas" list with the saved
     * "erp_token". Dismissal and the callback run on the UI thread only after success.
     */
    private void sure() {
        String price = etPrice.getText().toString().trim();
        if (selectStore == null) {
            ToastUtil.show(context, "请先选择厂家!");
            return;
        }
        if (StringUtil.isBlank(price)) {
            ToastUtil.show(context, "请先输入价格!");
            return;
        }
        ArrayMap<String, Object> params = new ArrayMap<>();
        ArrayList<SupplierMateRequestModel> list = new ArrayList<>();
        SupplierMateRequestModel model = new SupplierMateRequestModel(itemId, selectStore.getStoreId(), platType, price, ecSpuId, ecSkuId);
        list.add(model);
        params.put("datas", list);
        params.put("erp_token", SettingManager.getString("erp_token"));
        DataMiner dataMiner = ZData.create(SynchOrderMiners.class).batchSupplierMatching(params, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismiss();
                        if (mCallBack != null) {
                            mCallBack.onSuccess();
                        }
                    }
                });


            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                return false;
            }
        });

        dataMiner.setShowLoading(false);
        dataMiner.setLoadingContext(context);
        dataMiner.start();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // A tap outside the results, or on their panel, closes them. If no row was chosen the
        // typed text is cleared, so the field shows either a chosen store name or nothing;
        // clearing it runs the watcher with blank text, which starts no search.
        if (id == R.id.layout || id == R.id.rl_store) {
            rlStore.setVisibility(View.GONE);
            if (selectStore == null) {
                etStore.setText("");
            }
        } else if (id == R.id.tv_sure) {
            // Moves focus off the price field first, so its focus listener sets a value below 0.01
            // to "0.01" before sure() reads the price.
            etStore.requestFocus();
            sure();
        } else if (id == R.id.tv_cancel) {
            dismiss();
        }
    }
}
