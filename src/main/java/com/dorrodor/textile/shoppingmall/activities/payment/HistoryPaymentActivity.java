/*
 * Shows past billing periods, for the current month at first, and lets the user narrow them to a
 * picked month or day and to a store name typed into a search box. Each filter change writes new
 * parameters into the embedded list view and then asks it to refresh, so the list view does the
 * actual loading. The time picker is built once and reused, and its listener keeps writing into
 * the same header and list view for the life of the screen.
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
import com.dorrodor.textile.shoppingmall.view.payment.HistoryPaymentView;
import com.dorrodor.textile.shoppingmall.view.timepickerview.MyTimePickerDialog;
import com.dorrodor.textile.shoppingmall.view.timepickerview.OnTimeSelectFinishListener;
import com.jalrator.android.framework.util.DateTimeUtils;
import com.jalrator.android.framework.util.KeyboardUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.activity.TitleBarActivity;

/**
 * One click handler serves both the time filter row and the search icon, and onCreate registers it
 * on each.
 */
public class HistoryPaymentActivity extends TitleBarActivity implements View.OnClickListener {

    @BindView(R.id.tv_time_title)
    TextView tvTimeTitle;
    @BindView(R.id.ll_filtrate_time)
    LinearLayout llFiltrateTime;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.history_list_view)
    HistoryPaymentView mHistoryPaymentView;
    @BindView(R.id.iv_search)
    ImageView ivSearch;

    /**
     * Created on the first tap of the time filter and kept afterwards, so its listener is attached
     * only once.
     */
    private MyTimePickerDialog myTimePickerDialog;


    @
    Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_filtrate_time) {
            showTimePickerDialog();
        } else if (id == R.id.iv_search) {
            // The search icon trims the text the same way as the keyboard search action, so both
            // paths send the same store name. The time range already set on the list view is kept.
            String storeName = StringUtil.trim(etSearch.getText().toString());
            mHistoryPaymentView.setStoreName(storeName);
            // Setting a parameter does not reload by itself. This refresh call is what starts a
            // new query with it.
            mHistoryPaymentView.onPtrRefresh();
        }
    }

    private void showTimePickerDialog() {
        if (myTimePickerDialog == null) {
            myTimePickerDialog = new MyTimePickerDialog();
            myTimePickerDialog.setOnTimeSelectFinishListener(new OnTimeSelectFinishListener() {
                @Override
                public void onTimeSelect(boolean isStartTime, long resultTime) {
                    // A start-time pick is treated as a whole month. For example, a result in
                    // mid-March gives a range from that month's start to its end, and the header
                    // shows only year and month. Any other pick covers just that day, and the
                    // header shows the full date.
                    if (isStartTime) {
                        tvTimeTitle.setText(DateTimeUtils.formatTime(resultTime, DateTimeUtils.FORMAT_YEAR_MONTH));
                        mHistoryPaymentView.setTime(DateTimeUtils.getMonthStart(resultTime, "yyyy-MM-dd HH:mm:ss"), DateTimeUtils.getMonthEnd(resultTime, "yyyy-MM-dd HH:mm:ss"));
                    } else {
                        tvTimeTitle.setText(DateTimeUtils.formatTime(resultTime, DateTimeUtils.FORMAT_YEAR_MONTH_DAY));
                        mHistoryPaymentView.setTime(DateTimeUtils.getDayStart(resultTime, "yyyy-MM-dd HH:mm:ss"), DateTimeUtils.getDayEnd(resultTime, "yyyy-MM-dd HH:mm:ss"));
                    }
                    mHistoryPaymentView.onPtrRefresh();
                }
            });
        }
        // The isAdded check stops a second show while the dialog is still attached. The fragment
        // manager rejects adding the same fragment twice.
        if (myTimePickerDialog != null && !myTimePickerDialog.isAdded()) {
            myTimePickerDialog.show(getSupportFragmentManager(), "zjf_shopping");
        }
    }

    @
    Override
    protected void initDataFromIntent(Intent intent) {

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
        setContentView(R.layout.activity_history_payment);
        // Binding must come after setContentView, because it looks the views up in the inflated
        // layout. Until then every bound field is null.
        ButterKnife.bind(this);
        setTitle("历史账期");

        // The header text and the range passed below both come from the current time, so the first
        // load matches what the header shows.
        tvTimeTitle.setText(DateTimeUtils.formatCurrentTime(DateTimeUtils.FORMAT_YEAR_MONTH));

        llFiltrateTime.setOnClickListener(this);
        ivSearch.setOnClickListener(this);

        // setParam gives the current month's range and an empty store name before startLoad, so
        // the first query has no store filter.
        mHistoryPaymentView.setParam(DateTimeUtils.getMonthStart(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"), DateTimeUtils.getMonthEnd(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"), "");
        mHistoryPaymentView.startLoad();

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                String storeName = StringUtil.trim(v.getText().toString());
                // Only the keyboard's search action is consumed. Returning false for other actions
                // leaves them to the default editor handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    mHistoryPaymentView.setStoreName(storeName);
                    mHistoryPaymentView.onPtrRefresh();
                    KeyboardUtil.hideKeyboard(etSearch);
                    return true;
                }
                return false;
            }
        });
    }
}
