/*
 * Holds one store's settings in checked views and two URL fields, then sends them all in one map.
 * onCreate binds the views and sets the defaults: the first pass-back choice, sync yes, order
 * handling checked and both pictures empty. onViewClicked routes taps on the annotated ids. Photo
 * uploads write picInfoUrl or goodCreditUrl and refresh that slot through showImage. save reads
 * the fields and checked states back, turning the pass-back choice into an index and the two
 * yes/no choices into 1 or 0.
 */
package com.dorrodor.textile.shoppingmall.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.R2;
import com.jalrator.textile.common.tools.PhotoUploader;
import com.dorrodor.textile.shoppingmall.service.EmpowerStoreMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.activity.BaseActivity;
import com.jalrator.textile.common.activity.TitleBarActivity;
import com.jalrator.textile.common.ui.CountView3;
import com.jalrator.textile.common.ui.dialog.ZTipDialog;


/**
 * Settings of one empowered store, opened from the store list's "店铺设置": two pictures, when the
 * shipping is passed back (one choice of five; the send-up-time choice takes a day count), whether
 * data is synced and how orders are handled. Save sends them through updateStoreSetting.
 */
public class EmpowerStoreSettingActivity extends TitleBarActivity {

    /**
     * Each picture slot has three views: the image, an add label shown while the slot is empty,
     * and a delete icon shown while it holds a URL. showImage keeps the three in step.
     */
    @BindView(R2.id.iv_pic_info)
    ZImageView ivPicInfo;
    @BindView(R2.id.tv_add_pic)
    TextView tvAddPic;
    @BindView(R2.id.iv_del_pic_info)
    ImageView ivDelPicInfo;
    @BindView(R2.id.iv_good_credit)
    ZImageView ivGoodCredit;
    @BindView(R2.id.tv_add_good_credit)
    TextView tvAddGoodCredit;
    @BindView(R2.id.iv_del_good_credit)
    ImageView ivDelGoodCredit;
    /**
     * The five pass-back choices are listed in the same order in selectPassBack and passBackType,
     * and that order gives the number sent as passBackType.
     */
    @BindView(R2.id.ct_default_pass_back)
    CheckedTextView ctDefaultPassBack;
    @BindView(R2.id.ct_promptly_pass_back)
    CheckedTextView ctPromptlyPassBack;
    @BindView(R2.id.tv_promptly_pass_back_content)
    TextView tvPromptlyPassBackContent;
    @BindView(R2.id.ct_promptly_pass_back_tip)
    TextView ctPromptlyPassBackTip;
    @BindView(R2.id.ll_promptly_pass_back_worn_icon)
    LinearLayout llPromptlyPassBackWornIcon;
    @BindView(R2.id.ct_stock_up_pass_back)
    CheckedTextView ctStockUpPassBack;
    @BindView(R2.id.ct_send_up_time_pass_back)
    CheckedTextView ctSendUpTimePassBack;
    @BindView(R2.id.ct_after_packaging_pass_back)
    CheckedTextView ctAfterPackagingPassBack;
    @BindView(R2.id.tv_send_up_time_pass_back_tip)
    TextView tvSendUpTimePassBackTip;
    @BindView(R2.id.ll_send_up_time_pass_back_worn_icon)
    LinearLayout llSendUpTimePassBackWornIcon;
    /**
     * Sync yes and no work as a pair; onViewClicked leaves exactly one of them checked.
     */
    @BindView(R2.id.ct_sync_data_yes)
    CheckedTextView ctSyncDataYes;
    @BindView(R2.id.ct_sync_data_no)
    CheckedTextView ctSyncDataNo;
    /**
     * ct_order_go_printing is not among the clicked ids, so this view only mirrors ctOrderHandle.
     */
    @BindView(R2.id.ct_order_handle)
    CheckedTextView ctOrderHandle;
    @BindView(R2.id.ct_order_go_printing)
    CheckedTextView ctOrderGoPrinting;
    @BindView(R2.id.et_select_address)
    TextView etSelectAddress;
    @BindView(R2.id.iv_select_address_right)
    ImageView ivSelectAddressRight;
    @BindView(R2.id.tv_cancel)
    TextView tvCancel;
    @BindView(R2.id.tv_save)
    TextView tvSave;
    /**
     * These are the day counts for the send-up-time choice. They are hidden for the other choices,
     * but save sends their counts whichever choice is checked.
     */
    @BindView(R2.id.cv_send_up_time_in_advance)
    CountView3 cvSendUpTimeInAdvance;
    @BindView(R2.id.cv_send_up_time_custom)
    CountView3 cvSendUpTimeCustom;
    @BindView(R2.id.ll_send_up_time_in_advance)
    LinearLayout llSendUpTimeInAdvance;
    @BindView(R2.id.ll_send_up_time_custom)
    LinearLayout llSendUpTimeCustom;

    /**
     * Store id from the launch intent, sent back as the map's "id".
     */
    private String id;
    /**
     * Null while the slot is empty and set only by a finished upload. save passes both URL fields
     * through nullToEmpty.
     */
    private String picInfoUrl;
    private String goodCreditUrl;

    /**
     * The "id" extra key must match the one read in initDataFromIntent.
     */
    public static Intent getIntent(Context context, String id) {
        Intent intent = new Intent(context, EmpowerStoreSettingActivity.class);
        intent.putExtra("id", id);
        return intent;
    }

    @Override
    protected void initDataFromIntent(Intent intent) {
        id = intent.getStringExtra("id");
    }

    @Override
    protected void doSaveInstanceState(Bundle outState) {

    }

    @Override
    protected void doRestoreInstanceState(Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_empower_store_setting);
        // Binding must follow setContentView, and every field use below depends on it.
        ButterKnife.bind(this);
        setTitle("店铺设置");
        // A minimum of 0 lets either day count be zero.
        cvSendUpTimeInAdvance.setMin(0);
        cvSendUpTimeCustom.setMin(0);
        // The default selection also hides the promptly and send-up-time extras.
        selectPassBack(ctDefaultPassBack);
        ctSyncDataYes.setChecked(true);
        ctOrderHandle.setChecked(true);
        // Both slots start empty: add labels shown, delete icons hidden, no drawable.
        showImage(ivPicInfo, tvAddPic, ivDelPicInfo, null);
        showImage(ivGoodCredit, tvAddGoodCredit, ivDelGoodCredit, null);
    }

    @OnClick({R2.id.iv_pic_info, R2.id.iv_del_pic_info, R2.id.iv_good_credit, R2.id.iv_del_good_credit,
            R2.id.ct_default_pass_back, R2.id.ct_promptly_pass_back, R2.id.ct_stock_up_pass_back,
            R2.id.ct_send_up_time_pass_back, R2.id.ct_after_packaging_pass_back, R2.id.ct_sync_data_yes,
            R2.id.ct_sync_data_no, R2.id.ct_order_handle, R2.id.et_select_address, R2.id.tv_cancel,
            R2.id.tv_save, R2.id.iv_send_up_time_custom_tip, R2.id.iv_send_up_time_in_advance_tip})
    public void onViewClicked(View v) {
        // The two tip icons have no fields here; they appear only in the click list.
        int i = v.getId();
        if (i == R.id.iv_pic_info) {
            takePhoto(true);
        } else if (i == R.id.iv_good_credit) {
            takePhoto(false);
        } else if (i == R.id.iv_del_pic_info) {
            // The field is cleared as well as the view because save reads picInfoUrl, not the
            // image.
            picInfoUrl = null;
            showImage(ivPicInfo, tvAddPic, ivDelPicInfo, null);
        } else if (i == R.id.iv_del_good_credit) {
            goodCreditUrl = null;
            showImage(ivGoodCredit, tvAddGoodCredit, ivDelGoodCredit, null);
        } else if (i == R.id.ct_default_pass_back || i == R.id.ct_promptly_pass_back || i == R.id.ct_stock_up_pass_back
                || i == R.id.ct_send_up_time_pass_back || i == R.id.ct_after_packaging_pass_back) {
            // All five ids belong to CheckedTextView fields, so the cast holds.
            selectPassBack((CheckedTextView) v);
        } else if (i == R.id.ct_sync_data_yes || i == R.id.ct_sync_data_no) {
            // Both views are set from the same comparison, so tapping the already checked one
            // keeps it checked rather than clearing both.
            ctSyncDataYes.setChecked(i == R.id.ct_sync_data_yes);
            ctSyncDataNo.setChecked(i == R.id.ct_sync_data_no);
        } else if (i == R.id.ct_order_handle) {
            // Toggle, then mirror: if handling was checked it becomes unchecked and go-printing
            // becomes checked, and the reverse.
            ctOrderHandle.setChecked(!ctOrderHandle.isChecked());
            ctOrderGoPrinting.setChecked(!ctOrderHandle.isChecked());
        } else if (i == R.id.et_select_address) {
            // The address view only shows a toast; save never reads it.
            ToastUtil.show(this, "发件地址为门店默认地址");
        } else if (i == R.id.iv_send_up_time_in_advance_tip) {
            showTip("提前回传：在约定发货时间前按所填天数回传发货信息");
        } else if (i == R.id.iv_send_up_time_custom_tip) {
            showTip("自定义回传：下单后按所填天数回传发货信息");
        } else if (i == R.id.tv_cancel) {
            // Leaves without sending anything.
            finish();
        } else if (i == R.id.tv_save) {
            save();
        }
    }

    /**
     * One pass-back choice at a time; the day counts show only with the send-up-time choice, each
     * tip only with its own choice.
     */
    private void selectPassBack(CheckedTextView selected) {
        // Checks only the selected view and unchecks the other four, so at most one choice is ever
        // checked.
        CheckedTextView[] all = {ctDefaultPassBack, ctPromptlyPassBack, ctStockUpPassBack, ctSendUpTimePassBack, ctAfterPackagingPassBack};
        for (CheckedTextView ct : all) {
            ct.setChecked(ct == selected);
        }
        boolean promptly = selected == ctPromptlyPassBack;
        boolean sendUpTime = selected == ctSendUpTimePassBack;
        tvPromptlyPassBackContent.setVisibility(promptly ? View.VISIBLE : View.GONE);
        ctPromptlyPassBackTip.setVisibility(promptly ? View.VISIBLE : View.GONE);
        llPromptlyPassBackWornIcon.setVisibility(promptly ? View.VISIBLE : View.GONE);
        tvSendUpTimePassBackTip.setVisibility(sendUpTime ? View.VISIBLE : View.GONE);
        llSendUpTimePassBackWornIcon.setVisibility(sendUpTime ? View.VISIBLE : View.GONE);
        llSendUpTimeInAdvance.setVisibility(sendUpTime ? View.VISIBLE : View.GONE);
        llSendUpTimeCustom.setVisibility(sendUpTime ? View.VISIBLE : View.GONE);
    }

    /**
     * Returns the index of the first checked choice: default 0, promptly 1, stock-up 2,
     * send-up-time 3, after packaging 4. For example, with the send-up-time choice checked the
     * loop returns 3. The fallback 0 applies only if none is checked.
     */
    private int passBackType() {
        CheckedTextView[] all = {ctDefaultPassBack, ctPromptlyPassBack, ctStockUpPassBack, ctSendUpTimePassBack, ctAfterPackagingPassBack};
        for (int i = 0; i < all.length; i++) {
            if (all[i].isChecked()) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Info dialog with the left button hidden and a single "知道了" button.
     */
    private void showTip(String content) {
        ZTipDialog dialog = ZTipDialog.create(this);
        dialog.setTitle("说明");
        dialog.setContent(content);
        dialog.hideLeftButton();
        dialog.setRightText("知道了");
        dialog.show();
    }

    /**
     * A null or empty URL puts the slot back to its empty look and clears the drawable. Otherwise
     * the add label hides, the delete icon shows and the image loads the URL.
     */
    private void showImage(ZImageView image, TextView add, ImageView delete, String url) {
        boolean has = StringUtil.isNotEmpty(url);
        add.setVisibility(has ? View.GONE : View.VISIBLE);
        delete.setVisibility(has ? View.VISIBLE : View.GONE);
        if (has) {
            image.load(url);
        } else {
            image.setImageDrawable(null);
        }
    }

    /**
     * The flag picks the slot. The callback both stores the URL and refreshes the views, so save
     * only sees pictures that finished uploading.
     */
    private void takePhoto(final boolean picInfo) {
        PhotoUploader.takeAndUpload(this, "ecstore", new PhotoUploader.Callback() {
            @Override
            public void onUploaded(String url) {
                if (picInfo) {
                    picInfoUrl = url;
                    showImage(ivPicInfo, tvAddPic, ivDelPicInfo, url);
                } else {
                    goodCreditUrl = url;
                    showImage(ivGoodCredit, tvAddGoodCredit, ivDelGoodCredit, url);
                }
            }
        });
    }

    /**
     * Every key is sent on each save. The success path posts the toast and finish to the UI thread
     * rather than running them in the callback.
     */
    private void save() {
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("id", id);
        map.put("picInfo", StringUtil.nullToEmpty(picInfoUrl));
        map.put("goodCredit", StringUtil.nullToEmpty(goodCreditUrl));
        map.put("passBackType", passBackType());
        map.put("sendUpTimeInAdvance", cvSendUpTimeInAdvance.getCount());
        map.put("sendUpTimeCustom", cvSendUpTimeCustom.getCount());
        // Sync yes is sent as 1, no as 0; order handling follows the same mapping.
        map.put("syncData", ctSyncDataYes.isChecked() ? 1 : 0);
        map.put("orderHandle", ctOrderHandle.isChecked() ? 1 : 0);
        ZData.create(EmpowerStoreMiners.class).updateStoreSetting(map, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner miner) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.show(EmpowerStoreSettingActivity.this, "保存成功");
                        finish();
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                return false;
            }
        }).start();
    }
}
