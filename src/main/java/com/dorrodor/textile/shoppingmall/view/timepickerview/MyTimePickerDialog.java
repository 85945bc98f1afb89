/*
 * Shows a full-window dialog where the user picks either a year and month or a full date, and
 * reports the choice to a listener on confirm. onCreate computes a ten-year span. onCreateDialog
 * builds the content through initView, which sets up two TimePickerView instances whose ranges use
 * that span around the current time. Each picker pushes scrolled values into the shared time
 * label. The month and day tabs flip mIsSelectMonth and swap which picker is visible, and
 * getCurrentMillSeconds reads whichever picker the flag names. Cancel and confirm both dismiss the
 * dialog and put the flag back to month mode.
 */
package com.dorrodor.textile.shoppingmall.view.timepickerview;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.jzxiang.pickerview.config.PickerConfig;
import com.jzxiang.pickerview.data.Type;
import com.dorrodor.textile.shoppingmall.R;
import com.jalrator.android.framework.util.DateTimeUtils;

public class MyTimePickerDialog extends DialogFragment implements View.OnClickListener {
    private TimePickerView mSelectMonthTimePickerView;
    private TimePickerView mSelectDayTimePickerView;
    private TextView mTvTime;
    private TextView mTvShowMonth;
    private TextView mTvShowDay;

    /**
     * Decides which picker getCurrentMillSeconds reads and which mode the listener is told on
     * confirm; the starting value true matches the month tab being highlighted in initView.
     */
    private boolean mIsSelectMonth = true;    // 是否按月选择
    /**
     * Half-width of both pickers' ranges; initView reads it, so onCreate must have set it first.
     */
    private long tenYears;

    private OnTimeSelectFinishListener mOnTimeSelectFinishListener;

    /**
     * 获取当前毫秒数
     *
     * @return 当前毫秒数
     */
    private long getCurrentMillSeconds() {
        long mill = System.currentTimeMillis();

        // Until initView has bound the pickers there is nothing to read, so the clock time is
        // returned instead.
        if (mSelectMonthTimePickerView == null) {
            return mill;
        } else {
            // Each picker keeps its own value, which stays at that picker's construction time
            // until one of its wheels changes.
            if (mIsSelectMonth) {
                mill = mSelectMonthTimePickerView.getCurrentMillSeconds();
            } else {
                mill = mSelectDayTimePickerView.getCurrentMillSeconds();
            }
        }

        return mill;
    }

    /**
     * 得到对应的时间格式字符串
     * @param currentMillSeconds 毫秒值
     * @return 对应的时间的字符串格式
     */
    private String getDateToDay(long currentMillSeconds) {
        return DateTimeUtils.formatTime(currentMillSeconds, DateTimeUtils.FORMAT_YEAR_MONTH_DAY);
    }

    /**
     * 得到对应的时间格式字符串
     * @param currentMillSeconds 毫秒值
     * @return 对应的时间的字符串格式
     */
    private String getDateToMonth(long currentMillSeconds) {
        return DateTimeUtils.formatTime(currentMillSeconds, DateTimeUtils.FORMAT_YEAR_MONTH);
    }

    /**
     * Only the flag changes here; tab highlights and picker visibility are set fresh when initView
     * builds a new view.
     */
    private void reset() {
        mIsSelectMonth = true;
    }

    /**
     * 初始化 View
     */
    View initView() {
        // Inflated without a parent; onCreateDialog hands the result to Dialog.setContentView.
        View root = LayoutInflater.from(getActivity()).inflate(R.layout.my_time_picker_dialog, null, false);
        root.findViewById(R.id.tv_cancel).setOnClickListener(this);
        root.findViewById(R.id.tv_sure).setOnClickListener(this);

        mTvShowMonth = root.findViewById(R.id.tv_show_month);
        mTvShowMonth.setSelected(true);
        mTvShowMonth.setOnClickListener(this);

        mTvShowDay = root.findViewById(R.id.tv_show_day);
        mTvShowDay.setOnClickListener(this);
        mTvShowDay.setSelected(false);

        mTvTime = root.findViewById(R.id.tv_time);
        // The label starts with today's year and month, matching the month tab highlighted above.
        mTvTime.setText(getDateToMonth(System.currentTimeMillis()));

        mSelectMonthTimePickerView = root.findViewById(R.id.select_month);
        // Every wheel change in the month picker rewrites the label in year-month form.
        mSelectMonthTimePickerView.setOnMyDateSetListener(new OnMyDateSetListener() {
            @Override
            public void onDateSet(long currentMillSeconds) {
                String dateStr = getDateToMonth(currentMillSeconds);
                mTvTime.setText(dateStr);
            }
        });

        // The range is now minus tenYears to now plus tenYears, and the wheel starts at now; if
        // tenYears were still zero, min, max and start would all be the same instant.
        PickerConfig pickerConfig = new PickerConfigBuilder().setType(Type.YEAR_MONTH)
                .setThemeColor(getResources().getColor(R.color.colorPrimary))
                .setMinMillseconds(System.currentTimeMillis() - tenYears)
                .setMaxMillseconds(System.currentTimeMillis() + tenYears)
                .setCurrentMillseconds(System.currentTimeMillis()).build();
        mSelectMonthTimePickerView.initData(pickerConfig);

        mSelectDayTimePickerView = root.findViewById(R.id.select_day);
        mSelectDayTimePickerView.setOnMyDateSetListener(new OnMyDateSetListener() {
            @Override
            public void onDateSet(long currentMillSeconds) {
                String dateStr = getDateToDay(currentMillSeconds);
                mTvTime.setText(dateStr);
            }
        });

        // Uses the same range as the month picker, but the config type includes the day, so day
        // mode yields a full date.
        PickerConfig pickerConfig1 = new PickerConfigBuilder().setType(Type.YEAR_MONTH_DAY)
                .setThemeColor(getResources().getColor(R.color.colorPrimary))
                .setMinMillseconds(System.currentTimeMillis() - tenYears)
                .setMaxMillseconds(System.currentTimeMillis() + tenYears)
                .setCurrentMillseconds(System.currentTimeMillis()).build();
        mSelectDayTimePickerView.initData(pickerConfig1);

        return root;
    }

    @Override
    public void onClick(View v) {
        int vId = v.getId();
        // Cancel closes without notifying the listener; both closing branches reset the flag
        // afterwards so the next opening starts in month mode.
        if (vId == R.id.tv_cancel) {
            dismiss();
            reset();
        } else if (vId == R.id.tv_sure) {
            if (mOnTimeSelectFinishListener != null) {
                // The mode flag travels with the value so the receiver knows whether it was picked
                // as a month or as a day.
                mOnTimeSelectFinishListener.onTimeSelect(mIsSelectMonth, getCurrentMillSeconds());
            }

            dismiss();
            reset();
        } else if (vId == R.id.tv_show_month) {
            // The flag is set before getCurrentMillSeconds below, so that call reads the month
            // picker now being shown.
            mIsSelectMonth = true;
            mSelectMonthTimePickerView.setVisibility(View.VISIBLE);
            mSelectDayTimePickerView.setVisibility(View.GONE);

            // This reformats the month picker's own last value, not the day picker's, so switching
            // tabs can change the label's year and month as well.
            String dateStr = getDateToMonth(getCurrentMillSeconds());
            mTvTime.setText(dateStr);

            mTvShowMonth.setSelected(true);
            mTvShowDay.setSelected(false);
        } else if (vId == R.id.tv_show_day) {
            mIsSelectMonth = false;
            mSelectMonthTimePickerView.setVisibility(View.GONE);
            mSelectDayTimePickerView.setVisibility(View.VISIBLE);

            // Mirrors the month branch: with the flag now false, the day picker's stored value is
            // formatted with the day included.
            String dateStr = getDateToDay(getCurrentMillSeconds());
            mTvTime.setText(dateStr);

            mTvShowMonth.setSelected(false);
            mTvShowDay.setSelected(true);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Keeps the soft keyboard hidden on the host activity's window while this fragment is
        // created.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // Starting with 10L makes the whole product long arithmetic: 10 × 365 × 86,400,000 =
        // 315,360,000,000 ms, which is beyond the int range.
        tenYears = 10L * 365 * 1000 * 60 * 60 * 24L;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.Dialog_MyTimePickerDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);

        // The flag is reset before a fresh view is built, and that view highlights the month tab.
        reset();
        dialog.setContentView(initView());
        return dialog;
    }

    @Override
    public void onResume() {
        super.onResume();

        // By onResume the dialog from onCreateDialog exists, so its window can be stretched to
        // full width and height and pinned to the top.
        Window con = getDialog().getWindow();
        con.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        con.setGravity(Gravity.TOP);
    }

    /**
     * 时间选择完成的监听器
     */
    public void setOnTimeSelectFinishListener(OnTimeSelectFinishListener callBack) {
        // Only one listener is kept; a later call replaces it, and with null, confirm just closes.
        this.mOnTimeSelectFinishListener = callBack;
    }
}
