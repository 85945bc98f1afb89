/*
 * Loads a list of goods videos for a common id and shows them as a player above a strip of cover
 * thumbnails. createDataMiner fetches the list using common_id, and bindView then locates the
 * player and list and hands the data to initData. initData wires the adapter, configures the
 * player once, and auto-selects the first video. selectedVideo is the single path for changing
 * videos: it stores selId, resets and re-arms the player, and refreshes the list so highlighting
 * follows selId. Starting playback and confirming a download each report a count back through
 * GoodsMiners, ignoring the result.
 */
package com.dorrodor.textile.shoppingmall.view.goods;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.model.goods.GoodsVideo;
import com.dorrodor.textile.shoppingmall.service.GoodsMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.image.ZImage;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.data.SimpleDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.media.video.LandLayoutVideo;
import com.jalrator.textile.common.tools.DownloadUtil;
import com.jalrator.textile.common.ui.dialog.ZTipDialog;

import java.util.ArrayList;

public class GoodsVideoDataView extends SimpleDataView<ArrayList<GoodsVideo>> {
    LandLayoutVideo viewVideo;
    ZRecyclerView recyclerVideo;
    private String common_id;
    /**
     * Id of the video in the player. The empty start matches no item until the first selection.
     */
    private String selId = "";

    public GoodsVideoDataView(Context context) {
        super(context);
    }

    public GoodsVideoDataView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private RecyclerViewBaseAdapter<GoodsVideo, SimpleViewHolder> adapter;
    private ZImageView ivVideoCover;

    /**
     * Expects a non-empty list, since the first video is selected at the end. An empty list fails
     * at get(0).
     */
    private void initData(ArrayList<GoodsVideo> data) {
        adapter = new RecyclerViewBaseAdapter<GoodsVideo, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
                View view = View.inflate(parent.getContext(), R.layout.item_goods_video, null);
                view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT));
                return new SimpleViewHolder(view);
            }

            @Override
            protected void onBindDataViewHolder(SimpleViewHolder holder, GoodsVideo item, int position) {
                ZImageView ivCover = ViewUtil.findView(holder.itemView, R.id.iv_video);
                TextView tvColorName = ViewUtil.findView(holder.itemView, R.id.tv_color_name);
                TextView tvCount = ViewUtil.findView(holder.itemView, R.id.tv_play_times);

                // The count is shown as sent by the server; updateTimes does not change it
                // locally.
                ivCover.load(item.getVideo_cover_url());
                tvColorName.setText(item.getColor_name());
                tvCount.setText(String.valueOf(item.getTimes_play()));

                //下载视频
                ViewUtil.findView(holder.itemView, R.id.tv_dowload).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ZTipDialog tip = ZTipDialog.create(GoodsVideoDataView.this.getContext());
                        tip.setTitle("下载提示");
                        tip.setContent("您正在前往视频下载，点击‘确定’立即下载");
                        // Only the dialog's right button downloads the file and then reports the
                        // download. Dismissing any other way does neither.
                        tip.setRightClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                DownloadUtil.download(GoodsVideoDataView.this.getContext(), item.getVideo_url(), ".mp4");
                                updateDownloadTimes(item);
                            }
                        });
                        tip.show();
                    }
                });
                View vBg = ViewUtil.findView(holder.itemView, R.id.group_bg);
                View ivStart = ViewUtil.findView(holder.itemView, R.id.start);
                // The current item gets the orange box and hides its start icon; every other item
                // gets the grey box with the icon visible. This is why each selection change must
                // refresh the adapter.
                if (StringUtil.isEqual(selId, item.getVideo_id())) {
                    vBg.setBackgroundResource(R.drawable.bg_box_orange);
                    ivStart.setVisibility(GONE);
                } else {
                    vBg.setBackgroundResource(R.drawable.bg_box_gary);
                    ivStart.setVisibility(VISIBLE);
                }
            }
        }.setItemBgSelector(0);

        adapter.setOnItemClickListener(new RecyclerViewBaseAdapter.OnItemClickListener<GoodsVideo>() {
            @Override
            public void onItemClick(View v, GoodsVideo item, int position) {
                selectedVideo(item);
            }


        });

        recyclerVideo.setAdapter(adapter);
        // RecyclerViewUtil receives orientation 0 for this list's linear layout manager.
        RecyclerViewUtil.setLinearLayoutManager(recyclerVideo, 0);
        adapter.dataSetAndNotify(data);

        // Must run before selectedVideo, which loads the cover into ivVideoCover.
        initVideoView();
        GoodsVideo first = data.get(0);
        selectedVideo(first);
    }

    /**
     * Builds the thumbnail view shown before playback, with a dark fill and the image stretched to
     * the player's bounds. It also hides the player's title, back, fullscreen and download
     * controls.
     */
    private void initVideoView() {
        ivVideoCover = new ZImageView(getContext());
        ivVideoCover.setBackgroundResource(R.color.common_bg_dark);
        ivVideoCover.scaleType(ImageView.ScaleType.FIT_XY)
                .suggestResize(ZImage.DEFAULT_RESIZE.width, ZImage.DEFAULT_RESIZE.height);
        viewVideo.setThumbImageView(ivVideoCover);
        viewVideo.getTitleTextView().setVisibility(View.GONE);
        viewVideo.getBackButton().setVisibility(View.GONE);
        viewVideo.getFullscreenButton().setVisibility(View.GONE);
        viewVideo.getDownloadBtn().setVisibility(GONE);
    }

    /**
     * Order matters: selId is set first so the final adapter refresh highlights this item. The
     * player is released and its UI reset before the new URL is set up, so the previous video
     * stops.
     */
    private void selectedVideo(final GoodsVideo video) {
        selId = video.getVideo_id();
        viewVideo.release();
        viewVideo.initUIState();
        ivVideoCover.load(video.getVideo_cover_url());
        // Lazy setup defers preparing the video until playback starts. The true argument and the
        // null and empty extras are passed as shown.
        viewVideo.setUpLazy(video.getVideo_url(), true, null, null, "");
        // Apart from counting a play when the start icon is tapped, each override only calls the
        // base behaviour. Each tap of the start icon reports another play.
        viewVideo.setVideoAllCallBack(new GSYSampleCallBack() {
            @Override
            public void onAutoComplete(String url, Object... objects) {
                super.onAutoComplete(url, objects);
            }

            @Override
            public void onClickStartIcon(String url, Object... objects) {
                super.onClickStartIcon(url, objects);
                updateTimes(video);
            }

            @Override
            public void onEnterFullscreen(String url, Object... objects) {
                super.onEnterFullscreen(url, objects);
            }

            @Override
            public void onPrepared(String url, Object... objects) {
                super.onPrepared(url, objects);
            }

            @Override
            public void onQuitFullscreen(String url, Object... objects) {
                super.onQuitFullscreen(url, objects);
            }
        });
        adapter.notifyDataSetChanged();
    }

    /**
     * Fire-and-forget call to record one download for this video id. A success does nothing
     * locally.
     */
    private void updateDownloadTimes(GoodsVideo item) {
        if (item != null) {
            ZData.create(GoodsMiners.class)
                    .updateDownloadTimes(item.getVideo_id(), new DataMiner.DataMinerObserver() {
                        @Override
                        public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                            return true;
                        }

                        @Override
                        public void onDataSuccess(DataMiner dataMiner) {

                        }
                    }).execute();
        }
    }

    /**
     * Records one play for this video, sending its store id as well. Like the download count, the
     * outcome is not reflected in the list.
     */
    private void updateTimes(GoodsVideo item) {
        if (item != null) {
            ZData.create(GoodsMiners.class).updatePlayTimes(item.getVideo_id(), item.getStore_id(), new DataMiner.DataMinerObserver() {
                @Override
                public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                    return true;
                }

                @Override
                public void onDataSuccess(DataMiner dataMiner) {

                }
            }).execute();
        }
    }

    @Override
    protected DataMiner createDataMiner(DataMiner.DataMinerObserver observer) {
        // Reads common_id at load time, so setCommon_id must be called before loading starts.
        return ZData.create(GoodsMiners.class).getGoodsVideoList(common_id, observer);
    }

    @Override
    protected View createView(Context context) {

        View rootView = View.inflate(context, R.layout.dialog_goods_video_data, null);
        CardView cardView = ViewUtil.findView(rootView, R.id.card_view);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) cardView.getLayoutParams();
        // Makes the card slightly taller than a square of the screen width. For example, on a
        // 1080px-wide screen where 10dp is 30px, the card is 1110px tall.
        lp.height = DensityUtil.getScreenWidth(context) + DensityUtil.dip2px(context, 10);
        return rootView;
    }

    /**
     * Safe to call before bindView: viewVideo is null until then and is skipped.
     */
    public void destroy() {
        if (viewVideo != null) {
            viewVideo.release();
        }
    }

    public void setCommon_id(String common_id) {
        this.common_id = common_id;
    }

    @Override
    protected void bindView(View view, ArrayList<GoodsVideo> data) {
        viewVideo = ViewUtil.findView(view, R.id.view_video);
        recyclerVideo = ViewUtil.findView(view, R.id.recycler_video);
        initData(data);
    }


}
