/*
 * Lists credit periods that are still to be repaid, filtered by a time range, an overdue toggle
 * and a store name. onCreate starts with the current calendar month and an empty store name and
 * loads the list. After that, the time picker, the overdue button, the search icon and the
 * keyboard search action each update one filter on TobepaidPaymentView and call onPtrRefresh to
 * reload with every filter set so far.
 */
package com.dorrodor.textile.shoppingmall.activities.payment;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.R2;
import com.dorrodor.textile.shoppingmall.view.payment.TobepaidPaymentView;
import com.dorrodor.textile.shoppingmall.view.timepickerview.MyTimePickerDialog;
import com.dorrodor.textile.shoppingmall.view.timepickerview.OnTimeSelectFinishListener;
import com.jalrator.android.framework.util.DateTimeUtils;
import com.jalrator.android.framework.util.KeyboardUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.activity.TitleBarActivity;

/*
 *
 *
 * 待还账期
 * */
public class TobepaidPaymentActivity extends TitleBarActivity implements View.OnClickListener {

    @BindView(R2.id.tv_time_title)
    TextView tvTimeTitle;
    @BindView(R2.id.ll_filtrate_time)
    LinearLayout llFiltrateTime;
    @BindView(R2.id.tv_overdue)
    TextView tvOverdue;
    @BindView(R2.id.et_search_store_name)
    EditText etSearchStoreName;
    @BindView(R2.id.to_be_paid_payment_view)
    TobepaidPaymentView mTobepaidPaymentView;
    @BindView(R2.id.iv_search)
    ImageView ivSearch;

    private MyTimePickerDialog myTimePickerDialog;

    @Override
    protected void initDataFromIntent(Intent intent) {

    }

    @Override
    protected void doSaveInstanceState(Bundle outState) {

    }

    @Override
    protected void doRestoreInstanceState(Bundle savedInstanceState) {

    }

    /**
     * This records whether the overdue-only filter is on. It starts off, which matches the initial
     * load, where no overdue state is set here.
     */
    boolean select = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tobepaid_payment);
        ButterKnife.bind(this);
        setTitle("待还账期");
        tvTimeTitle.setText(DateTimeUtils.formatCurrentTime(DateTimeUtils.FORMAT_YEAR_MONTH));
        llFiltrateTime.setOnClickListener(this);
        ivSearch.setOnClickListener(this);
        tvOverdue.setOnClickListener(this);
        // Both bounds come from the same current time, so the first query covers the whole current
        // month, with no store name.
        mTobepaidPaymentView.setParam(DateTimeUtils.getMonthStart(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"), DateTimeUtils.getMonthEnd(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"), "");
        mTobepaidPaymentView.startLoad();
        etSearchStoreName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                String storeName = StringUtil.trim(v.getText().toString());
                // Only the search key applies the name. Returning false for any other action
                // leaves it to the default editor handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    mTobepaidPaymentView.setStoreName(storeName);
                    mTobepaidPaymentView.onPtrRefresh();
                    KeyboardUtil.hideKeyboard(etSearchStoreName);
                    return true;
                }
                return false;
            }
        });

    }


    /**
     * The dialog and its listener are created on the first use and reused after that, so the
     * listener always updates this activity's view.
     */
    private void showTimePickerDialog() {
        if (myTimePickerDialog == null) {
            myTimePickerDialog = new MyTimePickerDialog();
            myTimePickerDialog.setOnTimeSelectFinishListener(new OnTimeSelectFinishListener() {
                @Override
                public void onTimeSelect(boolean isFlag, long timestamp) {
                    // When isFlag is true the filter covers the whole month of the chosen time.
                    // When it is false it covers only that day, and the title switches to a
                    // year-month-day format.
                    if (isFlag) {
                        tvTimeTitle.setText(DateTimeUtils.formatTime(timestamp, DateTimeUtils.FORMAT_YEAR_MONTH));
                        mTobepaidPaymentView.setTime(DateTimeUtils.getMonthStart(timestamp, "yyyy-MM-dd HH:mm:ss"), DateTimeUtils.getMonthEnd(timestamp, "yyyy-MM-dd HH:mm:ss"));
                    } else {
                        tvTimeTitle.setText(DateTimeUtils.formatTime(timestamp, DateTimeUtils.FORMAT_YEAR_MONTH_DAY));
                        mTobepaidPaymentView.setTime(DateTimeUtils.getDayStart(timestamp, "yyyy-MM-dd HH:mm:ss"), DateTimeUtils.getDayEnd(timestamp, "yyyy-MM-dd HH:mm:ss"));
                    }
                    mTobepaidPaymentView.onPtrRefresh();

                }
            });
        }
        // This check stops the fragment from being shown again while it is already added, for
        // example after a second quick tap, which the fragment manager would reject.
        if (myTimePickerDialog != null && !myTimePickerDialog.isAdded()) {
            myTimePickerDialog.show(getSupportFragmentManager(), "zjf_shopping");
        }

    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ll_filtrate_time) {
                showTimePickerDialog();
        } else if (id == R.id.tv_overdue) {
                // Each tap flips the filter. Turning it on sends state "1" and turns the button
                // orange. Turning it off sends "1,2" and sets the grey background again.
                if (select) {
                    tvOverdue.setBackgroundResource(R.color.color_D8D8D8);
                    select = false;
                    mTobepaidPaymentView.setOverdueState("1,2");
                    mTobepaidPaymentView.onPtrRefresh();
                } else {
                    tvOverdue.setBackgroundResource(R.color.common_orange);
                    select = true;
                    mTobepaidPaymentView.setOverdueState("1");
                    mTobepaidPaymentView.onPtrRefresh();
                }
        } else if (id == R.id.iv_search) {
                // The search icon does the same as the keyboard search action: it trims the text,
                // applies it as the store name and reloads.
                String storeName = StringUtil.trim(etSearchStoreName.getText().toString());
                mTobepaidPaymentView.setStoreName(storeName);
                mTobepaidPaymentView.onPtrRefresh();
        }
    }
}
