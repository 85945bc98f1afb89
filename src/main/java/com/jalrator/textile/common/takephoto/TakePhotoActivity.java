/*
 * Starts the photo screen and reads back what it returns. requestCameraPermissions asks for camera
 * and storage access through Dexter, may first show an explanatory dialog, and records each
 * answered permission in SettingManager. It starts this activity for a result only when both
 * permissions are granted. onCreate installs the fragment, back presses go to the fragment first,
 * and getUriFromResult reads the URI that the fragment returns.
 */
package com.jalrator.textile.common.takephoto;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.R;
import com.jalrator.textile.common.activity.BaseActivity;
import com.jalrator.textile.common.setting.SettingManager;
import com.jalrator.textile.common.takephoto.bean.Point;
import com.jalrator.textile.common.tools.ActivityUtils;
import com.jalrator.textile.common.tools.FileTools;
import com.jalrator.textile.common.ui.dialog.DialogView;
import com.jalrator.textile.common.ui.dialog.ZPermissionMemoDialog;

import java.util.List;

public class TakePhotoActivity extends BaseActivity {
    private TakePhotoFragment fragment;

    /**
     * Static so the anonymous listener can dismiss the dialog shown before the request. It is set
     * to null after each dismiss so it is never dismissed twice.
     */
    private static DialogView permissionDialog;

    /**
     * Reads the "key.uri" extra that TakePhotoFragment.returnResult puts on its OK result. A null
     * Intent gives an empty string rather than null.
     */
    public static String getUriFromResult(Intent data) {
        if (data != null) {
            return data.getStringExtra("key.uri");
        }
        return "";
    }

    @Override
    protected void doSaveInstanceState(Bundle outState) {

    }

    @Override
    protected void doRestoreInstanceState(Bundle savedInstanceState) {

    }

    @Override
    protected void initDataFromIntent(Intent intent) {
    }

    @Override
    protected boolean onActivityBack() {
        // While the fragment is shooting, it consumes the back press and finishes the activity;
        // otherwise the base class handles back as usual.
        if (fragment != null && fragment.isBackHandled()) {
            return true;
        } else {
            return super.onActivityBack();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.takephoto_act);
        initView();
    }

    private void initView() {
        // After a configuration change the manager restores the existing fragment into
        // R.id.contentFrame. A new fragment and presenter are built only when none is found, so
        // two fragments are never stacked.
        fragment = (TakePhotoFragment) getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        if (fragment == null) {
            fragment = TakePhotoFragment.newInstance(getIntent().getExtras());
            // The presenter registers itself with the fragment in its constructor, so the instance
            // need not be kept here.
            new TakePhotoPresenter(fragment);
            ActivityUtils.addFragment(getSupportFragmentManager(), fragment, R.id.contentFrame);
        }
    }

    public static void requestCameraPermissions(final Point point, final BaseActivity activity, final OnActivityResultListener listener) {
        // Explain the permissions only before the very first request
        if (!SettingManager.getBoolean("isFirstRequstPermission") & (!SettingManager.getBoolean(Manifest.permission.CAMERA) & !SettingManager.getBoolean(Manifest.permission.WRITE_EXTERNAL_STORAGE))) {
            // The first-request flag is stored as soon as the dialog shows, so later calls skip
            // the explanation even if the request is never answered.
            ZPermissionMemoDialog dialog = ZPermissionMemoDialog.create(activity);
            dialog.setMessage("权限使用说明：\n用于拍照,录制视频等场景");
            permissionDialog = dialog.show();
            SettingManager.putBoolean("isFirstRequstPermission", true);
        }
        MultiplePermissionsListener dialogMultiplePermissionsListener = new MultiplePermissionsListener() {
            @Override
            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                token.continuePermissionRequest();
                if (permissionDialog != null) {
                    permissionDialog.dismiss();
                    permissionDialog = null;
                }
            }

            @Override
            public void onPermissionsChecked(MultiplePermissionsReport report) {
                List<PermissionDeniedResponse> denyList = report.getDeniedPermissionResponses();
                List<PermissionGrantedResponse> grantedList = report.getGrantedPermissionResponses();
                if (ListUtil.isNotEmpty(grantedList)) {
                    for (PermissionGrantedResponse response : grantedList) {
                        if (response != null) {
                            SettingManager.putBoolean(response.getPermissionName(), true);
                        }
                    }
                }

                // Denied permissions are stored as true just like granted ones, so the stored flag
                // records that the permission was asked. That is what keeps the memo dialog from
                // showing on later calls.
                if (ListUtil.isNotEmpty(denyList)) {
                    for (PermissionDeniedResponse response : denyList) {
                        if (response != null) {
                            SettingManager.putBoolean(response.getPermissionName(), true);
                        }
                    }
                }
                if (permissionDialog != null) {
                    permissionDialog.dismiss();
                    permissionDialog = null;
                }
                // Storage directories are prepared and the camera screen opens with request code 4
                // only when both permissions are granted. Any denial ends in a toast.
                if (report.areAllPermissionsGranted()) {
                    FileTools.initStorageDirs("SampleApp");
                    activity.startActivityForResult(TakePhotoActivity.createIntent(point, activity), 4, listener);
                } else {
                    ToastUtil.show(activity, "请在设置中开启应用权限");
                }
            }
        };
        Dexter.withActivity(activity)
                .withPermissions(
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
                .withListener(dialogMultiplePermissionsListener)
                .check();

    }

    /**
     * The point is stored under "reveal_start_location", the key that
     * TakePhotoFragment.readArguments reads back.
     */
    public static Intent createIntent(Point revelLocation, Context context) {
        Intent intent = new Intent(context, TakePhotoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("reveal_start_location", revelLocation);
        intent.putExtras(bundle);
        return intent;
    }
}
