/*
 * Runs a bill screen that shows a list of bill entries with income and expenditure totals,
 * filtered by a time range and by transaction types. onCreate binds the views, installs the totals
 * callback, sets both calendars to the current time, starts the list loading and asynchronously
 * fetches the transaction types into responseData. Tapping the time row opens a picker whose
 * choice sets a month or day range on the list view and refreshes it. Tapping the type row opens a
 * popup grid whose check flags live on the shared responseData models, so choices persist between
 * popups until reset. doDateSelectHandle is a separate path that rejects future dates and sets a
 * whole-month range.
 */
package com.dorrodor.textile.shoppingmall.activities;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.model.bill.OrderTypesModel;
import com.dorrodor.textile.shoppingmall.model.bill.PayOrderModel;
import com.dorrodor.textile.shoppingmall.service.BillMiners;
import com.dorrodor.textile.shoppingmall.utils.monthpicker.RackMonthPicker;
import com.dorrodor.textile.shoppingmall.view.bill.NewBillListView;
import com.dorrodor.textile.shoppingmall.view.timepickerview.MyTimePickerDialog;
import com.dorrodor.textile.shoppingmall.view.timepickerview.OnTimeSelectFinishListener;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.DateTimeUtils;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.activity.TitleBarActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class NewBillActivity extends TitleBarActivity implements View.OnClickListener {

    @BindView(R.id.ll_filtrate_type)
    LinearLayout llFiltrateType;
    @BindView(R.id.tv_billdetail_time)
    TextView tvBilldetailTime;
    @BindView(R.id.ll_filtrate_time)
    LinearLayout llFiltrateTime;
    @BindView(R.id.tv_income)
    TextView tvIncome;
    @BindView(R.id.tv_expenditure)
    TextView tvExpenditure;
    @BindView(R.id.new_bill_detail_view)
    NewBillListView newBillDetailView;

    /**
     * Working date for doDateSelectHandle; that method moves it while building the range, so
     * afterwards it holds the last day of the selected month, not the selected date.
     */
    private Calendar calendar;
    /**
     * Set once in onCreate and never updated here, so it is the upper bound for selectable dates.
     */
    private Calendar curCalendar;
    /**
     * Created lazily and then reused, so its listener is attached only once.
     */
    private MyTimePickerDialog myTimePickerDialog;
    private final String TAG = "NewestBillView";
    /**
     * Assigned at the end of onCreate; showTimePickerDialog shows nothing while it is null.
     */
    private AppCompatActivity mActivity;
    private RecyclerViewBaseAdapter<OrderTypesModel, SimpleViewHolder> adapter;
    /**
     * Null until getOrderTypes succeeds, which is why the popup loops check for null; the check
     * flags on these models hold the popup selection.
     */
    private ArrayList<OrderTypesModel> responseData;
    private RackMonthPicker monthPicker;

    @Override
    protected void doRestoreInstanceState(Bundle savedInstanceState) {

    }

    @Override
    protected void initDataFromIntent(Intent intent) {

    }

    @Override
    protected void doSaveInstanceState(Bundle outState) {

    }

    /**
     * The callback gets a timestamp in seconds: when isDayTime is true it sets start and end for
     * the whole month containing it, otherwise for that single day, both in the yyyy-MM-dd
     * HH:mm:ss pattern, then pulls to refresh.
     */
    private void showTimePickerDialog() {
        if (myTimePickerDialog == null) {
            myTimePickerDialog = new MyTimePickerDialog();
            myTimePickerDialog.setOnTimeSelectFinishListener(new OnTimeSelectFinishListener() {
                @Override
                public void onTimeSelect(boolean isDayTime, long secondTimestamp) {
                    if (isDayTime) {
                        tvBilldetailTime.setText(DateTimeUtils.formatTime(secondTimestamp, DateTimeUtils.FORMAT_YEAR_MONTH));
                        newBillDetailView.setTimeStart(DateTimeUtils.getMonthStart(secondTimestamp, "yyyy-MM-dd HH:mm:ss"));
                        newBillDetailView.setTimeEnd(DateTimeUtils.getMonthEnd(secondTimestamp, "yyyy-MM-dd HH:mm:ss"));
                        Log.d(TAG, "startTime: " + DateTimeUtils.getMonthStart(secondTimestamp, "yyyy-MM-dd HH:mm:ss"));
                        Log.d(TAG, "endTime: " + DateTimeUtils.getMonthEnd(secondTimestamp, "yyyy-MM-dd HH:mm:ss"));
                    } else {
                        tvBilldetailTime.setText(DateTimeUtils.formatTime(secondTimestamp, DateTimeUtils.FORMAT_YEAR_MONTH_DAY));
                        newBillDetailView.setTimeStart(DateTimeUtils.getDayStart(secondTimestamp, "yyyy-MM-dd HH:mm:ss"));
                        newBillDetailView.setTimeEnd(DateTimeUtils.getDayEnd(secondTimestamp, "yyyy-MM-dd HH:mm:ss"));
                        Log.d(TAG, "startTime: " + DateTimeUtils.getDayStart(secondTimestamp, "yyyy-MM-dd HH:mm:ss"));
                        Log.d(TAG, "endTime: " + DateTimeUtils.getDayEnd(secondTimestamp, "yyyy-MM-dd HH:mm:ss"));
                    }
                    newBillDetailView.onPtrRefresh();
                }
            });
        }
        // isAdded stops the same fragment instance from being added to the FragmentManager a
        // second time while it is still showing.
        if (myTimePickerDialog != null && !myTimePickerDialog.isAdded() && mActivity != null) {
            myTimePickerDialog.show(mActivity.getSupportFragmentManager(), "zjf_shopping");
        }
    }

    /**
     * month uses Calendar's 0-based MONTH, since it is compared with
     * curCalendar.get(Calendar.MONTH). day == -1 selects a whole month: the day check is skipped
     * and the day is set to 1. Future dates show a toast and change nothing.
     */
    public void doDateSelectHandle(int year, int month, int day) {
        // Fields are compared from largest to smallest; e.g. with curCalendar at month index 5,
        // (same year, 6, -1) hits the second branch, while (same year, 5, -1) passes because the
        // day check is skipped.
        if (curCalendar.get(Calendar.YEAR) < year) {
            ToastUtil.show(NewBillActivity.this, "当前选择日期不能大于当前日期");
            return;
        } else if (curCalendar.get(Calendar.YEAR) == year
                && curCalendar.get(Calendar.MONTH) < month) {
            ToastUtil.show(NewBillActivity.this, "当前选择日期不能大于当前日期");
            return;
        } else if (day != -1 && curCalendar.get(Calendar.YEAR) == year
                && curCalendar.get(Calendar.MONTH) == month
                && curCalendar.get(Calendar.DAY_OF_MONTH) < day) {
            ToastUtil.show(NewBillActivity.this, "当前选择日期不能大于当前日期");
            return;
        }
        // The day is reset to 1 before year and month change, so a day such as 31 cannot roll over
        // into the following month when the new month is shorter.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        if (day != -1) {
            calendar.set(Calendar.DAY_OF_MONTH, day);
        }

        setTvCanlendar();

        // The pattern is date only and keeps its trailing space, so the range strings carry no
        // time part.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd ");
        // first day of the selected month
        calendar.add(Calendar.MONTH, 0);
        calendar.set(Calendar.DAY_OF_MONTH, 1);

        String filtrateStartTime = simpleDateFormat.format(calendar.getTime());
        newBillDetailView.setTimeStart(filtrateStartTime);

        // day 0 of the next month is the last day of the selected month
        calendar.add(Calendar.MONTH, 1);
        calendar.set(Calendar.DAY_OF_MONTH, 0);
        // E.g. month index 1 in a non-leap year: the start is the 1st of that month, the MONTH
        // step moves to index 2, and day 0 gives the 28th of month index 1.
        String filtrateEndTime = simpleDateFormat.format(calendar.getTime());
        newBillDetailView.setTimeEnd(filtrateEndTime);


        // Reloads the list with the new start and end.
        newBillDetailView.refresh();
    }


    /**
     * Both rows are registered with this listener in onCreate.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.ll_filtrate_type) {
            showFiltratePopupWindow("快捷筛选");
        } else if (view.getId() == R.id.ll_filtrate_time) {
            showTimePickerDialog();
        }
    }

    /**
     * Shows calendar as year-month; doDateSelectHandle calls it before it moves calendar to the
     * range ends, so the label reflects the selected month.
     */
    public void setTvCanlendar() {
        tvBilldetailTime.setText(DateTimeUtils.formatDate(calendar.getTime(), "yyyy-MM"));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_bill);
        // Must run before the listeners below, because it fills the view fields they use.
        ButterKnife.bind(this);
        setTitle("账单");
        llFiltrateType.setOnClickListener(this);
        llFiltrateTime.setOnClickListener(this);

        // The list view passes its totals model here, and the income and expenditure labels are
        // rewritten from it.
        newBillDetailView.setMoney(new NewBillListView.Money() {
            @Override
            public void getMoney(PayOrderModel payOrderModel) {
                tvIncome.setText("收入¥:" + payOrderModel.getTotal_in_money_yuan() + "元");
                tvExpenditure.setText("支出¥:" + payOrderModel.getTotal_out_money_yuan() + "元");
            }
        });

        // Both start at the current time; calendar also supplies the first label below.
        calendar = Calendar.getInstance();
        curCalendar = Calendar.getInstance();

        tvBilldetailTime.setText(DateTimeUtils.formatDate(calendar.getTime(), "yyyy-MM"));

        // The first load starts before this activity sets any time range or type filter.
        newBillDetailView.startLoad();

        // The result arrives later, so opening the type popup before success shows it with a null
        // list.
        ZData.create(BillMiners.class).getOrderTypes(1, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                BillMiners.OrderTypesEntity orderTypesEntity = ((BillMiners.OrderTypesEntity) dataMiner.getData());
                responseData = orderTypesEntity.getResponseData();

            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                return false;
            }
        }).start();

        mActivity = this;
    }

    /**
     * Builds a new focusable popup and adapter on each call, anchored 5 px below the time row with
     * s as its title; the models, and so their check states, are shared across calls.
     */
    public void showFiltratePopupWindow(String s) {
        View inflate = View.inflate(this, R.layout.filtrate_type_pop, null);
        TextView tvNameStore = inflate.findViewById(R.id.tv_name_pop);
        Button btReset = inflate.findViewById(R.id.reset_pop);
        Button btConfirm = inflate.findViewById(R.id.confirm_pop);
        ZRecyclerView recyclerView = inflate.findViewById(R.id.recycler_view_pop);
        tvNameStore.setText(s);
        final PopupWindow popupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(true);
        popupWindow.showAsDropDown(findViewById(R.id.ll_filtrate_time), 0, 5);


        adapter = new RecyclerViewBaseAdapter<OrderTypesModel, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
                return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.pop_filtrate_type_list, null));
            }

            @Override
            protected void onBindDataViewHolder(SimpleViewHolder holder, final OrderTypesModel orderTypesModel, int position) {
                //交易类型名称
                TextView tvPopTypeName = holder.itemView.findViewById(R.id.pop_type_name);
                tvPopTypeName.setText(orderTypesModel.getTransTypeName());
                if (orderTypesModel.isCheck()) {
                    tvPopTypeName.setBackgroundResource(R.drawable.shape_mask);
                } else {
                    tvPopTypeName.setBackgroundResource(R.drawable.screen_style);
                }
                holder.itemView.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View v) {
                        // Toggles the flag and rebinds all items so each background matches its
                        // flag.
                        orderTypesModel.setCheck(!orderTypesModel.isCheck());
                        notifyDataSetChanged();
                    }
                });
            }
        };
        adapter.dataSetAndNotify(responseData);
        recyclerView.setAdapter(adapter);
        // Lays the types out in a grid of 3 columns.
        RecyclerViewUtil.setGridLayout(recyclerView, 3);

        btReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears every flag without reloading; the list filter changes only on confirm.
                for (int i = 0; responseData != null && i < responseData.size(); i++) {
                    responseData.get(i).setCheck(false);
                }
                adapter.notifyDataSetChanged();

            }
        });

        btConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // comma-separated list of the checked transaction types
                String transTypes = "";
                // E.g. types A and C checked gives "A,C"; none checked gives an empty string,
                // which is still passed to setTransTypes.
                for (int i = 0; responseData != null && i < responseData.size(); i++) {
                    if (responseData.get(i).isCheck()) {
                        transTypes = transTypes + (StringUtil.isNotBlank(transTypes) ? "," + responseData.get(i).getTransType() : responseData.get(i).getTransType());
                    }

                }
                newBillDetailView.setTransTypes(transTypes);
                popupWindow.dismiss();
                // Reloads with the new types; the time range already set on the list view is left
                // as it is.
                newBillDetailView.startLoad();
            }
        });
    }
}
