/*
 * Adds paste recognition and a default switch to the shared address editor. The super class drives
 * loading and saving through the loadDetail and saveAddress hooks, and isSender() routes each hook
 * to the sender or the receiver endpoint. Recognition sends the trimmed pasted text to autoAddress
 * and fills the form on the UI thread. After a save, onSaved either hands over to the super class
 * at once, or first sends a set-default request and hands over only when that succeeds.
 * wasDefault, set when a loaded address is shown, keeps an address that is already the default
 * from being set again.
 */
package com.dorrodor.textile.user.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.collection.ArrayMap;

import com.dorrodor.textile.user.R;
import com.dorrodor.textile.user.model.address.Address;
import com.dorrodor.textile.user.model.address.AutoAddressModel;
import com.dorrodor.textile.user.model.address.EditNewAddressModel;
import com.dorrodor.textile.user.service.AddressMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.data.entity.BaseDataEntity;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.android.framework.util.ViewUtil;

/**
 * 新地址编辑: the address editor on the new address endpoints. A pasted address is split by the
 * server (autoAddress) into the fields; the default switch makes the saved address the default
 * through the matching set-default call.
 */
public class NewAddressEditActivity extends AddressEditActivity {

    private CheckBox cbDefault;
    /** Whether the loaded address is the default already. */
    private boolean wasDefault;

    /**
     * The list's add button passes a null addressId, which onSaved later treats as a newly created
     * address.
     */
    public static Intent getIntent(Context context, String addressId, String type) {
        return putExtras(new Intent(context, NewAddressEditActivity.class), addressId, type);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These views are looked up only after super.onCreate has set the content view, so they
        // exist here; the paste row and default switch are made visible for this editor.
        ViewUtil.findView(this, R.id.ll_paste).setVisibility(View.VISIBLE);
        cbDefault = ViewUtil.findView(this, R.id.cb_default);
        cbDefault.setVisibility(View.VISIBLE);
        ViewUtil.findView(this, R.id.tv_recognize).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recognize(StringUtil.trim(((EditText) ViewUtil.findView(NewAddressEditActivity.this, R.id.et_paste)).getText().toString()));
            }
        });
    }

    private void recognize(String text) {
        // The caller has already trimmed the text, so whitespace-only input also gets the hint and
        // sends no request.
        if (StringUtil.isEmpty(text)) {
            ToastUtil.show(this, "请先粘贴地址");
            return;
        }
        // The result is posted to the UI thread before the fields are touched; a null response
        // model leaves the form as it is.
        DataMiner dm = ZData.create(AddressMiners.class).autoAddress(text, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                final AutoAddressModel model = ((AddressMiners.AutoAddressEntity) dataMiner.getData()).getResponseData();
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (model != null) fill(model);
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                return false;
            }
        });
        // Binds the request to this activity as its loading context before work() runs it.
        dm.setLoadingContext(this);
        dm.work();
    }

    /** Fills the fields the server found; a send address has no area, so it takes the whole address. */
    private void fill(AutoAddressModel model) {
        if (StringUtil.isNotEmpty(model.getUsername())) etName.setText(model.getUsername());
        if (StringUtil.isNotEmpty(model.getPhone())) etPhone.setText(model.getPhone());
        AutoAddressModel.Pca pca = model.getPca();
        String detail = StringUtil.nullToEmpty(model.getDetail());
        // All three levels must be present, otherwise only name, phone and detail change. Example:
        // province A, city B, area C and detail D give a receive address "A B C" in the area field
        // with B's and C's ids, and give a send address "A B C D" in the address field.
        if (pca != null && pca.getProvice() != null && pca.getCity() != null && pca.getArea() != null) {
            String area = pca.getProvice().getArea_name() + " " + pca.getCity().getArea_name() + " " + pca.getArea().getArea_name();
            if (isSender()) {
                detail = area + " " + detail;
            } else {
                tvArea.setText(area);
                // Only the city and area ids are stored; the province id is never read.
                cityId = pca.getCity().getArea_id();
                areaId = pca.getArea().getArea_id();
            }
        }
        // Detail is written even when it is empty, so a recognition with no detail clears the
        // address field.
        etAddress.setText(detail);
    }

    @Override
    protected void showAddress(Address address) {
        super.showAddress(address);
        // Lets onSaved skip the set-default call when the switch is still on for an address that
        // was already the default.
        wasDefault = address.isDefaultAddress();
        cbDefault.setChecked(wasDefault);
    }

    @Override
    protected DataMiner loadDetail(DataMiner.DataMinerObserver observer) {
        // Sender and receiver addresses have separate detail and edit endpoints, and isSender()
        // picks between them in both hooks.
        return isSender() ? ZData.create(AddressMiners.class).getNewSenderAddressDetail(addressId, observer)
                : ZData.create(AddressMiners.class).getNewAddressDetail(addressId, observer);
    }

    @Override
    protected DataMiner saveAddress(ArrayMap params, DataMiner.DataMinerObserver observer) {
        return isSender() ? ZData.create(AddressMiners.class).editNewSenderAddress(params, observer)
                : ZData.create(AddressMiners.class).editNewAddress(params, observer);
    }

    /** A switch turned on makes the saved address (its id, or the new one's do_id) the default first. */
    @Override
    protected void onSaved(final DataMiner saved) {
        // The edit response carries do_id, the id of a newly created address.
        EditNewAddressModel model = (EditNewAddressModel) ((BaseDataEntity<?>) saved.getData()).getResponseData();
        // An edit uses its own addressId. A new address with do_id "x" uses "x". With neither, the
        // save just finishes.
        String id = StringUtil.isNotEmpty(addressId) ? addressId : model == null ? null : model.getDo_id();
        // Turning the switch off never clears a default here: an unchecked switch, an old default
        // or a missing id all go straight to the super class.
        if (!cbDefault.isChecked() || wasDefault || StringUtil.isEmpty(id)) {
            super.onSaved(saved);
            return;
        }
        ArrayMap<String, Object> params = new ArrayMap<>();
        // The id key differs by kind, in the same way as the list's default action.
        params.put(isSender() ? "sender_id" : "address_id", id);
        params.put("is_default", "1");
        DataMiner.DataMinerObserver observer = new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // super.onSaved runs only after the default is set; on an error it is not
                        // called at all.
                        NewAddressEditActivity.super.onSaved(saved);
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                return false;
            }
        };
        DataMiner dm = isSender() ? ZData.create(AddressMiners.class).setSenderDefaultAddress(params, observer)
                : ZData.create(AddressMiners.class).setReceiveDefaultAddress(params, observer);
        dm.setLoadingContext(this);
        dm.work();
    }
}
