/*
 * Shows the signed-in user's avatar, background, name and account in a header, together with a
 * one-row menu grid and entries for scanning and settings. bindUserData fills the views from
 * LoginManager, or blanks them when no one is logged in. startLoad asks AccountMiners for fresh
 * user data, and onDataSuccess stores the result in LoginManager and rebinds. bind supplies the
 * grid's menus. Taps arrive at onViewClicked, whose scan path requests camera and storage
 * permission through Dexter, records each answer in SettingManager, then opens a QR capture screen
 * and routes its result.
 */
package com.dorrodor.textile.user.view.mine;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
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
import com.dorrodor.textile.user.R;
import com.dorrodor.textile.user.R2;
import com.dorrodor.textile.user.activities.AccountActivity;
import com.dorrodor.textile.user.model.Menu;
import com.dorrodor.textile.user.service.AccountMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.data.Bindable;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.activity.BaseActivity;
import com.jalrator.textile.common.model.User;
import com.jalrator.textile.common.router.Router;
import com.jalrator.textile.common.setting.SettingManager;
import com.jalrator.textile.common.tools.ColorUtil;
import com.jalrator.textile.common.tools.Generator;
import com.jalrator.textile.common.ui.SimpleGridView;
import com.jalrator.textile.common.ui.dialog.DialogView;
import com.jalrator.textile.common.ui.dialog.ZPermissionMemoDialog;
import com.jalrator.textile.common.user.LoginManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements DataMinerObserver so the view itself can be passed as the callback of the user-info
 * request.
 */
public class UserInfoHeaderView extends RelativeLayout implements Bindable<ArrayList<Menu>>, DataMiner.DataMinerObserver {
    /**
     * Permission explanation dialog, kept so the Dexter callbacks can dismiss it; null until the
     * first scan shows it.
     */
    private DialogView dialogView;
    @BindView(R2.id.iv_bg)
    ZImageView ivBg;
    @BindView(R2.id.iv_avatar)
    ZImageView ivAvatar;
    @BindView(R2.id.grid_header_menu)
    SimpleGridView gridHeaderMenu;
    @BindView(R2.id.ll_setting)
    View llSetting;
    @BindView(R2.id.tv_nick_name)
    TextView tvNickName;
    @BindView(R2.id.tv_account_name)
    TextView tvAccountName;
    @BindView(R2.id.ll_scan)
    ViewGroup llScan;

    public UserInfoHeaderView(Context context) {
        this(context, null);
    }

    /**
     * The layout is inflated before ButterKnife.bind because the binding looks up each child by id
     * and requires it to exist.
     */
    public UserInfoHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        RelativeLayout.inflate(context, R.layout.view_user_info_header, this);
        ButterKnife.bind(this);
    }


    /**
     * Reads the given user without a null check, so callers pass a non-null user. The nick-name
     * line is hidden when the true name is empty, leaving only the account line.
     */
    private void initUserInfo(User user) {
        ivAvatar.load(user.getMember_avatar());
        ivBg.load(user.getBackgroundimg());
        tvNickName.setVisibility(StringUtil.isNotEmpty(user.getMember_truename()) ? VISIBLE : GONE);
        tvNickName.setText(user.getMember_truename());
        tvAccountName.setText("账号：" + user.getMember_name());
    }

    /**
     * When logged out, it loads empty image urls and clears both texts so no earlier user's data
     * stays visible.
     */
    public void bindUserData() {
        if (LoginManager.isLogin()) {
            initUserInfo(LoginManager.getUser());
        } else {
            ivAvatar.load("");
            ivBg.load("");
            tvNickName.setVisibility(GONE);
            tvNickName.setText("");
            tvAccountName.setText("");
        }
    }

    /**
     * Returns the bound containers, which are null after unbind.
     */
    public View getScanLayout() {
        return llScan;
    }

    public View getSettingLayout() {
        return llSetting;
    }

    /**
     * The cast assumes the miner came from startLoad. A null entity or response leaves the header
     * unchanged. The update is posted through runOnUiThread because bindUserData changes views.
     */
    @Override
    public void onDataSuccess(DataMiner dataMiner) {
        AccountMiners.UserEntity userEntity = (AccountMiners.UserEntity) dataMiner.getData();
        if (userEntity != null && userEntity.getResponseData() != null) {
            TaskUtil.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    LoginManager.setUser(userEntity.getResponseData());
                    bindUserData();
                }
            });
        }
    }

    /**
     * Errors leave the shown data unchanged.
     */
    @Override
    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
        return false;
    }

    /**
     * A null or empty list returns early, so the grid keeps any earlier adapter. The line margin
     * is 26 dp converted to pixels.
     */
    @Override
    public void bind(final ArrayList<Menu> data) {
        if (ListUtil.isEmpty(data)) return;
        gridHeaderMenu.setLineColor(ColorUtil.parseColorOrDefault("#CCCCCC"));
        gridHeaderMenu.setDrawVerticalLine(true);
        gridHeaderMenu.setVerticalLineMargins(DensityUtil.dip2px(getContext(), 26));
        gridHeaderMenu.setAdapter(new SimpleGridView.Adapter() {
            @Override
            public int getCount() {
                return ListUtil.size(data);
            }

            // The column count equals the item count, so 4 menus give 4 columns in a single row.
            @Override
            public int getMaxColumn() {
                return ListUtil.size(data);
            }

            // Inflates a fresh item view on each call and shows the menu's number as text, so a
            // count of 3 shows "3".
            @Override
            public View getView(Context context, int position) {
                Menu menu = data.get(position);
                View view = View.inflate(context, R.layout.item_mine_dashboard_menu, null);
                TextView title = ViewUtil.findView(view, R.id.title);
                TextView number = ViewUtil.findView(view, R.id.number);
                title.setText(menu.getTitle());
                number.setText(String.valueOf(menu.getNum()));
                return view;
            }
        });
        // Takes the menu at the tapped position from the same list the adapter uses, and leaves it
        // to LoginManager.checkLogin whether its href is routed.
        gridHeaderMenu.setOnItemClickListener(new SimpleGridView.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                final Menu bean = data.get(position);
                LoginManager.checkLogin(getContext(), new Runnable() {
                    @Override
                    public void run() {
                        Router.open(getContext(), bean.getHref());
                    }
                });
            }
        });
    }

    /**
     * Dispatches on the view id; the nick-name, account-name and user-info views share the account
     * branch.
     */
    @OnClick({R2.id.ll_scan, R2.id.ll_setting, R2.id.rl_user_info, R2.id.tv_nick_name, R2.id.tv_account_name})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.ll_scan) {
            // Explain the permissions once, before they have ever been requested
            if (!SettingManager.getBoolean("isFirstRequstPermission")
                    & (!SettingManager.getBoolean(Manifest.permission.CAMERA) & !SettingManager.getBoolean(Manifest.permission.WRITE_EXTERNAL_STORAGE))
                    ) {
                // The flag is set right after showing, so the explanation appears at most once
                // while the setting persists.
                ZPermissionMemoDialog memoDialog = ZPermissionMemoDialog.create(getContext());
                memoDialog.setMessage("权限使用说明：\n用于拍照,识别二维码场景");
                dialogView = memoDialog.show();
                SettingManager.putBoolean("isFirstRequstPermission", true);
            }
            // When Dexter asks for a rationale, the request simply continues and the explanation
            // dialog closes.
            MultiplePermissionsListener permissionsListener = new MultiplePermissionsListener() {
                @Override
                public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
                    permissionToken.continuePermissionRequest();
                    if (dialogView != null) {
                        dialogView.dismiss();
                    }
                }

                @Override
                public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
                    // Every answered permission, granted or denied, is stored as true under its
                    // name. These are the flags the first-request check reads, so after one
                    // answered request the explanation is skipped.
                    List<PermissionDeniedResponse> deniedPermissionResponses = multiplePermissionsReport.getDeniedPermissionResponses();
                    List<PermissionGrantedResponse> grantedPermissionResponses = multiplePermissionsReport.getGrantedPermissionResponses();
                    if (ListUtil.isNotEmpty(grantedPermissionResponses)) {
                        for (PermissionGrantedResponse response : grantedPermissionResponses) {
                            if (response != null) {
                                SettingManager.putBoolean(response.getPermissionName(), true);
                            }
                        }
                    }

                    if (ListUtil.isNotEmpty(deniedPermissionResponses)) {
                        for (PermissionDeniedResponse response : deniedPermissionResponses) {
                            if (response != null) {
                                SettingManager.putBoolean(response.getPermissionName(), true);
                            }
                        }

                    }
                    if (dialogView != null) {
                        dialogView.dismiss();
                    }
                    // Scanning starts only when both permissions are granted; otherwise a toast is
                    // shown. The cast requires a BaseActivity host, and a generated id serves as
                    // the request code. The text of an OK result is passed to Router.open.
                    if (multiplePermissionsReport.areAllPermissionsGranted()) {
                        ((BaseActivity) getContext()).startActivityForResult(CaptureActivity.getIntent(getContext()), Generator.generateId(), new BaseActivity.OnActivityResultListener() {
                            @Override
                            public void onActivityResult(BaseActivity baseActivity, int requestCode, int resultCode, Intent data) {
                                if (resultCode == Activity.RESULT_OK) {
                                    String qrCodeString = CaptureActivity.getScanResult(data);
                                    Router.open(getContext(), qrCodeString);
                                }
                            }
                        });
                    } else {
                        ToastUtil.show(getContext(), "请在设置中开启应用权限");
                    }


                }
            };
            // Dexter calls the listener above once both permissions have answers; this call also
            // needs a BaseActivity context.
            Dexter.withActivity(((BaseActivity) getContext())).withPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .withListener(permissionsListener).check();
        } else if (i == R.id.ll_setting) {
            Router.openPage(getContext(), "SettingActivity");
        } else if (i == R.id.rl_user_info || i == R.id.tv_nick_name || i == R.id.tv_account_name) {
            LoginManager.checkLogin(getContext(), new Runnable() {
                @Override
                public void run() {
                    getContext().startActivity(AccountActivity.getIntent(getContext()));
                }
            });
        }
    }


    /**
     * Does nothing when logged out; otherwise the result reaches onDataSuccess.
     */
    public void startLoad() {
        if (LoginManager.isLogin()) {
            ZData.getMiner(AccountMiners.class)
                    .getUserInfo(this)
                    .start();
        }
    }

}
