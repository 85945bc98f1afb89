/*
 * Provides a pull-to-refresh form for applying for a credit term with a store. The user types a
 * store name, picks a match from a dropdown, and enters an amount and a day count. Text watchers
 * check the amount and days as they change, and run a name search that fills a popup list. Picking
 * an item first checks whether a contract already exists, and only then stores it in
 * selectGetStoresModel; the isli flag stops the text written by that pick from starting a new
 * search. commit reruns every check and sends the application only when all pass and the agreement
 * box is checked, while pulling to refresh empties the form.
 */
package com.dorrodor.textile.shoppingmall.view.payment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.R2;
import com.dorrodor.textile.shoppingmall.model.payment.GetStoresModel;
import com.dorrodor.textile.shoppingmall.model.payment.IsContractExistModel;
import com.dorrodor.textile.shoppingmall.service.PaymentMiners;
import com.dorrodor.textile.shoppingmall.view.URLConfig;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.data.PTRConfig;
import com.jalrator.android.framework.ui.data.PTRContainer;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.NumberUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.activity.BaseActivity;
import com.jalrator.textile.common.h5.H5Activity;
import com.jalrator.textile.common.ui.dialog.ZTipDialog;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;

/**
 * Acts as its own click listener so that tapping the agreement text can open the terms page.
 */
public class PaymentApplyView extends PTRContainer implements View.OnClickListener {

    @BindView(R2.id.tv_store_name)
    EditText tvStoreName;
    @BindView(R2.id.iv_icon_store_select)
    ImageView ivIconStoreSelect;
    @BindView(R2.id.tv_store_worn)
    TextView tvStoreWorn;
    @BindView(R2.id.tv_name)
    TextView tvName;
    @BindView(R2.id.tv_phone)
    TextView tvPhone;
    @BindView(R2.id.tv_money)
    EditText tvMoney;
    @BindView(R2.id.tv_money_worn)
    TextView tvMoneyWorn;
    @BindView(R2.id.tv_time)
    EditText tvTime;
    @BindView(R2.id.tv_time_worn)
    TextView tvTimeWorn;
    @BindView(R2.id.cb_arrangement)
    CheckBox cbArrangement;
    @BindView(R2.id.tv_arrangement)
    TextView tvArrangement;
    @BindView(R2.id.tv_arrangement_worn)
    TextView tv_arrangement_worn;
    /**
     * The adapter and popup are created together on the first search result and reused after that;
     * both stay null until then. selectGetStoresModel, below, is non-null only after a pick whose
     * store has no existing contract, and commit requires it.
     */
    private RecyclerViewBaseAdapter<GetStoresModel, SimpleViewHolder> mSelectStoreAdapter;
    PopupWindow mSelectStorePopupWindow;
    //选中的店铺实体
    GetStoresModel selectGetStoresModel;


    public PaymentApplyView(Context context) {
        this(context, null);
    }

    public PaymentApplyView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor ends here, so inflation and listener setup run once, however the view is
     * created.
     */
    public PaymentApplyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initContent(context);
    }


    private void initContent(Context context) {
        PTRConfig.configure(this);

        // Pulling always starts a refresh, which ends at once and empties the form, so the gesture
        // works as a reset rather than a reload.
        setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                refreshComplete();
                clearData();
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return true;
            }
        });

        View view = inflate(getContext(), R.layout.view_payment_apply, null);
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        addView(view, -1, -2);
        onFinishInflate();

        // Binding must follow addView, because the id lookups search this view's children and
        // would find none before the layout is attached.
        ButterKnife.bind(this);
        // 监听
        tvArrangement.setOnClickListener(PaymentApplyView.this);

        tvTime.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Validates on every change, so the day warning updates while the user types.
                checkTimeOut();
            }
        });
        tvMoney.addTextChangedListener(new TextWatcher() {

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
                String tempPrice = StringUtil.trim(s.toString());

                // The range check runs before the reformatting below; any reformat rewrites the
                // text and re-enters this watcher, which then checks again.
                checkMoneyOut();

                if (!StringUtil.isEmpty(tempPrice)) {
                    if (tempPrice.contains(".")) {
                        // A leading point gets a zero, so ".5" becomes "0.5". setText re-fires
                        // this watcher, and the cursor is moved to the end because setText resets
                        // it.
                        if (s.toString().startsWith(".")) {
                            tempPrice = "0" + tempPrice;
                            tvMoney.setText(tempPrice);
                            tvMoney.setSelection(tvMoney.getText().length());
                            return;
                        }


                        int indexPoint = tempPrice.indexOf(".");
                        // Reached when the trimmed text still starts with a point, for example one
                        // preceded by spaces; nothing is changed then.
                        if (indexPoint <= 0) { // 如果 小数点前面是.
                            return;
                        }
                        // 只能输入两个小数
                        if ((tempPrice.length() - indexPoint - 1) > 2) {
                            // Only one digit is removed per pass, but the delete re-fires the
                            // watcher. For "1.2345" the point is at 1 and there are 4 decimals, so
                            // deleting index 4 gives "1.235", and the next pass gives "1.23".
                            s.delete(indexPoint + 3, indexPoint + 4);
                            return;
                        }

                    }
                }
            }
        });

        tvStoreName.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any edit by the user drops a prior choice; only the edit written by a pick
                // keeps selectGetStoresModel.
                if (s == null) {
                    return;
                }
                String cbPkIdArray = s.toString();
                //检查是否输入了店铺名字
                boolean checkStore = StringUtil.isEmpty(cbPkIdArray);

                if (checkStore) {
                    tvStoreWorn.setVisibility(VISIBLE);
                    tvStoreWorn.setText("该项为必选项请先完善");
                    //重置
                    selectGetStoresModel = null;
                } else {
                    //搜索数据
                    if (!isli) {
                        // Each non-empty user edit clears the choice and starts a name search. Its
                        // results open the dropdown on the UI thread, and a null list leaves the
                        // dropdown unchanged.
                        selectGetStoresModel = null;
                        ZData.create(PaymentMiners.class).getStoresByName(cbPkIdArray, new DataMiner.DataMinerObserver() {

                            @Override
                            public void onDataSuccess(final DataMiner dataMiner) {
                                TaskUtil.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        PaymentMiners.GetStoresEntity getStoresEntity = (PaymentMiners.GetStoresEntity) dataMiner.getData();
                                        ArrayList<GetStoresModel> getStoresModelArrayList = getStoresEntity.getResponseData();
                                        if (getStoresModelArrayList != null) {
                                            showFiltratePopupWindow(getStoresModelArrayList);


                                        }
                                    }
                                });
                            }

                            @Override
                            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {

                                return false;
                            }
                        }).start();
                    }
                    // Reset so the next edit searches again; isli skips only the single edit made
                    // by a pick.
                    isli = false;


                }
            }
        });
        // The agreement warning follows the box: hidden when it is checked, shown when it is not.
        cbArrangement.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    tv_arrangement_worn.setVisibility(GONE);

                } else {
                    tv_arrangement_worn.setVisibility(VISIBLE);
                }

            }
        });

    }

    /**
     * Set true by a pick just before it writes the store name, so the store-name watcher skips its
     * search and keeps the selection for that one edit.
     */
    boolean isli = false;


    /**
     * 检查总金额的规则
     *
     * @return
     */
    private boolean checkMoneyOut() {
        // Returns true on error and shows the matching warning. Text that doesn't parse yields 0.0
        // and gets the zero warning. The cap 200 * 10000 is 2,000,000, so "2000000" passes and
        // "2000000.01" fails.
        String tempPrice = StringUtil.trim(tvMoney.getText().toString());
        double price = NumberUtil.parseDouble(tempPrice, 0.0);
        if (StringUtil.isEmpty(tempPrice)) {
            tvMoneyWorn.setVisibility(VISIBLE);
            tvMoneyWorn.setText("该项为必选项请先完善");
            return true;
        } else {
            if (price > (200 * 10000)) {
                tvMoneyWorn.setVisibility(VISIBLE);
                tvMoneyWorn.setText("授信金额最大不超过200万");
                return true;
            } else if (price <= 0) {
                tvMoneyWorn.setVisibility(VISIBLE);
                tvMoneyWorn.setText("输入金额不能为0");
                return true;
            } else {
                tvMoneyWorn.setVisibility(GONE);
            }

        }
        return false;
    }

    /**
     * 授权时间 ：范围在{8-180}天
     *
     * @return
     */
    private boolean checkTimeOut() {
        // Returns true on error. Accepted days run from 8 to 180 inclusive, so "7" fails while "8"
        // and "180" pass. Non-numeric text parses to 0 and gets the below-8 warning.
        String tempPrice = StringUtil.trim(tvTime.getText().toString());
        int grouponAmount = NumberUtil.parseInt(tempPrice, 0);
        if (StringUtil.isEmpty(tempPrice)) {
            tvTimeWorn.setVisibility(VISIBLE);
            tvTimeWorn.setText("该项为必选项请先完善");
            return true;
        } else {
            if (grouponAmount > (180)) {
                tvTimeWorn.setVisibility(VISIBLE);
                tvTimeWorn.setText("授信时间不能超过180天");
                return true;
            } else if (grouponAmount < 8) {
                tvTimeWorn.setVisibility(VISIBLE);
                tvTimeWorn.setText("授信时间不能少于8天");
                return true;
            } else {
                tvTimeWorn.setVisibility(GONE);
            }
        }
        return false;
    }

    private void clearData() {
        // Each setText fires its watcher, which shows the required-field warning for the now-empty
        // field. That is why the warnings are hidden only after all three fields are cleared. The
        // agreement box keeps its state.
        tvStoreName.setText("");
        tvMoney.setText("");
        tvTime.setText("");
        selectGetStoresModel = null;
        tvStoreWorn.setVisibility(GONE);
        tvMoneyWorn.setVisibility(GONE);
        tvTimeWorn.setVisibility(GONE);
        tv_arrangement_worn.setVisibility(GONE);

    }

    public void commit() {
        boolean flag1;
        //检查店铺名称
        if (selectGetStoresModel == null) {
            flag1 = false;
            tvStoreWorn.setVisibility(VISIBLE);
            tvStoreWorn.setText("该项为必选项请先完善");
        } else {
            flag1 = true;

        }

        float limitAmount = 0;


        //检查总金额
        boolean moneyError = checkMoneyOut();
        if (moneyError) {
            flag1 = false;
        } else {
            try {
                // The amount is parsed again as a float for the request; if that parse fails,
                // commit ends with no message.
                limitAmount = Float.parseFloat(tvMoney.getText().toString().trim());
            } catch (Exception e) {
                return;
            }
        }

        //检查 授权时间
        boolean timeError = checkTimeOut();
        int grouponAmount = 0;
        if (timeError) {
            flag1 = false;
        } else {
            try {
                grouponAmount = Integer.parseInt(tvTime.getText().toString().trim());
            } catch (Exception e) {
                return;
            }
        }

        // An unchecked agreement stops commit and skips the request even when the other fields are
        // valid.
        if (!cbArrangement.isChecked()) {

            tv_arrangement_worn.setVisibility(VISIBLE);
            return;
        }
        //联系人
        String merchantContact = tvName.getText().toString().trim();
        String merchantContactPhone = tvPhone.getText().toString().trim();


        if (flag1) {


            // selectGetStoresModel supplies both the store id and the name, so only a picked store
            // is submitted, never the typed text.
            DataMiner dataMiner = ZData.create(PaymentMiners.class).contractApply(selectGetStoresModel.getStoreId(), selectGetStoresModel.getStoreName(), limitAmount, grouponAmount, merchantContact, merchantContactPhone,
                    new DataMiner.DataMinerObserver() {

                        @Override
                        public void onDataSuccess(DataMiner dataMiner) {
                            ToastUtil.show(getContext(), "提交成功");
                            // On success the hosting screen is closed when it is a BaseActivity;
                            // otherwise the form stays open.
                            if (getContext() instanceof BaseActivity) {
                                BaseActivity activity = (BaseActivity) (getContext());
                                activity.finish();
                            }
                        }

                        @Override
                        public boolean onDataError(final DataMiner dataMiner, final DataMiner.DataMinerError error) {
                            TaskUtil.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    showCommitFailDialog(error.getMessage());
                                }
                            });
                            return false;
                        }
                    });
            // The default error toast is turned off before start, so failures appear only in the
            // dialog posted from onDataError.
            dataMiner.setShowErrorToast(false);
            dataMiner.start();
        }


    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Only the agreement text is registered with this listener. It opens the terms page in an
        // in-app web screen, using URLConfig's base URL plus a fixed path.
        if (id == R.id.tv_arrangement) {
            String url = URLConfig.getH5URL() + "/paymentclause";
            getContext().startActivity(H5Activity.getIntent(getContext(), url, "账期条款"));

        }
    }

    public void setCertInfo(String merchantContact, String merchantContactPhone) {

        // An empty value leaves the current text, so a call with one blank argument keeps the
        // other field's old text.
        if (!StringUtil.isEmpty(merchantContact)) {
            tvName.setText(merchantContact);
        }
        if (!StringUtil.isEmpty(merchantContactPhone)) {
            tvPhone.setText(merchantContactPhone);
        }
    }

    private void showCommitFailDialog(String tip) {
        ZTipDialog dialog = ZTipDialog.create(getContext());
        dialog.setTitle("提交失败");
        dialog.setContent(tip);
        // Only one button remains, so the dialog just reports the server's message.
        dialog.hideLeftButton();
        dialog.show();
    }

    //显示筛选框
    public void showFiltratePopupWindow(ArrayList<GetStoresModel> getStoresModels) {
        // The popup and adapter are built on the first call; later calls only swap the data and
        // show the popup if it is hidden.
        if (mSelectStorePopupWindow == null || mSelectStoreAdapter == null) {
            View view = View.inflate(getContext(), R.layout.deposit_bank_pop, null);
            ZRecyclerView rv = (ZRecyclerView) view.findViewById(R.id.zrecy_list);
            mSelectStorePopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            mSelectStorePopupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            mSelectStorePopupWindow.setOutsideTouchable(true);
            // Cleared after the constructor's true, so the popup doesn't take focus and the
            // store-name field keeps receiving typing.
            mSelectStorePopupWindow.setFocusable(false);


            rv.setAdapter(mSelectStoreAdapter = new RecyclerViewBaseAdapter<GetStoresModel, SimpleViewHolder>() {

                @Override
                protected SimpleViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
                    return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.pop_filtrate_type_list, null));
                }

                @Override
                protected void onBindDataViewHolder(SimpleViewHolder holder, final GetStoresModel model, int position) {
                    TextView tvTypeName = (TextView) holder.itemView.findViewById(R.id.pop_type_name);
                    tvTypeName.setText(model.getStoreName());
                    holder.itemView.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            // Picking a store first asks whether it already has a contract; only a
                            // store without one becomes selectGetStoresModel.
                            ZData.create(PaymentMiners.class).isContractExist(model.getStoreId(), new DataMiner.DataMinerObserver() {

                                @Override
                                public void onDataSuccess(final DataMiner dataMiner) {
                                    TaskUtil.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            PaymentMiners.IsContractExistEntity isContractExistEntity = (PaymentMiners.IsContractExistEntity) dataMiner.getData();
                                            IsContractExistModel isContractExistModel = isContractExistEntity.getResponseData();
                                            // A null response returns before dismiss, so the popup
                                            // stays open.
                                            if (isContractExistModel == null) {
                                                return;
                                            }
                                            if (!isContractExistModel.isExist()) {
                                                // isli must be set before setText, because setText
                                                // runs the watcher at once and would otherwise clear
                                                // the selection and search again.
                                                isli = true;
                                                tvStoreName.setText(model.getStoreName());
                                                //选中的店铺实体
                                                selectGetStoresModel = model;
                                                tvStoreWorn.setVisibility(GONE);
                                            } else {
                                                // Clearing the text runs the watcher, which shows
                                                // the required warning; the duplicate-application
                                                // text set just after replaces it.
                                                tvStoreName.setText("");
                                                //选中的店铺实体
                                                selectGetStoresModel = null;
                                                tvStoreWorn.setVisibility(VISIBLE);
                                                tvStoreWorn.setText("该厂家已经申请过账期，不要重复申请");

                                            }
                                            mSelectStorePopupWindow.dismiss();
                                        }
                                    });
                                }

                                @Override
                                public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {

                                    return false;
                                }
                            }).start();


                        }
                    });

                }
            });

            RecyclerViewUtil.setupWithDivider(rv, getResources().getColor(R.color.line_color));

        }


        mSelectStoreAdapter.dataSetAndNotify(getStoresModels);

        // If the popup is already showing, it is only refreshed in place; otherwise it opens
        // anchored under the store-name field.
        if (!mSelectStorePopupWindow.isShowing()) {
            mSelectStorePopupWindow.showAsDropDown(findViewById(R.id.tv_store_name), 0, 0);
        }
    }


}
