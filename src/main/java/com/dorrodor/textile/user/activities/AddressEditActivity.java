/*
 * Form for creating or editing one address. initDataFromIntent reads the address id and the type,
 * and the type defaults to receive. isSender then chooses the branch at each step: whether the
 * area picker is shown, which detail request fills the form, which save request is made and which
 * parameter names it sends. The area picker and a loaded address both set cityId and areaId, which
 * save checks. The fields are protected, and loadDetail, saveAddress, showAddress and onSaved are
 * protected methods a subclass can override.
 */
package com.dorrodor.textile.user.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import com.dorrodor.textile.user.R;
import com.dorrodor.textile.user.event.AddressChangedEvent;
import com.dorrodor.textile.user.model.address.Address;
import com.dorrodor.textile.user.model.address.AreaEntity;
import com.dorrodor.textile.user.model.address.SenderAddress;
import com.dorrodor.textile.user.service.AddressMiners;
import com.dorrodor.textile.user.view.address.CityDialog;
import com.dorrodor.textile.user.view.address.UserAddressListView;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.data.entity.BaseDataEntity;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.activity.TitleBarActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * 地址编辑: adds (no address id) or edits a receive or send address, by type
 * (UserAddressListView.RECEIVE_ADDRESS / SEND_ADDRESS). Send addresses have no area. A save posts
 * AddressChangedEvent and closes the screen.
 */
public class AddressEditActivity extends TitleBarActivity {
    protected static final String KEY_ADDRESS_ID = "address_id";
    protected static final String KEY_TYPE = "type";

    protected String addressId;
    protected String type;
    /**
     * The area picker or a loaded address fills this. save requires areaId only for receive
     * addresses, and sends cityId as it stands.
     */
    protected String areaId;
    protected String cityId;
    protected EditText etName;
    protected EditText etPhone;
    protected TextView tvArea;
    protected EditText etAddress;

    public static Intent getIntent(Context context, String addressId, String type) {
        return putExtras(new Intent(context, AddressEditActivity.class), addressId, type);
    }

    /**
     * This is kept apart from getIntent so that an intent for another class can carry the same two
     * extras.
     */
    protected static Intent putExtras(Intent intent, String addressId, String type) {
        intent.putExtra(KEY_ADDRESS_ID, addressId);
        intent.putExtra(KEY_TYPE, type);
        return intent;
    }

    @Override
    protected void doRestoreInstanceState(Bundle savedInstanceState) {

    }

    @Override
    protected void doSaveInstanceState(Bundle outState) {

    }

    @Override
    protected void initDataFromIntent(Intent intent) {
        addressId = intent.getStringExtra(KEY_ADDRESS_ID);
        type = intent.getStringExtra(KEY_TYPE);
        // An intent with a missing or empty type edits a receive address.
        if (StringUtil.isEmpty(type)) {
            type = UserAddressListView.RECEIVE_ADDRESS;
        }
    }

    protected boolean isSender() {
        return UserAddressListView.SEND_ADDRESS.equals(type);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(StringUtil.isEmpty(addressId) ? "新增地址" : "编辑地址");
        setContentView(R.layout.activity_address_edit);
        etName = ViewUtil.findView(this, R.id.et_name);
        etPhone = ViewUtil.findView(this, R.id.et_phone);
        tvArea = ViewUtil.findView(this, R.id.tv_area);
        etAddress = ViewUtil.findView(this, R.id.et_address);
        if (isSender()) {
            // Send addresses have no area, so the area line is hidden and no picker is created.
            tvArea.setVisibility(View.GONE);
        } else {
            final CityDialog dialog = new CityDialog(this);
            dialog.setCallback(new CityDialog.Callback() {
                @Override
                public void cityCallback(AreaEntity province, AreaEntity city, AreaEntity area) {
                    // A pick without a city or an area leaves the earlier ids and label as they
                    // were.
                    if (city == null || area == null) return;
                    cityId = city.id;
                    areaId = area.id;
                    // Example: province A, city B and area C show as "A B C". save later sends
                    // this label as area_info.
                    tvArea.setText(province.name + " " + city.name + " " + area.name);
                }
            });
            tvArea.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.show();
                }
            });
            // The area data is loaded once here, not on each tap of the area line.
            dialog.loadDataNew();
        }
        ViewUtil.findView(this, R.id.btn_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
        // Only an existing address is fetched. A new one starts with empty fields.
        if (StringUtil.isNotEmpty(addressId)) {
            loadDetail(new DataMiner.DataMinerObserver() {
                @Override
                public void onDataSuccess(DataMiner dataMiner) {
                    // Both detail requests are read through BaseDataEntity. A SenderAddress body
                    // is converted to Address so that one showAddress serves both kinds.
                    Object data = ((BaseDataEntity) dataMiner.getData()).getResponseData();
                    final Address address = data instanceof SenderAddress ? ((SenderAddress) data).ToAddress() : (Address) data;
                    // The fields are set on the UI thread. A null body leaves the form empty.
                    TaskUtil.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (address != null) showAddress(address);
                        }
                    });
                }

                @Override
                public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                    return false;
                }
            }).start();
        }
    }

    protected void showAddress(Address address) {
        etName.setText(address.getTrue_name());
        etPhone.setText(address.getMob_phone());
        tvArea.setText(address.getArea_info());
        etAddress.setText(address.getAddress());
        // Keeping the loaded ids lets an edited address pass save's area check without a new pick.
        areaId = address.getArea_id();
        cityId = address.getCity_id();
    }

    protected DataMiner loadDetail(DataMiner.DataMinerObserver observer) {
        return isSender() ? ZData.create(AddressMiners.class).getSenderAddressDetail(addressId, observer)
                : ZData.create(AddressMiners.class).getAddressDetail(addressId, observer);
    }

    /**
     * In the shown code, an edit differs from a new address only by whether save put sender_id or
     * address_id into the map.
     */
    protected DataMiner saveAddress(ArrayMap params, DataMiner.DataMinerObserver observer) {
        return isSender() ? ZData.create(AddressMiners.class).editSenderAddress(params, observer)
                : ZData.create(AddressMiners.class).editAddress(params, observer);
    }

    /**
     * The checks run in order: name, phone, area (receive addresses only), then detail address.
     * The first one missing shows its toast and stops the save.
     */
    private void save() {
        String name = StringUtil.trim(etName.getText().toString());
        String phone = StringUtil.trim(etPhone.getText().toString());
        String address = StringUtil.trim(etAddress.getText().toString());
        if (StringUtil.isEmpty(name)) {
            ToastUtil.show(this, "请填写姓名");
            return;
        }
        if (StringUtil.isEmpty(phone)) {
            ToastUtil.show(this, R.string.tip_phone_empty);
            return;
        }
        if (!isSender() && StringUtil.isEmpty(areaId)) {
            ToastUtil.show(this, "请选择所在地区");
            return;
        }
        if (StringUtil.isEmpty(address)) {
            ToastUtil.show(this, "请填写详细地址");
            return;
        }
        ArrayMap<String, String> params = new ArrayMap<>();
        // The two kinds send different keys. A send address sends only name, mobile and address. A
        // receive address also sends city_id, area_id and the area label.
        if (isSender()) {
            if (StringUtil.isNotEmpty(addressId)) params.put("sender_id", addressId);
            params.put("sender_name", name);
            params.put("sender_mobile", phone);
            params.put("sender_address", address);
        } else {
            if (StringUtil.isNotEmpty(addressId)) params.put("address_id", addressId);
            params.put("true_name", name);
            params.put("mob_phone", phone);
            params.put("city_id", cityId);
            params.put("area_id", areaId);
            // area_info is read from the label, so it holds whatever the picker or the loaded
            // address last wrote there.
            params.put("area_info", tvArea.getText().toString());
            params.put("address", address);
        }
        DataMiner dm = saveAddress(params, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(final DataMiner dataMiner) {
                // onSaved touches the screen, so it is posted to the UI thread.
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        onSaved(dataMiner);
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                return false;
            }
        });
        // The loading indicator is tied to this activity before work() sends the request.
        dm.setLoadingContext(this);
        dm.work();
    }

    /** After a save (on the UI thread): tells the lists and closes. */
    protected void onSaved(DataMiner saved) {
        // For a new address addressId is null or empty, so the event then carries no usable id.
        EventBus.getDefault().post(new AddressChangedEvent(addressId));
        finish();
    }
}
