/*
 * Screen where a business user binds a bank card. It prefills the company and legal-person fields
 * from a real-name model, lets the user search for and pick an opening bank, requests an SMS code
 * and then submits the binding. The model comes from the launching intent or, failing that, from a
 * network fetch that calls initData on the UI thread. Typing in the bank field queries a bank list
 * and shows it in a drop-down popup; picking an entry stores bankName, bank_type and
 * superOnlineBanking for both later requests. Both buttons go through onClick, which re-reads the
 * fields, checks them in a fixed order and toasts the first one that fails; a sent code starts a
 * 60-second countdown, and a successful binding closes the screen.
 */
package com.dorrodor.textile.shoppingmall.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.model.card.BankListPHPModel;
import com.dorrodor.textile.shoppingmall.service.CardMiners;
import com.dorrodor.textile.user.model.realnameauth.RealNameAuthenticationModel;
import com.dorrodor.textile.user.service.RealNameAuthenticationMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.activity.TitleBarActivity;

import java.util.ArrayList;
import java.util.Locale;

/*
  企业用户绑定银行卡
 */
public class JzbPersonBusinessBankActivity extends TitleBarActivity implements View.OnClickListener {
    /**
     * Input fields found by id in onCreate; their text is copied into the string fields below on
     * each tap of either button.
     */
    private EditText editLicenseName, editLawName, editIdNumber, editBankNo, editDepositBank, editPhone, editMessageCode;
    private EditText etUnifiedCreditCode;
    private TextView tvGetCode;
    /**
     * Value shown on the code button during the countdown; the runnable walks it from 60 down to 0
     * and then resets it to 60.
     */
    private int seconds = 60;
    /**
     * Source of the prefilled values, set from the intent extra or from the fetch in
     * getRealNameAuthenticationInfo; it stays null if neither supplies one.
     */
    private RealNameAuthenticationModel mRealNameAuthenticationModel;
    /**
     * Snapshots of the field text, taken in onClick just before validation and the request.
     */
    private String bankNo, phone, messageCode, idNumber, depositBank,lawName;
    private String superOnlineBanking, bankName;
    /**
     * Stays 0 until a bank is picked in the popup.
     */
    private int bank_type;
    /**
     * Latest bank search result; each successful search replaces it and shows it in the popup.
     */
    private ArrayList<BankListPHPModel.BankListBean> bankList;
    private Button btnConfirmBinding;
    /**
     * Sent only with the code request, not with the binding request.
     */
    private String company_global_id, company_name;
    /**
     * The extra key must match the one read in initDataFromIntent. With a null model no extra is
     * added, and onCreate then fetches the model itself.
     */
    public static Intent getIntent(Context pContext, RealNameAuthenticationModel mRealNameAuthenticationModel) {
        Intent intent = new Intent(pContext, JzbPersonBusinessBankActivity.class);
        if (mRealNameAuthenticationModel != null) {
            intent.putExtra("RealNameAuthenticationModel", mRealNameAuthenticationModel);
        }
        return intent;
    }

    /**
     * Prefills the company and legal-person fields from the real-name model. StringUtil.nullToEmpty is
     * applied to each value before display. The bank card, bank and SMS code fields are left for
     * the user.
     */
    private void initData() {
        // Null when the fetch returned no response data; the fields are then left as they are.
        if (mRealNameAuthenticationModel!=null){
            editLicenseName.setText(StringUtil.nullToEmpty(mRealNameAuthenticationModel.getLicenseName()));
            etUnifiedCreditCode.setText(StringUtil.nullToEmpty(mRealNameAuthenticationModel.getSocialCreditCode()));
            editLawName.setText(StringUtil.nullToEmpty(mRealNameAuthenticationModel.getUserName()));
            editIdNumber.setText(StringUtil.nullToEmpty(mRealNameAuthenticationModel.getIdCard()));
            editPhone.setText(StringUtil.nullToEmpty(mRealNameAuthenticationModel.getMobile()));
        }
    }

    public interface IGetAccountNoRespose {
        void onFinished();
    }

    /**
     * Fetches the model without a loading indicator. onCreate calls this when no model came with
     * the intent.
     */
    public void getRealNameAuthenticationInfo() {
        DataMiner dm = ZData.create(RealNameAuthenticationMiners.class).getRealNameAuthenticationInfo(new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(final DataMiner dataMiner) {
                RealNameAuthenticationMiners.RealNameAuthenticationEntity mRealNameAuthenticationEntity =
                        (RealNameAuthenticationMiners.RealNameAuthenticationEntity) dataMiner.getData();
                // The model and fields are set on the UI thread because initData writes to views.
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        mRealNameAuthenticationModel = mRealNameAuthenticationEntity.getResponseData();
                        initData();
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner d, DataMiner.DataMinerError err) {
                return false;
            }
        });
        dm.setShowLoading(false);
        dm.start();
    }

    @Override
    protected void doSaveInstanceState(Bundle bundle) {

    }

    @Override
    protected void doRestoreInstanceState(Bundle bundle) {

    }

    @Override
    protected void initDataFromIntent(Intent intent) {
        // The cast requires the extra to be stored as a Serializable under the same key that
        // getIntent uses.
        mRealNameAuthenticationModel = (RealNameAuthenticationModel) intent.getSerializableExtra("RealNameAuthenticationModel");
    }

    @Override
    public void onClick(View view) {
        // Confirm path: checks eight fields in order and stops at the first failure, so each tap
        // shows at most one toast.
        if (view.getId() == R.id.btn_confirm_binding) {
            company_name = editLicenseName.getText().toString();
            company_global_id = etUnifiedCreditCode.getText().toString();
            lawName = editLawName.getText().toString();
            idNumber = editIdNumber.getText().toString();
            bankNo = editBankNo.getText().toString();
            depositBank = editDepositBank.getText().toString();
            phone = editPhone.getText().toString();
            messageCode = editMessageCode.getText().toString();

            // The bank step also fails after an edit to a picked name. For example, pick "X Bank"
            // and then type one more letter: depositBank no longer equals bankName, so the user
            // must pick again.
            if (StringUtil.isEmpty(company_name)) {
                ToastUtil.show(this, "请输入营业执照名称");
            } else if (StringUtil.isEmpty(company_global_id)) {
                ToastUtil.show(this, "请输入社会统一信用代码");
            } else if (StringUtil.isEmpty(lawName)) {
                ToastUtil.show(this, "请输入法人姓名");
            } else if (StringUtil.isEmpty(idNumber)) {
                ToastUtil.show(this, "请输入法人身份证号");
            } else if (StringUtil.isEmpty(bankNo)) {
                ToastUtil.show(this, "请输入银行卡号");
            } else if (StringUtil.isEmpty(depositBank) || !depositBank.equals(bankName)) {
                ToastUtil.show(this, "请选择开户银行");
            } else if (StringUtil.isEmpty(phone)) {
                ToastUtil.show(this, "请输入预留手机号");
            } else if (StringUtil.isEmpty(messageCode)) {
                ToastUtil.show(this, "请输入短信验证码");
            } else {
                // The bank values come from the picked popup entry rather than from the typed
                // text, and the message code is the one from the SMS step.
                DataMiner validBankBCode = ZData.create(CardMiners.class).validBankBCode("1", bankName, bankNo, bank_type, idNumber, lawName,
                        phone, superOnlineBanking, messageCode, new DataMiner.DataMinerObserver() {
                            @Override
                            public void onDataSuccess(DataMiner dataMiner) {
                                // The screen closes on success, and no result is passed back to
                                // the caller.
                                finish();
                                ToastUtil.show(JzbPersonBusinessBankActivity.this, "绑定成功");
                            }

                            @Override
                            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                                return false;
                            }
                        });
                validBankBCode.start();
            }
        } else if (view.getId() == R.id.tv_get_code) {
            // Code path: the same checks as the confirm path minus the message code, which the
            // user does not have yet.
            company_name = editLicenseName.getText().toString();
            company_global_id = etUnifiedCreditCode.getText().toString();
            lawName = editLawName.getText().toString();
            idNumber = editIdNumber.getText().toString();
            bankNo = editBankNo.getText().toString();
            depositBank = editDepositBank.getText().toString();
            phone = editPhone.getText().toString();
            if (StringUtil.isEmpty(company_name)) {
                ToastUtil.show(this, "请输入营业执照名称");
            } else if (StringUtil.isEmpty(company_global_id)) {
                ToastUtil.show(this, "请输入社会统一信用代码");
            } else if (StringUtil.isEmpty(lawName)) {
                ToastUtil.show(this, "请输入法人姓名");
            } else if (StringUtil.isEmpty(idNumber)) {
                ToastUtil.show(this, "请输入法人身份证号");
            } else if (StringUtil.isEmpty(bankNo)) {
                ToastUtil.show(this, "请输入银行卡号");
            } else if (StringUtil.isEmpty(depositBank) || !depositBank.equals(bankName)) {
                ToastUtil.show(this, "请选择开户银行");
            } else if (StringUtil.isEmpty(phone)) {
                ToastUtil.show(this, "请输入预留手机号");
            } else {

                // Unlike the binding request, this one also sends the company credit code and
                // company name.
                DataMiner sendBankCodePHP = ZData.create(CardMiners.class).sendBankCodePHP("1", bankName, bankNo, bank_type, idNumber, lawName,
                        phone, superOnlineBanking,
                        "1", company_global_id, company_name, new DataMiner.DataMinerObserver() {
                            @Override
                            public void onDataSuccess(DataMiner dataMiner) {
                                // View.post queues the countdown on the main thread, so the views
                                // are updated there whichever thread delivers the callback.
                                tvGetCode.post(runnable);

                            }

                            @Override
                            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                                return false;
                            }
                        });
                sendBankCodePHP.start();


            }
        }

    }

    @Override
    protected void onCreate(Bundle pBundle) {
        super.onCreate(pBundle);
        setContentView(R.layout.activity_person_business_bank);
        ButterKnife.bind(this);
        setTitle("绑定银行卡");
        editLicenseName = (EditText) findViewById(R.id.edit_license_name);
        etUnifiedCreditCode = (EditText) findViewById(R.id.tv_unified_credit_code);
        editLawName = (EditText) findViewById(R.id.edit_law_name);
        editIdNumber = (EditText) findViewById(R.id.edit_id_number);
        editBankNo = (EditText) findViewById(R.id.edit_bank_no);
        editDepositBank = (EditText) findViewById(R.id.edit_deposit_bank);
        editPhone = (EditText) findViewById(R.id.edit_phone);
        tvGetCode = (TextView) findViewById(R.id.tv_get_code);
        editMessageCode = (EditText) findViewById(R.id.edit_message_code);
        btnConfirmBinding = (Button) findViewById(R.id.btn_confirm_binding);

        // Both clickable views share this activity's onClick, which branches on the view id.
        btnConfirmBinding.setOnClickListener(this);
        tvGetCode.setOnClickListener(this);
        // This watcher on the deposit bank field drives the bank search and the popup.
        editDepositBank.addTextChangedListener(new TextWatcher() {
            // Set in onTextChanged when three or more characters follow the last dot, and read in
            // afterTextChanged.
            private boolean deleteLastChar;

            @Override
            public void afterTextChanged(Editable editable) {

                Log.i("Rowan", "内容改变之后调用:" + editable);
                if (editable == null)
                    return;
                String bankName = editable.toString();
                // Trimming calls setText, which runs this watcher again on the shorter text. For
                // example, "ab.xyz" becomes "ab.xy"; there 5 - 2 = 3 is under 4, so the nested
                // pass clears the flag and goes on to the search.
                if (deleteLastChar) {
                    editDepositBank.setText(editable.toString().substring(0, editable.toString().length() - 1));
                    editDepositBank.setSelection(editDepositBank.getText().length());
                    return;
                }
                // isli is true only during the setText made by picking a bank, so choosing an
                // entry does not start a new search and reopen the popup.
                if (!isli) {
                    // Searches with the current text, including an empty text left after deleting
                    // everything.
                    DataMiner bankListPHP = ZData.create(CardMiners.class)
                            .getBankListPHP(bankName,
                                    new DataMiner.DataMinerObserver() {
                                        @Override
                                        public void onDataSuccess(final DataMiner dataMiner) {
                                            TaskUtil.runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    CardMiners.BankListPHPEntity bankListPHPEntity = (CardMiners.BankListPHPEntity) dataMiner.getData();
                                                    // The popup opens only when the response carries a
                                                    // list; an empty list still opens it, with no rows.
                                                    if (bankListPHPEntity.getResponseData() != null
                                                            && bankListPHPEntity.getResponseData().getBank_list() != null) {
                                                        bankList = bankListPHPEntity.getResponseData().getBank_list();
                                                        showFiltratePopupWindow(bankList);
                                                    }
                                                }
                                            });
                                        }

                                        @Override
                                        public boolean onDataError(DataMiner dataMiner,
                                                                   DataMiner.DataMinerError dataMinerError) {
                                            return false;
                                        }
                                    });
                    bankListPHP.setShowLoading(false);
                    bankListPHP.start();
                }
                // Reset after every pass so the next keystroke searches again.
                isli = false;
            }

            /**
             * 内容改变之前调用
             */
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Log.i("Rowan", "内容改变之前调用:" + s);
            }

            /**
             * 内容改变中调用
             */
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().contains(".")) {
                    // For example, "ab.xyz" gives 6 - 2 = 4, so the flag is set. That holds the
                    // text to at most two characters after its final dot.
                    deleteLastChar = s.length() - s.toString().lastIndexOf(".") >= 4;
                }
                Log.i("Rowan", "内容改变，可以去告诉服务器:" + s);
            }
        });
        if (mRealNameAuthenticationModel!=null){
            initData();
        }else {
            getRealNameAuthenticationInfo();
        }
    }

    /**
     * Countdown tick. The first run shows "60s" and disables the view, and each later run one
     * second apart shows one less. At 0 the view shows the resend text and is enabled again; the
     * decrement then reaches -1, so no further run is posted and seconds goes back to 60 for the
     * next request.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {

            tvGetCode.setText(seconds <= 0 ? "重新发送" : String.format(Locale.CHINA, "%ds", seconds));
            // While the view is disabled it does not fire its click listener, so a second code
            // request cannot start mid-countdown.
            tvGetCode.setEnabled(seconds <= 0);

            seconds--;
            if (seconds >= 0) {
                tvGetCode.postDelayed(this, 1000);
            } else {
                seconds = 60;
            }
        }
    };


    /**
     * A popup pick sets this just before its setText so the watcher skips one search; the watcher
     * then clears it.
     */
    private boolean isli = false;

    /**
     * Holds the current drop-down so a new search result replaces it and onDestroy can close it.
     */
    private PopupWindow bankPopupWindow;

    @Override
    protected void onDestroy() {
        // Dismissing the popup here keeps its window from outliving the activity.
        if (bankPopupWindow != null) {
            bankPopupWindow.dismiss();
        }
        super.onDestroy();
    }


    /**
     * Builds the bank drop-down and shows it under the deposit bank field; each call dismisses the
     * previous popup first.
     */
    public void showFiltratePopupWindow(final ArrayList<BankListPHPModel.BankListBean> list) {
        View contentView = View.inflate(this, R.layout.deposit_bank_pop, null);
        ZRecyclerView recyclerView = contentView.findViewById(R.id.zrecy_list);
        if (bankPopupWindow != null) {
            bankPopupWindow.dismiss();
        }
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        final PopupWindow popupWindow = new PopupWindow(contentView, -1, -2, true);
        bankPopupWindow = popupWindow;
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popupWindow.setOutsideTouchable(true);
        // Made non-focusable after construction so the edit text keeps input focus and the user
        // can keep typing while the list is open.
        popupWindow.setFocusable(false);
        popupWindow.showAsDropDown(findViewById(R.id.edit_deposit_bank), 0, 0);
        RecyclerViewBaseAdapter<BankListPHPModel.BankListBean, SimpleViewHolder> adapter = new RecyclerViewBaseAdapter<BankListPHPModel.BankListBean, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
                View contentView = View.inflate(parent.getContext(), R.layout.pop_filtrate_type_list, null);
                return new SimpleViewHolder(contentView);
            }

            @Override
            protected void onBindDataViewHolder(SimpleViewHolder holder, final BankListPHPModel.BankListBean typeListModel,
                                                int position) {
                TextView type_name = holder.itemView.findViewById(R.id.pop_type_name);
                type_name.setText(typeListModel.getBankName());
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // These three values reach the bind and send-code requests. They are set
                        // only here, so both requests are refused until the field holds the picked
                        // name.
                        superOnlineBanking = typeListModel.getSuperOnlineBanking();
                        bankName = typeListModel.getBankName();
                        // This must come before the setText below, because setText runs the
                        // watcher at once and the watcher reads the flag there.
                        isli = true;
                        editDepositBank.setText(typeListModel.getBankName());
                        // The watcher does not read bank_type, so assigning it after setText is
                        // fine.
                        bank_type = typeListModel.getBankType();
                        popupWindow.dismiss();
                    }
                });
            }
        };
        // Fills the rows with the search result; an empty list gives an empty popup.
        adapter.dataSetAndNotify(list);
        recyclerView.setAdapter(adapter);
        RecyclerViewUtil.setupWithDivider(recyclerView, getResources().getColor(R.color.line_color));
    }


}
