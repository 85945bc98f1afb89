/*
 * Collects company, legal-representative and bank card details for binding, prefilling five fields
 * from a real-name authentication record taken from the intent or fetched when absent. Edits to
 * the deposit-bank field search the bank list and show matches in a drop-down popup. Tapping a
 * match stores its bank name and superOnlineBanking value and writes the name into the field. The
 * get-code button validates the form, calls sendAuthAmt and then runs a 60-second countdown; the
 * confirm button validates two more fields, calls validAuthAmt and closes the screen on success.
 * The isli flag stops the field update caused by a tap from starting another search.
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
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.model.card.BankListModel;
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

public class FirmBankActivity extends TitleBarActivity implements View.OnClickListener {
    private EditText editUserName;
    private EditText editIdNumber;
    private EditText editCardNumber;
    private EditText editDepositBank;
    private EditText editPhone;
    private Button tvGetCode;
    private EditText editMessageCode;
    private Button btnConfirmBinding;
    private EditText editLawName;
    private EditText editIdentityCard;
    private EditText editOrderNo;
    private String userName;
    private String idNumber;
    private String cardNumber;
    private String phone;
    private String messageCode;
    private String lawName;
    private String identityCard;
    private String orderNo;
    private RealNameAuthenticationModel mRealNameAuthenticationModel;
    private String depositBank;
    private PopupWindow popupWindow;
    /**
     * Set by a tap in the bank popup just before the field text is replaced, so the
     * afterTextChanged that follows skips the search; the watcher clears it again afterwards.
     */
    private boolean isli = false;
    /**
     * Name of the bank last tapped in the popup; both validators require the field text to equal
     * it, and it is sent with the card data.
     */
    private String bankName;
    private String superOnlineBanking;
    /**
     * Counter for the get-code countdown, decremented by runnable and reset to 60 once the
     * countdown ends.
     */
    private int seconds = 60;
    private RecyclerViewBaseAdapter<BankListModel, SimpleViewHolder> adapter;

    /**
     * Latest result of the bank-list search, replaced on each successful reply and handed to the
     * popup.
     */
    private ArrayList<BankListModel> responseData;

    /**
     * The record is attached only when non-null; without it, onCreate finds the field empty and
     * fetches the record itself.
     */
    public static Intent getIntent(Context context, RealNameAuthenticationModel mRealNameAuthenticationModel) {
        Intent intent = new Intent(context, FirmBankActivity.class);
        if (mRealNameAuthenticationModel != null) {
            intent.putExtra("RealNameAuthenticationModel", mRealNameAuthenticationModel);
        }
        return intent;
    }

    @Override
    protected void initDataFromIntent(Intent extra) {
        // Yields null when the launching intent carried no record, which later leads onCreate to
        // fetch it from the server.
        mRealNameAuthenticationModel = (RealNameAuthenticationModel) extra.getSerializableExtra("RealNameAuthenticationModel");
    }

    @Override
    protected void doSaveInstanceState(Bundle bundle) {

    }

    @Override
    protected void doRestoreInstanceState(Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_firm_bank);
        setTitle("绑定银行卡");
        editUserName = (EditText) findViewById(R.id.edit_user_name);
        editIdNumber = (EditText) findViewById(R.id.edit_id_number);
        editCardNumber = (EditText) findViewById(R.id.edit_card_number);
        editDepositBank = (EditText) findViewById(R.id.edit_deposit_bank);
        editPhone = (EditText) findViewById(R.id.edit_phone);
        tvGetCode = (Button) findViewById(R.id.tv_get_code);
        editMessageCode = (EditText) findViewById(R.id.edit_message_code);
        btnConfirmBinding = (Button) findViewById(R.id.btn_confirm_binding);
        editLawName = (EditText) findViewById(R.id.edit_law_name);
        editIdentityCard = (EditText) findViewById(R.id.edit_identity_card);
        editOrderNo = (EditText) findViewById(R.id.edit_order_no);
        btnConfirmBinding.setOnClickListener(this);
        tvGetCode.setOnClickListener(this);
        editDepositBank.addTextChangedListener(new TextWatcher() {
            // Decided in onTextChanged and acted on in afterTextChanged; it is only recomputed
            // when the text contains a dot.
            boolean deleteLastChar;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Log.i("Corvin", "内容改变之前调用:" + s);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().contains(".")) {
                    // Allows at most two characters after the last dot. For "ab.cde", length 6
                    // minus dot index 2 gives 4, so the last character is marked for deletion;
                    // "ab.cd" gives 3 and is kept.
                    if ((s.length() - s.toString().lastIndexOf(".")) >= 4) {
                        //要删除
                        deleteLastChar = true;
                    } else {
                        //不删除
                        deleteLastChar = false;
                    }
                }
                Log.i("Corvin", "内容改变，可以去告诉服务器:" + s);
            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.i("Corvin", "内容改变之后调用:" + s);
                if (s == null) {
                    return;
                }
                //输入名称
                final String typeName = s.toString();
                if (deleteLastChar) {
                    // Replacing the text re-enters this watcher with the shorter string, whose
                    // onTextChanged clears the flag (the "ab.cd" case) and, unless isli is set,
                    // runs the search for it; isli is reset only after that nested call.
                    editDepositBank.setText(s.toString().substring(0, s.toString().length() - 1));
                    editDepositBank.setSelection(editDepositBank.getText().length());
                    isli = false;
                    return;
                }
                if (!isli) {
                    // Sends the current text as the search term; the reply is handed to the UI
                    // thread before the list is stored and the popup is touched.
                    ZData.create(CardMiners.class).getBankList(typeName, new DataMiner.DataMinerObserver() {
                        @Override
                        public void onDataSuccess(final DataMiner dataMiner) {
                            TaskUtil.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    CardMiners.BankListEntity minerData = (CardMiners.BankListEntity) dataMiner.getData();
                                    responseData = minerData.getResponseData();
                                    showFiltratePopupWindow(responseData);
                                }
                            });
                        }

                        @Override
                        public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                            return false;
                        }
                    }).start();
                }
                // Clears the flag set by a popup tap, so the next typed change searches again.
                isli = false;
            }
        });
        // A record from the intent fills the fields at once; otherwise they are filled when the
        // server reply arrives.
        if (mRealNameAuthenticationModel != null) {
            initData();

        } else {
            getRealNameAuthenticationInfo();

        }
    }

    /**
     * Fetches the authentication record without the loading display, then stores it and fills the
     * form on the UI thread.
     */
    public void getRealNameAuthenticationInfo() {
        DataMiner dataMiner = ZData.create(RealNameAuthenticationMiners.class)
                .getRealNameAuthenticationInfo(new DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(final DataMiner dataMiner) {
                        final RealNameAuthenticationMiners.RealNameAuthenticationEntity responseData = (RealNameAuthenticationMiners.RealNameAuthenticationEntity) dataMiner.getData();
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mRealNameAuthenticationModel = responseData.getResponseData();
                                initData();
                            }
                        });
                    }

                    @Override
                    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                        return false;
                    }
                });
        dataMiner.setShowLoading(false);
        dataMiner.start();
    }

    /**
     * Fills the two company fields, the two legal-representative fields and the phone, turning
     * null values into empty strings; a null record leaves the form as it is. The deposit-bank
     * field is not touched, so no bank search is started here.
     */
    private void initData() {

        if (mRealNameAuthenticationModel != null) {
            editUserName.setText(StringUtil.nullToEmpty(mRealNameAuthenticationModel.getLicenseName()));
            editIdNumber.setText(StringUtil.nullToEmpty(mRealNameAuthenticationModel.getSocialCreditCode()));
            editLawName.setText(StringUtil.nullToEmpty(mRealNameAuthenticationModel.getUserName()));
            editIdentityCard.setText(StringUtil.nullToEmpty(mRealNameAuthenticationModel.getIdCard()));
            editPhone.setText(StringUtil.nullToEmpty(mRealNameAuthenticationModel.getMobile()));
        }
    }


    @Override
    public void onClick(View v) {
        // Both buttons first read the whole form into the fields, then hand off to their own
        // validator.
        if (v.getId() == R.id.btn_confirm_binding) {
            editbinding();
        } else if (v.getId() == R.id.tv_get_code) {
            editData();

        }
    }

    /**
     * Snapshots all nine inputs into fields; sentencedNull receives six of them as arguments and
     * reads depositBank, bankName and superOnlineBanking directly from the fields.
     */
    private void editData() {
        userName = editUserName.getText().toString();
        idNumber = editIdNumber.getText().toString();
        cardNumber = editCardNumber.getText().toString();
        phone = editPhone.getText().toString();
        messageCode = editMessageCode.getText().toString();
        lawName = editLawName.getText().toString();
        identityCard = editIdentityCard.getText().toString();
        orderNo = editOrderNo.getText().toString();
        depositBank = editDepositBank.getText().toString();
        sentencedNull(
                userName,
                idNumber,
                cardNumber,
                phone,
                lawName,
                identityCard);
    }

    /**
     * Same snapshot as editData; the confirm path also passes the message code and order number to
     * its validator.
     */
    private void editbinding() {
        userName = editUserName.getText().toString();
        idNumber = editIdNumber.getText().toString();
        cardNumber = editCardNumber.getText().toString();
        phone = editPhone.getText().toString();
        messageCode = editMessageCode.getText().toString();
        lawName = editLawName.getText().toString();
        identityCard = editIdentityCard.getText().toString();
        orderNo = editOrderNo.getText().toString();
        depositBank = editDepositBank.getText().toString();
        sentencedNullbinding(
                userName,
                idNumber,
                cardNumber,
                phone,
                lawName,
                identityCard,
                messageCode,
                orderNo);
    }

    /**
     * Ticks once a second on the button. With seconds at 60, the first run shows "60s" and
     * disables the button; the run with seconds 0 shows the resend text and re-enables it. The
     * counter then drops to -1 and is reset to 60, so the next request starts a fresh countdown,
     * 61 runs in all.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            tvGetCode.setText(seconds > 0 ? String.format(Locale.CHINA, "%ds", seconds) : "重新发送");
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
     * 验证输入信息是否为空调接口获验证码
     *
     * @param userName
     * @param idNumber
     * @param cardNumber
     * @param phone
     * @param lawName
     * @param identityCard
     */
    private void sentencedNull(String userName, String idNumber, String cardNumber, String phone, String lawName, String identityCard) {
        // Checks run in a fixed order, and the first empty value shows its prompt and stops, so
        // one tap gives at most one message.
        if (StringUtil.isEqual(userName, null) || StringUtil.isEqual(userName, "")) {
            ToastUtil.show(FirmBankActivity.this, "请输入开户人姓名");
            return;
        }
        if (StringUtil.isEqual(idNumber, null) || StringUtil.isEqual(idNumber, "")) {
            ToastUtil.show(FirmBankActivity.this, "请输入社会统一信用代码");
            return;
        }
        if (StringUtil.isEqual(lawName, null) || StringUtil.isEqual(lawName, "")) {
            ToastUtil.show(FirmBankActivity.this, "请输入法人姓名");
            return;
        }
        if (StringUtil.isEqual(identityCard, null) || StringUtil.isEqual(identityCard, "")) {
            ToastUtil.show(FirmBankActivity.this, "请输入身份证号");
            return;
        }
        if (StringUtil.isEqual(phone, null) || StringUtil.isEqual(phone, "")) {
            ToastUtil.show(FirmBankActivity.this, "请输入预留手机号");
            return;
        }
        // Passes only when the field text equals the bank last chosen in the popup. A name typed
        // by hand, or edited after a pick, fails here even if such a bank exists.
        if (StringUtil.isEqual(depositBank, null) || StringUtil.isEqual(depositBank, "") || !StringUtil.isEqual(depositBank, bankName)) {
            ToastUtil.show(FirmBankActivity.this, "请选择开户银行");
            return;
        }
        if (StringUtil.isEqual(cardNumber, null) || StringUtil.isEqual(cardNumber, "")) {
            ToastUtil.show(FirmBankActivity.this, "请输入银行卡号");
            return;
        }
        // bankName and superOnlineBanking change only when a list item is tapped. The bank check
        // above passes only while the field holds that pick.
        ZData.create(CardMiners.class).sendAuthAmt(
                bankName,
                cardNumber,
                idNumber,
                userName,
                phone,
                superOnlineBanking,
                identityCard,
                lawName,
                new DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(DataMiner dataMiner) {
                        // The countdown starts only after the request succeeds; post queues the
                        // runnable on the button's UI thread.
                        tvGetCode.post(runnable);
                    }

                    @Override
                    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                        return false;
                    }
                })
                .start();
    }

    /**
     * 验证输入信息是否为空
     *
     * @param userName
     * @param idNumber
     * @param cardNumber
     * @param phone
     * @param lawName
     * @param identityCard
     * @param messageCode
     * @param orderNo
     */
    private void sentencedNullbinding(String userName, String idNumber, String cardNumber, String phone, String lawName, String identityCard, String messageCode, String orderNo) {
        // Repeats the seven checks of sentencedNull in the same order, then also requires the
        // message code and the order number.
        if (StringUtil.isEqual(userName, null) || StringUtil.isEqual(userName, "")) {
            ToastUtil.show(FirmBankActivity.this, "请输入开户人姓名");
            return;
        }
        if (StringUtil.isEqual(idNumber, null) || StringUtil.isEqual(idNumber, "")) {
            ToastUtil.show(FirmBankActivity.this, "请输入社会统一信用代码");
            return;
        }
        if (StringUtil.isEqual(lawName, null) || StringUtil.isEqual(lawName, "")) {
            ToastUtil.show(FirmBankActivity.this, "请输入法人姓名");
            return;
        }
        if (StringUtil.isEqual(identityCard, null) || StringUtil.isEqual(identityCard, "")) {
            ToastUtil.show(FirmBankActivity.this, "请输入身份证号");
            return;
        }
        if (StringUtil.isEqual(phone, null) || StringUtil.isEqual(phone, "")) {
            ToastUtil.show(FirmBankActivity.this, "请输入预留手机号");
            return;
        }
        if (StringUtil.isEqual(depositBank, null) || StringUtil.isEqual(depositBank, "") || !StringUtil.isEqual(depositBank, bankName)) {
            ToastUtil.show(FirmBankActivity.this, "请选择开户银行");
            return;
        }
        if (StringUtil.isEqual(cardNumber, null) || StringUtil.isEqual(cardNumber, "")) {
            ToastUtil.show(FirmBankActivity.this, "请输入银行卡号");
            return;
        }
        if (StringUtil.isEqual(messageCode, null) || StringUtil.isEqual(messageCode, "")) {
            ToastUtil.show(FirmBankActivity.this, "请输入输入收款金额");
            return;
        }
        if (StringUtil.isEqual(orderNo, null) || StringUtil.isEqual(orderNo, "")) {
            ToastUtil.show(FirmBankActivity.this, "请输入指令号");
            return;
        }
        // Sends the same bank, card and identity data as sendAuthAmt plus the message code and
        // order number; success shows a confirmation and finishes the activity.
        ZData.create(CardMiners.class).validAuthAmt(
                bankName,
                cardNumber,
                idNumber,
                userName,
                phone,
                superOnlineBanking,
                messageCode,
                orderNo,
                identityCard,
                lawName,
                new DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(DataMiner dataMiner) {
                        ToastUtil.show(FirmBankActivity.this, "绑定成功");
                        finish();

                    }

                    @Override
                    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                        return false;
                    }
                })
                .start();
    }


    /**
     * 搜索更多弹框
     */
    public void showFiltratePopupWindow(final ArrayList<BankListModel> listModels) {
        // The popup and adapter are built once, on the first result. Later results reuse them,
        // reopening the popup if a tap closed it and swapping in the new list.
        if (popupWindow != null && adapter != null) {
            if (!popupWindow.isShowing()) {
                popupWindow.showAsDropDown(findViewById(R.id.edit_deposit_bank), 0, 0);
            }
            adapter.dataSetAndNotify(listModels);
            return;
        }
        View view = View.inflate(this, R.layout.deposit_bank_pop, null);
        //获取recyclerview 所在模块布局
        ZRecyclerView recyclerView = (ZRecyclerView) view.findViewById(R.id.zrecy_list);
        // The constructor's focusable flag is overridden below. With focus off and the input
        // method needed, keystrokes keep going to the deposit-bank field while the list is open.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(false);
        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        popupWindow.showAsDropDown(findViewById(R.id.edit_deposit_bank), 0, 0);
        adapter = new RecyclerViewBaseAdapter<BankListModel, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
                return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.pop_filtrate_type_list, null));
            }

            @Override
            protected void onBindDataViewHolder(SimpleViewHolder holder, final BankListModel bankListModel, int position) {
                TextView popTypeName = (TextView) holder.itemView.findViewById(R.id.pop_type_name);
                popTypeName.setText(bankListModel.getBankName());
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Set before setText so that the watcher run it triggers skips the search;
                        // the stored bankName is what both validators compare the field against.
                        isli = true;
                        bankName = bankListModel.getBankName();
                        superOnlineBanking = bankListModel.getSuperOnlineBanking();
                        editDepositBank.setText(bankListModel.getBankName());
                        popupWindow.dismiss();
                    }
                });

            }
        };
        adapter.dataSetAndNotify(listModels);
        recyclerView.setAdapter(adapter);

        RecyclerViewUtil.setupWithDivider(
                recyclerView,
                getResources().getColor(R.color.line_color));
    }

    @Override
    protected void onDestroy() {
        // Dismissing here keeps the popup's window from outliving the activity that shows it.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        super.onDestroy();
    }
}
