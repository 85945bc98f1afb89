/*
 * Lets the user edit a sender or recipient contact (name, phone, province/city/area and street
 * detail) and hands the result back over EventBus. The intent carries the mode flag, a prefill
 * string and an optional AddressBean. onCreate binds the views, shapes the form for the mode, then
 * fills it from the bean. The form can also be refilled by a DaiFaUpdateAddressEvent or by a
 * server match of free text. The region lives in three CityBean fields shared by initData, the
 * CityDialog callback, the area click handler and onSure; onSure validates the form and posts an
 * OrderUpdateAddressEvent before finishing.
 */
package com.dorrodor.textile.shoppingmall.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.events.DaiFaUpdateAddressEvent;
import com.dorrodor.textile.shoppingmall.events.OrderUpdateAddressEvent;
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
import com.jalrator.textile.common.eventbus.EventBusHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 地址更改页
 */
public class OrderAddressEditActivity extends TitleBarActivity {
    /**
     * Extra keys: KEY_IS_SENDER goes straight on the intent and the other two go inside the bundle
     * built by getIntent. initDataFromIntent reads them back the same way.
     */
    private static final String KEY_ADDRESS = "AddressInfo";
    private static final String KEY_IS_SENDER = "IsSender";
    private static final String KEY_DATA = "AddressData";
    /**
     * Selects the mode: sender mode only requires a name, while recipient mode validates every
     * field in onSure. Stays false when the extra is absent.
     */
    private boolean isSender = false;
    /**
     * Text put into the match box in recipient mode; it is an empty string when the bundle lacks
     * it.
     */
    private String addressStr;

    @BindView(R.id.matching_edit)
    EditText matchingEdit;
    @BindView(R.id.matching_btn)
    TextView matchingBtn;
    @BindView(R.id.name_title)
    TextView nameTitle;
    @BindView(R.id.name_edit)
    EditText nameEdit;
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.area_info)
    TextView areaInfo;
    @BindView(R.id.address_info)
    EditText addressInfo;
    @BindView(R.id.tip)
    TextView tip;
    @BindView(R.id.iv_sel_address)
    ImageView ivSelAddress;
    @BindView(R.id.group_auto)
    LinearLayout groupAuto;
    /**
     * Current region selection, set either from a bean in initData or from the dialog callback.
     * Each stays null until one of those runs, and onSure copies whatever is held, null included,
     * into the posted bean.
     */
    private CityDialog dialog;
    private AddressBean.CityBean provinceEntity;
    private AddressBean.CityBean cityEntity;
    private AddressBean.CityBean areaEntity;
    private AddressBean addressBean;

    /**
     * Builds the launch intent. The bean may be null, in which case initData does nothing and the
     * form starts empty.
     */
    public static Intent getIntent(Context activity, boolean isSender, String contactStr, AddressBean bean) {
        Intent intent = new Intent(activity, OrderAddressEditActivity.class);
        intent.putExtra(KEY_IS_SENDER, isSender);
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_DATA, bean);
        bundle.putString(KEY_ADDRESS, contactStr);
        intent.putExtras(bundle);
        return intent;
    }

    /**
     * Copies a bean into the form, turning null or empty name, detail and phone into empty text.
     * When the bean has no pca it returns right after the text fields, so the region fields and
     * the area label keep their previous values.
     */
    private void initData(AddressBean bean) {
        if (bean == null) {
            return;
        }
        nameEdit.setText(StringUtil.isNotEmpty(bean.getUsername()) ? bean.getUsername() : "");
        addressInfo.setText(StringUtil.isNotEmpty(bean.getDetail()) ? bean.getDetail() : "");
        phone.setText(StringUtil.isNotEmpty(bean.getPhone()) ? bean.getPhone() : "");
        if (bean.getPca() == null)
            return;
        // The region entities are rebuilt from the bean's ids and names, replacing any earlier
        // dialog choice.
        provinceEntity = new AddressBean.CityBean();
        provinceEntity.setArea_id(bean.getProvinceId());
        provinceEntity.setArea_name(bean.getProvinceName());

        cityEntity = new AddressBean.CityBean();
        cityEntity.setArea_id(bean.getCityId());
        cityEntity.setArea_name(bean.getCityName());

        areaEntity = new AddressBean.CityBean();
        areaEntity.setArea_id(bean.getAreaId());
        areaEntity.setArea_name(bean.getAreaName());

        // The label is shown only when a province id exists. For example, names "A", "B", "C" give
        // "A B C", while three empty names give "  ", which trims to empty and is shown as "".
        if (StringUtil.isNotEmpty(bean.getProvinceId())) {
            String addressName = bean.getProvinceName() + " " + bean.getCityName() + " " + bean.getAreaName();
            areaInfo.setText(StringUtil.isNotEmpty(addressName.trim()) ? addressName : "");
        } else {
            areaInfo.setText("");
        }
    }

    /**
     * Shapes the form for the mode. Sender mode shows the tip and the search icon and hides the
     * match group; recipient mode does the reverse and pre-fills the match box. It then wires the
     * listeners and starts the city dialog's data load.
     */
    private void initView() {
        if (isSender) {
            setTitle(getString(R.string.text_address_title, getString(R.string.text_address_sender)));
            nameTitle.setText(getString(R.string.text_address_sender));
            nameEdit.setHint(getString(R.string.text_address_sender_tip));
            tip.setVisibility(View.VISIBLE);
            groupAuto.setVisibility(View.GONE);
            ivSelAddress.setVisibility(View.VISIBLE);
        } else {
            setTitle(getString(R.string.text_address_title, getString(R.string.text_address_recipients)));
            nameTitle.setText(getString(R.string.text_address_recipients));
            nameEdit.setHint(getString(R.string.text_address_recipients_tip));
            groupAuto.setVisibility(View.VISIBLE);
            ivSelAddress.setVisibility(View.GONE);
            matchingEdit.setText(addressStr);
        }
        dialog = new CityDialog(this);
        // The callback replaces all three region entities and the label with the user's pick, so a
        // later onSure uses the dialog choice.
        dialog.setCallback(new CityDialog.Callback() {
            @Override
            public void cityCallback(AreaEntity province, AreaEntity c, AreaEntity a) {
                provinceEntity = new AddressBean.CityBean();
                provinceEntity.setArea_id(province.id);
                provinceEntity.setArea_name(province.name);

                cityEntity = new AddressBean.CityBean();
                cityEntity.setArea_id(c.id);
                cityEntity.setArea_name(c.name);

                areaEntity = new AddressBean.CityBean();
                areaEntity.setArea_id(a.id);
                areaEntity.setArea_name(a.name);

                areaInfo.setText(province.name + " " + c.name + " " + a.name);
            }
        });
        // Opens the dialog preset to the current region. Ids are passed only down an unbroken
        // chain: the city only if the province id is set, the area only if the city id is set. For
        // example, province "11", city empty and area "3" sends ("11", "", ""). With no province
        // entity at all, the dialog opens without a preset.
        areaInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (provinceEntity != null) {
                    String p = "";
                    String b = "";
                    String c = "";
                    if (StringUtil.isNotEmpty(provinceEntity.getArea_id())) {
                        p = provinceEntity.getArea_id();
                        if (cityEntity != null && StringUtil.isNotEmpty(cityEntity.getArea_id())) {
                            b = cityEntity.getArea_id();
                            if (areaEntity != null && StringUtil.isNotEmpty(areaEntity.getArea_id())) {
                                c = areaEntity.getArea_id();
                            }
                        }
                    }
                    dialog.setInitCity(p, b, c);
                }
                dialog.show();
            }
        });
        matchingBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blank input is ignored, so no request is sent.
                String matche = matchingEdit.getText().toString();
                if (StringUtil.isNotEmpty(matche)) {
                    matching(matche);
                }
            }
        });
        ivSelAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The search screen gets 1 in sender mode and 0 otherwise.
                if (isSender)
                    startActivity(DaiFaSearchAddressActivity.getIntent(OrderAddressEditActivity.this, 1));
                else
                    startActivity(DaiFaSearchAddressActivity.getIntent(OrderAddressEditActivity.this, 0));
            }
        });
        dialog.loadDataNew();
    }

    @Override
    protected void initDataFromIntent(Intent intent) {
        isSender = intent.getBooleanExtra(KEY_IS_SENDER, false);
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            addressStr = bundle.getString(KEY_ADDRESS,"");
            addressBean = (AddressBean) bundle.getSerializable(KEY_DATA);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daifa_address_edit);
        // Views must be bound before initView and initData, which both use them. initView runs
        // first so the mode-specific layout is in place before data is written.
        ButterKnife.bind(this);
        // Registers this activity so that updateAddressEvent receives DaiFaUpdateAddressEvent
        // posts.
        EventBusHelper.register(this, this);
        initView();
        initData(addressBean);
    }

    @Override
    protected void doRestoreInstanceState(Bundle savedInstanceState) {

    }

    @Override
    protected void doSaveInstanceState(Bundle outState) {

    }

    /**
     * Adds a single square confirm label sized to the title bar height. It is the only item added
     * here, so onMenuSelected treats any selection as confirm.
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

    @Override
    public void onMenuSelected(TitleBarMenuItem itemData) {
        super.onMenuSelected(itemData);
        onSure();
    }

    /**
     * Builds a fresh bean from the form, then validates it. Sender mode only needs a name.
     * Recipient mode also needs a phone of exactly 11 characters (a 10-digit entry is rejected),
     * then province, city and area ids and a detail. The first failing check shows a toast and
     * returns without posting or finishing.
     */
    private void onSure() {
        AddressBean bean = new AddressBean();
        bean.setUsername(nameEdit.getText().toString());
        bean.setPhone(phone.getText().toString());
        // A new bean may lack a pca holder, so one is created before the three region entities are
        // attached.
        if(bean.getPca() == null) {
            bean.setPca(new AddressBean.PcaBean());
        }
        bean.getPca().setProvice(provinceEntity);
        bean.getPca().setCity(cityEntity);
        bean.getPca().setArea(areaEntity);
        bean.setDetail(addressInfo.getText().toString());
        if (StringUtil.isEmpty(bean.getUsername())) {
            ToastUtil.show(this, "请填写名称");
            return;
        }
        if (!isSender) {
            if (StringUtil.isEmpty(bean.getPhone())) {
                ToastUtil.show(this, "请填写联系方式");
                return;
            } else if (StringUtil.isNotEmpty(bean.getPhone())) {
                if (bean.getPhone().length() != 11) {
                    ToastUtil.show(this, "联系方式只能是11位的手机号码");
                    return;
                }
            }
            // The ids are read back from the bean after its pca holds the current region entities.
            if (StringUtil.isEmpty(bean.getProvinceId())) {
                ToastUtil.show(this, "请选中省会信息");
                return;
            }
            if (StringUtil.isEmpty(bean.getCityId())) {
                ToastUtil.show(this, "请选择城市信息");
                return;
            }
            if (StringUtil.isEmpty(bean.getAreaId())) {
                ToastUtil.show(this, "请选择区域信息");
                return;
            }
            if (StringUtil.isEmpty(bean.getDetail())) {
                ToastUtil.show(this, "请填写详细地址");
                return;
            }
        }
        // On success the result goes to subscribers on the default bus, tagged with the mode so
        // they know which address it replaces, and then the screen closes.
        EventBus.getDefault().post(new OrderUpdateAddressEvent(isSender, bean));
        finish();
    }
    /**
     * Replaces the stored bean and refills the form. EventBus's default mode runs this on the
     * posting thread, and it writes to views, so posts must come from the main thread.
     */
    @Subscribe
    public void updateAddressEvent(DaiFaUpdateAddressEvent event){
        addressBean = event.data;
        initData(addressBean);
    }

    /**
     * The "auto" argument is passed unchanged. The response data is cast to AddressBean and fed to
     * initData inside a Runnable handed to TaskUtil.runOnUiThread.
     */
    private void matching(String matching) {
        ZData.create(DaiFaMiners.class).matchingAddress("auto", matching, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(final DataMiner dataMiner) {
                final DaiFaMiners.MarchingEntity entity = (DaiFaMiners.MarchingEntity) dataMiner.getData();
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A response whose data is null leaves the form untouched, since initData
                        // returns early on null.
                        initData(entity.getResponseData());
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                return false;
            }
        }).start();
    }
}
