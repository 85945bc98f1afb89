/*
 * Static helpers behind app features that in-app links and screens trigger. handleUri reads the
 * params_func query value and dispatches to dialing, image search, opening a browser, sharing or
 * customer-service chat. Image search captures a photo through TakePhotoActivity.
 * uploadImageSearch then posts the photo with optional filters and routes to GoodsListActivity
 * with the first keyword returned. Downloads go through DataMiner, and TaskUtil moves their
 * callbacks onto the UI thread; several images are saved one after another because each success
 * calls downloadImages again. Sharing picks its defaults from AppStoreManager's store mode and
 * cached store info.
 */
package com.jalrator.textile.common.tools;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.collection.ArrayMap;

import com.xys.libzxing.zxing.activity.CaptureActivity;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.LoadingDialog;
import com.jalrator.android.framework.data.UploadFile;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.util.ImageUtil;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.activity.BaseActivity;
import com.jalrator.textile.common.model.AppStoreInfo;
import com.jalrator.textile.common.router.Router;
import com.jalrator.textile.common.service.UploadMiners;
import com.jalrator.textile.common.servicer.ServiceUtil;
import com.jalrator.textile.common.share.ShareUtil;
import com.jalrator.textile.common.takephoto.TakePhotoActivity;
import com.jalrator.textile.common.takephoto.bean.Point;

import java.io.File;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * 各个App功能的实现
 */
public class ActivityFunction {
    /**
     * Only params_func decides the action, and the checks exclude each other, so a value matching
     * none of the five names is ignored. Example: params_func=functionTel&params_phone=123 dials
     * tel:123, while params_func=functionTel with no phone does nothing.
     */
    public static void handleUri(Context context, Uri uri) {
        String function = uri.getQueryParameter("params_func");
        if (isFunctionTel(function)) {//功能-打电话
            String phone = uri.getQueryParameter("params_phone");
            if (StringUtil.isNotEmpty(phone)) {
                callPhone(context, phone);
            }
        } else if (isSearchByImage(function)) {//功能-以图搜图
            openImageSearch(context);
        } else if (isCallOutView(function)) {//调用浏览器
            // The browser target comes from the phtml5url query key, not from the URI itself; an
            // empty value opens nothing.
            String phtmlUrl = uri.getQueryParameter("phtml5url");
            if (StringUtil.isNotEmpty(phtmlUrl))
                ActivityFunction.openUrl(context, phtmlUrl);
        } else if (isFuncShare(function)) {//分享
            // Absent title, text, img_url or page_url arrive as null and are replaced with
            // defaults inside shareApp.
            ActivityFunction.shareApp(context, uri.getQueryParameter("title"), uri.getQueryParameter("text"),
                    uri.getQueryParameter("img_url"), uri.getQueryParameter("page_url"));
        } else if (isZhiChiService(function)) {//智齿客服
            // The whole URI is passed on so the other query parameters can reach the chat screen.
            forwardToService(context, uri);
        }
    }

    /**
     * Any failure to start the view activity, for example when no app handles the URI, is printed
     * and swallowed, so callers get no signal.
     */
    public static void openUrl(Context context, String uri) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 打电话
     */
    public static void callPhone(Context context, String phone) {
        if (StringUtil.isBlank(phone))
            return;
        // The prefix is added only when tel: appears nowhere in the string. Example: 4001234
        // becomes tel:4001234, while tel:4001234 is kept as is.
        if (!phone.contains("tel:"))
            phone = "tel:" + phone;
        try {
            // The tel: URI is handed to whatever activity views it with ACTION_VIEW; start
            // failures are printed and ignored.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(phone)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 复制文本到剪切板，并默认显示复制成功提示
     */
    public static void copyText(Context context, String text) {
        copyTextToClipboard(context, text, true);
    }

    /**
     * 复制文本到剪切板
     *
     * @param showToast 是否显示提示
     */
    public static void copyTextToClipboard(Context context, String text, boolean showToast) {
        // The text-only setText replaces whatever the clipboard held before.
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setText(text);
        if (showToast) {
            ToastUtil.show(context, "复制成功");
        }
    }

    /**
     * 获取剪切板上的文本
     */
    public static String getClipboardText(Context context) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        CharSequence sequence = cm.getText();
        // A clipboard with no text yields an empty string, never null.
        return (sequence != null) ? sequence.toString() : "";
    }

    /**
     * 下载图片组
     *
     * @param index   要下载的图片索引
     * @param images  图片列表
     */
    public static void downloadImages(Context context, int index, ArrayList<String> images) {
        // This is the recursion's end case: once index is past the last element, every image has
        // been handled and the finish toast shows. Example: with 3 images, calls run for index 0,
        // 1 and 2, and the call with index 3 shows the toast.
        if (index >= ListUtil.size(images)) {
            ToastUtil.show(context.getApplicationContext(), "下载完成");
            return;
        }
        String img = images.get(index);
        // Each image gets its own new file; when none can be created the chain stops and the
        // remaining images are skipped.
        final File file = ImageUtil.createImageFile();
        if (file == null) {
            ToastUtil.show(context.getApplicationContext(), "无可用存储空间,无法生成图片进行转发");
            return;
        }

        DataMiner.DataMinerBuilder builder = new DataMiner.DataMinerBuilder();
        builder.setMethod("GET");
        builder.setUrl(img);
        builder.setObserver(new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                // Observer callbacks move to the UI thread before showing toasts or notifying the
                // gallery.
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.show(context.getApplicationContext(), "图片已保存到：" + file.getAbsolutePath());

                        ImageUtil.notifyGallery(context.getApplicationContext(), file);
                        // The next download starts only after this one has succeeded, so images
                        // are saved strictly in order, one at a time.
                        downloadImages(context, index + 1, images);
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A failure reports only a 1-based position and makes no further call, so
                        // images after a failed one are not downloaded. Example: a failure at
                        // index 1 reports the second image and stops.
                        ToastUtil.show(context.getApplicationContext(), "第" + (index + 1) + "张图片保存失败");
                    }
                });
                return false;
            }
        });
        DataMiner dataMiner = builder.build();
        File cachedFile = file;
        // Starts the transfer into the file created above; results arrive through the observer.
        dataMiner.download(cachedFile);
    }

    /**
     * 下载图片
     */
    public static void downloadImage(Context context, String url) {
        ArrayList<String> images = new ArrayList<>();
        images.add(url);
        downloadImages(context, 0, images);
    }

    /**
     * Single-image variant that reports to the caller instead of showing success toasts, and the
     * callback may be null. Unlike downloadImages, it gives the DataMiner a loading context.
     */
    public static void downloadImageWithCallback(final Context context, String img, final ImgDownloadCallBack callback) {
        final File file = ImageUtil.createImageFile();
        if (file == null) {
            ToastUtil.show(context.getApplicationContext(), "无可用存储空间,无法生成图片进行转发");
            return;
        }

        DataMiner.DataMinerBuilder builder = new DataMiner.DataMinerBuilder();
        builder.setMethod("GET");
        builder.setUrl(img);
        builder.setObserver(new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ImageUtil.notifyGallery(context.getApplicationContext(), file);
                        if (callback!=null) {
                            callback.onDownloaded(file);
                        }
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (callback!=null) {
                            callback.onFailed();
                        }
                    }
                });
                return false;
            }
        });
        DataMiner dataMiner = builder.build();
        dataMiner.setLoadingContext(context);
        File cachedFile = file;
        dataMiner.download(cachedFile);
    }

    /**
     * 以图搜图
     */
    public static void openImageSearch(Context context) {
        // A null filter map means the upload sends no extra filter parameters.
        openImageSearchWithParams(context, null);
    }

    public static void openImageSearchWithParams(final Context context,final ArrayMap<String,String> filterMap) {
        // Only a BaseActivity can host the permission request and the result listener; with any
        // other context this does nothing.
        if (context instanceof BaseActivity) {
            Point point = new Point();
            TakePhotoActivity.requestCameraPermissions(point, ((BaseActivity) context), new BaseActivity.OnActivityResultListener() {
                @Override
                public void onActivityResult(BaseActivity activity, int requestCode, int resultCode, Intent data) {
                    // An empty result, such as a cancelled capture, ends the flow without
                    // uploading.
                    String uri = TakePhotoActivity.getUriFromResult(data);
                    if (StringUtil.isNotEmpty(uri)) {
                        // Uri.getPath turns the returned URI string into a local file path for the
                        // upload.
                        uploadImageSearch(context, Uri.parse(uri).getPath(), filterMap);
                    }
                }
            });
        }
    }

    /**
     * 分享列表图片
     */
    public static void shareImages(Context context, String text, ArrayList<Uri> mediaUriList, int shareType) {
        ShareUtil.shareImages(context, text, mediaUriList, shareType);
    }

    /**
     * 图片搜索
     *
     * @param imageUri 图片地址
     */
    public static void searchGoodsByImage(final Context context, final String imageUri) {
        // Searches with an image address that is already known, sending it through
        // uploadEncodedImageUrl rather than uploading file bytes.
        DataMiner dataMiner = ZData.create(UploadMiners.class).uploadEncodedImageUrl("search", imageUri, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Both the success and error paths dismiss the loading dialog first.
                        LoadingDialog.dismiss();
                        UploadMiners.UploadImageEntity entity = (UploadMiners.UploadImageEntity) dataMiner.getData();

                        ArrayList<String> responseData = entity.getResponseData();
                        //search successfully.
                        if (ListUtil.isNotEmpty(responseData)) {
                            // Only the first keyword in the response is used. It is URL-encoded,
                            // while imageUri is inserted as given.
                            Router.openPage(context, String.format("GoodsListActivity?param_keyword=%1$s&param_image_uri=%2$s", URLEncoder.encode(responseData.get(0)), imageUri));
                        } else {//查询不到相关商品
                            ToastUtil.show(context, "没有找到对应的商品");
                        }
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LoadingDialog.dismiss();
                    }
                });
                return false;
            }
        });
        // The parser is set before start so the success callback can cast getData to
        // UploadImageEntity.
        dataMiner.setParser(new UploadMiners.UplaodImgaeParser());
        dataMiner.start();
    }

    /**
     * Each predicate below matches one fixed action name that handleUri dispatches on.
     */
    public static boolean isCallOutView(String function) {
        return StringUtil.isEqual(function, "call_out_view");
    }

    public static boolean isFunctionTel(String function) {
        return StringUtil.isEqual(function, "functionTel");
    }

    public static boolean isSearchByImage(String function) {
        return StringUtil.isEqual(function, "searchbyimage");
    }

    private static boolean isFuncShare(String function) {
        return StringUtil.isEqual(function, "func_share");
    }

    private static boolean isZhiChiService(String function){
        return StringUtil.isEqual(function,"zhiChiService");
    }

    /**
     * 扫码
     */
    public static void scanQrCode(final Context context) {
        // Scanning needs BaseActivity's result-listener overload, and a fresh id from Generator
        // serves as the request code.
        if (context instanceof BaseActivity) {
            ((BaseActivity)context).startActivityForResult(CaptureActivity.getIntent(context), Generator.generateId(), new BaseActivity.OnActivityResultListener() {
                @Override
                public void onActivityResult(BaseActivity activity, int requestCode, int resultCode, Intent data) {
                    // Cancelled scans are ignored; the text of a successful scan is passed to
                    // Router.open as a link.
                    if (resultCode == Activity.RESULT_OK) {
                        Router.open(context, CaptureActivity.getScanResult(data));
                    }
                }
            });
        }
    }

    /**
     * 转到智齿客服系统
     */
    private static void forwardToService(Context context,Uri uri) {
        // Copies every query parameter except params_func, which only selected this action. For a
        // repeated key only the first value is kept, since getQueryParameter returns the first.
        // Example: params_func=zhiChiService&groupId=2 passes just groupId=2.
        Set<String> paramNames = uri.getQueryParameterNames();
        Map<String, String> params = new HashMap<>();
        if (paramNames!=null) {
            for (String paramName : paramNames) {
                if (!StringUtil.isEqual(paramName,"params_func")) {
                    params.put(paramName,uri.getQueryParameter(paramName));
                }
            }
        }
        ServiceUtil.openChatWithParams(context, params);
    }

    /**
     * 分享App
     * @param text 发送文本
     * @param imgUrl 分享图片地址
     * @param pageUrl 跳转链接地址
     */
    public static void shareApp(final Context context, String title, String text, String imgUrl, String pageUrl) {
        // In store mode the share goes out as a link card through shareByOneKey; otherwise the
        // text and page link are joined and shared as plain text.
        if (AppStoreManager.getInstance().isStoreMode()) {
            if (StringUtil.isEmpty(imgUrl)) {
                imgUrl = "http://www.textile-shop.example/shop/templates/default/images/logo.png";
            }
            String defaultTitle = "布料商城";
            if (StringUtil.isEmpty(title)) {
                title = defaultTitle;
            }
            // Empty text falls back to the title, which may itself already be the default.
            if (StringUtil.isEmpty(text)) {
                text = title;
            }
            AppStoreInfo storeInfo = AppStoreManager.getInstance().getStoreInfo();
            // With cached store info, an empty page URL defaults to a download page that carries
            // that store's id; without store info a fixed site address is used.
            if (storeInfo != null) {
                if (StringUtil.isEmpty(pageUrl)) {
                    pageUrl = String.format("http://mall.textile-mall.example/mobile/index.php?act=download&op=downloadapp&store_id=%s", storeInfo.getStoreId());
                }
            } else {
                if (StringUtil.isEmpty(pageUrl)) {
                    pageUrl = "http://www.textile-shop.example";
                }
            }
            ShareUtil.shareByOneKey(context, pageUrl, title, text, imgUrl, null);
        } else {
            String defaultTitle = "我发现了一款不错的App，小哥哥、小姐姐们快来看看哟";
            if (StringUtil.isEmpty(title)) {
                title = defaultTitle;
            }
            if (StringUtil.isEmpty(text)) {
                text = title;
            }
            AppStoreInfo storeInfo = AppStoreManager.getInstance().getStoreInfo();
            if (storeInfo != null) {
                if (StringUtil.isEmpty(pageUrl)) {
                    pageUrl = String.format("http://mall.textile-mall.example/mobile/index.php?act=download&op=downloadapp&store_id=%s", storeInfo.getStoreId());
                }
            } else {
                if (StringUtil.isEmpty(pageUrl)) {
                    pageUrl = "http://mall.textile-mall.example";
                }
            }
            // The plain-text share joins text and link with a pipe, giving title|link when no text
            // was passed.
            ShareUtil.shareText(context, text + "|" + pageUrl);
        }
    }

    /**
     * 上传图片
     */
    private static void uploadImageSearch(final Context context, final String imagePath, ArrayMap<String, String> paramMap) {
        // A null context ends silently, and a missing file is reported by toast before any dialog
        // appears.
        if (context == null)
            return;
        File file = new File(imagePath);
        if (!file.exists()) {
            ToastUtil.show(context, "图片不存在");
            return;
        }

        // Both callbacks below dismiss the dialog shown here.
        LoadingDialog.show(context, "正在解析图片");

        // filterMap stays null when no parameters are passed. builder collects the same parameters
        // as a query suffix for the result page.
        ArrayMap<String, String> filterMap = null;
        final StringBuilder builder = new StringBuilder();
        if (paramMap!=null && paramMap.size()>0) {
            filterMap = new ArrayMap<>();
            Set<String> keys = paramMap.keySet();
            for (String key:keys) {
                String param = paramMap.get(key);
                // Blank values are skipped entirely: they are neither sent nor appended.
                if (StringUtil.isNotBlank(param)) {
                    builder.append("&").append(key).append("=").append(param);
                    // params_filters packs several filters as comma-separated key|value pairs,
                    // which are unpacked into separate entries; entries without a pipe are
                    // dropped. Example: color|red,size gives filterMap {color=red}, while the
                    // suffix keeps &params_filters=color|red,size unchanged.
                    if (StringUtil.isEqual(key,"params_filters")) {
                        String[] filters = param.split(",");
                        for (String filter:filters) {
                            String[] pairs = filter.split("\\|");
                            if (pairs.length>1) {
                                filterMap.put(pairs[0],pairs[1]);
                            }
                        }
                    } else {
                        filterMap.put(key,param);
                    }
                }
            }
        }

        final String action = "search";
        final String filters = builder.toString();
        // Uploads the photo as image/jpeg under the imgupload name, with action search and the
        // unpacked filters.
        DataMiner dataMiner = ZData.create(UploadMiners.class).uploadGoodsImage("imgupload", new UploadFile("image/jpeg", file), action, filterMap, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LoadingDialog.dismiss();
                        UploadMiners.UploadImageEntity entity = (UploadMiners.UploadImageEntity) dataMiner.getData();

                        ArrayList<String> responseData = entity.getResponseData();
                        //search successfully.
                        if (ListUtil.isNotEmpty(responseData)) {
                            // The result page gets the first keyword and the encoded local image
                            // path, followed by the filter suffix built above.
                            String uri = String.format("GoodsListActivity?param_keyword=%1$s&param_image_uri=%2$s", URLEncoder.encode(responseData.get(0)), Uri.encode(imagePath));
                            uri+=StringUtil.isNotBlank(filters)?filters:"";
                            Router.openPage(context, uri);
                        } else {//查询不到相关商品
                            ToastUtil.show(context, "没有找到对应的商品");
                        }
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LoadingDialog.dismiss();
                    }
                });
                return false;
            }
        });
        dataMiner.setParser(new UploadMiners.UplaodImgaeParser());
        dataMiner.start();
    }

    /**
     * Result hook for downloadImageWithCallback; both methods are called on the UI thread.
     */
    public interface ImgDownloadCallBack {
        void onDownloaded(File file);
        void onFailed();
    }
}
