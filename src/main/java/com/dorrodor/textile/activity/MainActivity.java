/*
 * Hosts the main screen: a bottom bar of five tab icons built from the modules array, and a
 * content area that shows one module view at a time. Each module view is created the first time
 * its tab is selected and kept for reuse. showTab is the single path for switching tabs, whether
 * reached from tab clicks, new intents, saved state or EventBus events, and it sends users who are
 * not logged in to login instead of opening the last two tabs. Alongside this it runs background
 * work: an app update check on create, an ERP token refresh and a daily notice check on resume, a
 * delayed phone-binding check, and a permission request that asks for each permission once. Login
 * state changes arrive as events and show or hide the login tip banner.
 */
package com.dorrodor.textile.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Process;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fangzhibao.textile.R;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.umeng.analytics.MobclickAgent;
import com.dorrodor.textile.event.UpdateProgressEvent;
import com.dorrodor.textile.model.NoticeModel;
import com.dorrodor.textile.model.UpdateModel;
import com.dorrodor.textile.service.AppMiners;
import com.dorrodor.textile.shoppingmall.module.GoodsCategoryModule;
import com.dorrodor.textile.shoppingmall.module.ShoppingCartModule;
import com.dorrodor.textile.shoppingmall.module.ShoppingHomeModule;
import com.dorrodor.textile.shoppingmall.module.StoreListModule;
import com.dorrodor.textile.update.UpdateService;
import com.dorrodor.textile.update.ZVersionUpdate;
import com.dorrodor.textile.user.activities.BindPhoneTipActivity;
import com.dorrodor.textile.user.activities.LoginActivity;
import com.dorrodor.textile.user.event.InitPermissionsEvent;
import com.dorrodor.textile.user.event.LoginStatusEvent;
import com.dorrodor.textile.user.event.LogoutEvent;
import com.dorrodor.textile.user.module.Mine;
import com.dorrodor.textile.user.service.AccountMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.eventbus.NotifyErrorEvent;
import com.jalrator.android.framework.ui.viewpager.Page;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.NumberUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.android.framework.util.VersionUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.activity.BaseActivity;
import com.jalrator.textile.common.config.Config;
import com.jalrator.textile.common.eventbus.EventBusHelper;
import com.jalrator.textile.common.eventbus.ExitAppEvent;
import com.jalrator.textile.common.eventbus.LoginOutEvent;
import com.jalrator.textile.common.eventbus.SwitchPositionEvent;
import com.jalrator.textile.common.eventbus.SwitchSiteEvent;
import com.jalrator.textile.common.model.ErpToken;
import com.jalrator.textile.common.model.User;
import com.jalrator.textile.common.servicer.ServiceUtil;
import com.jalrator.textile.common.setting.SettingManager;
import com.jalrator.textile.common.share.ShareUtil;
import com.jalrator.textile.common.tools.ActivitiesManager;
import com.jalrator.textile.common.tools.AppStoreManager;
import com.jalrator.textile.common.ui.dialog.DialogView;
import com.jalrator.textile.common.ui.dialog.NoticeDialog;
import com.jalrator.textile.common.ui.dialog.ZPermissionMemoDialog;
import com.jalrator.textile.common.user.LoginManager;
import com.jalrator.textile.common.user.UserChangeEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity {
    private ViewGroup main_content;
    private LinearLayout navBar;
    /**
     * The index in this array is the tab index used by tabViews, moduleViews, showTab and the
     * order of icons in the bar. Each module gets the application context in onCreate before any
     * of them is created.
     */
    private com.jalrator.textile.common.module.Module[] modules = new com.jalrator.textile.common.module.Module[]{
            new ShoppingHomeModule(), new GoodsCategoryModule(), new StoreListModule(), new ShoppingCartModule(), new Mine()
    };
    /**
     * Index of the selected tab. It is restored from saved state or the INDEX intent extra, and
     * showTab changes it only after the login check passes.
     */
    private int tab = 0;
    /**
     * Nav bar icon views, one per module, rebuilt by initTab. The click listener finds the clicked
     * tab by comparing view identity against this array.
     */
    private View[] tabViews = new View[5];
    /**
     * Cache of created module views by tab. A null slot means that module has not been created
     * yet, so its view is built and initialized only on its first show.
     */
    private View[] moduleViews = new View[5];
    private View.OnClickListener switchTabClickListener;
    /**
     * Guards the delayed phone-binding check in onResume: while it is true, no new check is
     * posted. checkLogin resets it to false and ExitAppEvent sets it to true.
     */
    boolean isChecking = false;
    /**
     * Set by the first back press for two seconds, or by ExitAppEvent. While it is true, the next
     * back press ends the process.
     */
    private boolean isExit = false;
    /**
     * Created only when an update response with data arrives; update progress events are ignored
     * until then.
     */
    private ZVersionUpdate updateUtil;
    private ImageView iv_icon;
    /**
     * Memo dialog shown before the first permission request and dismissed by the permission
     * listener.
     */
    private DialogView dialogView;
    private TextView tv_login_tip_title;
    private RelativeLayout rlLoginTip;
    private TextView tvGoLogin;

    /**
     * Opens the bind-phone prompt for a user without a bound phone. It does nothing if that prompt
     * is already on the activity stack, so repeated calls from resume and login callbacks don't
     * stack copies.
     */
    private void checkBindPhone() {
        if (ActivitiesManager.isActivityExist(BindPhoneTipActivity.class.getName())) {
            return;
        }
        if (!LoginManager.getUser().isBindPhone()) {
            startActivity(BindPhoneTipActivity.getIntent(this, null));
        }
    }

    /**
     * Outside store mode this only resets isChecking. In store mode, a user who is not logged in
     * goes to login with the bind-phone check as the completion callback, and a logged-in user
     * goes straight to the bind-phone check. When the login screen is already open it returns
     * before resetting isChecking.
     */
    private void checkLogin() {
        if (ActivitiesManager.isActivityExist(LoginActivity.class.getName())) {
            return;
        }
        if (AppStoreManager.getInstance().isStoreMode()) {
            if (LoginManager.isNotLogin()) {
                LoginManager.login(this, new Runnable() {
                    @Override
                    public void run() {
                        checkBindPhone();
                    }
                });
            } else {
                checkBindPhone();
            }
        }
        isChecking = false;
    }

    /**
     * 检查更新
     */
    private void checkVersion() {
        DataMiner dm = ZData.create(AppMiners.class).getAppUpdateInfo("4", new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                final UpdateModel updateModel = ((AppMiners.UpdateInfoEntity) dataMiner.getData()).getResponseData();
                // The response is passed to the UI thread before any dialog or permission request
                // is made, and the request itself runs with no loading indicator or error toast.
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (updateModel != null) {
                            updateUtil = new ZVersionUpdate(MainActivity.this);

                            // The flag is parsed with 2 as the fallback, and only the value 1 goes
                            // on, so "1" proceeds while "0" or "2" ends the check here.
                            int needUpdate = NumberUtil.parseInt(updateModel.needUpdate, 2);
                            // Only a server version newer than the installed version name goes
                            // further; an equal or older version ends the check silently.
                            if (VersionUtil.compare(VersionUtil.getVersionName(MainActivity.this),
                                    updateModel.appVersion) < 0) {
                                // At least one download address, apkUrl or updateUrl, must be
                                // present.
                                if ((StringUtil.isEmpty(updateModel.apkUrl) && StringUtil.isEmpty(updateModel.updateUrl))
                                        || needUpdate != 1) {
                                    return;
                                }
                                // The update dialog is shown only after REQUEST_INSTALL_PACKAGES
                                // is granted in full; a partial grant only shows a toast.
                                XXPermissions.with(MainActivity.this)
                                        .permission(Manifest.permission.REQUEST_INSTALL_PACKAGES) // 申请单个权限
                                        .request(new OnPermissionCallback() {
                                            @Override
                                            public void onGranted(List<String> permissions, boolean all) {
                                                if (!all) {
                                                    ToastUtil.show(MainActivity.this,
                                                            "获取部分权限成功，但部分权限未正常授予");
                                                    return;
                                                }
                                                updateUtil.showUpdateDialog(updateModel,
                                                        true);
                                            }

                                            @Override
                                            public void onDenied(List<String> permissions, boolean never) {
                                                if (never) {
                                                    ToastUtil.show(MainActivity.this,
                                                            "被永久拒绝授权，请手动授予相关权限");
                                                    // 如果是被永久拒绝就跳转到应用权限系统设置页面
                                                    XXPermissions.startPermissionActivity(MainActivity.this, permissions);
                                                } else {
                                                    ToastUtil.show(MainActivity.this,
                                                            "获取权限失败");
                                                }
                                            }
                                        });
                            }
                        }
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                return true;
            }
        });
        dm.setShowLoading(false);
        dm.setShowErrorToast(false);
        dm.work();
    }

    /**
     * Callers can add an INDEX extra to this intent to choose the tab, which initDataFromIntent
     * reads.
     */
    public static Intent getPageIntent(Context context) {
        return new Intent(context, MainActivity.class);
    }

    @Override
    protected void doRestoreInstanceState(Bundle savedInstanceState) {
        // Reads back the tab stored under "tab" by doSaveInstanceState, so the selected tab
        // survives recreation.
        if (savedInstanceState != null) {
            tab = savedInstanceState.getInt("tab");
        }
    }

    @Override
    protected void doSaveInstanceState(Bundle outState) {
        if (outState != null) {
            outState.putInt("tab", tab);
        }

    }

    @Override
    protected void initDataFromIntent(Intent intent) {
        // INDEX arrives as a string extra, for example "3" selects modules[3]. The current tab is
        // passed as the fallback, so an intent without it keeps the selection.
        tab = NumberUtil.parseInt(intent.getStringExtra("INDEX"), tab);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnNotifyErrorEvent(NotifyErrorEvent ev) {
        // Removing the pending runnable before posting it again means a burst of login-required
        // errors within 500 ms leads to a single logout and login prompt.
        if (ev.isNeedLogin()) {
            TaskUtil.removeCallbacks(loginRunnable);
            TaskUtil.postOnUiThreadDelayed(loginRunnable, 500);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ExitAppEvent(ExitAppEvent ev) {
        // isExit makes any later back press end the process. Setting isChecking to true keeps
        // onResume from posting new bind-phone checks while the activity finishes half a second
        // later.
        isExit = true;
        isChecking = true;
        TaskUtil.postOnUiThreadDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 500l);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UserChangeEvent(UserChangeEvent ev) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void LoginOut(LoginOutEvent ev) {
        LoginManager.logout();
        // Banner visibility follows the login state as read after logout.
        rlLoginTip.setVisibility(LoginManager.isNotLogin() ? View.VISIBLE : View.GONE);
    }

    /**
     * Posted by AccountCancellationActivity once the member agrees to cancel the account.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogoutEvent(LogoutEvent ev) {
        // Reuses LoginOut, which never reads its event argument, so null is passed.
        LoginOut(null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Registration comes before showTab below, which may post the InitPermissionsEvent that
        // initPermissionsEvent here handles.
        EventBusHelper.register(this, this);
        main_content = (ViewGroup) ViewUtil.findView(this, R.id.main_content);
        iv_icon = ViewUtil.findView(this, R.id.iv_icon);
        tv_login_tip_title = ViewUtil.findView(this, R.id.tv_login_tip_title);
        rlLoginTip = ViewUtil.findView(this, R.id.rl_login_tip);
        rlLoginTip.setVisibility(LoginManager.isNotLogin() ? View.VISIBLE : View.GONE);
        tvGoLogin = ViewUtil.findView(this, R.id.tv_go_login);
        tv_login_tip_title.setText("登录云布通~");

        iv_icon.setBackgroundResource(R.mipmap.icon_main_fzb);
        // Default button colour; initBtnLoginView below replaces it for known channel ids.
        tvGoLogin.setBackgroundResource(R.drawable.shape_rectangle_0000_30_solid_ff3838);

        // Must run after tvGoLogin is looked up above.
        initBtnLoginView();


        for (int i = 0; i < modules.length; i++) {
            // Every module gets the application context before showTab calls create on it.
            modules[i].appContext = getApplicationContext();
        }
        // Must exist before initTab attaches it to each tab view. A click is mapped to a tab index
        // by comparing the clicked view with each entry in tabViews.
        switchTabClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int i = 0; i < tabViews.length; i++) {
                    if (v == tabViews[i])
                        showTab(i);
                }
            }
        };
        navBar = ViewUtil.findView(this, R.id.main_nav_bar);

        tvGoLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkLogin();
            }
        });

        // navBar and the click listener must be set before initTab. tab holds a restored or intent
        // value if one was set earlier, otherwise 0.
        initTab();
        showTab(tab);
        ShareUtil.grantPrivacyPolicy();
        ServiceUtil.registerServiceReceiver(this);
        // The update check runs once per creation, not on every resume.
        checkVersion();
    }

    private void initTab() {
        // Clearing the bar first lets a site switch rebuild it without duplicating icons.
        navBar.removeAllViews();
        for (int i = 0; i < modules.length; i++) {
            tabViews[i] = createNavBarTab(modules[i]);
            tabViews[i].setOnClickListener(switchTabClickListener);
            navBar.addView(tabViews[i]);
        }
    }

    private View createNavBarTab(int icon) {
        ImageView sp = new ImageView(this);
        sp.setImageResource(icon);
        // Width 0 with weight 1 splits the bar evenly, so each of the five icons takes a fifth of
        // its width and its full height.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
        sp.setLayoutParams(lp);
        return sp;
    }

    private View createNavBarTab(com.jalrator.textile.common.module.Module module) {
        return createNavBarTab(module.getIcon());
    }

    /**
     * Sets the ERP token as ZData's Java authorization. It reuses the stored token when that token
     * was fetched less than six hours ago, and fetches a new one otherwise.
     */
    private void getErpToken() {
        User user = LoginManager.getUser();
        if (user == null) {
            return;
        }
        long getTime = SettingManager.getLongOrDefault("get_erpToken_time", 0);
        // 21600000 ms is 6 × 60 × 60 × 1000, which is six hours. For example, a token stored at
        // time T is reused until T + 6 h, while an empty stored token forces a fetch whatever its
        // age.
        if (System.currentTimeMillis() - getTime <= 21600000 && !StringUtil.isEmpty(SettingManager.getString("erp_token"))) {
            ZData.setJavaAuthorization(
                    SettingManager.getString("erp_token"));
            return;
        }
        // A fetch needs the member name; without it, the current authorization stays as it is.
        if (!StringUtil.isNotEmpty(user.getMember_name())) {
            return;
        }
        DataMiner dm = ZData.create(AccountMiners.class).getErpToken(user.getMember_name(), "seller", new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                ErpToken result = ((AccountMiners.ErpTokenEntity) dataMiner.getData()).getResponseData();
                if (result != null) {
                    // Time and token are stored together, so the next call within six hours skips
                    // the network.
                    SettingManager.putLong("get_erpToken_time", System.currentTimeMillis());
                    SettingManager.putString("erp_token", result.getBladeAuth());
                    Log.e("setJavaAuthorization", "MainActivity  token updated");
                    ZData.setJavaAuthorization(result.getBladeAuth());

                }

            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {

                return false;
            }
        });
        dm.setShowErrorToast(false);
        dm.work();
    }

    /**
     * Shows at most one notice per 24 hours. The timestamp is written only once a notice with
     * content is displayed, so an empty response lets the next onResume ask again.
     */
    private void getAppNotice() {

        long getTime = SettingManager.getLong("NoticeDialogTime");


        // 24 × 60 × 60 × 1000 is 86,400,000 ms, so a notice shown at time T blocks further
        // requests until one day later.
        if (System.currentTimeMillis() - getTime > 24 * 60 * 60 * 1000) {
            DataMiner dm = ZData.create(AppMiners.class).getAppNotice(new DataMiner.DataMinerObserver() {
                @Override
                public void onDataSuccess(DataMiner dataMiner) {
                    TaskUtil.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            final NoticeModel responseData = ((AppMiners.AppNoticeEntity) dataMiner.getData()).getResponseData();
                            if (responseData != null && StringUtil.isNotEmpty(responseData.getArticle_content())) {
                                final NoticeDialog noticeDialog = NoticeDialog.create(MainActivity.this,
                                        false);
                                noticeDialog.setTitle(responseData.getArticle_title());
                                noticeDialog.setContent(responseData.getArticle_content());
                                noticeDialog.setSureText("去处理");
                                // The action button closes the dialog and switches to tab 4, which
                                // sends a user who is not logged in to login instead.
                                noticeDialog.setOnSureClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        noticeDialog.dismiss();
                                        showTab(4);
                                    }
                                });
                                noticeDialog.show();
                                // The dialog is made non-cancelable after show, so the action
                                // button is the way out.
                                noticeDialog.getBv().setCancelable(false);
                                SettingManager.putLong("NoticeDialogTime", System.currentTimeMillis());
                            }


                        }
                    });
                }

                @Override
                public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {

                    return false;
                }
            });
            dm.setShowErrorToast(false);
            dm.setShowLoading(false);
            dm.work();
        }


    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void initPermissionsEvent(InitPermissionsEvent ev) {
        // Reached through EventBus, mainly from showTab.
        initPermissions();
    }

    /**
     * 初始化权限
     */
    private void initPermissions() {
        // The memo dialog appears only when the first-request flag is unset and neither permission
        // has a recorded answer. In that case both permissions are requested below, and the
        // listener dismisses the dialog.
        if (!SettingManager.getBoolean("isFirstRequstLocationPermission") &
                (!SettingManager.getBoolean(android.Manifest.permission.ACCESS_COARSE_LOCATION) & !SettingManager.getBoolean(Manifest.permission.READ_PHONE_STATE))) {
            dialogView =
                    ZPermissionMemoDialog.create(MainActivity.this).show();
            SettingManager.putBoolean("isFirstRequstLocationPermission", true);
        }


        MultiplePermissionsListener multiplePermissionsListener = new MultiplePermissionsListener() {
            @Override
            public void onPermissionsChecked(MultiplePermissionsReport report) {

                List<PermissionDeniedResponse> deniedResponses = report.getDeniedPermissionResponses();
                List<PermissionGrantedResponse> grantedResponses = report.getGrantedPermissionResponses();
                if (ListUtil.isNotEmpty(grantedResponses)) {
                    for (PermissionGrantedResponse grantedResponse : grantedResponses) {
                        if (grantedResponse != null) {
                            SettingManager.putBoolean(grantedResponse.getPermissionName(), true);
                        }
                    }
                }
                // Denied permissions are stored as true just like granted ones, so either answer
                // removes that permission from later requests and each one is asked at most once.
                if (ListUtil.isNotEmpty(deniedResponses)) {
                    for (PermissionDeniedResponse deniedresponse : deniedResponses) {
                        if (deniedresponse != null) {
                            SettingManager.putBoolean(deniedresponse.getPermissionName(), true);
                        }
                    }

                }
                if (dialogView != null) {
                    dialogView.dismiss();
                }
            }

            @Override
            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {

                // The request continues right away without showing a rationale, and the memo
                // dialog is dismissed here too.
                token.continuePermissionRequest();
                if (dialogView != null) {
                    dialogView.dismiss();
                }
            }
        };
        // Only permissions with no recorded answer are requested; when both are recorded, nothing
        // is asked.
        List<String> permissionList = new ArrayList<>();
        if (!SettingManager.getBoolean(android.Manifest.permission.ACCESS_COARSE_LOCATION)) {
            permissionList.add(android.Manifest.permission.ACCESS_COARSE_LOCATION);
        }
        if (!SettingManager.getBoolean(Manifest.permission.READ_PHONE_STATE)) {
            permissionList.add(Manifest.permission.READ_PHONE_STATE);
        }
        if (ListUtil.isNotEmpty(permissionList)) {
            Dexter.withActivity(this)

                    .withPermissions(permissionList)
                    .withListener(multiplePermissionsListener)
                    .check();
        }

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent can carry INDEX, so the tab is read again and shown on the running
        // instance.
        initDataFromIntent(intent);
        showTab(tab);
    }

    @Override
    protected boolean onActivityBack() {
        // On a second press, analytics are told the process is ending before it is killed.
        // Exceptions from these calls are printed, and the super handler then runs.
        if (isExit) {
            ToastUtil.cancel();
            try {
                MobclickAgent.onKillProcess(getApplicationContext());
                Process.killProcess(Process.myPid());
                System.exit(0);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return super.onActivityBack();
        }
        // The first press arms exit for 2000 ms and shows the hint, returning true without calling
        // the super handler.
        isExit = true;
        ToastUtil.show(getApplicationContext(), "再按一次退出程序");
        TaskUtil.postDelayed(new Runnable() {
            @Override
            public void run() {
                isExit = false;
            }
        }, 2000);
        return true;
    }

    private void showTab(int new_tab) {
        // The permission request is posted for tab 2 in any login state, and for tabs 3 and 4 only
        // when logged in; this happens before the login check below.
        if (new_tab == 2 || ((new_tab == 3 || new_tab == 4) && LoginManager.isLogin())) {
            EventBus.getDefault().post(new InitPermissionsEvent());
        }
        // Every tab switch attempt refreshes the ERP token, which is cached for six hours.
        getErpToken();
        // Tabs 3 and 4 need login. A user who is not logged in gets the login flow, and the tab,
        // nav selection and content all stay as they were.
        if ((new_tab == 3 || new_tab == 4) && LoginManager.isNotLogin()) {
            checkLogin();
            return;
        }

        tab = new_tab;
        updateNavBar(tab);

        // Detaches every other module's view and calls onPageHide on it. If the target view is
        // already attached, for example when the current tab is tapped again, the method returns
        // without adding anything.
        for (int i = 0; i < modules.length; i++) {
            View moduleView = moduleViews[i];
            if (i == tab && moduleView != null && moduleView.getParent() != null) {
                return;
            } else if (i != tab && moduleView != null && moduleView.getParent() != null) {
                ((ViewGroup) moduleView.getParent()).removeView(moduleView);
                if (moduleView instanceof Page) {
                    ((Page) moduleView).onPageHide();
                }
            }
        }

        View moduleView = moduleViews[tab];
        // On a tab's first show, its module is created with this activity, and its view is sized
        // to fill the content area, cached, and given onPageInit once.
        if (moduleView == null) {
            com.jalrator.textile.common.module.Module module = modules[tab];
            module.create(MainActivity.this);
            moduleView = module.getModuleView();
            moduleView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            moduleViews[tab] = moduleView;
            if (moduleView instanceof Page) {
                ((Page) moduleView).onPageInit();
            }
        }
        // onPageShow runs on every attach, unlike onPageInit.
        main_content.addView(moduleView);
        if (moduleView instanceof Page) {
            ((Page) moduleView).onPageShow();
        }
    }

    private void updateNavBar(int tab) {
        for (int i = 0; i < tabViews.length; i++) {
            // Relies on tabViews having been filled by initTab; only the icon at the given index
            // is marked selected.
            tabViews[i].setSelected(i == tab);
        }
    }

    @Override
    protected void onPause() {
        // Lifecycle calls go only to modules already created; tabs never shown are skipped here,
        // on destroy and on resume.
        for (int i = 0; i < modules.length; i++) {
            if (modules[i].isCreated()) {
                modules[i].onPause();
            }
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        for (int i = 0; i < modules.length; i++) {
            if (modules[i].isCreated()) {
                modules[i].onDestroy();
            }
        }

        // updateUtil exists only if an update response with data arrived.
        if (updateUtil != null) {
            updateUtil.destroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The token refresh and the notice check run on every resume.
        getErpToken();
        for (int i = 0; i < modules.length; i++) {
            if (modules[i].isCreated()) {
                modules[i].onResume();
            }
        }
        // Posts the bind-phone check once, one second later. isChecking then stays true unless
        // checkLogin resets it, so later resumes post nothing new, and the runnable does nothing
        // if checkLogin cleared the flag in the meantime.
        if (!isChecking) {
            isChecking = true;
            TaskUtil.postOnUiThreadDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!isChecking) {
                        return;
                    }
                    if (LoginManager.isLogin()) {
                        checkBindPhone();
                    }
                }
            }, 1000);
        }
        
        getAppNotice();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSwitchPositionEvent(SwitchPositionEvent ev) {
        // Lets other screens switch tabs by index, going through the same login check as a tap.
        showTab(ev.position);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSwitchSiteEvent(SwitchSiteEvent ev) {
        // Rebuilds the bar from each module's current icon, then restores the selection and the
        // login button colour.
        initTab();

        updateNavBar(tab);
        initBtnLoginView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginStatusEvent(LoginStatusEvent ev) {
        // Status 2 returns to tab 0 and shows the banner; any other status hides it.
        if (ev.status == 2) {
            showTab(0);
            rlLoginTip.setVisibility(View.VISIBLE);
        } else {
            rlLoginTip.setVisibility(View.GONE);
        }
    }

    public void initBtnLoginView() {
        // The background is chosen by Config.channelId; any other id keeps the current background,
        // such as the one set in onCreate.
        if ("1".equals(Config.channelId)) {
            tvGoLogin.setBackgroundResource(R.drawable.shape_rectangle_0000_30_solid_d39d41);
        } else if ("2".equals(Config.channelId)) {
            tvGoLogin.setBackgroundResource(R.drawable.shape_rectangle_0000_30_solid_ff5556);
        } else if ("3".equals(Config.channelId)) {
            tvGoLogin.setBackgroundResource(R.drawable.shape_rectangle_0000_30_solid_ff3838);
        } else if ("4".equals(Config.channelId)) {
            tvGoLogin.setBackgroundResource(R.drawable.shape_rectangle_0000_30_solid_ff2965);
        } else if ("6".equals(Config.channelId)) {
            tvGoLogin.setBackgroundResource(R.drawable.shape_rectangle_0000_30_solid_2357e8);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateProgressChangedEvent(UpdateProgressEvent event) {
        // Progress that arrives before updateUtil exists is dropped.
        if (updateUtil == null) {
            return;
        }
        updateUtil.setUpdateProgress(event.progress);
        // progress / 100 equals 2 only when progress is 200. For example, 100 gives 1.0 and only
        // updates the bar, while 200 also stops UpdateService and passes the uri and file name to
        // updateUtil.
        if ((float) event.progress / 100 == 2) {
            stopService(new Intent(MainActivity.this, UpdateService.class));
            updateUtil.onUpdateFinished(event.apkUri, event.fileName);
        }
    }

    /**
     * Runs after the 500 ms delay in OnNotifyErrorEvent: it logs out, then starts the login check.
     */
    private Runnable loginRunnable = new Runnable() {
        @Override
        public void run() {
            LoginManager.logout();
            checkLogin();
        }
    };
    private final long HOUR_6 = 6 * 60 * 60 * 1000;
}
