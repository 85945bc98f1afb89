/*
 * Builds the front (summary) part of a product detail page inside a scrolling view, filling its
 * widgets from one GoodsDetail. bind() writes the image/video slider, title and price block,
 * promotion banner and description, then hands off to initFunction, initItemList, initServiceTas
 * and initStoreInfo in that order; initItemList calls setSpecInfo, which is the only place the
 * detail field is set. Taps open other screens, dialogs, permission requests or network calls.
 * Recommended goods load separately through getRecommendGoods, and a Download event posted on the
 * event bus triggers a download-count request. The host must forward back presses, configuration
 * changes and the onPause/onResume/onDestroy calls so the slider's video player tracks the
 * screen's lifecycle.
 */
package com.dorrodor.textile.shoppingmall.view.goods.detail;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.BackgroundColorSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.activities.DownloadPrintActivity;
import com.dorrodor.textile.shoppingmall.activities.GoodsImageShareActivity;
import com.dorrodor.textile.shoppingmall.activities.StoreDetailActivity;
import com.dorrodor.textile.shoppingmall.model.goods.GoodsDetail;
import com.dorrodor.textile.shoppingmall.model.goods.GoodsVideo;
import com.dorrodor.textile.shoppingmall.model.goods.PhpRecommendGoodsModel;
import com.dorrodor.textile.shoppingmall.model.goods.Voucher;
import com.dorrodor.textile.shoppingmall.model.goods.VoucherModel;
import com.dorrodor.textile.shoppingmall.service.GoodsMiners;
import com.dorrodor.textile.shoppingmall.view.goods.GoodsVideoDialog;
import com.dorrodor.textile.user.service.AccountMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.LoadingDialog;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.data.entity.BaseDataEntity;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.data.Bindable;
import com.jalrator.android.framework.ui.widget.ExpandableTextView;
import com.jalrator.android.framework.ui.widget.FlowLayout;
import com.jalrator.android.framework.ui.widget.GradationScrollView;
import com.jalrator.android.framework.ui.widget.Slider;
import com.jalrator.android.framework.util.CharSequenceUtil;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.activity.BaseActivity;
import com.jalrator.textile.common.adapter.CommonAdapter;
import com.jalrator.textile.common.adapter.holder.ViewHolder;
import com.jalrator.textile.common.eventbus.Download;
import com.jalrator.textile.common.eventbus.EventBusHelper;
import com.jalrator.textile.common.router.Router;
import com.jalrator.textile.common.setting.SettingManager;
import com.jalrator.textile.common.tools.ActivityFunction;
import com.jalrator.textile.common.tools.AppStoreManager;
import com.jalrator.textile.common.tools.ColorPhraseUtil;
import com.jalrator.textile.common.tools.ColorUtil;
import com.jalrator.textile.common.tools.FileTools;
import com.jalrator.textile.common.ui.MGridView;
import com.jalrator.textile.common.ui.SimpleGridView;
import com.jalrator.textile.common.ui.countdown.CountDownView;
import com.jalrator.textile.common.ui.dialog.DialogView;
import com.jalrator.textile.common.ui.dialog.ZPermissionMemoDialog;
import com.jalrator.textile.common.ui.image.PreviewImageActivity;
import com.jalrator.textile.common.user.LoginManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GoodsDetailFrontView extends GradationScrollView implements Bindable<GoodsDetail> {
    /**
     * Last goods passed to setSpecInfo; downloadimgEnvent reads its goods_commonid, so that
     * handler depends on bind or setSpecInfo having run with a non-null goods first.
     */
    GoodsDetail detail = null;
    @BindView(R.id.tv_copy)
    TextView tvCopy;
    @BindView(R.id.tv_copy_title)
    TextView tvCopyTitle;
    @BindView(R.id.tv_goods_title)
    TextView tvGoodsTitle;
    @BindView(R.id.tv_goods_sub_title)
    TextView tvGoodsSubTitle;
    @BindView(R.id.tv_goods_price)
    TextView tvGoodsPrice;
    @BindView(R.id.tv_goods_ori_price)
    TextView tvGoodsOriPrice;
    @BindView(R.id.tv_goods_weight)
    TextView tvGoodsWeight;
    @BindView(R.id.tv_goods_price_change_tip)
    TextView tvGoodsPriceChangeTip;
    @BindView(R.id.tv_goods_other_info)
    TextView tvGoodsOtherInfo;
    @BindView(R.id.tv_goods_other_info2)
    TextView tvGoodsOtherInfo2;
    @BindView(R.id.iv_promotion_time_bg)
    ZImageView ivPromotionTimeBg;
    @BindView(R.id.iv_promotion_bg)
    ZImageView ivPromotionBg;
    @BindView(R.id.iv_promotion_title)
    ZImageView ivPromotionTitle;
    @BindView(R.id.tv_promotion_sub_title)
    TextView tvPromotionSubTitle;
    @BindView(R.id.countDownView)
    CountDownView countDownView;
    @BindView(R.id.rl_activity)
    RelativeLayout rlActivity;
    @BindView(R.id.grid_function)
    SimpleGridView gridFunction;
    @BindView(R.id.expand_text)
    ExpandableTextView expandText;
    @BindView(R.id.tvServiceContent)
    FlowLayout flServiceTags;
    @BindView(R.id.ll_item_list)
    LinearLayout llItemList;
    @BindView(R.id.rl_store_info)
    RelativeLayout rlStoreInfo;
    @BindView(R.id.iv_store_name)
    ZImageView ivStoreName;
    @BindView(R.id.tv_store_name)
    TextView tvStoreName;
    @BindView(R.id.iv_store_integrity)
    ZImageView ivStoreIntegrity;
    @BindView(R.id.tv_store_join_years)
    TextView tvStoreJoinYears;
    @BindView(R.id.tv_store_type)
    TextView tvStoreType;
    @BindView(R.id.btn_contact_shoper)
    Button btnContactShoper;
    @BindView(R.id.btn_shop_around)
    Button btnShopAround;
    @BindView(R.id.grid_store_other)
    MGridView gridStoreOther;
    @BindView(R.id.ll_recommend)
    LinearLayout llRecommend;
    @BindView(R.id.grid_recommend_goods)
    MGridView gridRecommendGoods;


    @BindView(R.id.slide_view)
    GoodsDetailSlider slideView;

    /**
     * Receiver for a tap on the selected-spec row; when none is set, that tap does nothing.
     */
    private OnActionCallBack onActionCallBack;

    /**
     * Set by onPause and cleared by onResume so onConfigurationChanged ignores rotation while the
     * screen is paused.
     */
    private boolean isPause;
    /**
     * The dialogs below are created on first use and kept, so later taps reuse one instance and
     * only rebind its data.
     */
    private GoodsVideoDialog dialog;
    private DialogView dialogView;
    private GoodsVoucherDialog goodsVoucherDialog;
    private GoodsAttributesDialog goodsAttributesDialog;
    private GoodsDetailServiceTagDialog serviceTagDialog;
    /**
     * These three views are looked up by hand in the constructor rather than bound by ButterKnife.
     */
    private RelativeLayout relatLayout;
    private TextView tvPrice;
    private TextView tvGoodsOtherInfo3;
    private AppStoreManager storeManager;


    public GoodsDetailFrontView(Context context) {
        this(context, null);
    }

    /**
     * Inflates the layout into this scroll view before binding, because ButterKnife.bind and the
     * findViewById calls can only resolve ids that are already in the hierarchy. Registering on
     * the event bus here is what lets downloadimgEnvent receive Download events.
     */
    public GoodsDetailFrontView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ScrollView.inflate(context, R.layout.view_goods_detail_front, this);
        ButterKnife.bind(this);
        relatLayout=findViewById(R.id.relat_layout);
        tvPrice=findViewById(R.id.tv_price);
        tvGoodsOtherInfo3=findViewById(R.id.tv_goods_other_info3);
        storeManager = AppStoreManager.getInstance();
        EventBusHelper.register(context, this);
    }

    @Override
    public void bind(final GoodsDetail data) {
        // When isIs_yuncang() is true, the full-width yen sign is stripped from goods_price so the
        // extra price block shows only the number; for example "￥12.50" becomes "12.50".
        if (data.isIs_yuncang()) {
            tvPrice.setText(data.goods_price.replace("￥",""));
            relatLayout.setVisibility(View.VISIBLE);
        } else {
            relatLayout.setVisibility(View.GONE);
        }
        //处理商品图片区域
        if (ListUtil.isNotEmpty(data.goods_image)) {
            slideView.setVisibility(View.VISIBLE);
            slideView.setIndicatorType(1);
            slideView.setIndicatorGravity(Gravity.BOTTOM | Gravity.RIGHT);
            slideView.setAutoSwitch(false);
            slideView.setGoodsVideo(data.video);
            GoodsVideo video = data.video;
            // The cover URL stays empty when the goods has no video object, so setImages is never
            // handed a null cover.
            String coverUrl = "";
            if (video != null) {
                coverUrl = video.getVideo_cover_url();
            }
            slideView.setImages(data.goods_video, coverUrl, data.goods_image);
            slideView.setOnSlideClickListener(new Slider.OnSlideClickListener() {
                @Override
                public void onSlideClick(Slider slider, int position) {
                    // Preview prefers the original-size images. If the tapped slide index lies
                    // past the end of that list, for example slide 3 when only 3 originals exist
                    // (indexes 0 to 2), preview opens at the first image instead.
                    if (ListUtil.isNotEmpty(data.goods_oriimage)) {
                        if (position >= ListUtil.size(data.goods_oriimage)) {
                            position = 0;
                        }
                        getContext().startActivity(PreviewImageActivity.getIntent(getContext(), data.goods_oriimage, position));
                    } else if (ListUtil.isNotEmpty(data.goods_image)) {
                        getContext().startActivity(PreviewImageActivity.getIntent(getContext(), data.goods_image, position));
                    }
                }
            });
        } else {
            slideView.setVisibility(View.GONE);
        }

        //处理复制
        tvCopy.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityFunction.copyText(getContext(), data.mobile_body);
            }
        });
        tvCopyTitle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityFunction.copyText(getContext(), data.goods_name);
            }
        });

        //处理标题价格区域
        tvGoodsTitle.setText(data.goods_name);
        tvGoodsSubTitle.setText(data.goods_subname);
        tvGoodsSubTitle.setVisibility(StringUtil.isNotBlank(data.goods_subname) ? View.VISIBLE : View.GONE);

        // A price containing "不可见" is shown as the raw text and the struck-through original price
        // is cleared. Otherwise both prices come from spuPriceShow with a "¥" prefix. When
        // spuPriceShow is null, neither text view is updated.
        if (StringUtil.contains(data.goods_price, "不可见")) {
            tvGoodsPrice.setText(data.goods_price);
            tvGoodsOriPrice.setText("");
        } else if (data.spuPriceShow != null) {
            tvGoodsPrice.setText("¥" + data.spuPriceShow.goods_price);
            tvGoodsOriPrice.setText("¥" + data.spuPriceShow.goods_marketprice);
        }

        //设置中划线并且是抗锯齿
        tvGoodsOriPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // Weight is shown per piece; a weight of "2.5" renders as "(2.5kg/件)".
        tvGoodsWeight.setText("(" + data.goods_weight + "kg/件)");
        // In " 价格波动  ..." index 0 is a space, 1 to 4 are the four label characters and 5 and 6 are
        // spaces. colorSpan receives range 1 to 5 with white, and the background span covers
        // indexes 0 to 5 (end 6 is exclusive), producing a white-on-red badge with one space of
        // padding on each side.
        CharSequence cs = CharSequenceUtil.colorSpan(" 价格波动" + "  " + "本品展示价格为不含税价，价格如有变化以门市取货价为准，如需发票统一由对应商家开具。", ColorUtil.parseColorOrDefault("#ffffff"), 1, 5);
        SpannableStringBuilder ss = new SpannableStringBuilder(cs);
        ss.setSpan(new BackgroundColorSpan(ColorUtil.parseColorOrDefault("#EE5767")), 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvGoodsPriceChangeTip.setText(ss);
        String[] goods_otherinfo = data.goods_otherinfo;
        // Up to three extra-info lines are filled in array order. Lines beyond the array length,
        // or all three when the array is null, keep whatever text they already had.
        if (goods_otherinfo != null) {
            if (goods_otherinfo.length > 0) {
                tvGoodsOtherInfo.setText(goods_otherinfo[0]);
            }
            if (goods_otherinfo.length > 1) {
                tvGoodsOtherInfo2.setText(goods_otherinfo[1]);
            }
            if (goods_otherinfo.length > 2) {
                tvGoodsOtherInfo3.setText(goods_otherinfo[2]);
            }
        }


        //处理活动
        GoodsDetail.GoodsActivity activity_time = data.activity_time;
        // The promotion banner appears only when the goods carries activity_time; its remaining
        // time drives the countdown view.
        if (activity_time != null) {
            rlActivity.setVisibility(View.VISIBLE);
            ivPromotionBg.load(activity_time.backgroundimg);
            ivPromotionTitle.load(activity_time.activity_titleimg);
            ivPromotionTimeBg.load(activity_time.rightimg);
            tvPromotionSubTitle.setText(activity_time.activity_subtitle);
            countDownView.setCountDown(activity_time.activity_lefttime);
        } else {
            rlActivity.setVisibility(View.GONE);
        }
        // The expandable description is hidden when mobile_body is null or empty.
        if (StringUtil.isNotEmpty(data.mobile_body)) {
            expandText.setVisibility(View.VISIBLE);
            expandText.setText(data.mobile_body);
        } else {
            expandText.setVisibility(View.GONE);
        }

        // These four helpers each handle their own show/hide state, so bind can be called again
        // with new data.
        initFunction(data);//处理商品功能，图标部分
        initItemList(data);//处理规格选项、服务、参数、满减部分
        initServiceTas(data);//服务内容
        initStoreInfo(data);//处理商家信息
    }

    /**
     * Builds the icon grid of per-goods actions from goods_functions and routes taps by func_name.
     * follow() calls this again after toggling the favourite so the favourite icon and label are
     * redrawn from the new state.
     */
    private void    initFunction(final GoodsDetail goods) {
        // The grid is only made visible here and is never hidden in this method, so an empty list
        // relies on the layout's initial visibility.
        if (ListUtil.isNotEmpty(goods.goods_functions)) {
            gridFunction.setVisibility(View.VISIBLE);
        }
        gridFunction.setAdapter(new SimpleGridView.Adapter() {
            @Override
            public int getCount() {
                return ListUtil.size(goods.goods_functions);
            }

            @Override
            public int getMaxColumn() {
                // Column count is the number of functions capped at 5; 3 functions give 3 columns,
                // and 7 give 5 columns over two rows.
                return ListUtil.size(goods.goods_functions) <= 5 ? ListUtil.size(goods.goods_functions) : 5;
            }

            @Override
            public View getView(Context context, int position) {
                //处理其他功能部分
                final GoodsDetail.Function function = goods.goods_functions.get(position);
                View view = View.inflate(context, R.layout.item_goods_detail_function, null);
                ZImageView ivIcon = ViewUtil.findView(view, R.id.iv_icon);
                TextView tvName = ViewUtil.findView(view, R.id.tv_name);
                tvName.setText(function.func_title);
                // The favourite entry ignores func_title and func_icon and shows a local icon plus
                // a label chosen by isCollection(). The feedback entry uses a local icon. Every
                // other entry loads its icon from func_icon.
                if (StringUtil.equals(function.func_name, "collection")) {//是否收藏
                    if (goods.isCollection()) {
                        ivIcon.loadRes(R.mipmap.ic_collection_sel);
                        tvName.setText("已收藏");
                    } else {
                        ivIcon.loadRes(R.mipmap.ic_collection_nor);
                        tvName.setText("未收藏");
                    }
                } else if (StringUtil.equals(function.func_name, "productFeedback")) {
                    ivIcon.loadRes(R.mipmap.icon_product_feedback);
                } else {
                    ivIcon.load(function.func_icon);
                }
                return view;
            }
        });
        gridFunction.setOnItemClickListener(new SimpleGridView.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                final GoodsDetail.Function function = goods.goods_functions.get(position);
                if (StringUtil.equals(function.func_name, "collection")) {//是否收藏
                    follow(goods);
                } else if (StringUtil.equals(function.func_name, "share")) {//分享
                    // The permission explanation dialog is shown only while the
                    // "isFirstRequstPermission" flag is unset and neither the camera nor the
                    // storage permission has been recorded. Setting the flag right after means it
                    // appears at most once per install.
                    if (!SettingManager.getBoolean("isFirstRequstPermission") &
                            (!SettingManager.getBoolean(Manifest.permission.CAMERA)
                                    & !SettingManager.getBoolean(Manifest.permission.WRITE_EXTERNAL_STORAGE))) {
                        //首次请求权限，需要说明用处跟使用场景
                        ZPermissionMemoDialog dialog = ZPermissionMemoDialog.create((Activity) getContext());
                        dialog.setMessage("权限使用说明：\n用于下载图片场景");
                        dialogView = dialog.show();
                        SettingManager.putBoolean("isFirstRequstPermission", true);
                    }
                    // Each permission name in the report, granted or denied, is recorded as true
                    // in settings, and the explanation dialog is closed once results arrive.
                    MultiplePermissionsListener multiplePermissionsListener = new MultiplePermissionsListener() {
                        @Override
                        public void onPermissionsChecked(MultiplePermissionsReport report) {
                            List<PermissionDeniedResponse> deniedPermissionResponses = report.getDeniedPermissionResponses();
                            List<PermissionGrantedResponse> grantedPermissionResponses = report.getGrantedPermissionResponses();
                            if (ListUtil.isNotEmpty(grantedPermissionResponses)) {
                                for (PermissionGrantedResponse response : grantedPermissionResponses) {
                                    if (response == null) {
                                        continue;
                                    }
                                    String permissionName = response.getPermissionName();
                                    SettingManager.putBoolean(permissionName, true);
                                }
                            }
                            if (ListUtil.isNotEmpty(deniedPermissionResponses)) {
                                for (PermissionDeniedResponse response : deniedPermissionResponses) {
                                    if (response == null) {
                                        continue;
                                    }
                                    String permissionName = response.getPermissionName();
                                    SettingManager.putBoolean(permissionName, true);
                                }
                            }
                            if (dialogView != null) {
                                dialogView.dismiss();
                            }
                            // Sharing proceeds only when every requested permission is granted.
                            // Storage folders are prepared first, then the share screen opens with
                            // the description, or with the goods name when the description is
                            // empty.
                            if (report.areAllPermissionsGranted()) {
                                FileTools.initStorageDirs("TextileMall");
                                String shareText = StringUtil.isEmpty(goods.mobile_body) ? goods.goods_name : goods.mobile_body;
                                getContext().startActivity(GoodsImageShareActivity.getIntent(getContext(), goods.goods_commonid, shareText));
                            } else {
                                ToastUtil.show((Activity) getContext(), "请在设置中开启应用权限");
                            }
                        }

                        // Continues straight to the system prompt without showing extra rationale
                        // and closes the explanation dialog.
                        @Override
                        public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
                            permissionToken.continuePermissionRequest();
                            if (dialogView != null) {
                                dialogView.dismiss();
                            }
                        }
                    };
                    // Only the external-storage write permission is requested, even though the
                    // first-time check above also looks at the camera flag.
                    Dexter.withActivity((Activity) getContext())
                            .withPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .withListener(multiplePermissionsListener)
                            .check();
                } else if (StringUtil.equals(function.func_name, "downloadimg")) {//下载图片
                    // Download list puts original images first, then body images; either list may
                    // be absent, and the screen opens even if both are.
                    ArrayList<String> downloadimageList = new ArrayList<>();
                    if (ListUtil.isNotEmpty(goods.goods_oriimage)) {
                        downloadimageList.addAll(goods.goods_oriimage);
                    }
                    if (ListUtil.isNotEmpty(goods.goods_body_img)) {
                        downloadimageList.addAll(goods.goods_body_img);
                    }
                    getContext().startActivity(DownloadPrintActivity.getIntent(getContext(), goods.goods_commonid, downloadimageList));
                } else if (StringUtil.equals(function.func_name, "copy")) {//复制
                    String shareText = StringUtil.isEmpty(goods.mobile_body) ? goods.goods_name : goods.mobile_body;
                    ActivityFunction.copyText(getContext(), shareText);
                } else if (StringUtil.equals(function.func_name, "productFeedback")) {
                    //商品纠错
                    if (goods.store_info == null) {
                        ToastUtil.show(getContext(), "店铺信息为空,无法反馈");
                        return;
                    }
                    ProductFeedbackDialog.create(getContext(), goods.store_info.store_name, goods.goods_name)
                            .setRightButtonClickListener(new ProductFeedbackDialog.OnSureClickListener() {
                                @Override
                                public void onClick(View rightButton, int feedback_type, String feedback_content) {
                                    // An empty reason shows a toast and sends nothing.
                                    if (StringUtil.isEmpty(feedback_content)) {
                                        ToastUtil.show(getContext(), "请补充纠错原因");
                                        return;
                                    }
                                    // Request body carries the reason, its type, both goods ids
                                    // and the store id; the only visible result on success is a
                                    // toast, and loading is turned off so no loading dialog is
                                    // shown.
                                    ArrayMap<String, Object> map = new ArrayMap<>();
                                    map.put("content", feedback_content);
                                    map.put("feedback_type", feedback_type);
                                    map.put("goods_id", goods.goods_id);
                                    map.put("goods_commonid", goods.goods_commonid);
                                    map.put("store_id", goods.store_info.store_id);
                                    DataMiner magicMiner = ZData.create(GoodsMiners.class).productFeedback(map, new DataMiner.DataMinerObserver() {
                                        @Override
                                        public void onDataSuccess(DataMiner dataMiner) {
                                            ToastUtil.show(getContext(), "提交成功");
                                        }

                                        @Override
                                        public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                                            return false;
                                        }
                                    });
                                    magicMiner.setShowLoading(false);
                                    magicMiner.start();
                                }
                            })
                            .show();
                } else {
                    // Any other func_name is treated as a route and opened from its href.
                    Router.open(getContext(), function.href);
                }
            }
        });
    }

    /**
     * 收藏
     *
     * @param goods
     */
    private void follow(final GoodsDetail goods) {
        // When not logged in, login runs first and this method calls itself again on success, so
        // the toggle continues after login without another tap.
        if (!LoginManager.isLogin()) {
            LoginManager.login(getContext(), new Runnable() {
                @Override
                public void run() {
                    follow(goods);
                }
            });
            return;
        }
        // The loading dialog opens before either request and is dismissed on the UI thread on both
        // the success and the error path.
        LoadingDialog.show(getContext());
        // Chooses add or remove from the current favourite state. On success isCollection is
        // flipped (1 after adding, 0 after removing) and the grid is rebuilt so its icon and label
        // follow.
        if (!goods.isCollection()) {
            ZData.create(AccountMiners.class).addFavorite("goods", goods.goods_id, new DataMiner.DataMinerObserver() {
                @Override
                public void onDataSuccess(DataMiner dataMiner) {
                    final BaseDataEntity entity = dataMiner.getData();
                    TaskUtil.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            LoadingDialog.dismiss();
                            goods.isCollection = 1;
                            initFunction(goods);
                            ToastUtil.show(getContext(), entity.getResponseMsg());
                        }
                    });
                }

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
            }).start();
        } else {
            ZData.create(AccountMiners.class).delFavorite("goods", goods.goods_id, new DataMiner.DataMinerObserver() {
                @Override
                public void onDataSuccess(DataMiner dataMiner) {
                    final BaseDataEntity entity = dataMiner.getData();
                    TaskUtil.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            LoadingDialog.dismiss();
                            goods.isCollection = 0;
                            initFunction(goods);
                            ToastUtil.show(getContext(), entity.getResponseMsg());
                        }
                    });
                }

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
            }).start();
        }
    }

    /**
     * Sets up the rows under the price block: selected spec, attributes, a fixed stock notice,
     * related entries, and vouchers; the gift row is always hidden.
     */
    private void initItemList(final GoodsDetail goods) {
        //规格选项
        ViewGroup rlGoodsSpec = ViewUtil.findView(llItemList, R.id.rl_goods_spec);
        // setSpecInfo also stores goods into the detail field that downloadimgEnvent reads.
        setSpecInfo(goods);
        rlGoodsSpec.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onActionCallBack != null) {
                    onActionCallBack.showCart();
                }
            }
        });

        //参数
        RelativeLayout rlGoodsAttr = ViewUtil.findView(llItemList, R.id.rl_goods_attr);
        ArrayList<String> goods_attributes = goods.goods_attributes;
        // The attributes row shows when the list exists, even if it is empty; only a null list
        // hides it.
        if (goods_attributes != null) {
            initItemData(rlGoodsAttr, "参数", "");
            rlGoodsAttr.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    showGoodsAttributesDialog(goods.goods_attributes);
                }
            });
        } else {
            rlGoodsAttr.setVisibility(GONE);
        }

        //商品提示
        TextView tvGoodsTipContent = ViewUtil.findView(llItemList, R.id.tv_goods_tip_content);
        // The tip is 26 characters long and range 14 to 26 passed to colorSpan starts at "定制", so
        // the second clause through the final exclamation mark is the highlighted part.
        String tip = "下单前请与商家联系是否有货，定制产品请联系商家发货！";
        int startIndex = 14;
        int endIndex = 26;
        String colorValue = "#EE5767";
        CharSequence cs = CharSequenceUtil.colorSpan(tip, ColorUtil.parseColorOrDefault(colorValue), startIndex, endIndex);
        tvGoodsTipContent.setText(cs);

        //推荐使用
        initRelationList(goods);

        //满件赠
        RelativeLayout rlGoodsPresent = ViewUtil.findView(llItemList, R.id.rl_goods_present);
        rlGoodsPresent.setVisibility(View.GONE);

        //优惠券
        RelativeLayout rlGoodsVoucher = ViewUtil.findView(llItemList, R.id.rl_goods_voucher);
        VoucherModel voucher = goods.voucher;
        // The voucher row requires at least one voucher; tapping it does nothing when the goods
        // has no store_info, because the dialog needs the store id.
        if (voucher != null && ListUtil.isNotEmpty(voucher.getVouchers())) {
            initItemData(rlGoodsVoucher, goods.voucher.getTitle(), "");
            rlGoodsVoucher.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    final GoodsDetail.StoreInfo store =goods.store_info;
                    if (store==null){
                        return;
                    }
                    showGoodsVoucherDialog(store.store_id, goods.voucher.getVouchers());
                }
            });
        } else {
            rlGoodsVoucher.setVisibility(GONE);
        }
    }

    /**
     * Rebuilds the related-entry rows from relation_list. Clearing the container first keeps a
     * re-bind from stacking duplicate rows.
     */
    private void initRelationList(final GoodsDetail goods) {//推荐使用
        LinearLayout recommendsList = ViewUtil.findView(llItemList, R.id.relation_list);
        recommendsList.removeAllViews();
        if (ListUtil.isEmpty(goods.relation_list)) {
            recommendsList.setVisibility(GONE);
            return;
        }
        int size = ListUtil.size(goods.relation_list);
        // Each row is 40dp high, with a 1 pixel top margin between rows (the margin is not
        // converted from dp).
        int height = DensityUtil.dip2px(getContext(), 40);
        for (int i = 0; i < size; i++) {
            View itemView = View.inflate(getContext(), R.layout.include_goods_detail_item, null);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
            params.setMargins(0, 1, 0, 0);
            final GoodsDetail.Promotion promotion = goods.relation_list.get(i);
            initItemData((ViewGroup) itemView, promotion.title, promotion.description);
            itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tag "VIDEO" opens the video dialog and tag "URI" opens href; rows with any
                    // other tag do nothing when tapped.
                    if (StringUtil.equals(promotion.tag, "VIDEO")) {//视频
                        // The video dialog is created and given the goods common id only on first
                        // tap; later taps reuse it unchanged.
                        if (dialog == null) {
                            dialog = new GoodsVideoDialog(getContext());
                            dialog.setGoodsCommonId(goods.goods_commonid);
                        }
                        dialog.show();
                    } else if (StringUtil.equals(promotion.tag, "URI")) {
                        Router.open(getContext(), promotion.href);
                    }
                }
            });
            recommendsList.addView(itemView, params);
        }
    }

    /**
     * Makes an item row visible and writes its title and subtitle; used for the attributes,
     * related and voucher rows, which share these two view ids.
     */
    private void initItemData(ViewGroup itemGroup, String title, String content) {
        itemGroup.setVisibility(View.VISIBLE);
        TextView tvItemTitle = ViewUtil.findView(itemGroup, R.id.tv_item_title);
        TextView tvItemSubTitle = ViewUtil.findView(itemGroup, R.id.tv_item_sub_title);
        tvItemTitle.setText(title);
        tvItemSubTitle.setText(content);
    }

    /**
     * 服务内容
     */
    private void initServiceTas(final GoodsDetail goods) {
        if (ListUtil.isNotEmpty(goods.service_tags)) {
            flServiceTags.removeAllViews();
            flServiceTags.setVisibility(VISIBLE);
            int pctureSize = 0;
            for (int i = 0; i < goods.service_tags.size(); i++) {
                final GoodsDetail.ServiceTag serviceTag = goods.service_tags.get(i);
                View itemView = View.inflate(getContext(), R.layout.item_goods_service_tag, null);
                ZImageView iv_tag = ViewUtil.findView(itemView, R.id.iv_tag);
                iv_tag.load(serviceTag.icon);
                TextView tvName = ViewUtil.findView(itemView, R.id.tv_tag_name);
                tvName.setText(serviceTag.name);
                // Each tag reuses the one service-tag dialog, rebinding it to the tapped tag
                // before showing.
                itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (serviceTagDialog == null) {
                            serviceTagDialog = new GoodsDetailServiceTagDialog(getContext());
                        }
                        serviceTagDialog.setData(serviceTag);
                        serviceTagDialog.show();
                    }
                });
                pctureSize = DensityUtil.dip2px(getContext(), 15);
                MarginLayoutParams margin = new FlowLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                margin.setMargins(pctureSize, pctureSize, 0, 0);
                itemView.setLayoutParams(margin);
                flServiceTags.addView(itemView);
            }
        } else {
            flServiceTags.setVisibility(GONE);
        }
    }

    /**
     * Fills the store card from store_info. The card is hidden when store_info is null or when the
     * app-store manager reports stores as hidden, and the method returns before touching any store
     * field.
     */
    private void initStoreInfo(final GoodsDetail data) {
        //店铺信息
        if (data.store_info == null || storeManager.isStoreHidden()) {
            rlStoreInfo.setVisibility(View.GONE);
            return;
        }
        final GoodsDetail.StoreInfo storeInfo = data.store_info;

        rlStoreInfo.setVisibility(View.VISIBLE);
        ivStoreName.load(storeInfo.store_avatar);
        tvStoreName.setText(storeInfo.store_name);
        ivStoreIntegrity.load(storeInfo.join_years.icon);
        tvStoreJoinYears.setText(storeInfo.join_years.year);

        //店铺标签
        int bg_color = ColorUtil.parseColorOrDefault(ColorUtil.ensureHashPrefix(storeInfo.store_lv.bg_color));
        int font_color = ColorUtil.parseColorOrDefault(ColorUtil.ensureHashPrefix(storeInfo.store_lv.font_color));
        // font_bordercolor is parsed but nothing below uses it.
        int font_bordercolor = ColorUtil.parseColorOrDefault(ColorUtil.ensureHashPrefix(storeInfo.store_lv.font_bordercolor));
        int radius = DensityUtil.dip2px(getContext(), Integer.valueOf(storeInfo.store_lv.radius));
        tvStoreType.setTextColor(font_color);
        tvStoreType.setText(storeInfo.store_lv.func_name);
        GradientDrawable gradientDrawable = ColorPhraseUtil.createSolidDrawable(radius, bg_color);
        tvStoreType.setBackground(gradientDrawable);
        btnContactShoper.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Contact falls back to a toast when the store has no contact link.
                if (StringUtil.isBlank(storeInfo.store_qq_href)) {
                    ToastUtil.show(getContext(), R.string.no_shop_qq_contact);
                } else {
                    ActivityFunction.openUrl(getContext(), storeInfo.store_qq_href);
                }
            }
        });
        // The "shop around" button and the store-name row open the same store detail screen.
        btnShopAround.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                getContext().startActivity(StoreDetailActivity.getIntent(getContext(), storeInfo.store_id));
            }
        });
        findViewById(R.id.rl_store_name).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                getContext().startActivity(StoreDetailActivity.getIntent(getContext(), storeInfo.store_id));
            }
        });
        ArrayList<String> othersinfo = storeInfo.othersinfo;
        // The grid uses one column per entry, so all entries share one row. When there are none it
        // becomes INVISIBLE rather than GONE, so the space stays reserved.
        if (ListUtil.isNotEmpty(othersinfo)) {
            gridStoreOther.setVisibility(View.VISIBLE);
            gridStoreOther.setNumColumns(othersinfo.size());
            gridStoreOther.setHorizontalSpacing(DensityUtil.dip2px(getContext(), 20));
            StoreOtherAdapter adapter = new StoreOtherAdapter(getContext());
            adapter.setData(othersinfo);
            gridStoreOther.setAdapter(adapter);
        } else {
            gridStoreOther.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Reuses a single voucher dialog, rebinding the store id and list on every call before
     * showing.
     */
    private void showGoodsVoucherDialog(String storeID, ArrayList<Voucher> vouchers) {
        if (goodsVoucherDialog == null) {
            goodsVoucherDialog = new GoodsVoucherDialog(getContext());
        }
        goodsVoucherDialog.bindData(storeID, vouchers);
        goodsVoucherDialog.show();
    }

    /**
     * Reuses a single attributes dialog, rebinding the attribute list on every call before
     * showing.
     */
    private void showGoodsAttributesDialog(ArrayList<String> picks) {
        if (goodsAttributesDialog == null) {
            goodsAttributesDialog = new GoodsAttributesDialog(getContext());
        }
        goodsAttributesDialog.bindData(picks);
        goodsAttributesDialog.show();
    }

    /**
     * Shows each store info string split at ":" into title and subtitle; "Rating:4.8" gives
     * "Rating" and "4.8".
     */
    class StoreOtherAdapter extends CommonAdapter<String> {

        public StoreOtherAdapter(Context context) {
            super(context, R.layout.item_goods_store_other);
        }

        @Override
        public void convert(ViewHolder holder, String infoStr) {
            String[] title2 = infoStr.split(":");
            TextView tvTitle = holder.getView(R.id.tv_title);
            TextView tv_sub_title = holder.getView(R.id.tv_sub_title);
            tvTitle.setText(title2[0]);
            // Without a ":" the whole string is the title and the subtitle is left untouched.
            if (title2.length > 1) {
                tv_sub_title.setText(title2[1]);
            }
        }
    }

    /**
     * Public entry for the host: fetches recommendations for a goods id without a loading dialog
     * and fills the grid on the UI thread when the response has a model. An error or a null model
     * leaves the grid as it was.
     */
    public void getRecommendGoods(String goods_id) {
        //请求猜你喜欢
        DataMiner recommendminer = ZData.create(GoodsMiners.class).getRecommendGoods(goods_id, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(final DataMiner dataMiner) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        GoodsMiners.PhpRecommendGoodsEntity entity = (GoodsMiners.PhpRecommendGoodsEntity) dataMiner.getData();
                        PhpRecommendGoodsModel model = entity.getResponseData();
                        if (model != null) {
                            initRecommend(model);
                        }
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                return false;
            }
        });
        recommendminer.setShowLoading(false);
        recommendminer.start();
    }

    /**
     * Shows at most six recommendations in a 3-column grid, so two rows with 5dp gaps; 10 results
     * show only the first 6. An empty result hides the grid.
     */
    private void initRecommend(PhpRecommendGoodsModel model) {
        if (ListUtil.isEmpty(model.getRecommend())) {
            gridRecommendGoods.setVisibility(View.GONE);
        } else {
            List<PhpRecommendGoodsModel.RecommendBean> recommendbeans = new ArrayList<>();
            int recommendSize = ListUtil.size(model.getRecommend());
            if (recommendSize > 6) {
                for (int i = 0; i < 6; i++) {
                    recommendbeans.add(model.getRecommend().get(i));
                }
            } else {
                recommendbeans.addAll(model.getRecommend());
            }
            gridRecommendGoods.setVisibility(View.VISIBLE);
            gridRecommendGoods.setNumColumns(3);
            gridRecommendGoods.setVerticalSpacing(DensityUtil.dip2px(getContext(), 5));
            gridRecommendGoods.setHorizontalSpacing(DensityUtil.dip2px(getContext(), 5));
            RecommendGoodsAdapter adapter = new RecommendGoodsAdapter(getContext());
            adapter.setData(recommendbeans);
            gridRecommendGoods.setAdapter(adapter);
        }
    }

    /**
     * Binds image, name and formatted "¥" price for each recommended goods; tapping an item opens
     * its href.
     */
    class RecommendGoodsAdapter extends CommonAdapter<PhpRecommendGoodsModel.RecommendBean> {

        public RecommendGoodsAdapter(Context context) {
            super(context, R.layout.item_recommend_goods);
        }

        @Override
        public void convert(ViewHolder holder, final PhpRecommendGoodsModel.RecommendBean data) {
            ZImageView iv_goods_image = holder.getView(R.id.iv_goods_image);
            TextView tv_title = holder.getView(R.id.tv_title);
            TextView tv_price = holder.getView(R.id.tv_price);
            iv_goods_image.load(data.getGoods_image());
            tv_title.setText(data.getGoods_name());
            tv_price.setText("¥" + StringUtil.formatPrice(data.getGoods_price()));
            holder.getConvertView().setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Router.open(getContext(), data.getHref());
                }
            });
        }
    }

    /**
     * Runs on the main thread for each Download event delivered through the bus registration made
     * in the constructor. It reports a download for the goods stored in the detail field and
     * ignores the response.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void downloadimgEnvent(Download download) {

        DataMiner downloadimagenumber = ZData.create(GoodsMiners.class).downloadimgtimes2(detail.goods_commonid, 0, 1, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                return false;
            }
        });
        downloadimagenumber.setShowLoading(false);
        downloadimagenumber.start();
    }

    /**
     * Lets the slider leave its auto-landscape mode first, then returns true only when the video
     * player was in a full-window state and left it, meaning the host should not close the screen.
     */
    public boolean onBackPressed() {
        if (slideView != null && slideView.getListNeedAutoLand()) {
            slideView.onBackPressed();
        }
        if (GSYVideoManager.backFromWindowFull(getContext())) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Forwarded by the host. Orientation handling reaches the slider only when it uses
     * auto-landscape and the screen is not paused, and it requires the view's context to be a
     * BaseActivity.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (slideView != null && slideView.getListNeedAutoLand() && !isPause) {
            slideView.onConfigurationChanged((BaseActivity) getContext(), newConfig);
        }
    }

    /**
     * Not a View callback; the host must call it to release all player videos and the slider's
     * resources.
     */
    protected void onDestroy() {
        GSYVideoManager.releaseAllVideos();
        if (slideView != null) {
            slideView.onDestroy();
        }
    }

    /**
     * Host-driven pause of the player; it also marks the view paused for onConfigurationChanged.
     */
    protected void onPause() {
        GSYVideoManager.onPause();
        isPause = true;
    }

    /**
     * Host-driven resume of the player; it clears the paused mark.
     */
    protected void onResume() {
        GSYVideoManager.onResume();
        isPause = false;
    }

    public void setOnActionCallBack(OnActionCallBack onActionCallBack) {
        this.onActionCallBack = onActionCallBack;
    }

    /**
     * Callback for the spec row tap, used by the host to open its cart or spec picker.
     */
    public interface OnActionCallBack {
        void showCart();
    }

    /**
     * Public so the host can refresh the selected-spec row after a new selection without
     * re-binding everything. goods_spec_sel holds the spec text at index 0 and the count at index
     * 1; the count defaults to "1", so {"Red"} shows "Red" and "共1".
     */
    public void setSpecInfo(GoodsDetail goods) {
        if (goods == null) {
            return;
        }
        this.detail = goods;
        String spec = "";
        String specsnumber = "1";
        if (goods.goods_spec_sel != null) {
            if (goods.goods_spec_sel.length > 0) {
                spec = goods.goods_spec_sel[0];
            }
            if (goods.goods_spec_sel.length > 1) {
                specsnumber = goods.goods_spec_sel[1];
            }
        }
        ViewGroup rlGoodsSpec = ViewUtil.findView(llItemList, R.id.rl_goods_spec);
        TextView tvItemTitle = ViewUtil.findView(rlGoodsSpec, R.id.tv_item_title);
        TextView spec_count = ViewUtil.findView(rlGoodsSpec, R.id.spec_count);
        LinearLayout ll_images = ViewUtil.findView(rlGoodsSpec, R.id.ll_images);
        ViewGroup ll_spec_detail = ViewUtil.findView(rlGoodsSpec, R.id.ll_spec_detail);
        // Old thumbnails are removed so repeated calls do not append more images.
        ll_images.removeAllViews();
        tvItemTitle.setText("已选");
        TextView tv_spec = ViewUtil.findView(rlGoodsSpec, R.id.tv_spec);
        TextView tv_number = ViewUtil.findView(rlGoodsSpec, R.id.tv_number);
        if (StringUtil.isNotEmpty(spec)) {
            tv_spec.setText(spec);
            tv_number.setText("共" + specsnumber);
        } else {
            tv_spec.setText("暂无选择");
            tv_number.setText("");
        }
        ArrayList<String> specIds = goods.getSpecImageTop();
        int specCount = goods.getSpecCount();
        // Thumbnails appear only when there are at least two image entries and more than one spec;
        // each is a square rounded image with a 3dp right margin, added in list order.
        if (ListUtil.size(specIds) > 1 && specCount > 1) {
            ll_spec_detail.setVisibility(View.VISIBLE);
            spec_count.setText("共" + specCount + "种颜色可选");
            int pctureSize = 0;
            for (int i = 0; i < specIds.size(); i++) {
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
                pctureSize = DensityUtil.dip2px(getContext(), 3);
                lp.setMargins(0, 0, pctureSize, 0);
                ZImageView zImageView = new ZImageView(getContext());
                zImageView.setLayoutParams(lp);
                zImageView.placeholder(R.drawable.bg_default).ratio(1).asRoundRect(DensityUtil.dip2px(getContext(), 5)).load(specIds.get(i));
                ll_images.addView(zImageView);
            }
        } else {
            ll_spec_detail.setVisibility(View.GONE);
        }
    }
}
