/*
 * Shows one store's business-license image from a URL passed in the launching intent. The user can
 * save the image after a write-permission request, or tap it to open a preview. getIntent puts the
 * URL under KEY_URL, initDataFromIntent reads it back into imageUrl, and onCreate loads it into a
 * rounded image view; the save and preview paths reuse the same field.
 */
package com.dorrodor.textile.shoppingmall.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.R2;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.activity.TitleBarActivity;
import com.jalrator.textile.common.tools.ActivityFunction;
import com.jalrator.textile.common.ui.PermissionInterceptor;
import com.jalrator.textile.common.ui.image.PreviewImageGoodsDetailesActivity;

import java.util.ArrayList;
import java.util.List;

public class StoreBusinessLicenseActivity extends TitleBarActivity {


    /**
     * getIntent and initDataFromIntent share this extra key; a mismatch on either side leaves
     * imageUrl null.
     */
    public static final String KEY_URL = "param_image_url";

    @BindView(R2.id.iv_image)
    ZImageView ivImage;
    @BindView(R2.id.tv_save)
    TextView tvSave;

    private String imageUrl;

    public static Intent getIntent(Context context, String url) {
        Intent intent = new Intent(context, StoreBusinessLicenseActivity.class);
        intent.putExtra(KEY_URL, url);
        return intent;
    }

    @Override
    protected void initDataFromIntent(Intent intent) {
        // This is null when the extra is absent, and then the load, the save and the preview all
        // receive null.
        imageUrl = intent.getStringExtra(KEY_URL);
    }

    @Override
    protected void doRestoreInstanceState(Bundle savedInstanceState) {

    }

    @Override
    protected void doSaveInstanceState(Bundle outState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_business_license);
        // Binding must come after setContentView, because the annotated views are looked up in the
        // content just inflated.
        ButterKnife.bind(this);

        setTitle("营业执照信息");

        // The corner radius is 8dp converted to pixels for the current screen. FIT_XY stretches
        // the image to fill the view without keeping its aspect ratio.
        ivImage.asRoundRect(DensityUtil.dip2px(this, 8.0F)).scaleType(ImageView.ScaleType.FIT_XY).load(imageUrl);
    }

    @OnClick({R2.id.tv_save, R2.id.iv_image})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.tv_save) {
            // Only the write-storage permission is requested, and the interceptor's prompt text
            // tells the user why.
            String[] permissions = {"android.permission.WRITE_EXTERNAL_STORAGE"};
            XXPermissions.with(this)
                    .permission(permissions)
                    .interceptor(new PermissionInterceptor(this, "权限使用说明：\n存储权限:用于保存图片等场景"))
                    .unchecked()
                    .request(new OnPermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            // With a single permission requested, all being false means it was not
                            // fully granted, so nothing is downloaded.
                            if (!all) {
                                ToastUtil.show(StoreBusinessLicenseActivity.this,
                                        "获取部分权限成功，但部分权限未正常授予");
                                return;
                            }
                            // downloadImages takes a list, so the single URL is wrapped in a
                            // one-item list.
                            ArrayList<String> list = new ArrayList<>();
                            list.add(imageUrl);
                            ActivityFunction.downloadImages(StoreBusinessLicenseActivity.this, 0, list);
                        }

                        @Override
                        public void onDenied(List<String> permissions, boolean never) {
                            // never is true when the user has blocked further prompts, so the
                            // message points to system settings instead of asking again.
                            if (never) {
                                ToastUtil.show(StoreBusinessLicenseActivity.this,
                                        "请在设置中开启应用权限");
                            } else {
                                ToastUtil.show(StoreBusinessLicenseActivity.this,
                                        "获取权限失败");
                            }
                        }
                    });
        } else if (i == R.id.iv_image) {
            Intent intent = PreviewImageGoodsDetailesActivity.getIntent(
                    StoreBusinessLicenseActivity.this, imageUrl);
            startActivityForResult(intent, 0);
        }
    }
}
