/*
 * Shows one saved address as a list row and lets the user delete it, edit it or change its default
 * flag. bind stores the Address and fills the three text views and the switch, and every click
 * action then reads that stored Address. type is set by the owning list and picks the requests.
 * When it equals UserAddressListView.RECEIVE_ADDRESS the receive endpoints run; otherwise the
 * sender endpoints run. Each request reports to an observer that, on the UI thread, dismisses the
 * loading dialog and on success posts AddressChangedEvent on the default EventBus so subscribers
 * can refresh.
 */
package com.dorrodor.textile.user.view.address;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorrodor.textile.user.R;
import com.dorrodor.textile.user.R2;
import com.dorrodor.textile.user.activities.AddressEditActivity;
import com.dorrodor.textile.user.event.AddressChangedEvent;
import com.dorrodor.textile.user.model.address.Address;
import com.dorrodor.textile.user.service.AddressMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.LoadingDialog;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.data.Bindable;
import com.jalrator.android.framework.ui.widget.SwitchView;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.textile.common.ui.dialog.ZTipDialog;

import org.greenrobot.eventbus.EventBus;

public class AddressItemView extends RelativeLayout implements Bindable<Address> {

    @BindView(R2.id.tv_name)
    TextView tvName;
    @BindView(R2.id.tv_phone)
    TextView tvPhone;
    @BindView(R2.id.tv_address)
    TextView tvAddress;
    @BindView(R2.id.switchview)
    SwitchView switchView;
    /**
     * Last bound item. Every click action reads it, so bind must run before the row can be
     * clicked.
     */
    private Address data;
    /**
     * One of the UserAddressListView constants. setType must be called before any click, because
     * both request methods call type.equals and a null type throws.
     */
    private String type;

    public AddressItemView(Context context) {
        this(context, null);
    }

    public AddressItemView(final Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflates the row layout into this view itself. ButterKnife.bind afterward then finds the
        // annotated children among its own descendants and wires onViewClicked to them.
        inflate(context, R.layout.item_address_view, this);
        ButterKnife.bind(this);
    }

    @Override
    public void bind(Address data) {
        this.data = data;
        tvName.setText(data.getTrue_name());
        tvPhone.setText(data.getMob_phone());
        tvAddress.setText(data.getArea_info() + " " + data.getAddress());
        // The switch shows the stored default flag; clicking it does not change the Address held
        // here.
        switchView.setChecked(data.isDefaultAddress());
    }

    @OnClick({R2.id.tv_del_address, R2.id.tv_edit_address,R2.id.switchview})
    public void onViewClicked(View view) {
        // Delete asks for confirmation first. Only the dialog's right button sends the delete
        // request for the bound address id.
        if (view.getId() == R.id.tv_del_address) {
            ZTipDialog dialog = ZTipDialog.create(getContext());
            dialog.setContent(getResources().getString(R.string.tip_confirm_del_address));
            dialog.setRightClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    delAddress(data.getAddress_id());
                }
            });
            dialog.show();
        } else if (view.getId() == R.id.tv_edit_address) {
            // Passes the list type along with the address id, so the edit screen gets the same
            // receive-or-sender choice as this row.
            getContext().startActivity(AddressEditActivity.getIntent(getContext(), data.getAddress_id(),type));
        }else if (view.getId() == R.id.switchview){
            // Sends the opposite of the switch's checked state as read when the click is handled.
            // A checked switch sends is_default "0" and an unchecked one sends "1".
            setDefaultAddress(!switchView.isChecked(),data);
        }
    }


    /**
     * Receive addresses send only the id and the flag. Sender addresses also resend name, street
     * and phone under sender_ keys. Both paths show the loading dialog before starting, and
     * SetDefaultAddressDataMiner dismisses it on success and on error.
     */
    public void setDefaultAddress(boolean checked,Address address){
        if (type.equals(UserAddressListView.RECEIVE_ADDRESS)) {
            ArrayMap params = new ArrayMap<>();
            params.put("address_id",address.getAddress_id());
            params.put("is_default", checked ? "1" : "0");
            LoadingDialog.show(getContext());
            ZData.create(AddressMiners.class).editAddress(params,new SetDefaultAddressDataMiner()).start();
        } else {
            ArrayMap params = new ArrayMap<>();
            params.put("sender_id", address.getAddress_id());
            params.put("is_default", checked ? "1" : "0");
            params.put("sender_name", address.getTrue_name());
            params.put("sender_address", address.getAddress());
            params.put("sender_mobile", address.getMob_phone());
            LoadingDialog.show(getContext());
            ZData.create(AddressMiners.class).editSenderAddress(params,new SetDefaultAddressDataMiner()).start();
        }

    }




    public void setType(String type) {
        this.type = type;
    }

    /**
     * Chooses the receive or sender delete request by type, and sends its result to
     * DelAddressDataMiner.
     */
    public void delAddress(String address_id) {
        if(type.equals(UserAddressListView.RECEIVE_ADDRESS)){
            ZData.create(AddressMiners.class).delAddress(address_id, new DelAddressDataMiner()).start();
        }else {
            ZData.create(AddressMiners.class).delSenderAddress(address_id, new DelAddressDataMiner()).start();
        }

    }

    /**
     * Observer for delete requests. Both callbacks move to the UI thread before dismissing the
     * dialog or posting the event.
     */
    private class DelAddressDataMiner implements DataMiner.DataMinerObserver {

        @Override
        public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
            TaskUtil.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    LoadingDialog.dismiss();
                }
            });
            return false;
        }

        @Override
        public void onDataSuccess(DataMiner dataMiner) {
            TaskUtil.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    LoadingDialog.dismiss();
                    EventBus.getDefault().post(new AddressChangedEvent());
                }
            });
        }
    }

    /**
     * Observer for default-flag changes, with the same handling as DelAddressDataMiner.
     */
    private class SetDefaultAddressDataMiner implements DataMiner.DataMinerObserver {

        @Override
        public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
            TaskUtil.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    LoadingDialog.dismiss();
                }
            });
            return false;
        }

        @Override
        public void onDataSuccess(DataMiner dataMiner) {
            TaskUtil.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    LoadingDialog.dismiss();
                    EventBus.getDefault().post(new AddressChangedEvent());
                }
            });
        }
    }
}
