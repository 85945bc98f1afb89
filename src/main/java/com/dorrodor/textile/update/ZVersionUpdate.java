package com.dorrodor.textile.update;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.dorrodor.textile.model.UpdateModel;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.tools.FileTools;
import com.jalrator.textile.common.ui.dialog.ZUpdateDialog;

/**
 * The update dialog of the main screen: it shows the new version's notes, downloads the APK
 * through UpdateService with the progress on its button, then offers the install.
 */
public class ZVersionUpdate {

    private final Activity activity;
    private ZUpdateDialog dialog;
    private boolean downloading;
    private Uri apkUri;

    public ZVersionUpdate(Activity activity) {
        this.activity = activity;
    }

    /**
     * A forced update has no "later" button and can't be dismissed.
     */
    public void showUpdateDialog(final UpdateModel model, boolean force) {
        dialog = new ZUpdateDialog(activity);
        dialog.setTitle("发现新版本 " + StringUtil.nullToEmpty(model.appVersion));
        dialog.addText(model.message);
        if (!force) {
            dialog.addButton("以后再说", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            }, false);
        }
        dialog.addButton("立即更新", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                update(model);
            }
        }, true);
        dialog.setCanceledOnTouchOutside(!force);
        dialog.show();
        if (dialog.getBv() != null) {
            dialog.getBv().setCancelable(!force);
        }
    }

    /**
     * Without an APK address the update page opens in the browser. A second tap while loading
     * does nothing; after the download it installs.
     */
    private void update(UpdateModel model) {
        if (apkUri != null) {
            install();
            return;
        }
        if (downloading) {
            return;
        }
        if (StringUtil.isEmpty(model.apkUrl)) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(model.updateUrl)));
            return;
        }
        downloading = true;
        dialog.setUpdateStatus(true);
        activity.startService(UpdateService.getIntent(activity, model.apkUrl));
    }

    /** A failed download ends the loading, so that the button starts it again. */
    public void setUpdateProgress(int progress) {
        if (progress == UpdateService.PROGRESS_FAILED) {
            downloading = false;
            if (dialog != null) {
                dialog.reset();
            }
            return;
        }
        if (dialog != null) {
            dialog.setProgress(progress);
        }
    }

    public void onUpdateFinished(Uri apkUri, String fileName) {
        this.apkUri = apkUri;
        downloading = false;
        if (dialog != null) {
            dialog.setUpdateStatus(false);
        }
        install();
    }

    private void install() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        FileTools.addReadUriFlag(intent);
        activity.startActivity(intent);
    }

    public void destroy() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
