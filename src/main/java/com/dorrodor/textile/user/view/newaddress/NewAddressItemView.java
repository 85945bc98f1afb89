/*
 * Shows one saved address as a row with name, phone, area plus street and a default badge, and
 * turns taps on it into calls on an OnAddressItemListener or into opening the edit screen. Callers
 * configure the row with setType, setEdit and setHighlightIcon and then call bind; bind reads
 * those flags, so changing them after bind has no visible effect until the next bind. Delete, row
 * click, default toggle and selection changes are reported to the listener rather than acted on
 * here. The edit tap first requests the address detail and opens NewAddressEditActivity only if
 * that request succeeds.
 */
package com.dorrodor.textile.user.view.newaddress;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorrodor.textile.user.R;
import com.dorrodor.textile.user.R2;
import com.dorrodor.textile.user.activities.NewAddressEditActivity;
import com.dorrodor.textile.user.event.AddressChangedEvent;
import com.dorrodor.textile.user.model.address.Address;
import com.dorrodor.textile.user.service.AddressMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.data.Bindable;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.textile.common.ui.dialog.ZTipDialog;

import org.greenrobot.eventbus.EventBus;

public class NewAddressItemView extends RelativeLayout implements Bindable<Address> {


    private OnAddressItemListener mOnAddressItemListener;
    /**
     * Address last passed to bind; every click handler reads it, so bind must run before the row
     * can be tapped.
     */
    private Address data;
    private boolean isEdit = false;
    private boolean isNeedIcon = false;
    private boolean isHighlightIcon = false;

    @BindView(R2.id.iv_address_icon)
    ImageView ivAddressIcon;
    @BindView(R2.id.ct_select_address)
    CheckedTextView ctSelectAddress;
    @BindView(R2.id.tv_name)
    TextView tvName;
    @BindView(R2.id.tv_phone)
    TextView tvPhone;
    @BindView(R2.id.tv_default_tip)
    TextView tvDefaultTip;
    @BindView(R2.id.tv_address)
    TextView tvAddress;
    @BindView(R2.id.cb_set_default_address)
    CheckedTextView cbSetDefaultAddress;
    @BindView(R2.id.rl_edit)
    RelativeLayout rlEdit;
    @BindView(R2.id.divider_edit)
    View dividerEdit;
    @BindView(R2.id.tv_set_default_address)
    TextView tvSetDefaultAddress;
    /**
     * Compared against "send_address" and "receive_address"; it picks the icon drawable, the
     * detail request checkAddress makes, and whether the default controls are shown.
     */
    private String type;

    public NewAddressItemView(Context context) {
        this(context, null);
    }

    public NewAddressItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout is inflated into this view itself, and ButterKnife.bind must follow it so the
        // @BindView fields and the @OnClick handler are attached.
        RelativeLayout.inflate(context, R.layout.item_new_address_view, this);
        ButterKnife.bind(this);
    }

    @Override
    public void bind(Address data) {
        this.data = data;
        tvName.setText(data.getTrue_name());
        tvPhone.setText(data.getMob_phone());
        tvAddress.setText(data.getArea_info() + " " + data.getAddress());
        tvDefaultTip.setVisibility(data.isDefaultAddress() ? VISIBLE : GONE);
        // Any type other than "send_address", including null, gets the receiver icon.
        ivAddressIcon.setBackgroundResource("send_address".equals(type) ?
                R.drawable.selector_new_address_sender : R.drawable.selector_new_address_receive);
        // Edit mode swaps the type icon for the selection checkbox and shows the edit bar with its
        // divider.
        if (isEdit) {
            ivAddressIcon.setVisibility(GONE);
            ctSelectAddress.setVisibility(VISIBLE);
            rlEdit.setVisibility(VISIBLE);
            dividerEdit.setVisibility(VISIBLE);
        } else {
            // Outside edit mode the icon is shown, with its selected state, only when
            // setHighlightIcon asked for it; when it is not needed, its visibility is not changed
            // here.
            if (isNeedIcon) {
                ivAddressIcon.setVisibility(VISIBLE);
                ivAddressIcon.setSelected(isHighlightIcon);
            }
            ctSelectAddress.setVisibility(GONE);
            rlEdit.setVisibility(GONE);
            dividerEdit.setVisibility(GONE);
        }
        // The default checkbox and its label mirror the stored flag; a tap never flips them
        // locally, so they only change on a later bind.
        cbSetDefaultAddress.setChecked(data.isDefaultAddress());
        tvSetDefaultAddress.setText(data.isDefaultAddress()?"取消默认":"设为默认");
        // Selection is stored in the Address itself, so a recycled row restores it from the model.
        ctSelectAddress.setChecked(data.isCheck());
    }

    /**
     * Dispatches on the clicked view's id; all six ids share this single handler.
     */
    @OnClick({R2.id.tv_del_address, R2.id.tv_edit_address, R2.id.cb_set_default_address,
            R2.id.tv_set_default_address,R2.id.rl_address_content,R2.id.ct_select_address})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_del_address) {
            // Deleting requires confirmation: only the dialog's right button triggers delAddress
            // with the bound address id.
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
            checkAddress();
        } else if (view.getId() == R.id.rl_address_content) {
            if (mOnAddressItemListener != null)
                mOnAddressItemListener.onAddressItemClick(data);
        } else if (view.getId() == R.id.cb_set_default_address
                || view.getId() == R.id.tv_set_default_address){
            // Requests the opposite of what is shown: a default address, which is checked, asks
            // for isDefault false, and a non-default one asks for true. The checkbox itself waits
            // for the next bind.
            boolean isDefault = !cbSetDefaultAddress.isChecked();
            if (mOnAddressItemListener != null)
                mOnAddressItemListener.onSetAddressDefault(isDefault,data);
        } else if (view.getId() == R.id.ct_select_address){
            // Selection is toggled locally and copied into the model before the listener is told,
            // so the listener already sees the new value.
            ctSelectAddress.setChecked(!ctSelectAddress.isChecked());
            data.setCheck(ctSelectAddress.isChecked());
            if (mOnAddressItemListener != null)
                mOnAddressItemListener.onAddressSelectChange(data);
        }
    }

    /**
     * Does nothing when the address has no id. Receiver addresses use getNewAddressDetail and
     * every other type uses getNewSenderAddressDetail; both show a non-cancelable loading
     * indicator in this view's context.
     */
    private void checkAddress() {
        if (StringUtil.isEmpty(data.getAddress_id())) return;
        if (type.equals("receive_address")){
            DataMiner dm = ZData.create(AddressMiners.class).getNewAddressDetail(data.getAddress_id(), new DataMiner.DataMinerObserver() {
                @Override
                public void onDataSuccess(DataMiner dataMiner) {
                    TaskUtil.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The editor receives both the id and the type, so it opens the same
                            // kind of address that was fetched.
                            getContext().startActivity(NewAddressEditActivity.getIntent(getContext(), data.getAddress_id(), type));
                        }
                    });
                }

                @Override
                public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                    // Error code 101 additionally posts an AddressChangedEvent carrying this
                    // address id; every error path still returns false.
                    if (error.getCode() == 101) {
                        EventBus.getDefault().post(new AddressChangedEvent(data.getAddress_id()));
                    }
                    return false;
                }
            });
            dm.setCancelable(false);
            dm.setLoadingContext(getContext());
            dm.execute();
        } else {
            // Same request, success and error handling as the receiver branch, but for sender
            // addresses.
            DataMiner dm = ZData.create(AddressMiners.class).getNewSenderAddressDetail(data.getAddress_id(), new DataMiner.DataMinerObserver() {
                @Override
                public void onDataSuccess(DataMiner dataMiner) {
                    TaskUtil.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            getContext().startActivity(NewAddressEditActivity.getIntent(getContext(), data.getAddress_id(), type));
                        }
                    });
                }

                @Override
                public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                    if (error.getCode() == 101) {
                        EventBus.getDefault().post(new AddressChangedEvent(data.getAddress_id()));
                    }
                    return false;
                }
            });
            dm.setCancelable(false);
            dm.setLoadingContext(getContext());
            dm.execute();
        }
    }


    public void setOnAddressItemListener(OnAddressItemListener mOnAddressItemListener) {
        this.mOnAddressItemListener = mOnAddressItemListener;
    }

    public Address getData() {
        return data;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }


    /**
     * Only forwards the id to the listener, and does nothing when no listener is set.
     */
    public void delAddress(String address_id) {
        if (mOnAddressItemListener != null)
            mOnAddressItemListener.onAddressDelete(address_id);
    }

    public interface OnAddressItemListener {
        void onAddressDelete(String address_id);

        void onAddressItemClick(Address data);

        void onAddressSelectChange(Address data);

        void onSetAddressDefault(boolean isDefault, Address data);
    }

    /**
     * Takes effect only at the next bind, and only while the row is not in edit mode.
     */
    public void setHighlightIcon(boolean isNeedIcon, boolean isHighlightIcon) {
        this.isNeedIcon = isNeedIcon;
        this.isHighlightIcon = isHighlightIcon;
    }

    /**
     * Unlike the other setters, this one changes views immediately: "receive_address" hides both
     * default controls and any other value shows them. It needs the bound views from construction,
     * and it must precede bind for the icon to match.
     */
    public void setType(String type) {
        this.type = type;
        if (StringUtil.isEqual(type, "receive_address")) {
            cbSetDefaultAddress.setVisibility(View.GONE);
            tvSetDefaultAddress.setVisibility(View.GONE);
        } else {
            cbSetDefaultAddress.setVisibility(View.VISIBLE);
            tvSetDefaultAddress.setVisibility(View.VISIBLE);
        }
    }
}
