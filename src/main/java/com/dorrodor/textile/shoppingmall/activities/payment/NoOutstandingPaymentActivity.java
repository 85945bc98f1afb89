/*
 * Lists billing periods that have not been issued yet, filtered by store name and, optionally, by
 * a month or day range. Unlike the history screen, it starts loading with no range set, and its
 * reset button removes a chosen range again. Filter changes update the list view's parameters and
 * then trigger its refresh. The time picker is created once and reused.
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
import com.dorrodor.textile.shoppingmall.view.payment.NoOutstandingPaymentView;
import com.dorrodor.textile.shoppingmall.view.timepickerview.MyTimePickerDialog;
import com.dorrodor.textile.shoppingmall.view.timepickerview.OnTimeSelectFinishListener;
import com.jalrator.android.framework.util.DateTimeUtils;
import com.jalrator.android.framework.util.KeyboardUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.activity.TitleBarActivity;

public class NoOutstandingPaymentActivity extends TitleBarActivity implements View.OnClickListener {

    @BindView(R.id.tv_time_title)
    TextView tvTimeTitle;
    @BindView(R.id.ll_filtrate_time)
    LinearLayout llFiltrateTime;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.no_outstanding_payment_view)
    NoOutstandingPaymentView mNoOutstandingPaymentView;
    @BindView(R.id.tv_reset)
    TextView tvReset;

    /**
     * Built on the first tap of the time filter and kept, so its listener is set only once.
     */
    private MyTimePickerDialog myTimePickerDialog;

    @
    Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_filtrate_time) {
            showTimePickerDialog();
        } else if (id == R.id.iv_search) {
            // Searching keeps any time range already chosen and changes only the store name.
            String storeName = StringUtil.trim(etSearch.getText().toString());
            mNoOutstandingPaymentView.setStoreName(storeName);
            mNoOutstandingPaymentView.onPtrRefresh();
        } else if (id == R.id.tv_reset) {
            tvTimeTitle.setText("日期");
            // Both bounds are cleared together, so the list view is never left with one bound but
            // not the other.
            mNoOutstandingPaymentView.setTime("","");
            mNoOutstandingPaymentView.onPtrRefresh();
        }
    }

    private void showTimePickerDialog() {
        if (myTimePickerDialog == null) {
            myTimePickerDialog = new MyTimePickerDialog();
            myTimePickerDialog.setOnTimeSelectFinishListener(new OnTimeSelectFinishListener() {
                @Override
                public void onTimeSelect(boolean isStartTime, long resultTime) {
                    // A start-time pick selects a whole month, and the header shows year and
                    // month. Any other pick selects that single day, and the header shows the full
                    // date.
                    if (isStartTime) {
                        tvTimeTitle.setText(DateTimeUtils.formatTime(resultTime, DateTimeUtils.FORMAT_YEAR_MONTH));
                        mNoOutstandingPaymentView.setTime(DateTimeUtils.getMonthStart(resultTime, "yyyy-MM-dd HH:mm:ss"), DateTimeUtils.getMonthEnd(resultTime, "yyyy-MM-dd HH:mm:ss"));
                    } else {
                        tvTimeTitle.setText(DateTimeUtils.formatTime(resultTime, DateTimeUtils.FORMAT_YEAR_MONTH_DAY));
                        mNoOutstandingPaymentView.setTime(DateTimeUtils.getDayStart(resultTime, "yyyy-MM-dd HH:mm:ss"), DateTimeUtils.getDayEnd(resultTime, "yyyy-MM-dd HH:mm:ss"));
                    }
                    mNoOutstandingPaymentView.onPtrRefresh();
                }
            });
        }
        // The isAdded check prevents a second show while the dialog is still attached.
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
        setContentView(R.layout.activity_no_outstanding_payment);
        // Binding must follow setContentView, since the views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);
        setTitle("未出账期");

        llFiltrateTime.setOnClickListener(this);
        ivSearch.setOnClickListener(this);
        tvReset.setOnClickListener(this);

        // No range or store name is set before this first load, so it runs with the view's own
        // defaults. The header keeps its layout text until a date is picked.
        mNoOutstandingPaymentView.startLoad();

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                String storeName = StringUtil.trim(v.getText().toString());
                // Only the keyboard's search action is consumed, and the keyboard is hidden
                // afterwards. Other actions return false for default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    mNoOutstandingPaymentView.setStoreName(storeName);
                    mNoOutstandingPaymentView.onPtrRefresh();
                    KeyboardUtil.hideKeyboard(etSearch);
                    return true;
                }
                return false;
            }
        });

    }
}
