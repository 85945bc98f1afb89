/*
 * Home page of the shopping mall, shown as a Page inside a pager; it inflates its layout, binds
 * child views and registers itself for events. Construction shows the stored site name, tints the
 * search bar by channel and fetches the site list, which may open the site picker. Picking a site
 * writes the choice to settings and Config, then posts a SwitchSiteEvent; this view receives it to
 * retitle, recolor and refresh the main list. Each page show may fetch a red packet, limited by a
 * stored next-show time. Taps route through onViewClicked to scanning behind a permission request,
 * calling, chat, image search, search, back-to-top or the site picker.
 */
package com.dorrodor.textile.shoppingmall.view.home;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.xys.libzxing.zxing.activity.CaptureActivity;
import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.R2;
import com.dorrodor.textile.shoppingmall.activities.SearchActivity;
import com.dorrodor.textile.shoppingmall.model.SiteListModel;
import com.dorrodor.textile.shoppingmall.model.home.RedPacketBean;
import com.dorrodor.textile.shoppingmall.service.HomeMiners;
import com.dorrodor.textile.shoppingmall.utils.SiteListManager;
import com.dorrodor.textile.shoppingmall.view.SwitchSiteDialog;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.viewpager.Page;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StatusBarUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.activity.BaseActivity;
import com.jalrator.textile.common.config.Config;
import com.jalrator.textile.common.eventbus.EventBusHelper;
import com.jalrator.textile.common.eventbus.SwitchSiteEvent;
import com.jalrator.textile.common.eventbus.ZhiCi;
import com.jalrator.textile.common.router.Router;
import com.jalrator.textile.common.servicer.ServiceUtil;
import com.jalrator.textile.common.setting.SettingManager;
import com.jalrator.textile.common.tools.ActivityFunction;
import com.jalrator.textile.common.tools.Generator;
import com.jalrator.textile.common.ui.dialog.DialogView;
import com.jalrator.textile.common.ui.dialog.ZPermissionMemoDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShoppingMallView extends RelativeLayout implements Page
{
    /**
     * Settings key for an epoch-millis time before which no red packet is shown; with the default
     * of 0, the first check always passes.
     */
    private static final String KEY_SHOW_TIME="RedPacketShowTime";

    @BindView(R2.id.view_offset)
    View vOffset;
    @BindView(R2.id.mall_view)
    ShoppingMallMainView mallMainView;
    @BindView(R2.id.tv_robot)
    TextView tvRobot;
    @BindView(R2.id.iv_robot)
    ImageView ivRobot;
    @BindView(R2.id.iv_scanning)
    ImageView ivScanning;
    @BindView(R2.id.tv_site)
    TextView tvSite;
    @BindView(R2.id.search_view)
    RelativeLayout searchView;
    @BindView(R2.id.tv_search)
    TextView tvSearch;
    @BindView(R2.id.tv_cur_position_site)
    TextView tvCurPositionSite;
    @BindView(R2.id.tv_switch_side)
    TextView tvSwitchSide;
    @BindView(R2.id.rl_switch_site)
    RelativeLayout rlSwitchSite;
    @BindView(R2.id.iv_take_picture)
    ImageView ivTakePicture;
    @BindView(R2.id.bg_title)
    ZImageView bgTitle;
    @BindView(R2.id.iv_to_top)
    ImageView ivToTop;

    /**
     * Inline red-packet image, used when the packet's showtype is anything other than "1".
     */
    @BindView(R2.id.view_red_packet)
    RedPacketImageView viewRedPacket;

    /**
     * Group name joined directly to child name with no separator, as shown in tvSite and rebuilt
     * by onSwitchSiteEvent.
     */
    private String curSiteName;

    public ShoppingMallView(Context context)
    {
        // Delegates to the attribute constructor with null attrs, so both construction paths share
        // one setup.
        this(context, null);
    }

    public ShoppingMallView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        // Inflating must come before binding, since binding looks up the inflated children by id
        // and fails on missing ones.
        inflate(context, R.layout.shopping_mall_view, this);
        ButterKnife.bind(this);
        // Registration lets onSwitchSiteEvent and ZhiciEnvent receive events from here on.
        EventBusHelper.register(context, this);
        mallMainView.setBackgroundResource(R.color.common_bg_dark);
        mallMainView.setViewBack2Top(ivToTop);
        ivScanning.setVisibility(GONE);
        ivRobot.setVisibility(GONE);
        tvRobot.setVisibility(GONE);
        tvSite.setVisibility(VISIBLE);
        // Fallback names apply when no site has been saved yet.
        curSiteName = SettingManager.getString("groupSiteName", "常熟") +
                SettingManager.getString("childSiteName", "男装");
        // Title and colors are applied from current settings before the site list request is sent,
        // so the header is filled even if that request fails.
        switchSite();
        getPageSiteList();
    }

    private void loadRedPacket()
    {
        // Throttle: while the current time is before the stored next-show time, no request is made
        // at all.
        long value = SettingManager.getLong(KEY_SHOW_TIME, 0);
        if (System.currentTimeMillis() < value){
            return;
        }
        DataMiner miner = ZData.create(HomeMiners.class).getReadPacket(new DataMiner.DataMinerObserver()
        {
            @Override
            public void onDataSuccess(DataMiner dataMiner)
            {
                // The cast assumes the red-packet request yields a RedPacketEntity; a null bean
                // ends the handling quietly.
                final RedPacketBean bean = ((HomeMiners.RedPacketEntity) dataMiner.getData()).getResponseData();
                if (bean==null){
                    return;
                }
                // Only an isshow value of exactly "1" lets the packet through.
                if (!StringUtil.isEqual(bean.isshow,"1")){
                    return;
                }
                // View and dialog work is moved onto the UI thread because the observer may be
                // called off it.
                TaskUtil.runOnUiThread(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        // A second request made before the first answer (create, then resume) finds the
                        // next-show time already set and shows nothing.
                        if(getContext()==null || System.currentTimeMillis() < SettingManager.getLong(KEY_SHOW_TIME, 0)){
                            return;
                        }
                        // A showtype of "1" opens a dialog; any other value shows the inline
                        // image. The next-show time below is now plus intervaltime hours; for
                        // example, intervaltime 24 gives 24 × 3,600,000 = 86,400,000 ms. The 60L
                        // keeps that product in long arithmetic, so large intervals do not
                        // overflow int.
                        if (StringUtil.isEqual(bean.showtype, "1")) {
                            RedPacketDialog dialog = RedPacketDialog.BuildeDialog(getContext());
                            dialog.bind(bean);
                            dialog.show();
                        } else {
                            viewRedPacket.bind(bean);
                            viewRedPacket.setVisibility(VISIBLE);
                        }
                        // 记录下次允许展示红包的时间
                        SettingManager.putLong(KEY_SHOW_TIME, System.currentTimeMillis() + bean.intervaltime * 60L * 60 * 1000);
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError)
            {
                return true;
            }
        });

        // The observer above runs only after start; nothing is shown synchronously.
        miner.start();
    }

    private void showSwitchSiteDialog()
    {
        // The picker opens only when a site list has already been cached with at least one group;
        // otherwise the call does nothing.
        SiteListModel siteListModel = SiteListManager.getInstance().getSiteListModel();
        if (siteListModel != null && ListUtil.isNotEmpty(siteListModel.getSite_group())) {
            ArrayList<SiteListModel.SiteGroupBean> site_group = siteListModel.getSite_group();
            SwitchSiteDialog.BuildDialog(getContext()).setCallBack(new SwitchSiteDialog.ISwitchSiteCallBack()
            {
                @Override
                public void onSwitchSiteCallBack(int sGid, String sGName, int cGid, String cGName, String channelId)
                {
                    //用户切换分站后，保存到本地SettingManager并通知切换
                    SettingManager.putInt("groupSiteId", sGid);
                    SettingManager.putString("groupSiteName", sGName);
                    SettingManager.putInt("childSiteId", cGid);
                    SettingManager.putString("childSiteName", cGName);
                    SettingManager.putString("siteColorType", channelId);

                    // Config is updated before the event is posted because switchSite, reached
                    // through onSwitchSiteEvent, reads Config.channelId to choose colors.
                    Config.siteId = cGid;
                    Config.channelId = channelId;
                    Config.appId = sGid;
                    // Every registered subscriber gets the event, including this view's own
                    // onSwitchSiteEvent.
                    EventBus.getDefault().post(new SwitchSiteEvent(sGName, cGName));
                }
            }).setData(site_group).show();
        }
    }

    private void switchSite()
    {
        // Channel ids "1", "2", "3", "4" and "6" each pick a matching drawable set; any other
        // value, null included, leaves the current backgrounds as they are. Putting the literal
        // first avoids a null dereference.
        tvSite.setText(curSiteName);
        if ("1".equals(Config.channelId)) {
            searchView.setBackgroundResource(R.drawable.shape_rectangle_0000_35_stock_e8bf89);
            tvSearch.setBackgroundResource(R.drawable.shape_rectangle_0000_20_solid_d39d41_e8bf89);
            tvSwitchSide.setBackgroundResource(R.drawable.shape_rectangle_0000_20_solid_d39d41_e8bf89);
        } else if ("2".equals(Config.channelId)) {
            searchView.setBackgroundResource(R.drawable.shape_rectangle_0000_35_stock_ff5556);
            tvSearch.setBackgroundResource(R.drawable.shape_rectangle_0000_20_solid_ff5556_ff547c);
            tvSwitchSide.setBackgroundResource(R.drawable.shape_rectangle_0000_20_solid_ff5556_ff547c);
        } else if ("3".equals(Config.channelId)) {
            searchView.setBackgroundResource(R.drawable.shape_rectangle_0000_35_stock_ff3838);
            tvSearch.setBackgroundResource(R.drawable.shape_rectangle_0000_20_solid_ff3838_ff5555);
            tvSwitchSide.setBackgroundResource(R.drawable.shape_rectangle_0000_20_solid_ff3838_ff5555);
        } else if ("4".equals(Config.channelId)) {
            searchView.setBackgroundResource(R.drawable.shape_rectangle_0000_35_stock_fc2965);
            tvSearch.setBackgroundResource(R.drawable.shape_rectangle_0000_20_solid_ff6388_fc2965);
            tvSwitchSide.setBackgroundResource(R.drawable.shape_rectangle_0000_20_solid_ff6388_fc2965);
        } else if ("6".equals(Config.channelId)) {
            searchView.setBackgroundResource(R.drawable.shape_rectangle_0000_35_stock_2357e8);
            tvSearch.setBackgroundResource(R.drawable.shape_rectangle_0000_20_solid_4098ee_2357e8);
            tvSwitchSide.setBackgroundResource(R.drawable.shape_rectangle_0000_20_solid_4098ee_2357e8);
        }
    }

    /**
     * Holds the permission explanation dialog so the Dexter listener can dismiss it once an answer
     * or rationale arrives.
     */
    private DialogView dialogView;

    /**
     * One handler for all bound clickable views, dispatched by view id.
     */
    @OnClick({R2.id.iv_scanning, R2.id.iv_phone, R2.id.iv_robot, R2.id.iv_take_picture, R2.id.iv_to_top,R2.id.search_view, R2.id.tv_site})
    public void onViewClicked(View view)
    {
        int id = view.getId();
        if (id == R.id.iv_scanning) {
            // The explanation dialog appears only when the first-request flag is unset and neither
            // permission flag is stored. The flag is then set, so later taps skip the dialog.
            boolean isFirstRequest= SettingManager.getBoolean("isFirstRequstPermission");
            boolean hasPermission1=SettingManager.getBoolean(Manifest.permission.CAMERA);
            boolean hasPermission2=SettingManager.getBoolean(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (!isFirstRequest&(!hasPermission1&!hasPermission2)){
                ZPermissionMemoDialog dialog=ZPermissionMemoDialog.create(getContext());
                dialog.setMessage("权限使用说明：\n用于拍照,识别二维码等场景");
                dialogView=dialog.show();
                SettingManager.putBoolean("isFirstRequstPermission",true);
            }
            MultiplePermissionsListener permissionsListener = new MultiplePermissionsListener()
            {
                @Override
                public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport)
                {
                    List<PermissionDeniedResponse> deniedResponses = multiplePermissionsReport.getDeniedPermissionResponses();
                    List<PermissionGrantedResponse> grantResponses=multiplePermissionsReport.getGrantedPermissionResponses();

                    // Names from the report, granted and denied alike, are written as true into
                    // settings; these are the flags read in the check above.
                    if (ListUtil.isNotEmpty(grantResponses)){
                        for (PermissionGrantedResponse response:grantResponses){
                            if (response!=null){
                                SettingManager.putBoolean(response.getPermissionName(),true);
                            }
                        }
                    }
                    if (ListUtil.isNotEmpty(deniedResponses)) {
                        for (PermissionDeniedResponse response : deniedResponses) {
                            if (response != null) {
                                SettingManager.putBoolean(response.getPermissionName(), true);
                            }
                        }
                    }
                    // The explanation dialog is closed once the system answer arrives.
                    if (dialogView!=null){
                        dialogView.dismiss();
                    }
                    // The scanner opens only when both permissions are granted. The host must be a
                    // BaseActivity for the cast. A RESULT_OK scan result is handed to Router.open.
                    if (multiplePermissionsReport.areAllPermissionsGranted()) {
                        ((BaseActivity) getContext()).startActivityForResult(CaptureActivity.getIntent(getContext()),
                                Generator.generateId(), new BaseActivity.OnActivityResultListener()
                                {
                                    @Override
                                    public void onActivityResult(BaseActivity activity, int requestCode, int resultCode, Intent data)
                                    {
                                        if (resultCode == Activity.RESULT_OK) {
                                            Router.open(getContext(), CaptureActivity.getScanResult(data));
                                        }
                                    }
                                });
                    } else {
                        // 部分权限(没有)获取到，则提示去授权
                        ToastUtil.show(getContext(), "请在设置中开启应用权限");
                    }

                }

                @Override
                public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken)
                {// 继续请求权限，并关闭权限说明弹框
                    // Continuing lets the system permission prompt appear instead of stalling the
                    // request.
                    permissionToken.continuePermissionRequest();
                    if (dialogView != null) {
                        dialogView.dismiss();
                    }
                }
            };

            // Requests camera and storage together; the casts require the hosting context to be a
            // BaseActivity.
            Dexter.withActivity((BaseActivity) getContext())
                    .withPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .withListener(permissionsListener).check();
        } else if (id == R.id.iv_phone) {
            // Opens a phone call to the fixed support number.
            ActivityFunction.callPhone(getContext(), "555-0100");// 客服电话
        } else if (id == R.id.iv_robot) {
            // Opens customer chat with no extra parameters.
            ServiceUtil.openChatWithParams(getContext(), null);
        } else if (id == R.id.iv_take_picture) {
            ActivityFunction.openImageSearch(getContext());
        } else if (id == R.id.search_view) {
            getContext().startActivity(SearchActivity.getIntent(getContext()));
        } else if (id == R.id.iv_to_top) {
            // Scrolls the main list back to its top.
            if (mallMainView != null) {
                mallMainView.backToTop();
            }

        } else if (id == R.id.tv_site) {//打开切换分站列表
            showSwitchSiteDialog();
        }
    }

    /**
     * A chat message event only re-runs updateMsgNum.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ZhiciEnvent(ZhiCi event)
    {
        updateMsgNum();
    }

    /**
     * Fetches the site list without a loading indicator. On success, on the UI thread, it caches
     * the list in SiteListManager, where showSwitchSiteDialog reads it.
     */
    public void getPageSiteList()
    {
        DataMiner dataMiner = ZData.create(HomeMiners.class).getPageSiteList(new DataMiner.DataMinerObserver()
        {
            @Override
            public void onDataSuccess(DataMiner dataMiner)
            {
                TaskUtil.runOnUiThread(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        final SiteListModel siteListModel = ((HomeMiners.SiteListEntity) dataMiner.getData())
                                .getResponseData();
                        if (siteListModel != null) {
                            SiteListManager.getInstance().setSiteListModel(siteListModel);
                            // This view only reads this flag and never writes it, so as long as
                            // the flag stays unset, every successful fetch opens the picker.
                            boolean isHasShown =
                                    SettingManager.getBoolean("hasShowSwitchSite");
                            if (!isHasShown) {
                                showSwitchSiteDialog();
                            }
                        }
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError)
            {
                return false;
            }
        });
        // Must be set before start for the request to run without the loading indicator.
        dataMiner.setShowLoading(false);
        dataMiner.start();
    }

    @Override
    public void onPageHide()
    {
        if (mallMainView != null) {
            mallMainView.onPageHide();
        }
    }

    @Override
    public void onPageInit()
    {
        if (mallMainView != null) {
            mallMainView.onPageInit();
        }
    }

    @Override
    public void onPageShow()
    {
        // Status-bar offset and light mode are reapplied on every show, since other pages may
        // change them.
        StatusBarUtil.setOffsetView((BaseActivity) getContext(), vOffset);
        StatusBarUtil.setLightMode((BaseActivity) getContext(), true);
        // Runs on each show, but the next-show time check keeps repeated shows from repeating the
        // request.
        loadRedPacket();
        if (mallMainView != null) {
            mallMainView.onPageShow();
        }
        // Hides the robot badge again on every show.
        updateMsgNum();
    }

    private void updateMsgNum()
    {
        // The badge is always hidden; no count is read.
        tvRobot.setVisibility(GONE);
    }

    // 成功切换分站后变更首页切换分站按钮的文字
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSwitchSiteEvent(SwitchSiteEvent switchSiteEvent)
    {
        // Rebuilds the title in the same group-plus-child form as the constructor, then recolors
        // the header and refreshes the main list for the new site.
        this.curSiteName = switchSiteEvent.getGroupName() + switchSiteEvent.getSiteName();
        switchSite();
        // 切换分站后，重新刷新首页
        mallMainView.onPtrRefresh();
    }
}
