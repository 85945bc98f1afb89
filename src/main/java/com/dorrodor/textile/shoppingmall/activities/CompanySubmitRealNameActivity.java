/*
 * Collects a company's real-name details, checks them and submits them in one request. Every click
 * goes through onViewClicked, which dispatches by view id to the date picker, the licence OCR, the
 * ID card uploads, the delete buttons, the occupation and area pickers, and submit. The three
 * picture fields hold server URLs that the upload callbacks set and the delete buttons clear, and
 * showImage keeps each picture's add and delete buttons in step with them. submit reads the form
 * and those fields and stops at the first missing group with a toast. On success it closes, first
 * opening the bank card screen when isGoOpenAccount is set.
 */
package com.dorrodor.textile.shoppingmall.activities;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.R2;
import com.jalrator.textile.common.tools.PhotoUploader;
import com.dorrodor.textile.shoppingmall.tools.RealNamePickers;
import com.dorrodor.textile.user.model.realnameauth.OccupationModel;
import com.dorrodor.textile.user.model.realnameauth.RealNameAuthenticationModel;
import com.dorrodor.textile.user.service.RealNameAuthenticationMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.UploadFile;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.activity.BaseActivity;
import com.jalrator.textile.common.activity.TitleBarActivity;
import com.jalrator.textile.common.model.AreaCommonEntity;
import com.jalrator.textile.common.model.LicenseOcrModel;
import com.jalrator.textile.common.service.CommonUtilMiners;

import java.io.File;
import java.util.Calendar;
import java.util.Locale;

/**
 * Company real-name form: licence and legal person, the licence and ID card photos, occupation and
 * address. The route "CompanySubmitRealNameActivity?isGoOpenAccount=1" comes from Mine's
 * open-account buttons; with it, a successful submit goes on to binding the company's bank card.
 */
public class CompanySubmitRealNameActivity extends TitleBarActivity {

    @BindView(R2.id.et_licence_name)
    EditText etLicenceName;
    @BindView(R2.id.et_unified_credit_code)
    EditText etUnifiedCreditCode;
    @BindView(R2.id.et_legal_person_name)
    EditText etLegalPersonName;
    @BindView(R2.id.et_id_card)
    EditText etIdCard;
    @BindView(R2.id.et_id_card_period)
    TextView etIdCardPeriod;
    @BindView(R2.id.iv_business_licence)
    ZImageView ivBusinessLicence;
    @BindView(R2.id.iv_id_car_front)
    ZImageView ivIdCarFront;
    @BindView(R2.id.iv_id_car_back)
    ZImageView ivIdCarBack;
    @BindView(R2.id.iv_add_business_licence)
    ImageView ivAddBusinessLicence;
    @BindView(R2.id.delete_business_licence)
    ImageView deleteBusinessLicence;
    @BindView(R2.id.iv_add_id_car_front)
    ImageView ivAddIdCarFront;
    @BindView(R2.id.iv_delete_id_car_front)
    ImageView ivDeleteIdCarFront;
    @BindView(R2.id.iv_add_id_car_back)
    ImageView ivAddIdCarBack;
    @BindView(R2.id.iv_delete_id_car_back)
    ImageView ivDeleteIdCarBack;
    @BindView(R2.id.et_id_select_occupation)
    TextView etIdSelectOccupation;
    @BindView(R2.id.et_id_select_city)
    TextView etIdSelectCity;
    @BindView(R2.id.et_id_input_address)
    EditText etIdInputAddress;

    /**
     * True only when the intent's isGoOpenAccount extra is exactly "1"; any other value, or no
     * extra, leaves it false.
     */
    private boolean isGoOpenAccount;
    /**
     * Server URLs of the three pictures; null or empty means not yet uploaded, and submit refuses
     * to send until all three are set.
     */
    private String businessLicenceUrl;
    private String idCardFrontUrl;
    private String idCardBackUrl;
    /**
     * Set only by the occupation picker; submit sends its code.
     */
    private OccupationModel occupation;
    /**
     * Province, city and county picked in turn; the third stays null for a two-level area.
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
        // The layout must be set before ButterKnife.bind, which fills the @BindView fields from
        // it.
        setContentView(R.layout.activity_company_submit_real_name);
        ButterKnife.bind(this);
        setTitle("企业实名认证");
        // Starting with a null URL hides each picture and its delete button and shows only its add
        // button.
        showImage(ivBusinessLicence, ivAddBusinessLicence, deleteBusinessLicence, null);
        showImage(ivIdCarFront, ivAddIdCarFront, ivDeleteIdCarFront, null);
        showImage(ivIdCarBack, ivAddIdCarBack, ivDeleteIdCarBack, null);
    }

    @OnClick({R2.id.et_id_card_period, R2.id.iv_business_licence, R2.id.iv_id_car_front, R2.id.iv_id_car_back,
            R2.id.iv_add_business_licence, R2.id.delete_business_licence, R2.id.iv_add_id_car_front,
            R2.id.iv_delete_id_car_front, R2.id.iv_add_id_car_back, R2.id.iv_delete_id_car_back,
            R2.id.et_id_select_occupation, R2.id.et_id_select_city, R2.id.tv_sure})
    public void onViewClicked(View view) {
        int id = view.getId();
        // Each picture has both an image and an add button, and either one starts the same
        // capture: the licence goes to OCR, the ID card sides to a plain upload.
        if (id == R.id.et_id_card_period) {
            selectPeriod();
        } else if (id == R.id.iv_business_licence || id == R.id.iv_add_business_licence) {
            takeLicence();
        } else if (id == R.id.iv_id_car_front || id == R.id.iv_add_id_car_front) {
            takePhoto(1);
        } else if (id == R.id.iv_id_car_back || id == R.id.iv_add_id_car_back) {
            takePhoto(2);
        } else if (id == R.id.delete_business_licence) {
            // Deleting clears the stored URL as well as the view, so submit will ask for the
            // picture again; the fields the OCR filled keep their text.
            businessLicenceUrl = null;
            showImage(ivBusinessLicence, ivAddBusinessLicence, deleteBusinessLicence, null);
        } else if (id == R.id.iv_delete_id_car_front) {
            idCardFrontUrl = null;
            showImage(ivIdCarFront, ivAddIdCarFront, ivDeleteIdCarFront, null);
        } else if (id == R.id.iv_delete_id_car_back) {
            idCardBackUrl = null;
            showImage(ivIdCarBack, ivAddIdCarBack, ivDeleteIdCarBack, null);
        } else if (id == R.id.et_id_select_occupation) {
            selectOccupation();
        } else if (id == R.id.et_id_select_city) {
            selectArea();
        } else if (id == R.id.tv_sure) {
            submit();
        }
    }

    /**
     * An image shows with its delete button; without one only the add button shows.
     */
    private void showImage(ZImageView image, ImageView add, ImageView delete, String url) {
        // Empty and null both count as no picture.
        boolean has = StringUtil.isNotEmpty(url);
        image.setVisibility(has ? View.VISIBLE : View.GONE);
        delete.setVisibility(has ? View.VISIBLE : View.GONE);
        add.setVisibility(has ? View.GONE : View.VISIBLE);
        if (has) {
            image.load(url);
        }
    }

    private void selectPeriod() {
        // The picker opens on today's date.
        Calendar calendar = Calendar.getInstance();
        new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // The picker's month is zero-based, so one is added: January arrives as 0 and
                // prints as 01, and %02d pads day 9 to 09.
                etIdCardPeriod.setText(String.format(Locale.CHINA, "%04d-%02d-%02d", year, month + 1, dayOfMonth));
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * The licence photo goes through the OCR (type 1, a guess: nothing in the first commit sends
     * one), which fills the licence name and credit code and keeps the picture for the submit, as
     * the personal form fills from the ID card.
     */
    private void takeLicence() {
        PhotoUploader.takePhoto(this, new PhotoUploader.PhotoCallback() {
            @Override
            public void onTaken(File photo) {
                // The photo is sent as a JPEG upload with OCR type 1; the reply carries the stored
                // picture URL and the licence name and credit code that were read.
                ZData.create(CommonUtilMiners.class).uploadLicenseOcr(1, new UploadFile("image/jpeg", photo), new DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(DataMiner miner) {
                        final LicenseOcrModel model = ((CommonUtilMiners.LicenseOcrEntity) miner.getData()).getResponseData();
                        // The form is updated inside runOnUiThread, where views may be touched.
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // A reply without a model changes nothing: the previous picture
                                // and text stay.
                                if (model == null) {
                                    return;
                                }
                                // The licence URL comes from the OCR reply itself, not from a
                                // separate upload.
                                businessLicenceUrl = model.getUrl();
                                showImage(ivBusinessLicence, ivAddBusinessLicence, deleteBusinessLicence, businessLicenceUrl);
                                // nullToEmpty turns a missing OCR value into an empty field, which
                                // submit then reports as unfilled.
                                etLicenceName.setText(StringUtil.nullToEmpty(model.getLicenseName()));
                                etUnifiedCreditCode.setText(StringUtil.nullToEmpty(model.getSocialCreditCode()));
                            }
                        });
                    }

                    @Override
                    public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                        return false;
                    }
                }).start();
            }
        });
    }

    /**
     * which: 1 ID card front, 2 ID card back. The photo is uploaded and its URL kept for the
     * submit.
     */
    private void takePhoto(final int which) {
        // The upload is tagged "realname"; only the resulting URL comes back, with no OCR.
        PhotoUploader.takeAndUpload(this, "realname", new PhotoUploader.Callback() {
            @Override
            public void onUploaded(String url) {
                // Any which other than 1 is treated as the back side.
                if (which == 1) {
                    idCardFrontUrl = url;
                    showImage(ivIdCarFront, ivAddIdCarFront, ivDeleteIdCarFront, url);
                } else {
                    idCardBackUrl = url;
                    showImage(ivIdCarBack, ivAddIdCarBack, ivDeleteIdCarBack, url);
                }
            }
        });
    }

    private void selectOccupation() {
        RealNamePickers.pickOccupation(this, etIdSelectOccupation, new RealNamePickers.OccupationCallback() {
            @Override
            public void onPicked(OccupationModel model) {
                // The picked model is kept whole for its code, while the field shows its name.
                occupation = model;
                etIdSelectOccupation.setText(StringUtil.nullToEmpty(model.getName()));
            }
        });
    }

    private void selectArea() {
        RealNamePickers.pickArea(this, new RealNamePickers.AreaCallback() {
            @Override
            public void onPicked(AreaCommonEntity[] picked, String text) {
                // The picked array replaces the whole field, so a new pick drops every level of
                // the previous one.
                areas = picked;
                etIdSelectCity.setText(text);
            }
        });
    }

    private void submit() {
        String licenceName = etLicenceName.getText().toString().trim();
        String creditCode = etUnifiedCreditCode.getText().toString().trim();
        String legalPersonName = etLegalPersonName.getText().toString().trim();
        String idCard = etIdCard.getText().toString().trim();
        String period = etIdCardPeriod.getText().toString().trim();
        String address = etIdInputAddress.getText().toString().trim();
        // The checks run in form order and stop at the first failing group: text fields, then the
        // three pictures, then occupation, area and address. Text is trimmed first, so spaces
        // alone count as empty.
        if (StringUtil.isBlank(licenceName) || StringUtil.isBlank(creditCode)) {
            ToastUtil.show(this, "请填写营业执照名称和统一社会信用代码");
            return;
        }
        if (StringUtil.isBlank(legalPersonName) || StringUtil.isBlank(idCard) || StringUtil.isBlank(period)) {
            ToastUtil.show(this, "请填写法人姓名、身份证号和证件有效期");
            return;
        }
        if (StringUtil.isBlank(businessLicenceUrl) || StringUtil.isBlank(idCardFrontUrl) || StringUtil.isBlank(idCardBackUrl)) {
            ToastUtil.show(this, "请上传营业执照和法人身份证正反面");
            return;
        }
        // Only the province is required here; a pick that leaves the city or county null still
        // passes.
        if (occupation == null || areas[0] == null || StringUtil.isBlank(address)) {
            ToastUtil.show(this, "请选择职业、所在地区并填写详细地址");
            return;
        }
        // The map is built only once every check has passed, so occupation and areas[0] are
        // non-null below.
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("licenseName", licenceName);
        map.put("socialCreditCode", creditCode);
        map.put("userName", legalPersonName);
        map.put("idCard", idCard);
        map.put("idCardValidity", period);
        map.put("licenseImg", businessLicenceUrl);
        map.put("idCardFrontImg", idCardFrontUrl);
        map.put("idCardBackImg", idCardBackUrl);
        map.put("occupation", occupation.getCode());
        map.put("provinceCode", areas[0].getCode());
        // A missing city or county is sent as an empty string; for a two-level area countyCode is
        // "".
        map.put("cityCode", areas[1] == null ? "" : areas[1].getCode());
        map.put("countyCode", areas[2] == null ? "" : areas[2].getCode());
        map.put("address", address);
        // This model carries only the licence name, credit code, legal person and ID number, which
        // is what the bank card screen is given.
        final RealNameAuthenticationModel model = new RealNameAuthenticationModel();
        model.setLicenseName(licenceName);
        model.setSocialCreditCode(creditCode);
        model.setUserName(legalPersonName);
        model.setIdCard(idCard);
        ZData.create(RealNameAuthenticationMiners.class).submitAuthentication2(map, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner miner) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.show(CompanySubmitRealNameActivity.this, "提交成功");
                        // The bank card screen is started before finish, so it opens on top as
                        // this form closes.
                        if (isGoOpenAccount) {
                            startActivity(JzbPersonBusinessBankActivity.getIntent(CompanySubmitRealNameActivity.this, model));
                        }
                        finish();
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                // Returns false and, unlike the success path, neither toasts nor closes, so the
                // filled form stays for another try.
                return false;
            }
        }).start();
    }
}
