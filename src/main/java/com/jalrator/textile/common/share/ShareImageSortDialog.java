/*
 * Shows a dialog that gathers a list of image paths or URLs into a reorderable grid, then hands
 * the ordered file URIs and the share text to a channel picker. bindData sizes the grid, clears
 * the adapter and starts the chain at index 0. downloadImage passes non-http entries straight
 * through and downloads http ones to a new image file. onImageDownloaded appends the local path
 * and moves on to the next index, so images enter the adapter in list order. The confirm button
 * stays hidden until the index passes the end of the list.
 */
package com.jalrator.textile.common.share;

import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.TextView;

import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.widget.dynamicgrid.BaseDynamicGridAdapter;
import com.jalrator.android.framework.ui.widget.dynamicgrid.DynamicGridView;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.ImageUtil;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.R;
import com.jalrator.textile.common.tools.ActivityFunction;
import com.jalrator.textile.common.tools.AppStoreManager;
import com.jalrator.textile.common.tools.FileTools;
import com.jalrator.textile.common.ui.dialog.DialogView;

import java.io.File;
import java.util.ArrayList;

public class ShareImageSortDialog extends DialogView {
    private DynamicGridView gridImages;
    private OnCallBack callback;
    private ImageGridAdapter adapter;
    private String description;
    private TextView tipView;
    private TextView sureView;
    /**
     * Created on the first confirm and reused on later ones; its callback is replaced on each
     * showShareChannels call.
     */
    ShareChannelsDialog channelsDialog;

    public interface OnCallBack {
        /**
         * Receives the original list entry and the local path it resolved to; for non-http entries
         * both are the same string.
         */
        void download(String url, String path);

        /**
         * In the shown code this is only called with the string "1", after
         * ActivityFunction.shareImages returns.
         */
        void share(String channel);
    }

    private ShareImageSortDialog(Context context, int resId, View rootView) {
        super(context, resId, rootView);
        build();
        gridImages = (DynamicGridView) ViewUtil.findView(rootView, R.id.grid_images);
        TextView tvTitle = (TextView) ViewUtil.findView(rootView, R.id.tv_title);
        TextView shareTipView = (TextView) ViewUtil.findView(rootView, R.id.tv_share_tip);
        tipView = (TextView) ViewUtil.findView(rootView, R.id.tv_tip);
        sureView = (TextView) ViewUtil.findView(rootView, R.id.tv_sure);
        ViewUtil.setOnClick(sureView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // URIs are built from the adapter's current item order, so the share order is the
                // order shown in the grid when confirm is pressed.
                ArrayList<Uri> uris = new ArrayList<Uri>();
                for (int i = 0; i < adapter.getCount(); i++) {
                    Object item = adapter.getItem(i);
                    if (item != null) {
                        // Each item is a local path, either a downloaded file or a non-http entry
                        // as given, turned into a URI through FileTools.getFileUri.
                        uris.add(FileTools.getFileUri(ShareImageSortDialog.this.context, new File(item.toString())));
                    }
                }
                // An empty or null description falls back to the current clipboard text.
                String shareContent = StringUtil.isNotEmpty(description) ? description : ActivityFunction.getClipboardText(getBv().getContext());
                showShareChannels(shareContent, uris);
                dismiss();
            }
        });
        adapter = new ImageGridAdapter(context);
        gridImages.setAdapter(adapter);
        gridImages.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // Long press puts the grid into drag edit mode, starting at the pressed cell.
                gridImages.startEditMode(position);
                return true;
            }
        });
        setCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                gridImages.stopEditMode();
            }
        });
        // The accessibility check with AssistantService runs only when AppStoreManager reports
        // available; otherwise the share tip view is shown instead.
        if (AppStoreManager.getInstance().isAvailable()) {
            AccessibilityUtils.checkAccessibilityService(AssistantService.class.getName(), this.context);
        } else {
            shareTipView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The constructor is private, so this factory is the only way to build the dialog with its
     * inflated layout, theme, fade animation and centred gravity.
     */
    public static ShareImageSortDialog create(Context context) {
        View contentView = View.inflate(context, R.layout.dialog_share_image_order, null);
        ShareImageSortDialog dialog = new ShareImageSortDialog(context, R.style.DialogThemeDefalut, contentView);
        dialog.setAnimation(R.style.AlphaAnim);
        dialog.setGravity(Gravity.CENTER);
        return dialog;
    }

    /**
     * For local entries this runs synchronously, so the calls nest. For a list of three local
     * paths: downloadImage(0) → onImageDownloaded(…, 0) → downloadImage(1) → … → downloadImage(3),
     * which reveals the confirm button.
     */
    final void onImageDownloaded(String path, int index, final ArrayList<String> list) {
        if (callback != null) {
            callback.download(list.get(index), path);
        }
        adapter.add(path);
        adapter.notifyDataSetChanged();
        downloadImage(index + 1, list);
    }

    private void downloadImage(final int index, final ArrayList<String> list) {
        // Past the last index: hide the progress tip and reveal the confirm button.
        if (index >= ListUtil.size(list)) {
            tipView.setVisibility(View.INVISIBLE);
            sureView.setVisibility(View.VISIBLE);
            return;
        }
        // Confirm is hidden while any entry is still pending, so a partial set cannot be shared.
        sureView.setVisibility(View.INVISIBLE);
        tipView.setVisibility(View.VISIBLE);
        // The tip shows a 1-based position; index 0 displays 1.
        tipView.setText(getView().getContext().getString(R.string.text_download_image, (index + 1)));
        String path = list.get(index);
        Uri uri = Uri.parse(path);
        // Only schemes beginning with "http", in any case (so http and https), are downloaded.
        // Plain file paths, other schemes and scheme-less strings go straight to
        // onImageDownloaded.
        if (uri == null || uri.getScheme() == null || !uri.getScheme().toLowerCase().startsWith("http")) {
            onImageDownloaded(path, index, list);
        } else {
            final File file = ImageUtil.createImageFile();
            // If no image file can be created, a toast is shown and the chain stops at this index.
            if (file == null) {
                ToastUtil.show(getView().getContext().getApplicationContext(), "无可用存储空间,无法生成图片进行转发");
                return;
            }
            DataMiner.DataMinerBuilder builder = new DataMiner.DataMinerBuilder();
            builder.setMethod("GET");
            builder.setUrl(path);
            builder.setObserver(new DataMiner.DataMinerObserver() {
                @Override
                public void onDataSuccess(DataMiner dataMiner) {
                    // View and adapter updates are routed through TaskUtil.post rather than run
                    // inside the observer callback.
                    TaskUtil.post(new Runnable() {
                        @Override
                        public void run() {
                            // This inner path shadows the URL and holds the local file path that
                            // is added to the grid.
                            String path = file.getAbsolutePath();
                            onImageDownloaded(path, index, list);
                            ImageUtil.scanFile(getView().getContext().getApplicationContext(), file);
                        }
                    });
                }

                @Override
                public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                    TaskUtil.post(new Runnable() {
                        @Override
                        public void run() {
                            // On failure the tip is hidden and the chain stops; later entries are
                            // not fetched, and the confirm button stays invisible.
                            tipView.setVisibility(View.INVISIBLE);
                            ToastUtil.show(getView().getContext().getApplicationContext(), "图片下载失败,无法进行转发");
                        }
                    });
                    return false;
                }
            });
            builder.build().download(file);
        }
    }

    public void bindData(String shareContent, final ArrayList<String> list) {
        description = shareContent;
        int count = ListUtil.size(list);
        int columnCount = gridImages.getNumColumns();
        // Rounds up: 7 images in 3 columns gives 7 / 3 = 2, and the remainder 1 adds a row, for 3
        // rows.
        int rows = count / columnCount;
        if (count % columnCount != 0) {
            rows = rows + 1;
        }
        // Cells are treated as squares whose side is the grid width divided by the column count.
        // On a 1080 px screen at density 3: 1080 − 300 = 780, 780 / 3 = 260, and 3 rows give a
        // minimum height of 780.
        int gridWidth = DensityUtil.getScreenWidth(getView().getContext()) - DensityUtil.dp2px(getView().getContext(), 100.0F);
        int imageHeight = gridWidth / columnCount;
        gridImages.setMinimumHeight(imageHeight * rows);
        // Clearing before downloading keeps a repeated bindData from appending to the previous
        // images.
        adapter.clear();
        adapter.notifyDataSetChanged();
        downloadImage(0, list);
    }

    private void showShareChannels(final String description, final ArrayList<Uri> uris) {
        if (channelsDialog == null) {
            channelsDialog = ShareChannelsDialog.create(context);
        }
        // The callback is reset on each call so it captures the current description and URIs.
        channelsDialog.setCallback(new ShareChannelsDialog.OnCallBack() {
            @Override
            public void share(int shareType) {
                // The multi-image check applies only to shareType 2 with more than one URI. The
                // version code is cached in ShareUtil.wechatVersionCode, so the package lookup
                // runs only while that value is still negative. Above 1340, a toast is shown and
                // the method returns without sharing or calling back. A lookup exception is
                // printed and sharing goes ahead.
                if (shareType == 2 && ListUtil.size(uris) > 1) {
                    try {
                        if (ShareUtil.wechatVersionCode < 0) {
                            ShareUtil.wechatVersionCode = context.getPackageManager().
                                    getPackageInfo("com.tencent.mm", PackageManager.GET_CONFIGURATIONS).versionCode;
                        }
                        if (ShareUtil.wechatVersionCode > 1340) {
                            ToastUtil.showLong(context, "当前微信版本只允许通过好友列表多图转发！");
                            return;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                ActivityFunction.shareImages(context, description, uris, shareType);
                if (callback != null) {
                    // The fixed channel string "1" is reported whatever shareType was chosen.
                    callback.share("1");
                }
            }
        });
        channelsDialog.show();
    }

    /**
     * Grid adapter whose items are image path strings; getView builds a new holder on every call
     * and ignores convertView.
     */
    public static class ImageGridAdapter extends BaseDynamicGridAdapter {

        public ImageGridAdapter(Context context) {
            super(context, 3);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            CheeseViewHolder holder = new CheeseViewHolder(parent.getContext());
            ZImageView imageView = holder.image;
            holder.bind((String) getItem(position));
            return imageView;
        }

        private class CheeseViewHolder {
            ZImageView image;

            public CheeseViewHolder(Context context) {
                image = new ZImageView(context);
                image.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
                // The view gets the same 1:1 ratio that bindData assumes when it makes each row as
                // tall as a column is wide.
                image.ratio(1.0f);
                image.placeholder(R.drawable.bg_default);
            }

            public void bind(String url) {
                image.load(url);
            }
        }
    }

    /**
     * Must be set before bindData for the per-image download callbacks to fire.
     */
    public void setCallback(OnCallBack callback) {
        this.callback = callback;
    }
}
