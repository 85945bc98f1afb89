/*
 * Edits one sender or recipient address: name, phone, a province/city/area region and a detail
 * line. The isSender flag and an optional starting AddressBean arrive in the intent. The region is
 * picked in a CityDialog whose callback fills three CityBean fields. A free-text "matching"
 * request to DaiFaMiners can refill the whole form through initData. The title-bar menu runs
 * onSure, which builds a new AddressBean, validates it, posts a DaiFaUpdateAddressEvent on the
 * default EventBus and finishes.
 */
package com.dorrodor.textile.shoppingmall.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.R2;
import com.dorrodor.textile.shoppingmall.events.DaiFaUpdateAddressEvent;
import com.dorrodor.textile.shoppingmall.model.daifa.AddressBean;
import com.dorrodor.textile.shoppingmall.service.DaiFaMiners;
import com.dorrodor.textile.user.model.address.AreaEntity;
import com.dorrodor.textile.user.view.address.CityDialog;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.activity.TitleBarActivity;
import com.jalrator.textile.common.activity.titlebar.TitleBarMenu;
import com.jalrator.textile.common.activity.titlebar.TitleBarMenuItem;

import org.greenrobot.eventbus.EventBus;

public class DaiFaAddressEditActivity extends TitleBarActivity {
    @BindView(R2.id.name_title)
    TextView nameTitle;
    @BindView(R2.id.name_edit)
    EditText nameEdit;
    @BindView(R2.id.phone)
    EditText phone;
    @BindView(R2.id.area_info)
    TextView areaInfo;
    @BindView(R2.id.address_info)
    EditText addressInfo;
    /**
     * Extra key that getIntent writes and initDataFromIntent reads.
     */
    private static final String KEY_IS_SENDER = "IsSender";

    private boolean isSender = false;
    AddressBean addressBean;

    /**
     * isSender is always stored. The address is stored only when it is non-null, as a Serializable
     * under "AddreaData", the key initDataFromIntent reads back.
     */
    public static Intent getIntent(
            final Context context,
            final boolean isSender,
            final AddressBean addressBean
    ) {
        Intent intent = new Intent(context, DaiFaAddressEditActivity.class);
        intent.putExtra(KEY_IS_SENDER, isSender);
        if (addressBean != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("AddreaData", addressBean);
            intent.putExtras(bundle);
        }
        return intent;
    }


    @Override
    protected void doSaveInstanceState(Bundle outState) {

    }

    @Override
    protected void doRestoreInstanceState(Bundle savedInstanceState) {

    }

    @Override
    protected void initDataFromIntent(Intent intent) {
        // With no extra, the screen falls back to recipient mode.
        isSender = intent.getBooleanExtra(KEY_IS_SENDER, false);
        Bundle bundle = intent.getExtras();
        // With no extras, addressBean stays null and initData later returns at once, leaving the
        // form empty.
        if (bundle != null) {
            addressBean = (AddressBean) bundle.getSerializable("AddreaData");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daifa_address_edit);
        // Binding must come after setContentView so the views exist, and before initView and
        // initData, which use the bound fields.
        ButterKnife.bind(this);
        initView();
        initData(addressBean);
    }

    /**
     * Used both for the intent's bean and for a matching result. Empty name, detail or phone
     * values become "", so any earlier text in those fields is replaced. When getPca() is null,
     * the method returns before the region part, so the previous region beans and the areaInfo
     * text are left as they were.
     */
    private void initData(AddressBean addressBean) {
        if (addressBean == null)
            return;
        nameEdit.setText(StringUtil.isNotEmpty(addressBean.getUsername()) ? addressBean.getUsername() : "");
        addressInfo.setText(StringUtil.isNotEmpty(addressBean.getDetail()) ? addressBean.getDetail() : "");
        phone.setText(StringUtil.isNotEmpty(addressBean.getPhone()) ? addressBean.getPhone() : "");
        if (addressBean.getPca() == null)
            return;
        provinceEntity = new AddressBean.CityBean();
        provinceEntity.setArea_id(addressBean.getProvinceId());
        provinceEntity.setArea_name(addressBean.getProvinceName());
        cityEntity = new AddressBean.CityBean();
        cityEntity.setArea_id(addressBean.getCityId());
        cityEntity.setArea_name(addressBean.getCityName());
        areaEntity = new AddressBean.CityBean();
        areaEntity.setArea_id(addressBean.getAreaId());
        areaEntity.setArea_name(addressBean.getAreaName());
        // The names are joined with single spaces, so "P", "C" and "A" give "P C A". If all three
        // are empty strings, area is two spaces, trim() makes it empty, and the field is set to
        // "".
        if (StringUtil.isNotEmpty(addressBean.getProvinceId())) {
            String area = addressBean.getProvinceName() + " " + addressBean.getCityName() + " " + addressBean.getAreaName();
            areaInfo.setText(StringUtil.isNotEmpty(area.trim()) ? area : "");
        } else {
            areaInfo.setText("");
        }
    }

    @BindView(R2.id.tip)
    TextView tip;
    /**
     * The title and name label come from the sender or recipient strings. Only the sender branch
     * sets the tip to visible. The city dialog and the click listeners are then wired up.
     */
    private void initView() {
        if (isSender) {
            setTitle(getString(R.string.text_address_title, getString(R.string.text_address_sender)));
            nameTitle.setText(getString(R.string.text_address_sender));
            nameEdit.setHint(getString(R.string.text_address_sender_tip));
            tip.setVisibility(View.VISIBLE);
        } else {
            setTitle(getString(R.string.text_address_title, getString(R.string.text_address_recipients)));
            nameTitle.setText(getString(R.string.text_address_recipients));
            nameEdit.setHint(getString(R.string.text_address_recipients_tip));
        }
        dialog = new CityDialog(this);
        dialog.setCallback(new CityDialog.Callback() {
            @Override
            public void cityCallback(AreaEntity provinceEntitye, AreaEntity cityEntity, AreaEntity areaEntity) {
                DaiFaAddressEditActivity.this.provinceEntity = new AddressBean.CityBean();
                DaiFaAddressEditActivity.this.provinceEntity.setArea_id(provinceEntitye.id);
                DaiFaAddressEditActivity.this.provinceEntity.setArea_name(provinceEntitye.name);

                DaiFaAddressEditActivity.this.cityEntity = new AddressBean.CityBean();
                DaiFaAddressEditActivity.this.cityEntity.setArea_id(cityEntity.id);
                DaiFaAddressEditActivity.this.cityEntity.setArea_name(cityEntity.name);

                DaiFaAddressEditActivity.this.areaEntity = new AddressBean.CityBean();
                DaiFaAddressEditActivity.this.areaEntity.setArea_id(areaEntity.id);
                DaiFaAddressEditActivity.this.areaEntity.setArea_name(areaEntity.name);
                areaInfo.setText(provinceEntitye.name + " " + cityEntity.name + " " + areaEntity.name);
            }
        });

        areaInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The preselection cascades: the city id is passed only if the province id is
                // non-empty, and the area id only if the city id is also set. For example,
                // province "11", an empty city and area "3" give setInitCity("11", "", "").
                String p = "", c = "", a = "";
                if (provinceEntity != null) {
                    if (StringUtil.isNotEmpty(provinceEntity.getArea_id())) {
                        p = provinceEntity.getArea_id();
                        if (cityEntity != null && StringUtil.isNotEmpty(cityEntity.getArea_id())) {
                            c = cityEntity.getArea_id();
                            if (areaEntity != null && StringUtil.isNotEmpty(areaEntity.getArea_id()))
                                a = areaEntity.getArea_id();
                        }
                    }
                    // setInitCity runs only when a province bean exists. Otherwise the dialog
                    // opens without a new initial selection.
                    dialog.setInitCity(p, c, a);
                }
                dialog.show();
            }
        });
        matchingBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String detail = matchingEdit.getText().toString();
                // An empty search box sends no request.
                if (StringUtil.isNotEmpty(detail))
                    matching(detail);
            }
        });
        dialog.loadDataNew();
    }

    @BindView(R2.id.matching_edit)
    EditText matchingEdit;
    @BindView(R2.id.matching_btn)
    TextView matchingBtn;

    /**
     * Sends "auto" and the search text to DaiFaMiners.matchingAddress. On success, the result is
     * cast to MarchingEntity and its AddressBean is applied through initData, posted with
     * TaskUtil.runOnUiThread because initData changes views. The error handler returns false and
     * leaves the form unchanged.
     */
    private void matching(String search) {
        ZData.create(DaiFaMiners.class).matchingAddress("auto", search, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                final DaiFaMiners.MarchingEntity marchingEntity = (DaiFaMiners.MarchingEntity) dataMiner.getData();
                TaskUtil.runOnUiThread(
                        new Runnable() {
                            @Override
                            public void run() {
                                initData(marchingEntity.getResponseData());
                            }
                        }
                );
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                return false;
            }
        }).start();
    }

    /**
     * Current region selection. These fields stay null until initData finds a pca or the dialog
     * callback fires, and onSure copies them into the new bean as they are.
     */
    private CityDialog dialog;
    private AddressBean.CityBean provinceEntity;
    private AddressBean.CityBean cityEntity;
    private AddressBean.CityBean areaEntity;


    /**
     * Adds one square TextView item whose width and height both equal the title-bar height.
     */
    @Override
    public void onCreateMenu(TitleBarMenu menu) {
        TextView textView = new TextView(this);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(getResources().getColor(R.color.common_orange));
        textView.setTextSize(14);
        textView.setText("确定");
        textView.setLayoutParams(createMenuLayoutParam(getTitleBarHeight(), getTitleBarHeight()));
        menu.add(textView);
    }

    /**
     * Only one menu item is added, so any selection confirms the form.
     */
    @Override
    public void onMenuSelected(TitleBarMenuItem item) {
        super.onMenuSelected(item);
        onSure();
    }

    /**
     * Builds a new AddressBean from the form instead of changing the one passed in. Checks run in
     * this order: name, phone present, phone length, and then, for recipients only, the province,
     * city and area ids and the detail. The first failing check shows a toast and returns without
     * posting or finishing.
     */
    private void onSure() {
        AddressBean addressBean = new AddressBean();
        addressBean.setUsername(nameEdit.getText().toString());
        addressBean.setPhone(phone.getText().toString());
        // A new bean's pca is created here if it is null, so the three setters below have a
        // PcaBean to write into.
        if (addressBean.getPca() == null)
            addressBean.setPca(new AddressBean.PcaBean());
        addressBean.getPca().setProvice(provinceEntity);
        addressBean.getPca().setCity(cityEntity);
        addressBean.getPca().setArea(areaEntity);
        addressBean.setDetail(addressInfo.getText().toString());
        if (StringUtil.isEmpty(addressBean.getUsername())) {
            ToastUtil.show(DaiFaAddressEditActivity.this, "请填写名称");
            return;
        }
        if (StringUtil.isEmpty(addressBean.getPhone())) {
            ToastUtil.show(DaiFaAddressEditActivity.this, "请填写联系方式");
            return;
        }
        // Only the length is checked: an 11-character value passes and a 10-character one is
        // refused, whatever the characters are.
        if (StringUtil.isNotEmpty(addressBean.getPhone()) && addressBean.getPhone().length() != 11) {
            ToastUtil.show(DaiFaAddressEditActivity.this, "联系方式只能是11位的手机号码");
            return;
        }
        // Sender addresses skip the region and detail checks, so they can be posted with null
        // region beans and an empty detail.
        if (!isSender) {//发货人地址暂时不需要
            if (StringUtil.isEmpty(addressBean.getProvinceId())) {
                ToastUtil.show(DaiFaAddressEditActivity.this, "请选中省会信息");
                return;
            }
            if (StringUtil.isEmpty(addressBean.getCityId())) {
                ToastUtil.show(DaiFaAddressEditActivity.this, "请选择城市信息");
                return;
            }
            if (StringUtil.isEmpty(addressBean.getAreaId())) {
                ToastUtil.show(DaiFaAddressEditActivity.this, "请选择区域信息");
                return;
            }
            if (StringUtil.isEmpty(addressBean.getDetail())) {
                ToastUtil.show(DaiFaAddressEditActivity.this, "请填写详细地址");
                return;
            }
        }
        // The event carries isSender together with the bean, so whoever receives it can tell which
        // address was edited.
        EventBus.getDefault().post(new DaiFaUpdateAddressEvent(isSender, addressBean));
        finish();
    }

}
