/*
 * Fills one form from several asynchronous sources and checks it only at submit. Each ID card side
 * is photographed through PhotoUploader and uploaded to its own OCR call. The reply stores the
 * picture address in idCardFrontUrl or idCardBackUrl and writes the read fields into inputs that
 * stay editable. A front with an address starts a second request that splits it into areas and a
 * remaining address; the area picker writes the same areas field, and whichever answers last wins.
 * submit reads the inputs and those fields, and isGoOpenAccount decides where a success leads.
 */
package com.dorrodor.textile.shoppingmall.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import com.dorrodor.textile.shoppingmall.R;
import com.jalrator.textile.common.tools.PhotoUploader;
import com.dorrodor.textile.shoppingmall.tools.RealNamePickers;
import com.dorrodor.textile.user.model.realnameauth.OccupationModel;
import com.dorrodor.textile.user.service.RealNameAuthenticationMiners;
import com.dorrodor.textile.user.view.SendCodeCommonView;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.UploadFile;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.data.entity.BaseDataEntity;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.activity.TitleBarActivity;
import com.jalrator.textile.common.model.AddressParseModel;
import com.jalrator.textile.common.model.AreaCommonEntity;
import com.jalrator.textile.common.model.CardBackOcrModel;
import com.jalrator.textile.common.model.CardFrontOcrModel;
import com.jalrator.textile.common.router.Router;
import com.jalrator.textile.common.service.CommonUtilMiners;

import java.io.File;

/**
 * Personal real-name form: the route "SelectRealNameAuthActivity" (Mine's 实名认证) and, with
 * "?isGoOpenAccount=1", the first step of opening an account (Mine's 开通账户). The ID card's two
 * sides are photographed and read by the OCR, which fills name, number and validity, and through
 * parseAddress the area and address; occupation, phone and its code complete the form. A company
 * takes the link to CompanySubmitRealNameActivity instead. With isGoOpenAccount a successful submit
 * goes on to binding a card, which opens the class-II account.
 */
public class SelectRealNameAuthActivity extends TitleBarActivity implements View.OnClickListener {

    /**
     * True only for the extra "1". It is passed on to the company form and decides whether a
     * successful submit opens card binding.
     */
    private boolean isGoOpenAccount;

    private ZImageView ivIdCardFront;
    private ZImageView ivIdCardBack;
    private EditText etName;
    private EditText etIdCard;
    private EditText etIdCardValidity;
    private TextView tvOccupation;
    private TextView tvArea;
    private EditText etAddress;
    private EditText etPhone;
    private EditText etCode;
    private SendCodeCommonView tvGetCode;

    /**
     * Where the OCR calls stored the two pictures; the submit sends them back.
     */
    private String idCardFrontUrl;
    private String idCardBackUrl;
    /**
     * Null until picked; submit requires it and sends its code.
     */
    private OccupationModel occupation;
    /**
     * Province, city and county, from the area picker or the parsed card address.
     */
    private AreaCommonEntity[] areas = new AreaCommonEntity[3];

    @Override
    protected void initDataFromIntent(Intent intent) {
        isGoOpenAccount = StringUtil.isEqual(intent.getStringExtra("isGoOpenAccount"), "1");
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
        setContentView(R.layout.activity_select_real_name_auth);
        setTitle("个人实名认证");
        ivIdCardFront = findViewById(R.id.iv_id_card_front);
        ivIdCardBack = findViewById(R.id.iv_id_card_back);
        etName = findViewById(R.id.et_name);
        etIdCard = findViewById(R.id.et_id_card);
        etIdCardValidity = findViewById(R.id.et_id_card_validity);
        tvOccupation = findViewById(R.id.tv_occupation);
        tvArea = findViewById(R.id.tv_area);
        etAddress = findViewById(R.id.et_address);
        etPhone = findViewById(R.id.et_phone);
        etCode = findViewById(R.id.et_code);
        tvGetCode = findViewById(R.id.tv_get_code);
        // All these ids share one listener, and a picture and its add button lead to the same
        // side's capture.
        int[] clickable = {R.id.tv_go_company, R.id.iv_id_card_front, R.id.iv_add_id_card_front, R.id.iv_id_card_back,
                R.id.iv_add_id_card_back, R.id.tv_occupation, R.id.tv_area, R.id.tv_get_code, R.id.tv_submit};
        for (int id : clickable) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_go_company) {
            // The flag is carried over so the company form can also continue to account opening.
            // This page closes, so back does not return to the personal form.
            Router.open(this, "CompanySubmitRealNameActivity" + (isGoOpenAccount ? "?isGoOpenAccount=1" : ""));
            finish();
        } else if (id == R.id.iv_id_card_front || id == R.id.iv_add_id_card_front) {
            takeIdCard(true);
        } else if (id == R.id.iv_id_card_back || id == R.id.iv_add_id_card_back) {
            takeIdCard(false);
        } else if (id == R.id.tv_occupation) {
            RealNamePickers.pickOccupation(this, tvOccupation, new RealNamePickers.OccupationCallback() {
                @Override
                public void onPicked(OccupationModel model) {
                    occupation = model;
                    tvOccupation.setText(StringUtil.nullToEmpty(model.getName()));
                }
            });
        } else if (id == R.id.tv_area) {
            RealNamePickers.pickArea(this, new RealNamePickers.AreaCallback() {
                @Override
                public void onPicked(AreaCommonEntity[] picked, String text) {
                    // The picker's array replaces areas whole, including any levels that were set
                    // from the card address.
                    areas = picked;
                    tvArea.setText(text);
                }
            });
        } else if (id == R.id.tv_get_code) {
            getCode();
        } else if (id == R.id.tv_submit) {
            submit();
        }
    }

    private void takeIdCard(final boolean front) {
        // One capture path serves both sides; front decides which OCR call receives the photo.
        PhotoUploader.takePhoto(this, new PhotoUploader.PhotoCallback() {
            @Override
            public void onTaken(File photo) {
                if (front) {
                    readFront(photo);
                } else {
                    readBack(photo);
                }
            }
        });
    }

    /**
     * The portrait side fills name, number and, when the card shows one, the address.
     */
    private void readFront(File photo) {
        // One request both stores the JPEG and reads it, and its reply carries the stored address
        // along with the read fields.
        ZData.create(CommonUtilMiners.class).uploadCardFrontOcr(new UploadFile("image/jpeg", photo), new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner miner) {
                final CardFrontOcrModel model = ((CommonUtilMiners.CardFrontOcrEntity) miner.getData()).getResponseData();
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A null reply changes nothing, so any earlier picture and fields stay.
                        if (model == null) {
                            return;
                        }
                        // This address is what submit sends, and the shown picture is loaded from
                        // it rather than from the local file.
                        idCardFrontUrl = model.getUrl();
                        showPicture(ivIdCardFront, R.id.iv_add_id_card_front, idCardFrontUrl);
                        // Name and number overwrite whatever was typed; a field the OCR did not
                        // read becomes empty.
                        etName.setText(StringUtil.nullToEmpty(model.getName()));
                        etIdCard.setText(StringUtil.nullToEmpty(model.getIdCard()));
                        // Only a non-blank address starts the parse; otherwise the area and
                        // address keep their values.
                        if (StringUtil.isNotBlank(model.getAddress())) {
                            parseAddress(model.getAddress());
                        }
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                return false;
            }
        }).start();
    }

    private void readBack(File photo) {
        ZData.create(CommonUtilMiners.class).uploadCardBackOcr(new UploadFile("image/jpeg", photo), new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner miner) {
                final CardBackOcrModel model = ((CommonUtilMiners.CardBackOcrEntity) miner.getData()).getResponseData();
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (model == null) {
                            return;
                        }
                        idCardBackUrl = model.getUrl();
                        showPicture(ivIdCardBack, R.id.iv_add_id_card_back, idCardBackUrl);
                        // The back side supplies only the validity, which is overwritten the same
                        // way as the front's fields.
                        etIdCardValidity.setText(StringUtil.nullToEmpty(model.getIdCardValidity()));
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                return false;
            }
        }).start();
    }

    private void showPicture(ZImageView image, int addId, String url) {
        // An empty address hides the picture and shows its add button again, so the two never show
        // together.
        boolean has = StringUtil.isNotEmpty(url);
        image.setVisibility(has ? View.VISIBLE : View.GONE);
        findViewById(addId).setVisibility(has ? View.GONE : View.VISIBLE);
        if (has) {
            image.load(url);
        }
    }

    /**
     * The whole address goes into the address field first; a parse then moves its province, city
     * and county into the area and leaves the rest.
     */
    private void parseAddress(String address) {
        // Set before the request, so the full address is kept if the parse fails or returns
        // nothing.
        etAddress.setText(address);
        ZData.create(CommonUtilMiners.class).parseAddress(address, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner miner) {
                final AddressParseModel model = ((CommonUtilMiners.AddressParseEntity) miner.getData()).getResponseData();
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Without a province code the parse is ignored: areas and tvArea keep
                        // their values and the full address stays.
                        if (model == null || StringUtil.isBlank(model.getProvinceCode())) {
                            return;
                        }
                        // A level with a blank code becomes null. A parse with a province and city
                        // but no county gives [province, city, null], and submit sends an empty
                        // county code.
                        areas = new AreaCommonEntity[]{area(model.getProvinceCode(), model.getProvinceName()),
                                area(model.getCityCode(), model.getCityName()), area(model.getCountyCode(), model.getCountyName())};
                        // The three names are joined without separators, and a missing name counts
                        // as empty.
                        tvArea.setText(StringUtil.nullToEmpty(model.getProvinceName()) + StringUtil.nullToEmpty(model.getCityName())
                                + StringUtil.nullToEmpty(model.getCountyName()));
                        etAddress.setText(StringUtil.nullToEmpty(model.getAddress()));
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                return false;
            }
        }).start();
    }

    private static AreaCommonEntity area(String code, String name) {
        // A blank code yields null rather than an entry with an empty code, so submit can tell a
        // missing level apart.
        if (StringUtil.isBlank(code)) {
            return null;
        }
        AreaCommonEntity area = new AreaCommonEntity();
        area.code = code;
        area.name = name;
        return area;
    }

    private void getCode() {
        String phone = etPhone.getText().toString().trim();
        // Only the phone is needed to ask for a code; the rest of the form may still be empty.
        if (StringUtil.isBlank(phone)) {
            ToastUtil.show(this, "请输入手机号");
            return;
        }
        tvGetCode.setCountDownSecond(60);
        // No observer is given, so nothing from the reply is kept; submit sends only the typed
        // phone and code.
        tvGetCode.sendCode(null);
        // The type value is a guess: no other caller shows which codes getCode knows.
        ZData.create(CommonUtilMiners.class).getPhoneCode(phone, "1", tvGetCode).start();
    }

    private void submit() {
        String name = etName.getText().toString().trim();
        String idCard = etIdCard.getText().toString().trim();
        String validity = etIdCardValidity.getText().toString().trim();
        String address = etAddress.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();
        String code = etCode.getText().toString().trim();
        // Checks stop at the first gap with a toast, in this order: both pictures, the three card
        // fields, occupation with province and address, then phone and code.
        if (StringUtil.isBlank(idCardFrontUrl) || StringUtil.isBlank(idCardBackUrl)) {
            ToastUtil.show(this, "请拍摄身份证人像面和国徽面");
            return;
        }
        if (StringUtil.isBlank(name) || StringUtil.isBlank(idCard) || StringUtil.isBlank(validity)) {
            ToastUtil.show(this, "请填写姓名、身份证号和证件有效期");
            return;
        }
        // Only the province is required; city and county may be missing and are then sent as empty
        // strings.
        if (occupation == null || areas[0] == null || StringUtil.isBlank(address)) {
            ToastUtil.show(this, "请选择职业、所在地区并填写详细地址");
            return;
        }
        if (StringUtil.isBlank(phone) || StringUtil.isBlank(code)) {
            ToastUtil.show(this, "请填写手机号和验证码");
            return;
        }
        // The same keys as the company form's submit, with the phone and its code.
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("userName", name);
        map.put("idCard", idCard);
        map.put("idCardValidity", validity);
        map.put("idCardFrontImg", idCardFrontUrl);
        map.put("idCardBackImg", idCardBackUrl);
        map.put("occupation", occupation.getCode());
        map.put("provinceCode", areas[0].getCode());
        map.put("cityCode", areas[1] == null ? "" : areas[1].getCode());
        map.put("countyCode", areas[2] == null ? "" : areas[2].getCode());
        map.put("address", address);
        map.put("mobile", phone);
        map.put("smsCode", code);
        // A final copy for the callback, which passes it to the binding page as the displayed
        // name.
        final String userName = name;
        ZData.create(RealNameAuthenticationMiners.class).submitAuthentication2(map, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(final DataMiner miner) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.show(SelectRealNameAuthActivity.this,
                                StringUtil.defaultIfEmpty(((BaseDataEntity<?>) miner.getData()).getResponseMsg(), "提交成功"));
                        if (isGoOpenAccount) {
                            // Encoded for the query, so a name with spaces or "&" arrives whole as
                            // the binding page's name extra.
                            Router.open(SelectRealNameAuthActivity.this, "PingAnClass2BindCardActivity?name=" + Uri.encode(userName));
                        }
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
