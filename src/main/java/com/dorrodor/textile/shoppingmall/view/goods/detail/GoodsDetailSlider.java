/*
 * Shows a product's video and images as pages of a slider, with the video, if any, as the first
 * page. setImages builds the page list and installs a provider that creates a video player page or
 * an image page for each entry. When a video has no cover URL, a background task grabs a frame
 * from the video, saves it and swaps it in as the first page's cover. Player callbacks keep the
 * isPlay, isFull and curPlayer state, which the lifecycle methods and page changes read to release
 * playback or switch orientation. Starting a video or confirming a download reports a play or
 * download count for the video set through setGoodsVideo.
 */
package com.dorrodor.textile.shoppingmall.view.goods.detail;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.AsyncTask;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.model.goods.GoodsVideo;
import com.dorrodor.textile.shoppingmall.service.GoodsMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.image.ZImage;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.widget.Slider;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.Logger;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.media.video.LandLayoutVideo;
import com.jalrator.textile.common.activity.BaseActivity;
import com.jalrator.textile.common.model.BaseModel;
import com.jalrator.textile.common.tools.DownloadUtil;
import com.jalrator.textile.common.tools.VideoUtil;
import com.jalrator.textile.common.ui.dialog.ZTipDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

public class GoodsDetailSlider extends Slider {
    public static final String TAG = "GoodsDetailSlider";
    /* 竖屏播放控制View */
    protected OrientationUtils orientationUtils;
    //当前是否在播放VideoPlayer
    protected boolean isPlay;
    /**
     * Set when the player enters fullscreen and cleared when it quits or finishes; onPageSelected
     * reads it to keep the video running while fullscreen.
     */
    protected boolean isFull;
    /**
     * The player reported by onPrepared; set back to null on completion, and released in onDestroy
     * only while isPlay is also true.
     */
    private StandardGSYVideoPlayer curPlayer;
    /**
     * Supplies the ids for the play and download counts and decides getItemPosition's result;
     * while null, no counts are sent.
     */
    GoodsVideo goodsVideo;
    private int placeHolderId;
    private boolean asRoundRect = false;
    /**
     * Applied only together with a non-zero placeHolderId.
     */
    private ImageView.ScaleType placeHolderScaleType = ImageView.ScaleType.CENTER_INSIDE;

    public GoodsDetailSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageSliderAsRoundRect(boolean asRoundRect) {
        this.asRoundRect = asRoundRect;
    }

    public void setPlaceHolderId(int placeHolderId) {
        this.placeHolderId = placeHolderId;
    }

    public void setPlaceHolderId(int placeHolderId, ImageView.ScaleType placeHolderScaleType) {
        this.placeHolderId = placeHolderId;
        this.placeHolderScaleType = placeHolderScaleType;
    }

    /**
     * Rebuilds the page list from scratch. For example, a video with no cover and images [a, b]
     * gives pages (video, ""), ("", a), ("", b), and the empty cover is filled in later by the
     * frame task. With an empty video, only image pages are added.
     */
    public void setImages(String video, String video_cover_url, ArrayList<String> imageArr) {
        uris.clear();
        if (StringUtil.isNotEmpty(video)) {
            if (StringUtil.isNotEmpty(video_cover_url)) {
                uris.add(new SliderData(video, video_cover_url));
            } else {
                // The first image, or an empty string when there are none, goes along as the
                // fallback cover if no frame can be taken.
                new GetBitmapFromVideoPathTask().execute(video, ListUtil.isNotEmpty(imageArr) ? imageArr.get(0) : "");
                uris.add(new SliderData(video, ""));
            }
        }
        if (ListUtil.isNotEmpty(imageArr)) {
            for (String image : imageArr) {
                uris.add(new SliderData("", image));
            }
        }

        // A page is a video page exactly when its video string is non-empty; every other entry
        // becomes an image page.
        setSliderProvider(new SliderProvider() {
            @Override
            public int getCount() {
                return ListUtil.size(uris);
            }

            @Override
            public View getView(Context context, int index, View oldView) {
                SliderData sliderData = uris.get(index);
                if (StringUtil.isNotEmpty(sliderData.video)) {
                    return createVideoItem(context, sliderData);
                } else {
                    return createImageItem(context, sliderData);
                }
            }
        });

        // The indicator is hidden while the first page is a video, so it does not overlap the
        // player controls.
        if (ListUtil.isNotEmpty(uris)) {
            getIndicator().setVisibility(StringUtil.isEmpty(uris.get(0).video) ? VISIBLE : GONE);
        }
    }

    /**
     * Builds an image page scaled to fill its bounds, with optional placeholder and rounded
     * corners of 3 dp.
     */
    private View createImageItem(Context context, SliderData sliderData) {
        ZImageView imageView = new ZImageView(context);
        imageView.suggestResize(ZImage.defaultResize.width, ZImage.defaultResize.height);
        if (placeHolderId != 0) {
            imageView.placeholder(placeHolderId, placeHolderScaleType);
        }
        imageView.scaleType(ImageView.ScaleType.FIT_XY).load(sliderData.image);
        if (asRoundRect) {
            imageView.asRoundRect(DensityUtil.dip2px(getContext(), 3.0F));
        }
        return imageView;
    }

    /**
     * Inflates the player layout, uses the cover, if any, as its thumbnail, and sets the video up
     * lazily, so nothing is fetched until play starts.
     */
    private View createVideoItem(Context context, final SliderData sliderData) {
        View view = inflate(context, R.layout.item_silder_video, null);
        LandLayoutVideo playerView = (LandLayoutVideo) ViewUtil.findView(view, R.id.detail_player);
        ZImageView defaultImgView = new ZImageView(context);
        defaultImgView.setBackgroundResource(R.color.common_bg_dark);
        if (StringUtil.isNotEmpty(sliderData.image)) {
            defaultImgView.scaleType(ImageView.ScaleType.FIT_CENTER).suggestResize(ZImage.defaultResize.width, ZImage.defaultResize.height).load(sliderData.image);
            if (placeHolderId != 0) {
                defaultImgView.placeholder(placeHolderId, placeHolderScaleType);
            }
        }
        playerView.setThumbImageView(defaultImgView);
        playerView.setUpLazy(sliderData.video, true, null, null, "");

        playerView.getTitleTextView().setVisibility(View.GONE);
        playerView.getBackButton().setVisibility(View.GONE);
        playerView.getFullscreenButton().setVisibility(GONE);
        // With getListNeedAutoLand false, auto-rotation, landscape lock and the fullscreen
        // animation are all turned on for the player.
        playerView.setRotateViewAuto(!getListNeedAutoLand());
        playerView.setLockLand(!getListNeedAutoLand());
        // The same tag is compared in onPageSelected to tell whether the manager's current video
        // belongs to this slider.
        playerView.setPlayTag("GoodsDetailSlider");
        playerView.setAutoFullWithSize(true);
        playerView.setReleaseWhenLossAudio(false);
        playerView.setShowFullAnimation(!getListNeedAutoLand());
        playerView.setIsTouchWiget(false);
        playerView.setNeedLockFull(true);
        // The video is always page 0, matching the index check in onPageSelected.
        playerView.setPlayPosition(0);
        playerView.setCustomCallBack((new LandLayoutVideo.CustomCallBack() {
            @Override
            public void download() {
                // Playback is paused before the confirm dialog opens; only the dialog's right
                // button starts the .mp4 download and reports the download count.
                GSYVideoManager.onPause();
                ZTipDialog zTipDialog = ZTipDialog.create(getContext());
                zTipDialog.setTitle("\u4e0b\u8f7d\u63d0\u793a");
                zTipDialog.setContent("\u60a8\u6b63\u5728\u524d\u5f80\u89c6\u9891\u4e0b\u8f7d\uff0c\u70b9\u51fb\u2018\u786e\u5b9a\u2019\u7acb\u5373\u4e0b\u8f7d");
                zTipDialog.setRightClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DownloadUtil.download(getContext(),sliderData.video,".mp4");
                        updateDownloadTimes();
                    }
                });
                zTipDialog.show();
            }
        }));
        playerView.setVideoAllCallBack(new GSYSampleCallBack() {
            @Override
            public void onPrepared(String url, Object... objects) {
                super.onPrepared(url, objects);
                Logger.log("Video", "onPrepared");
                // The fullscreen flag is read before orientation handling is set up, so the helper
                // starts in the matching landscape or portrait state.
                boolean isFullscreen = playerView.getCurrentPlayer().isIfCurrentIsFullscreen();
                playerView.getCurrentPlayer().isIfCurrentIsFullscreen();
                // The callback's second extra argument is taken as the player that started.
                curPlayer = (StandardGSYVideoPlayer) objects[1];
                isPlay = true;
                if (getListNeedAutoLand()) {
                    initOrientationUtils(playerView, isFullscreen);
                    //开始播放了才能旋转和全屏
                    GoodsDetailSlider.this.onPrepared();
                }
            }

            @Override
            public void onEnterFullscreen(String url, Object... objects) {
                super.onEnterFullscreen(url, objects);
                isFull = true;
                // The first extra argument is shown as the fullscreen title.
                playerView.getCurrentPlayer().getTitleTextView().setText((String) objects[0]);
            }

            @Override
            public void onAutoComplete(String url, Object... objects) {
                super.onAutoComplete(url, objects);
                // Finishing playback clears all three state fields, so onDestroy and
                // onConfigurationChanged no longer act on the player.
                curPlayer = null;
                isPlay = false;
                isFull = false;
                if (getListNeedAutoLand()) {
                    GoodsDetailSlider.this.onAutoComplete();
                }
            }

            @Override
            public void onClickStartIcon(String url, Object... objects) {
                super.onClickStartIcon(url, objects);
                // Each tap on the start icon reports one play.
                updateTimes();
            }

            @Override
            public void onQuitFullscreen(String url, Object... objects) {
                super.onQuitFullscreen(url, objects);
                isFull = false;
                if (getListNeedAutoLand()) {
                    GoodsDetailSlider.this.onQuitFullscreen();
                }
            }
        });
        return view;
    }

    /**
     * Returns false in this class, so the orientation helper is never created here and the
     * branches that test it only run when a subclass returns true.
     */
    public boolean getListNeedAutoLand() {
        return false;
    }

    /**
     * Returns the screen to portrait through the orientation helper, if it exists.
     */
    public void onBackPressed() {
        if (orientationUtils != null)
            orientationUtils.backToProtVideo();
    }

    /**
     * Releases the playing video and detaches the orientation listener; safe to call when nothing
     * has played.
     */
    public void onDestroy() {
        if (isPlay && curPlayer != null)
            curPlayer.getCurrentPlayer().release();
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
            orientationUtils = null;
        }
    }

    /**
     * Lets the player switch fullscreen on rotation, but only while a video is playing and the
     * orientation helper exists.
     */
    public void onConfigurationChanged(BaseActivity activity, Configuration newConfig) {
        //如果旋转了就全屏
        if (isPlay && curPlayer != null && orientationUtils != null) {
            ((GSYBaseVideoPlayer) curPlayer).onConfigurationChanged(activity, newConfig, orientationUtils, false, true);
        }
    }

    /**
     * Turns off and drops the orientation helper once playback ends, so a later play builds a
     * fresh one.
     */
    public void onAutoComplete() {
        if (orientationUtils != null) {
            orientationUtils.setEnable(false);
            orientationUtils.releaseListener();
            orientationUtils = null;
        }
        isPlay = false;
    }

    private void onQuitFullscreen() {
        if (orientationUtils != null) {
            orientationUtils.backToProtVideo();
        }
    }

    /**
     * 准备成功之后初始化“OrientationUtils”来控制全屏。
     */
    public void onPrepared() {
        if (orientationUtils == null)
            return;
        //开始播放了才能旋转和全屏
        orientationUtils.setEnable(true);
    }

    /**
     * The helper starts disabled; onPrepared enables it, because rotation and fullscreen only work
     * once playback has begun.
     */
    private void initOrientationUtils(StandardGSYVideoPlayer detailPlayer, boolean isFull) {
        orientationUtils = new OrientationUtils((BaseActivity) getContext(), detailPlayer);
        orientationUtils.setEnable(false);
        orientationUtils.setIsLand(isFull ? 1 : 0);
    }

    private void resolveFull() {
        if (getListNeedAutoLand() && orientationUtils != null) {
            orientationUtils.resolveByClick();
        }
    }

    /**
     * Lets the orientation helper react to the click when it is in use, then always opens the
     * player fullscreen.
     */
    private void resolveFullBtn(StandardGSYVideoPlayer player) {
        if (getListNeedAutoLand() && orientationUtils != null) {
            resolveFull();
        }
        player.startWindowFullscreen(getContext(), false, true);
    }

    /**
     * After the cover image changes, page views must be rebuilt. With a video set but no cover
     * URL, -2 tells the pager every page has changed; otherwise the base class decides.
     */
    @Override
    public Integer getItemPosition() { // 更新图片url后
        if (goodsVideo != null) {
            if (StringUtil.isNotEmpty(goodsVideo.getVideo_cover_url())) {
                return super.getItemPosition();
            } else {
                // same value as PagerAdapter.POSITION_NONE
                return -2;
            }
        } else {
            return super.getItemPosition();
        }
    }

    @Override
    public void onPageSelected(int position1) {

        super.onPageSelected(position1);
        int playPosition = GSYVideoManager.instance().getPlayPosition();
        // The pager position is folded back into the data range; with 3 pages, position 7 gives
        // index 1.
        int idx = position1 % getDataCount();
        if (playPosition >= 0) {
            // Only a video started by this slider is stopped. If it is not on the new page, it is
            // released and the pages are rebuilt so the video page returns to its thumbnail.
            if (GSYVideoManager.instance().getPlayTag().equals("GoodsDetailSlider")) {
                //当前播放的位置
                if (playPosition != idx) {
                    // While fullscreen, the video keeps playing and the indicator is left
                    // unchanged.
                    if (isFull()) {
                        return;
                    }
                    GSYVideoManager.releaseAllVideos();
                    notifyDataSetChanged();
                }
            }
        }
        if (ListUtil.isNotEmpty(uris)) {
            // Shows the indicator on image pages and hides it on the video page.
            getIndicator().setVisibility(StringUtil.isEmpty(uris.get(idx).video) ? VISIBLE : GONE);
        }
    }

    /**
     * One slider page; a non-empty video marks a video page, and image is its cover or picture.
     */
    private static class SliderData implements BaseModel {
        public String video;
        public String image;

        public SliderData(String video, String image) {
            this.video = video;
            this.image = image;
        }
    }

    public boolean isFull() {
        return isFull;
    }

    /**
     * Page list shared by setImages, the provider and the frame task.
     */
    ArrayList<SliderData> uris = new ArrayList<>();

    /**
     * Runs on the main thread after frame capture. The video entry is always at index 0 because
     * setImages adds it first; the saved frame becomes its cover, or defImage when no frame or
     * file was produced.
     */
    private void getFromVideoFinished(Bitmap image, String video_url, String defImage) {
        File file = null;
        if (image != null) {
            file = VideoUtil.saveBitmap(image, System.currentTimeMillis() + "video");
        }
        if (file != null && file.exists()) {
            // The file name is the current time in milliseconds plus "video".
            uris.set(0, new SliderData(video_url, file.getAbsolutePath()));
        } else {
            uris.set(0, new SliderData(video_url, defImage));
        }
        notifyDataSetChanged();
    }

    /**
     * Captures a video frame off the main thread; its arguments are the video path and the
     * fallback image.
     */
    class GetBitmapFromVideoPathTask extends AsyncTask<String, Integer, Bitmap> {

        private String video;
        private String defaultVideoImage;

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected Bitmap doInBackground(String... strings) {
            // Kept in fields so onPostExecute can pass them on.
            video = strings[0];
            defaultVideoImage = strings[1];
            MediaMetadataRetriever media = new MediaMetadataRetriever();
            try {
                // The header-map overload is used on newer systems and the plain path overload
                // otherwise.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                    media.setDataSource(strings[0], new HashMap<String, String>());
                } else {
                    media.setDataSource(strings[0]);
                }
                return media.getFrameAtTime();
            } catch (Exception e) {
                // Any failure yields null, which makes onPostExecute fall back to the default
                // image.
                return null;
            } finally {
                try {
                    media.release();
                } catch (Exception e) {
                    // Ignore failures while cleaning up.
                }
            }
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            // Replaces the first page's cover and refreshes the slider.
            getFromVideoFinished(bitmap, video, defaultVideoImage);
            this.cancel(true);
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
        }

    }

    /**
     * 更新下载次数
     */
    private void updateDownloadTimes() {
        // Reports a download for the current video; with no video set, nothing is sent.
        if (goodsVideo != null) {
            GoodsMiners goodsMiners = ZData.getMiner(GoodsMiners.class);
            goodsMiners.updateDownloadTimes(goodsVideo.getVideo_id(), new DataMiner.DataMinerObserver() {
                @Override
                public void onDataSuccess(DataMiner dataMiner) {

                }

                @Override
                public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError e) {
                    // Errors are reported as handled, so a failed count has no visible effect.
                    return true;
                }
            }).start();
        }
    }

    /**
     * 更新播放次数
     */
    private void updateTimes() {
        // Sends a play count with the video and store ids; skipped while goodsVideo is null.
        if (goodsVideo != null) {
            GoodsMiners goodsMiners = ZData.getMiner(GoodsMiners.class);
            goodsMiners.updatePlayTimes(goodsVideo.getVideo_id(), goodsVideo.getStore_id(), new DataMiner.DataMinerObserver() {
                @Override
                public void onDataSuccess(DataMiner dataMiner) {

                }

                @Override
                public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError e) {
                    return true;
                }
            }).start();
        }
    }

    /**
     * Null until a subclass enables auto landscape and a video has been prepared.
     */
    public OrientationUtils getOrientationUtils() {
        return orientationUtils;
    }

    /**
     * Should be set before playing or downloading, or the counts are skipped.
     */
    public void setGoodsVideo(GoodsVideo goodsVideo) {
        this.goodsVideo = goodsVideo;
    }
}
