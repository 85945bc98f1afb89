/*
 * Static helpers that send text, images and web pages to WeChat. Image shares build explicit
 * intents aimed at activities inside package com.tencent.mm. Web, goods and store shares go
 * through the ShareSDK platform API, and shareByOneKey goes through the OnekeyShare panel. The
 * installed version code is cached in wechatVersionCode, which ShareImageSortDialog also reads and
 * fills, and it decides which timeline intent is built. ShareSDK results are posted through
 * TaskUtil.post to show a toast and are forwarded to an optional ShareListener, tagged
 * PlatformEnum.WECHAT.
 */
package com.jalrator.textile.common.share;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.mob.MobSDK;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.tools.AppStoreManager;
import com.jalrator.textile.common.tools.FileTools;
import com.jalrator.textile.common.tools.ActivityFunction;

import java.util.ArrayList;
import java.util.HashMap;

public class ShareUtil {
    /**
     * −1 means not yet looked up. A lookup that throws leaves it at −1, so the lookup is retried
     * on the next share.
     */
    public static int wechatVersionCode = -1;

    /**
     * All URIs go in one SEND_MULTIPLE intent to ShareImgUI, with the text under "Kdescription".
     * The version lookup here only fills the cache; if the package is missing, getPackageInfo
     * throws and the catch shows the failure toast.
     */
    private static void shareToChat(Context context, String text, ArrayList<Uri> arrayList) {
        try {
            if (wechatVersionCode < 0) {
                wechatVersionCode = context.getPackageManager().
                        getPackageInfo("com.tencent.mm", PackageManager.GET_CONFIGURATIONS).versionCode;
            }
            Intent intent = new Intent();
            ComponentName comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI");
            intent.setComponent(comp);
            intent.setAction("android.intent.action.SEND_MULTIPLE");
            // With a null or empty list the intent is still launched, just without EXTRA_STREAM.
            if (ListUtil.isNotEmpty(arrayList)) {
                intent.putExtra(Intent.EXTRA_STREAM, arrayList);
            }
            intent.setType("image/*");
            intent.putExtra("Kdescription", text);
            FileTools.addReadUriFlag(intent);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.show(context, "分享失败：未安装微信，或者微信版本太低");
        }
    }

    private static void shareToTimeline(Context context, String text, ArrayList<Uri> arrayList) {
        try {
            if (wechatVersionCode < 0) {
                wechatVersionCode = context.getPackageManager().
                        getPackageInfo("com.tencent.mm", PackageManager.GET_CONFIGURATIONS).versionCode;
            }
            // The text is also put on the clipboard, and the toast tells the user to paste it by
            // long-pressing when sharing.
            if (StringUtil.isNotEmpty(text)) {
                ActivityFunction.copyTextToClipboard(context, text, false);
                ToastUtil.show(context, "分享文字已复制,分享时长按粘贴");
            }
            int count = ListUtil.size(arrayList);
            Intent intent = new Intent();
            // For version codes from 0 to 1340, every image is sent in one SEND_MULTIPLE intent to
            // ShareToTimeLineUI.
            if (wechatVersionCode > -1 && wechatVersionCode <= 1340) {
                ComponentName comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI");
                intent.setComponent(comp);
                intent.setAction("android.intent.action.SEND_MULTIPLE");
                if (ListUtil.isNotEmpty(arrayList)) {
                    intent.putExtra(Intent.EXTRA_STREAM, arrayList);
                }
                intent.setType("image/*");
                intent.putExtra("Kdescription", text);
                FileTools.addReadUriFlag(intent);
                context.startActivity(intent);
            } else {
                // With a single image, or when AppStoreManager is unavailable, a plain SEND
                // carries only the first URI. For example, 4 images with the store unavailable
                // send only arrayList.get(0).
                if (count == 1 || !AppStoreManager.getInstance().isAvailable()) {
                    ComponentName comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI");
                    intent.setComponent(comp);
                    intent.setAction("android.intent.action.SEND");
                    if (ListUtil.isNotEmpty(arrayList)) {
                        intent.putExtra(Intent.EXTRA_STREAM, arrayList.get(0));
                    }
                    intent.setType("image/*");
                    intent.putExtra("Kdescription", text);
                } else {
                    // Several images with the store available: the app's launcher activity is
                    // opened with no URIs or text attached, and the image count is handed to
                    // AssistantService.setImageCount.
                    intent.setAction(Intent.ACTION_MAIN);
                    ComponentName cn = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                    intent.addCategory(Intent.CATEGORY_LAUNCHER);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setComponent(cn);
                    AssistantService.setImageCount(count);
                }
                FileTools.addReadUriFlag(intent);
                context.startActivity(intent);
            }
        } catch (Exception e) {
            // Covers both a missing package and a failed launch; the same toast is shown for
            // either.
            e.printStackTrace();
            ToastUtil.show(context, "分享失败：未安装微信，或者微信版本太低");
        }
    }

    /**
     * Text is copied only when it is non-empty, but the system chooser with a text/plain SEND is
     * started in every case.
     */
    public static void shareText(Context context, String msg) {
        if (StringUtil.isNotEmpty(msg)) {
            ActivityFunction.copyTextToClipboard(context, msg, false);
            ToastUtil.show(context, "分享文字已复制,分享时长按粘贴");
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, msg);
        context.startActivity(Intent.createChooser(intent, "分享"));
    }

    /**
     * goodsId is substituted into the page URL through %s. The app value is passed on to shareWeb,
     * where 1 picks the chat platform and any other value picks moments.
     */
    public static void shareGoods(Context context, String goodsId, String goodsTitle, String
            goodsDetails, String originImgUrl, int app, final ShareListener shareListener) {
        String url = String.format("http://m.textile-shop.example/common/goodsdetails/goodsdetail?zresource=n&param_goodsid=%s", goodsId);
        shareWeb(context, url, goodsTitle, goodsDetails, originImgUrl, app, shareListener);
    }

    /**
     * 1 goes to chat; any other value, including 2, goes to the timeline path.
     */
    public static void shareImages(Context context, String msg, ArrayList<Uri> array, int shareType) {
        if (shareType == 1) {
            shareToChat(context, msg, array);
        } else {
            shareToTimeline(context, msg, array);
        }
    }

    /**
     * Store pages always use app 1, the chat platform.
     */
    public static void shareStore(Context context, String storeId, String storeName, String storeBulletin, String logoUrl, final ShareListener shareListener) {
        String url = String.format("http://m.textile-shop.example/common/storehome?param_storeid=%s", storeId);
        shareWeb(context, url, storeName, storeBulletin, logoUrl, 1, shareListener);
    }

    public static void shareByOneKey(final Context context, String url, String title, String description, String imgUrl, final ShareListener shareListener) {
        // Only a null description returns silently; an empty one is still shared. The title URL is
        // fixed and does not depend on the arguments.
        if (description == null) {
            return;
        }
        OnekeyShare oks = new OnekeyShare();
        oks.setTitle(title);
        oks.setTitleUrl("http://www.textile-home.example");
        oks.setText(description);
        oks.setImageUrl(imgUrl);
        oks.setUrl(url);

        // Each outcome is posted through TaskUtil.post to show a toast, then forwarded to
        // shareListener when it is not null.
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onCancel(Platform platform, int errorNo) {
                TaskUtil.post(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.show(context, "分享取消");
                        if (shareListener != null) {
                            shareListener.onCancel(PlatformEnum.WECHAT);
                        }
                    }
                });
            }

            @Override
            public void onComplete(Platform platform, int action, final HashMap<String, Object> hashMap) {
                TaskUtil.post(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.show(context, "分享成功");
                        if (shareListener != null) {
                            shareListener.onComplete(PlatformEnum.WECHAT, hashMap);
                        }
                    }
                });
            }

            @Override
            public void onError(Platform platform, int errorNo, final Throwable throwable) {
                TaskUtil.post(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.show(context, "分享失败");
                        if (shareListener != null) {
                            shareListener.onError(PlatformEnum.WECHAT, throwable);
                        }
                    }
                });

            }

        });
        oks.show(context);
    }

    /**
     * Blank title, URL, text or image fields are left out of the params rather than set empty. The
     * listener is attached before share(sp), so every result passes through it.
     */
    public static void shareWeb(final Context context, final String url, final String title, final String content, final String imageUrl, int app, final ShareListener shareListener) {
        Platform.ShareParams sp = new Platform.ShareParams();
        if (StringUtil.isNotBlank(title)) sp.setTitle(title);
        if (StringUtil.isNotBlank(url)) sp.setUrl(url);
        if (StringUtil.isNotBlank(content)) sp.setText(content);
        if (StringUtil.isNotBlank(imageUrl)) sp.setImageUrl(imageUrl);
        sp.setShareType(Platform.SHARE_WEBPAGE);

        final Platform wechat;
        // app 1 selects Wechat (chat); any other value selects WechatMoments.
        if (app == 1)
            wechat = ShareSDK.getPlatform(Wechat.NAME);
        else
            wechat = ShareSDK.getPlatform(WechatMoments.NAME);
        wechat.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, final HashMap<String, Object> hashMap) {
                TaskUtil.post(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.show(context, "分享成功");
                        if (shareListener != null) {
                            shareListener.onComplete(PlatformEnum.WECHAT, hashMap);
                        }
                    }
                });
            }

            @Override
            public void onError(Platform platform, int i, final Throwable throwable) {
                TaskUtil.post(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.show(context, "分享失败");
                        if (shareListener != null) {
                            shareListener.onError(PlatformEnum.WECHAT, throwable);
                        }
                    }
                });
            }

            @Override
            public void onCancel(Platform platform, int i) {
                TaskUtil.post(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.show(context, "分享取消");
                        if (shareListener != null) {
                            shareListener.onCancel(PlatformEnum.WECHAT);
                        }
                    }
                });
            }
        });
        wechat.share(sp);
    }

    public static void grantPrivacyPolicy() {
        // Consent is submitted to MobSDK as granted, 1000 ms after the call.
        TaskUtil.postDelayed(new Runnable() {
            @Override
            public void run() {
                MobSDK.submitPolicyGrantResult(true, null);
            }
        }, 1000);
    }

}
