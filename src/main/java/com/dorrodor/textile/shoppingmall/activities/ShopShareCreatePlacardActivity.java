/*
 * Shows a share poster page in a web view and turns the current poster into an image file. The
 * three check boxes become 1/0 query flags appended to the caller's URL, and each tap reloads the
 * page with the new flags. The share and save actions render llLayoutView into a bitmap and save
 * it through VideoUtil. Sharing then hands that file's Uri to ShareUtil, with a mode number chosen
 * by which button was tapped.
 */
package com.dorrodor.textile.shoppingmall.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.R2;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.activity.TitleBarActivity;
import com.jalrator.textile.common.share.ShareUtil;
import com.jalrator.textile.common.tools.VideoUtil;
import com.jalrator.textile.common.ui.CommonWevView;

import java.io.File;
import java.util.ArrayList;

/**
 * Shop share poster: the poster page given by the caller shows in the web view; the three boxes
 * choose whether sales, goods and fans numbers appear on it. The poster (ll_layout_view) is sent as
 * an image to WeChat chat or timeline, or saved to the pictures folder.
 */
public class ShopShareCreatePlacardActivity extends TitleBarActivity {

    @BindView(R2.id.web_view)
    CommonWevView mWebView;
    @BindView(R2.id.check_box_sales_num)
    CheckBox checkBoxSalesNum;
    @BindView(R2.id.check_box_goods_num)
    CheckBox checkBoxGoodsNum;
    @BindView(R2.id.check_box_fans_num)
    CheckBox checkBoxFansNum;
    @BindView(R2.id.ll_wechat)
    LinearLayout llWechat;
    @BindView(R2.id.ll_wechat_circle)
    LinearLayout llWechatCircle;
    @BindView(R2.id.ll_save_placard)
    LinearLayout llSavePlacard;
    @BindView(R2.id.ll_layout_check)
    LinearLayout llLayoutCheck;
    @BindView(R2.id.ll_layout_view)
    LinearLayout llLayoutView;

    private String url;

    public static Intent getIntent(Context context, String url) {
        Intent intent = new Intent(context, ShopShareCreatePlacardActivity.class);
        intent.putExtra("url", url);
        return intent;
    }

    @Override
    protected void initDataFromIntent(Intent intent) {
        url = intent.getStringExtra("url");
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
        setContentView(R.layout.activity_shop_share_create_placard);
        ButterKnife.bind(this);
        setTitle("生成海报");
        // All boxes start checked, so the first load asks for
        // show_sales=1&show_goods=1&show_fans=1.
        checkBoxSalesNum.setChecked(true);
        checkBoxGoodsNum.setChecked(true);
        checkBoxFansNum.setChecked(true);
        loadPlacard();
    }

    /**
     * The poster page reads the three choices from its query.
     */
    private void loadPlacard() {
        // With no URL, nothing is loaded and the web view stays blank.
        if (url == null) {
            return;
        }
        String query = "show_sales=" + (checkBoxSalesNum.isChecked() ? 1 : 0)
                + "&show_goods=" + (checkBoxGoodsNum.isChecked() ? 1 : 0)
                + "&show_fans=" + (checkBoxFansNum.isChecked() ? 1 : 0);
        // The query joins with '&' when the URL already has one, else with '?': "p?x=2" becomes
        // "p?x=2&show_sales=1...", and "p" becomes "p?show_sales=1...".
        mWebView.loadUrl(url + (url.contains("?") ? "&" : "?") + query);
    }

    @OnClick({R2.id.check_box_sales_num, R2.id.check_box_goods_num, R2.id.check_box_fans_num,
            R2.id.ll_wechat, R2.id.ll_wechat_circle, R2.id.ll_save_placard})
    public void onViewClicked(View view) {
        int id = view.getId();
        // A CheckBox flips its checked state before its click is delivered, so loadPlacard already
        // sees the new choice.
        if (id == R.id.check_box_sales_num || id == R.id.check_box_goods_num || id == R.id.check_box_fans_num) {
            loadPlacard();
        } else if (id == R.id.ll_wechat || id == R.id.ll_wechat_circle) {
            // Each share first writes a fresh poster file and shares only if that worked;
            // savePlacard has already shown the failure toast.
            File file = savePlacard();
            if (file != null) {
                ArrayList<Uri> list = new ArrayList<>();
                list.add(Uri.fromFile(file));
                // The chat button passes mode 1 and the other WeChat button passes mode 2, with
                // empty share text.
                ShareUtil.shareImages(this, "", list, id == R.id.ll_wechat ? 1 : 2);
            }
        } else if (id == R.id.ll_save_placard) {
            if (savePlacard() != null) {
                ToastUtil.show(this, "海报已保存到相册");
            }
        }
    }

    private File savePlacard() {
        // Before layout the poster's size is 0, and Bitmap.createBitmap throws on a zero width or
        // height, so this returns early.
        if (llLayoutView.getWidth() == 0 || llLayoutView.getHeight() == 0) {
            ToastUtil.show(this, "海报还未生成");
            return null;
        }
        // ARGB_8888 uses 4 bytes per pixel. A 1080×1920 poster therefore takes about 8.3 MB.
        Bitmap bitmap = Bitmap.createBitmap(llLayoutView.getWidth(), llLayoutView.getHeight(), Bitmap.Config.ARGB_8888);
        llLayoutView.draw(new Canvas(bitmap));
        // The current time in milliseconds keeps each saved poster's name distinct.
        File file = VideoUtil.saveBitmap(bitmap, "placard" + System.currentTimeMillis());
        if (file == null) {
            ToastUtil.show(this, "海报保存失败");
        }
        // A null return tells onViewClicked to skip both the share and the saved-to-album toast.
        return file;
    }
}
