/*
 * Wires the views of an EmpowerStoreSettingActivity layout to that activity's fields and sends
 * their clicks to its single onViewClicked handler, using ButterKnife's binder helpers. The
 * constructor looks up each required view by id inside a source view and casts it to the field's
 * declared type. For clickable views it also attaches a DebouncingOnClickListener and keeps the
 * view in a private field. unbind reverses this: it clears the activity's fields, detaches every
 * listener it attached and drops its own references. The constructor must run before unbind, and
 * unbind may be called only once.
 */
package com.dorrodor.textile.shoppingmall.activities;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrodor.textile.shoppingmall.R;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.textile.common.ui.CountView3;

/**
 * Holds the activity plus one reference for each view that got a click listener, so unbind can
 * detach exactly those listeners; views bound only as fields are not kept here.
 */
public class EmpowerStoreSettingActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind sets it to null and uses that null to reject
     * a second call.
     */
    private EmpowerStoreSettingActivity target;

    /**
     * Seventeen click-wired views, declared in the same order in which the constructor binds them
     * and unbind releases them.
     */
    private View viewfcf;
    private View viewf9f;
    private View viewfaf;
    private View viewf9d;
    private View viewe19;
    private View viewe20;
    private View viewe2b;
    private View viewe29;
    private View viewe12;
    private View viewe2f;
    private View viewe2e;
    private View viewe1e;
    private View viewebd;
    private View view1476;
    private View view1614;
    private View viewfe7;
    private View viewfe8;

    /**
     * Binds against the activity's window decor view, so the activity must already have its
     * content view set, or the required-view lookups fail.
     */
    public EmpowerStoreSettingActivity_ViewBinding(EmpowerStoreSettingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup is required: if an id is missing from source, Utils throws and binding stops
     * partway, leaving the fields assigned before it set. The description strings are used only in
     * those error messages.
     */
    public EmpowerStoreSettingActivity_ViewBinding(final EmpowerStoreSettingActivity target, View source) {
        this.target = target;

        // Reused scratch variable: each clickable view is fetched once as a plain View, then cast
        // into the activity field and also stored for later listener removal.
        View view;
        view = Utils.findRequiredView(source, R.id.iv_pic_info, "field 'ivPicInfo' and method 'onViewClicked'");
        target.ivPicInfo = Utils.castView(view, R.id.iv_pic_info, "field 'ivPicInfo'", ZImageView.class);
        viewfcf = view;
        // The debouncing listener drops clicks that arrive before it re-enables itself after the
        // previous one, so a rapid double tap reaches onViewClicked once. Every listener calls the
        // same handler, which tells the views apart by the View it receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Display-only view: bound as a typed field with no listener, so it needs no entry among
        // the view fields.
        target.tvAddPic = Utils.findRequiredViewAsType(source, R.id.tv_add_pic, "field 'tvAddPic'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_del_pic_info, "field 'ivDelPicInfo' and method 'onViewClicked'");
        target.ivDelPicInfo = Utils.castView(view, R.id.iv_del_pic_info, "field 'ivDelPicInfo'", ImageView.class);
        viewf9f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_good_credit, "field 'ivGoodCredit' and method 'onViewClicked'");
        target.ivGoodCredit = Utils.castView(view, R.id.iv_good_credit, "field 'ivGoodCredit'", ZImageView.class);
        viewfaf = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvAddGoodCredit = Utils.findRequiredViewAsType(source, R.id.tv_add_good_credit, "field 'tvAddGoodCredit'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_del_good_credit, "field 'ivDelGoodCredit' and method 'onViewClicked'");
        target.ivDelGoodCredit = Utils.castView(view, R.id.iv_del_good_credit, "field 'ivDelGoodCredit'", ImageView.class);
        viewf9d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The CheckedTextView options below get only a click listener here; this binder never sets
        // their checked state.
        view = Utils.findRequiredView(source, R.id.ct_default_pass_back, "field 'ctDefaultPassBack' and method 'onViewClicked'");
        target.ctDefaultPassBack = Utils.castView(view, R.id.ct_default_pass_back, "field 'ctDefaultPassBack'", CheckedTextView.class);
        viewe19 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ct_promptly_pass_back, "field 'ctPromptlyPassBack' and method 'onViewClicked'");
        target.ctPromptlyPassBack = Utils.castView(view, R.id.ct_promptly_pass_back, "field 'ctPromptlyPassBack'", CheckedTextView.class);
        viewe20 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Three display-only views bound as typed fields without listeners.
        target.tvPromptlyPassBackContent = Utils.findRequiredViewAsType(source, R.id.tv_promptly_pass_back_content, "field 'tvPromptlyPassBackContent'", TextView.class);
        target.ctPromptlyPassBackTip = Utils.findRequiredViewAsType(source, R.id.ct_promptly_pass_back_tip, "field 'ctPromptlyPassBackTip'", TextView.class);
        target.llPromptlyPassBackWornIcon = Utils.findRequiredViewAsType(source, R.id.ll_promptly_pass_back_worn_icon, "field 'llPromptlyPassBackWornIcon'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ct_stock_up_pass_back, "field 'ctStockUpPassBack' and method 'onViewClicked'");
        target.ctStockUpPassBack = Utils.castView(view, R.id.ct_stock_up_pass_back, "field 'ctStockUpPassBack'", CheckedTextView.class);
        viewe2b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ct_send_up_time_pass_back, "field 'ctSendUpTimePassBack' and method 'onViewClicked'");
        target.ctSendUpTimePassBack = Utils.castView(view, R.id.ct_send_up_time_pass_back, "field 'ctSendUpTimePassBack'", CheckedTextView.class);
        viewe29 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ct_after_packaging_pass_back, "field 'ctAfterPackagingPassBack' and method 'onViewClicked'");
        target.ctAfterPackagingPassBack = Utils.castView(view, R.id.ct_after_packaging_pass_back, "field 'ctAfterPackagingPassBack'", CheckedTextView.class);
        viewe12 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // A tip text and its icon container, bound without listeners.
        target.tvSendUpTimePassBackTip = Utils.findRequiredViewAsType(source, R.id.tv_send_up_time_pass_back_tip, "field 'tvSendUpTimePassBackTip'", TextView.class);
        target.llSendUpTimePassBackWornIcon = Utils.findRequiredViewAsType(source, R.id.ll_send_up_time_pass_back_worn_icon, "field 'llSendUpTimePassBackWornIcon'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ct_sync_data_yes, "field 'ctSyncDataYes' and method 'onViewClicked'");
        target.ctSyncDataYes = Utils.castView(view, R.id.ct_sync_data_yes, "field 'ctSyncDataYes'", CheckedTextView.class);
        viewe2f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ct_sync_data_no, "field 'ctSyncDataNo' and method 'onViewClicked'");
        target.ctSyncDataNo = Utils.castView(view, R.id.ct_sync_data_no, "field 'ctSyncDataNo'", CheckedTextView.class);
        viewe2e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ct_order_handle, "field 'ctOrderHandle' and method 'onViewClicked'");
        target.ctOrderHandle = Utils.castView(view, R.id.ct_order_handle, "field 'ctOrderHandle'", CheckedTextView.class);
        viewe1e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // ctOrderGoPrinting is bound as a field but, unlike ctOrderHandle just above, gets no
        // listener here.
        target.ctOrderGoPrinting = Utils.findRequiredViewAsType(source, R.id.ct_order_go_printing, "field 'ctOrderGoPrinting'", CheckedTextView.class);
        // etSelectAddress is cast to TextView and wired for clicks like the option views.
        view = Utils.findRequiredView(source, R.id.et_select_address, "field 'etSelectAddress' and method 'onViewClicked'");
        target.etSelectAddress = Utils.castView(view, R.id.et_select_address, "field 'etSelectAddress'", TextView.class);
        viewebd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ivSelectAddressRight = Utils.findRequiredViewAsType(source, R.id.iv_select_address_right, "field 'ivSelectAddressRight'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
        target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        view1476 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
        target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
        view1614 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Two CountView3 counters and their containers, bound only as fields.
        target.cvSendUpTimeInAdvance = Utils.findRequiredViewAsType(source, R.id.cv_send_up_time_in_advance, "field 'cvSendUpTimeInAdvance'", CountView3.class);
        target.cvSendUpTimeCustom = Utils.findRequiredViewAsType(source, R.id.cv_send_up_time_custom, "field 'cvSendUpTimeCustom'", CountView3.class);
        target.llSendUpTimeInAdvance = Utils.findRequiredViewAsType(source, R.id.ll_send_up_time_in_advance, "field 'llSendUpTimeInAdvance'", LinearLayout.class);
        target.llSendUpTimeCustom = Utils.findRequiredViewAsType(source, R.id.ll_send_up_time_custom, "field 'llSendUpTimeCustom'", LinearLayout.class);
        // The two tip icons have no field in the activity. They are kept only in viewfe7 and
        // viewfe8 so their listeners can be removed, which is why the description names just the
        // method.
        view = Utils.findRequiredView(source, R.id.iv_send_up_time_custom_tip, "method 'onViewClicked'");
        viewfe7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_send_up_time_in_advance_tip, "method 'onViewClicked'");
        viewfe8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // target is copied to a local before the field is nulled, so the activity's fields can
        // still be cleared through the copy once the guard is armed.
        EmpowerStoreSettingActivity target = this.target;
        // A second unbind finds target null and throws here, before it would call
        // setOnClickListener on view fields that are already null and fail with a
        // NullPointerException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls each of the 28 view fields the constructor assigned, display-only ones included,
        // so the activity keeps no view references after unbinding.
        target.ivPicInfo = null;
        target.tvAddPic = null;
        target.ivDelPicInfo = null;
        target.ivGoodCredit = null;
        target.tvAddGoodCredit = null;
        target.ivDelGoodCredit = null;
        target.ctDefaultPassBack = null;
        target.ctPromptlyPassBack = null;
        target.tvPromptlyPassBackContent = null;
        target.ctPromptlyPassBackTip = null;
        target.llPromptlyPassBackWornIcon = null;
        target.ctStockUpPassBack = null;
        target.ctSendUpTimePassBack = null;
        target.ctAfterPackagingPassBack = null;
        target.tvSendUpTimePassBackTip = null;
        target.llSendUpTimePassBackWornIcon = null;
        target.ctSyncDataYes = null;
        target.ctSyncDataNo = null;
        target.ctOrderHandle = null;
        target.ctOrderGoPrinting = null;
        target.etSelectAddress = null;
        target.ivSelectAddressRight = null;
        target.tvCancel = null;
        target.tvSave = null;
        target.cvSendUpTimeInAdvance = null;
        target.cvSendUpTimeCustom = null;
        target.llSendUpTimeInAdvance = null;
        target.llSendUpTimeCustom = null;

        // Each listener is detached before its reference is dropped. The anonymous listeners
        // capture the activity, so leaving them on the views would keep the activity reachable
        // through those views.
        viewfcf.setOnClickListener(null);
        viewfcf = null;
        viewf9f.setOnClickListener(null);
        viewf9f = null;
        viewfaf.setOnClickListener(null);
        viewfaf = null;
        viewf9d.setOnClickListener(null);
        viewf9d = null;
        viewe19.setOnClickListener(null);
        viewe19 = null;
        viewe20.setOnClickListener(null);
        viewe20 = null;
        viewe2b.setOnClickListener(null);
        viewe2b = null;
        viewe29.setOnClickListener(null);
        viewe29 = null;
        viewe12.setOnClickListener(null);
        viewe12 = null;
        viewe2f.setOnClickListener(null);
        viewe2f = null;
        viewe2e.setOnClickListener(null);
        viewe2e = null;
        viewe1e.setOnClickListener(null);
        viewe1e = null;
        viewebd.setOnClickListener(null);
        viewebd = null;
        view1476.setOnClickListener(null);
        view1476 = null;
        view1614.setOnClickListener(null);
        view1614 = null;
        // The tip icons are released here as well, even though the activity has no field for them.
        viewfe7.setOnClickListener(null);
        viewfe7 = null;
        viewfe8.setOnClickListener(null);
        viewfe8 = null;
    }
}
