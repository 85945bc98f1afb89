/*
 * A bottom-sheet filter form for orders. It collects a date range from two chained date pickers
 * plus four free-text fields, and hands them to a CallBack when the sure button is tapped.
 * BuildDialog inflates the layout, lets the constructor wire the views, and stores the activity
 * and callback; the activity is needed because the date pickers are shown through its fragment
 * manager. onClick handles every click, dispatching by view id to the picker chain, reset, submit,
 * close or clearing the dates. startTime and endTime hold the formatted range between those steps
 * and are what the callback receives.
 */
package com.dorrodor.textile.shoppingmall.view.synchorder;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.dorrodor.textile.shoppingmall.R;
import com.jalrator.android.framework.util.DateTimeUtils;
import com.jalrator.textile.common.ui.dialog.DialogView;

public class SynchOrderFilterDialog extends DialogView implements View.OnClickListener {
    private EditText tvStartDate;
    private EditText tvEndDate;
    private ImageView ivClose;
    private EditText etInputStoreOrdersn;
    private EditText etInputSystemOrdersn;
    private EditText etInputGoodsName;
    private EditText etInputReceiverPhone;
    private TextView tvReset;
    private TextView tvSure;
    /**
     * Set only by BuildDialog, so any dialog that opens date pickers must be created through it.
     */
    private AppCompatActivity mActivity;
    private ImageView ivDeleteStartDate;
    private ImageView ivDeleteEndDate;

    private CallBack mCallBack;

    /**
     * Null until a date is picked, reset is tapped or the dates are cleared. After that, each
     * holds either a full date-time string or an empty string, and sure passes whichever value is
     * current.
     */
    private String startTime;
    private String endTime;


    protected SynchOrderFilterDialog(Context context, int themeResId, View view) {
        super(context, themeResId, view);
        tvStartDate = (EditText) view.findViewById(R.id.tv_start_date);
        tvEndDate = (EditText) view.findViewById(R.id.tv_end_date);
        ivClose = (ImageView) view.findViewById(R.id.iv_close);
        // The date fields are made non-focusable so that a tap reaches the click listener and
        // opens the picker instead of the keyboard.
        tvStartDate.setFocusable(false);
        tvEndDate.setFocusable(false);
        etInputStoreOrdersn = (EditText) view.findViewById(R.id.et_input_store_ordersn);
        etInputSystemOrdersn = (EditText) view.findViewById(R.id.et_input_system_ordersn);
        etInputGoodsName = (EditText) view.findViewById(R.id.et_input_goods_name);
        etInputReceiverPhone = (EditText) view.findViewById(R.id.et_input_receiver_phone);
        tvReset = (TextView) view.findViewById(R.id.tv_reset);
        tvSure = (TextView) view.findViewById(R.id.tv_sure);
        ivDeleteStartDate = (ImageView) view.findViewById(R.id.iv_delete_start_date);
        ivDeleteEndDate = (ImageView) view.findViewById(R.id.iv_delete_end_date);
        tvStartDate.setOnClickListener(this);
        tvEndDate.setOnClickListener(this);
        tvReset.setOnClickListener(this);
        tvSure.setOnClickListener(this);
        ivClose.setOnClickListener(this);
        ivDeleteEndDate.setOnClickListener(this);
        ivDeleteStartDate.setOnClickListener(this);
    }

    public static SynchOrderFilterDialog BuildDialog(AppCompatActivity activity, CallBack CallBack) {
        View view = View.inflate(activity, R.layout.synch_order_filter_dialog, null);
        SynchOrderFilterDialog filterDialog = new SynchOrderFilterDialog(activity, R.style.DialogThemeDefalut, view);
        filterDialog.setAnimation(R.style.AlphaAnim);
        filterDialog.setGravity(Gravity.BOTTOM);
        filterDialog.mActivity = activity;
        filterDialog.mCallBack = CallBack;
        return filterDialog;
    }

    /**
     * Clears every input and the stored range but keeps the dialog open and does not notify the
     * callback; the empty filter applies only once sure is tapped.
     */
    private void reset() {
        tvStartDate.setText("");
        tvEndDate.setText("");
        etInputStoreOrdersn.setText("");
        etInputSystemOrdersn.setText("");
        etInputGoodsName.setText("");
        etInputReceiverPhone.setText("");
        startTime = "";
        endTime = "";
        ivDeleteStartDate.setVisibility(View.GONE);
        ivDeleteEndDate.setVisibility(View.GONE);
    }

    /**
     * Opens the start picker and, only after a start date is set, the end picker. startTime is
     * stored as soon as the first date is chosen, while the two text fields and delete icons
     * change only once the end date is chosen. The times are padded to cover whole days: a start
     * day becomes that day plus 00:00:00, and an end day becomes that day plus 23:59:59.
     */
    private void selectDate() {
        showTimePickerDialog("选择开始日期", new OnDateSetListener() {
            @Override
            public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                String startDate = DateTimeUtils.formatTime(millseconds, DateTimeUtils.FORMAT_YEAR_MONTH_DAY);
                startTime = startDate+" 00:00:00";
                showTimePickerDialog("选择结束日期", new OnDateSetListener() {
                    @Override
                    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                        String endDate = DateTimeUtils.formatTime(millseconds, DateTimeUtils.FORMAT_YEAR_MONTH_DAY);
                        endTime = endDate+" 23:59:59";
                        tvStartDate.setText(startDate);
                        tvEndDate.setText(endDate);
                        ivDeleteStartDate.setVisibility(View.VISIBLE);
                        ivDeleteEndDate.setVisibility(View.VISIBLE);
                    }
                });

            }
        });

    }

    /**
     * Builds a year-month-day picker with non-cyclic wheels, limited to the span from 788400000000
     * ms before now up to now and opened at the current time. It is shown through the activity's
     * support fragment manager under the tag YEAR_MONTH_DAY.
     */
    private void showTimePickerDialog(String title,OnDateSetListener onDateSetListener){
        TimePickerDialog.Builder builder = new TimePickerDialog.Builder();
        builder.setCallBack(onDateSetListener);
        builder.setTitleStringId(title);
        builder.setCyclic(false);
        builder.setMinMillseconds(System.currentTimeMillis() - 788400000000L);
        builder.setMaxMillseconds(System.currentTimeMillis());
        builder.setCurrentMillseconds(System.currentTimeMillis());
        builder.setThemeColor(context.getResources().getColor(R.color.timepicker_dialog_bg));
        builder.setType(Type.YEAR_MONTH_DAY);
        builder.setWheelItemTextNormalColor(context.getResources().getColor(R.color.timetimepicker_default_text_color));
        builder.setWheelItemTextSelectorColor(context.getResources().getColor(R.color.timepicker_toolbar_bg));
        builder.setWheelItemTextSize(12);
        TimePickerDialog dialog = builder.build();
        dialog.show(mActivity.getSupportFragmentManager(), "YEAR_MONTH_DAY");

    }

    /**
     * Trims the four text fields, so input of only spaces is passed on as an empty string. The
     * callback is optional, and the dialog closes either way.
     */
    private void sure() {
        String storeOrdersn = etInputStoreOrdersn.getText().toString().trim();
        String systemOrdersn = etInputSystemOrdersn.getText().toString().trim();
        String goodsName = etInputGoodsName.getText().toString().trim();
        String receiverPhone = etInputReceiverPhone.getText().toString().trim();

        if (mCallBack != null) {
            mCallBack.onCallBack(startTime, endTime, storeOrdersn, systemOrdersn, goodsName, receiverPhone);
        }
        dismiss();
    }

    @Override
    public void onClick(View v) {
        int viewId=v.getId();
        // Both date fields start the same two-step chain, so the start date is always picked
        // first, whichever field was tapped.
        if (viewId==R.id.tv_start_date){
            selectDate();
        }else if (viewId==R.id.tv_end_date){
            selectDate();
        }else if (viewId==R.id.tv_reset){
            reset();
        }else if (viewId==R.id.tv_sure){
            sure();
        }else if (viewId==R.id.iv_close){
            dismiss();
        }else if (viewId==R.id.iv_delete_start_date || viewId==R.id.iv_delete_end_date){
            tvStartDate.setText("");
            tvEndDate.setText("");
            startTime = "";
            endTime = "";
            ivDeleteStartDate.setVisibility(View.GONE);
            ivDeleteEndDate.setVisibility(View.GONE);
        }
    }

    /**
     * Receives the values in this order: start, end, store order number, system order number,
     * goods name and receiver phone. The date arguments may be null or empty when no range has
     * been set.
     */
    public interface CallBack {
        void onCallBack(String startTime, String endTime, String storeOrdersn, String systemOrdersn, String goodsName, String receiverPhone);
    }
}
