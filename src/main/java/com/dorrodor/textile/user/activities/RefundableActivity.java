/*
 * Lets a member apply for a refund on goods of one order. onCreate wires the type, reason,
 * add-picture and submit views, then load() fetches the refundable goods for the order number and
 * goods ids taken from the intent. show() keeps that result in model, lists each good as a check
 * box and preselects the server's default type. Type and reason are picked in dialogs into
 * refundType and refundReason, and each uploaded picture url is appended to pictures. submit()
 * checks these fields before posting them with the ticked goods, and a success closes the screen.
 */
package com.dorrodor.textile.user.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrodor.textile.user.R;
import com.dorrodor.textile.user.model.refund.RefundGoods;
import com.dorrodor.textile.user.model.refund.RefundReason;
import com.dorrodor.textile.user.model.refund.RefundType;
import com.dorrodor.textile.user.model.refund.RefundableModel;
import com.dorrodor.textile.user.service.RefundMiners;
import com.dorrodor.textile.user.view.refund.RefundReasonDialog;
import com.dorrodor.textile.user.view.refund.RefundTypeDialog;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.activity.TitleBarActivity;
import com.jalrator.textile.common.tools.PhotoUploader;

import java.util.ArrayList;

/**
 * Refund application for goods of one order ("RefundableActivity?order_sn=...&order_goodsids=...").
 * Loads the refundable goods, then sends the ticked goods with type, reason, amount, note and the
 * pictures taken or picked for it (uploaded one by one, their urls in pic_info).
 */
public class RefundableActivity extends TitleBarActivity {

    /**
     * Order number and goods ids from the intent, null when absent; both go to load(), and orderSn
     * is also sent again on submit.
     */
    private String orderSn;
    private String orderGoodsids;
    /**
     * Last non-null goods data from load(); it stays null until that data arrives, and both the
     * type dialog and submit() do nothing while it is null.
     */
    private RefundableModel model;
    /**
     * Chosen refund type, set by the dialog or by show()'s default; while it is null, submit stops
     * with the type hint.
     */
    private RefundType refundType;
    /**
     * Reason chosen in the reason dialog; it is also handed back to the dialog so the current
     * choice is marked.
     */
    private RefundReason refundReason;
    private TextView tvType;
    private TextView tvReason;
    private EditText etAmount;
    /**
     * Urls of the uploaded pictures in upload order, joined with commas into pic_info on submit.
     */
    private final ArrayList<String> pictures = new ArrayList<>();

    @Override
    protected void doRestoreInstanceState(Bundle savedInstanceState) {
    }

    @Override
    protected void doSaveInstanceState(Bundle outState) {
    }

    @Override
    protected void initDataFromIntent(Intent intent) {
        orderSn = intent.getStringExtra("order_sn");
        orderGoodsids = intent.getStringExtra("order_goodsids");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refundable);
        setTitle("申请退款");
        tvType = (TextView) ViewUtil.findView(this, R.id.tv_refund_type);
        tvReason = (TextView) ViewUtil.findView(this, R.id.tv_refund_reason);
        etAmount = (EditText) ViewUtil.findView(this, R.id.et_refund_amount);
        tvType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The type dialog lists the types from the loaded model, so taps before the goods
                // arrive are ignored.
                if (model == null) return;
                RefundTypeDialog dialog = RefundTypeDialog.BuildDialog(RefundableActivity.this);
                dialog.setData(model.getRefund_type());
                dialog.setOnCallBack(new RefundTypeDialog.OnCallBack() {
                    @Override
                    public void onSure(RefundType type) {
                        setRefundType(type);
                    }
                });
                dialog.show();
            }
        });
        tvReason.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The reason dialog loads its own reasons through startLoad, so unlike the type
                // dialog it opens even before the model is loaded.
                RefundReasonDialog dialog = RefundReasonDialog.BuildDialog(RefundableActivity.this);
                dialog.setSelectedData(refundReason);
                dialog.setOnCallBack(new RefundReasonDialog.OnCallBack() {
                    @Override
                    public void onSure(RefundReason reason) {
                        refundReason = reason;
                        tvReason.setText(reason.getReason_info());
                    }
                });
                dialog.startLoad();
                dialog.show();
            }
        });
        ViewUtil.findView(this, R.id.tv_add_pic).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "image" limits the upload to pictures (a guess at the server's type names)
                PhotoUploader.takeAndUpload(RefundableActivity.this, "refund", "image", new PhotoUploader.Callback() {
                    @Override
                    public void onUploaded(String url) {
                        addPicture(url);
                    }
                });
            }
        });
        ViewUtil.findView(this, R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        load();
    }

    private void load() {
        DataMiner dm = ZData.create(RefundMiners.class).getRefundGoodsList(orderSn, orderGoodsids, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(final DataMiner dataMiner) {
                // The observer is not assumed to run on the UI thread, so show() is posted there
                // before it touches any view.
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        show(((RefundMiners.RefundableEntity) dataMiner.getData()).getResponseData());
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                // Returns false for every error; the form stays empty and model stays null.
                return false;
            }
        });
        dm.setLoadingContext(this);
        dm.work();
    }

    private void show(RefundableModel data) {
        // A null result leaves the previous model and views as they were.
        if (data == null) return;
        model = data;
        ((TextView) ViewUtil.findView(this, R.id.tv_refund_tip)).setText(data.getRefund_tip());
        // The maximum appears only as this hint, and submit() shows the same hint as its message
        // when the amount is empty.
        etAmount.setHint("最多可退 ¥" + data.getMax_refund_amount());
        LinearLayout goodsLayout = (LinearLayout) ViewUtil.findView(this, R.id.lv_goods);
        // Cleared first, so a repeated show() does not list the goods twice.
        goodsLayout.removeAllViews();
        if (ListUtil.isNotEmpty(data.getGoods_list())) {
            for (final RefundGoods goods : data.getGoods_list()) {
                CheckBox box = new CheckBox(this);
                // Label of name, spec and count: a good named "Shirt" with a null spec and a count
                // of 2 reads "Shirt  x2", with two spaces.
                box.setText(goods.getGoods_name() + " " + StringUtil.nullToEmpty(goods.getGoods_spec()) + " x" + goods.getGoods_num());
                // Each box starts from the good's own check flag and writes changes back into that
                // RefundGoods, which is where submit() reads the ticked goods from.
                box.setChecked(goods.isCheck());
                box.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        goods.setCheck(isChecked);
                    }
                });
                goodsLayout.addView(box);
            }
        }
        // The server's default type is preselected when it is among the offered types.
        if (ListUtil.isNotEmpty(data.getRefund_type())) {
            for (RefundType type : data.getRefund_type()) {
                // Every type equal to the default is applied in turn, so if several match, the
                // last one stays selected.
                if (type.getType() == data.getDef_refund_type()) {
                    setRefundType(type);
                }
            }
        }
    }

    private void addPicture(String url) {
        // Empty or null urls from the uploader are dropped, so pic_info never holds a blank entry.
        if (StringUtil.isEmpty(url)) return;
        pictures.add(url);
        ZImageView image = new ZImageView(this);
        // Thumbnails are 60dp squares with 8dp gaps in the ll_pics row, in the same order as
        // pictures.
        int size = DensityUtil.dp2px(this, 60);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
        params.rightMargin = DensityUtil.dp2px(this, 8);
        ((LinearLayout) ViewUtil.findView(this, R.id.ll_pics)).addView(image, params);
        image.load(url);
    }

    private void setRefundType(RefundType type) {
        // Keeps the field and the label together; both the type dialog and show() go through here.
        refundType = type;
        tvType.setText(type.getType_title());
    }

    private void submit() {
        if (model == null) return;
        // Rec ids of the ticked goods, in list order.
        ArrayList<String> recIds = new ArrayList<>();
        if (ListUtil.isNotEmpty(model.getGoods_list())) {
            for (RefundGoods goods : model.getGoods_list()) {
                if (goods.isCheck()) recIds.add(goods.getRec_id());
            }
        }
        String amount = StringUtil.trim(etAmount.getText().toString());
        // Checks run in the order goods, type, reason, amount, and the first failure shows a toast
        // and stops. The type, reason and amount messages reuse each view's hint, so changing a
        // hint changes the message.
        if (recIds.isEmpty()) {
            ToastUtil.show(this, "请选择退款商品");
            return;
        }
        if (refundType == null) {
            ToastUtil.show(this, tvType.getHint());
            return;
        }
        if (refundReason == null) {
            ToastUtil.show(this, tvReason.getHint());
            return;
        }
        if (StringUtil.isEmpty(amount)) {
            ToastUtil.show(this, etAmount.getHint());
            return;
        }
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("order_sn", orderSn);
        // For example, ticked goods with rec ids 11 and 12 give "11,12".
        params.put("rec_ids", TextUtils.join(",", recIds));
        params.put("refund_type", refundType.getType());
        params.put("reason_info", refundReason.getReason_info());
        // The amount is sent as the trimmed text the member typed.
        params.put("refund_amount", amount);
        // The note is sent untrimmed, and as an empty string when nothing is typed.
        params.put("buyer_message", ((EditText) ViewUtil.findView(this, R.id.et_refund_describe)).getText().toString());
        // pic_info is left out entirely when no picture was uploaded.
        if (!pictures.isEmpty()) {
            params.put("pic_info", TextUtils.join(",", pictures));
        }
        DataMiner dm = ZData.create(RefundMiners.class).postApply(params, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                // Posted to the UI thread before the toast and finish().
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.show(RefundableActivity.this, "退款申请已提交");
                        finish();
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                // Returns false on errors; the screen stays open with its input kept, so the
                // member can try again.
                return false;
            }
        });
        dm.setLoadingContext(this);
        dm.work();
    }
}
