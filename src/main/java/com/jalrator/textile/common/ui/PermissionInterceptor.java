/*
 * Hooks the permission library's request step: before the system is asked, a tip dialog shows the
 * given explanation, and the library's pending request runs only from that dialog's confirm
 * button.
 */
package com.jalrator.textile.common.ui;

import android.app.Activity;
import android.view.View;

import com.hjq.permissions.IPermissionInterceptor;
import com.jalrator.textile.common.ui.dialog.ZTipDialog;

import java.util.List;

/**
 * Explains why permissions are needed before the system asks for them: the request goes on when
 * the user confirms the explanation.
 */
public class PermissionInterceptor implements IPermissionInterceptor {
    private final String explanation;

    public PermissionInterceptor(Activity activity, String explanation) {
        this.explanation = explanation;
    }

    @Override
    public void launchPermissionRequest(Activity activity, List<String> permissions, final Runnable request) {
        // With the left button hidden, confirming is the only path shown here that carries the
        // request on.
        ZTipDialog.create(activity)
                .setTitle("权限说明")
                .setContent(explanation)
                .hideLeftButton()
                .setRightText("确定")
                .setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Running the library's callback hands control back to it so the
                        // permission request continues.
                        request.run();
                    }
                })
                .show();
    }
}
