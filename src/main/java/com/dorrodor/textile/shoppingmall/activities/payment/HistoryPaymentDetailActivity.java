/*
 * Shows bill detail rows for one contract and an optional period, filtered by a month or day range
 * and by one or more transaction types. Callers build the launch intent with getIntent, and
 * initDataFromIntent reads the same extras back before onCreate uses them. onCreate passes the
 * contract, the period, a fixed order state and the current month's range to the detail view and
 * starts loading. On first use, the type choices are fetched from the bill data miner and cached
 * in filtrateTypes. The popup and the time picker are each built once and reused.
 */
package com.dorrodor.textile.shoppingmall.activities.payment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.model.bill.OrderTypesModel;
import com.dorrodor.textile.shoppingmall.service.BillMiners;
import com.dorrodor.textile.shoppingmall.view.payment.PaymentDetailView;
import com.dorrodor.textile.shoppingmall.view.timepickerview.MyTimePickerDialog;
import com.dorrodor.textile.shoppingmall.view.timepickerview.OnTimeSelectFinishListener;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.util.DateTimeUtils;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.textile.common.activity.TitleBarActivity;
import com.jalrator.textile.common.model.FiltrateTypeModel;
import com.jalrator.textile.common.ui.FiltrateTypePopupView;

import java.util.ArrayList;
import java.util.List;

public class HistoryPaymentDetailActivity extends TitleBarActivity implements View.OnClickListener {
    /**
     * These extra keys are shared by getIntent and initDataFromIntent, so both must keep using the
     * same names.
     */
    private static final String CONTRACT_NO = "contractNo";

    private static final String PERIOD = "period";

    @BindView(R.id.ll_filtrate_type)
    LinearLayout llFiltrateType;

    @BindView(R.id.tv_time_title)
    TextView tvTimeTitle;

    @BindView(R.id.ll_filtrate_time)
    LinearLayout llFiltrateTime;

    @BindView(R.id.payment_detail_view)
    PaymentDetailView paymentDetailView;

    private FiltrateTypePopupView filtrateTypePopupView;

    private MyTimePickerDialog myTimePickerDialog;

    private String contractNo;

    /**
     * Stays null unless the intent carried a nonzero period.
     */
    private Long period;

    /**
     * Holds the cached type choices. It is null until the first successful fetch. After that, the
     * popup opens from this list without a new request.
     */
    private ArrayList<FiltrateTypeModel> filtrateTypes;

    /**
     * A fixed order state sent with every detail query. Nothing in this class changes it.
     */
    private String creditOrderState = "3";

    public static Intent getIntent(Context context, String contractNo, Long period) {
        Intent intent = new Intent(context, HistoryPaymentDetailActivity.class);
        intent.putExtra(CONTRACT_NO, contractNo);
        intent.putExtra(PERIOD, period);

        return intent;
    }

    @
    Override
    protected void initDataFromIntent(Intent intent) {
        contractNo = intent.getStringExtra(CONTRACT_NO);

        // A period of 0, or no period extra at all, leaves period null. This means 0 cannot be
        // passed through as an actual period.
        if (intent.getLongExtra(PERIOD, 0) != 0) {
            period = intent.getLongExtra(PERIOD, 0);
        }
    }

    @
    Override
    protected void doSaveInstanceState(Bundle outState) {

    }

    @
    Override
    protected void doRestoreInstanceState(Bundle savedState) {

    }

    @
    Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_detail_history);
        ButterKnife.bind(this);
        setTitle("账单明细");

        llFiltrateType.setOnClickListener(this);
        llFiltrateTime.setOnClickListener(this);

        tvTimeTitle.setText(DateTimeUtils.formatCurrentTime(DateTimeUtils.FORMAT_YEAR_MONTH));

        // Relies on contractNo and period already being read from the intent. The range is the
        // current month, matching the header set just above.
        paymentDetailView.setParm(creditOrderState, contractNo, period, DateTimeUtils.getMonthStart(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"), DateTimeUtils.getMonthEnd(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
        paymentDetailView.startLoad();
    }

    @
    Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_filtrate_type) {
            showFiltratePopupWindow();
        } else if (id == R.id.ll_filtrate_time) {
            showTimePickerDialog();
        }
    }

    private void showTimePickerDialog() {
        if (myTimePickerDialog == null) {
            myTimePickerDialog = new MyTimePickerDialog();
            myTimePickerDialog.setOnTimeSelectFinishListener(new OnTimeSelectFinishListener() {
                @Override
                public void onTimeSelect(boolean isStartTime, long resultTime) {
                    // A start-time pick selects a whole month from its start to its end, and the
                    // header shows year and month. Any other pick selects that single day, and the
                    // header shows the full date.
                    if (isStartTime) {
                        tvTimeTitle.setText(DateTimeUtils.formatTime(resultTime, DateTimeUtils.FORMAT_YEAR_MONTH));
                        paymentDetailView.setTime(DateTimeUtils.getMonthStart(resultTime, "yyyy-MM-dd HH:mm:ss"), DateTimeUtils.getMonthEnd(resultTime, "yyyy-MM-dd HH:mm:ss"));
                    } else {
                        tvTimeTitle.setText(DateTimeUtils.formatTime(resultTime, DateTimeUtils.FORMAT_YEAR_MONTH_DAY));
                        paymentDetailView.setTime(DateTimeUtils.getDayStart(resultTime, "yyyy-MM-dd HH:mm:ss"), DateTimeUtils.getDayEnd(resultTime, "yyyy-MM-dd HH:mm:ss"));
                    }
                    paymentDetailView.onPtrRefresh();
                }
            });
        }
        // The isAdded check avoids showing the dialog again while it is still attached, which the
        // fragment manager would reject.
        if (myTimePickerDialog != null && !myTimePickerDialog.isAdded()) {
            myTimePickerDialog.show(getSupportFragmentManager(), "zjf_shopping");
        }
    }


    private void showFiltratePopupWindow() {
        // The popup and its callback are created only once, so later taps reuse the same instance
        // and the same selection handler.
        if (filtrateTypePopupView == null) {
            filtrateTypePopupView = FiltrateTypePopupView.create(this, "快捷筛选");
            filtrateTypePopupView.setOnSelectCallBack(new FiltrateTypePopupView.OnSelectCallBack() {
                @Override
                public void onSelect(List<FiltrateTypeModel> typeItems) {
                    // Join the checked types into a comma-separated list
                    String transType = "";
                    // Only checked items are joined. For types 1, 2 and 3 with 1 and 3 checked,
                    // the result is "1,3". With nothing checked, it stays empty. A comma is added
                    // only once transType already holds something, so no leading comma appears.
                    for (int i = 0; i < typeItems.size(); i++) {
                        if (typeItems.get(i).isCheck()) {
                            transType = transType + (StringUtil.isNotEmpty(transType) ? ("," + typeItems.get(i).getType()) : typeItems.get(i).getType());
                        }
                    }
                    paymentDetailView.setTransType(transType);
                    // After a selection, the new type filter is applied together with whatever
                    // time range is already set.
                    paymentDetailView.onPtrRefresh();
                }
            });
        }

        // With a non-empty cache the popup opens immediately. An empty or missing cache starts a
        // fetch instead, so on the first tap the popup appears only after the response arrives.
        if (filtrateTypes != null && filtrateTypes.size() > 0) {
            filtrateTypePopupView.setData(filtrateTypes);

            filtrateTypePopupView.showAsDropDown(llFiltrateType, 0, 0);
        } else {
            ZData.getMiner(BillMiners.class)
                    .getOrderTypes(2, new DataMiner.DataMinerObserver() {

                        @Override
                        public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                            return false;
                        }

                        @Override
                        public void onDataSuccess(final DataMiner dataMiner) {
                            // The success callback may arrive off the main thread, so reading the
                            // result and showing the popup are moved to the UI thread.
                            TaskUtil.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // The cast assumes the miner returns an OrderTypesEntity for
                                    // this request.
                                    BillMiners.OrderTypesEntity historyEntity = (BillMiners.OrderTypesEntity) dataMiner.getData();
                                    ArrayList<OrderTypesModel> responseData = historyEntity.getResponseData();

                                    // When the response has no list, the cache stays as it was and
                                    // the popup is not shown for this tap.
                                    if (responseData != null) {
                                        // A fresh list replaces any earlier one, so entries are
                                        // not duplicated across fetches.
                                        filtrateTypes = new ArrayList<>();

                                        for (int i = 0; i < responseData.size(); i++) {
                                            // Each order type's code becomes the type that is
                                            // later joined into the transType filter. Its name
                                            // becomes the text shown in the popup.
                                            FiltrateTypeModel filtrateTypeModel = new FiltrateTypeModel();
                                            filtrateTypeModel.setType(responseData.get(i).getTransType());
                                            filtrateTypeModel.setTypeStr(responseData.get(i).getTransTypeName());

                                            filtrateTypes.add(filtrateTypeModel);
                                        }
                                        filtrateTypePopupView.setData(filtrateTypes);

                                        filtrateTypePopupView.showAsDropDown(llFiltrateType, 0, 0);
                                    }
                                }
                            });
                        }
                    }).start();
        }
    }
}
