/*
 * Shows a grid of image URLs passed in the launch intent, lets the user tick single images or
 * toggle all of them, and saves the ticked ones to local files. The selection lives in
 * selectedMap, used as a set keyed by URL. The adapter reads it to draw check marks, and the
 * counter text is refreshed from its size after each change. The download button copies the
 * selection, clears it, then saves the images one at a time, each download starting from the
 * success callback of the previous one. When anything was selected, a request tied to the common
 * id is also sent.
 */
package com.dorrodor.textile.shoppingmall.activities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.service.GoodsMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.ImageUtil;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.activity.BaseActivity;
import com.jalrator.textile.common.eventbus.Download;
import com.jalrator.textile.common.eventbus.EventBusHelper;

import java.io.File;
import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DownloadPrintActivity extends BaseActivity implements View.OnClickListener {


    /**
     * Extra keys shared by getIntent and initDataFromIntent.
     */
    private static final String KEY_COMMON_ID = "commonid";
    private static final String KEY_ORI_IMAGE = "oriimage";


    @BindView(R.id.tv_out)
    ImageView ivOut;

    @BindView(R.id.ctv_check_all)
    TextView ctvCheckAll;

    @BindView(R.id.zrecy_list)
    ZRecyclerView zrecyList;

    @BindView(R.id.tv_num)
    TextView tvNum;

    @BindView(R.id.tv_dowload)
    TextView tvDowload;

    private String keyCommonId;
    /**
     * URLs shown in the grid. allSelected iterates over it, so it must be non-null when select-all
     * is used.
     */
    private ArrayList<String> keyOriImage;
    /**
     * Only the keys matter; every value is an empty string. Duplicate URLs collapse into one key,
     * so the count can be smaller than the list.
     */
    private ArrayMap<String,String> selectedMap;
    /**
     * True after select-all was tapped, so the next tap clears the selection. Toggling single
     * items does not change it.
     */
    private boolean status = false;


    public static Intent getIntent(Context context, String commid,
                                   ArrayList<String> list) {
        Intent intent = new Intent(context, DownloadPrintActivity.class);
        intent.putExtra(KEY_COMMON_ID, commid);
        intent.putExtra(KEY_ORI_IMAGE, list);
        return intent;
    }

    @Override
    protected void initDataFromIntent(Intent intent) {
        keyCommonId = intent.getStringExtra(KEY_COMMON_ID);
        keyOriImage = intent.getStringArrayListExtra(KEY_ORI_IMAGE);

    }

    @Override
    protected void doSaveInstanceState(Bundle outState) {

    }

    @Override
    protected void doRestoreInstanceState(Bundle savedInstanceState) {

    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_out) {
            finish();
        }
        if (view.getId() == R.id.ctv_check_all) {
            if(!status) {
                ctvCheckAll.setText("全不选");
                allSelected();
                status = true;
            } else {
                ctvCheckAll.setText("全选");
                cleanAllSelected();
                status = false;
            }
        }

        if (view.getId() == R.id.tv_dowload) {
            // The selection is copied before cleanAllSelected below empties the map, so the save
            // chain keeps its own list.
            ArrayList<String> list = new ArrayList<>(selectedMap.keySet());
            // Shows a toast and returns false when nothing is ticked; the selection is reset
            // either way.
            boolean hasSelection = hasImages();
            if(hasSelection)
                saveImage(0,list);
            cleanAllSelected();
            ctvCheckAll.setText("全选");
            status = false;
            // The download is reported here with a plain call, not through the bus, on each tap
            // of the download button that has images selected.
            if(hasSelection)
                downloadimgEnvent(new Download());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download_print);
        // Registers on the event bus so downloadimgEnvent can receive Download events on the main
        // thread.
        EventBusHelper.register(this,this);
        // The map must exist before the adapter binds rows, since each bind reads it.
        selectedMap = new ArrayMap<>();
        ButterKnife.bind(this);
        ivOut.setOnClickListener(this);
        ctvCheckAll.setOnClickListener(this);
        tvDowload.setOnClickListener(this);
        tvNum.setText(getResources().getString(R.string.text_selected_imgnum, selectedMap.size()));
        zrecyList.setAdapter(adapter);
        adapter.dataSetAndNotify(keyOriImage);
        // Lays the grid out in four columns.
        RecyclerViewUtil.setGridLayout(zrecyList, 4);
    }

    /**
     * Formats the counter string resource with the given count.
     */
    public void selecteNum(int num){
        tvNum.setText(getResources().getString(R.string.text_selected_imgnum, num));
    }

    RecyclerViewBaseAdapter<String, SimpleViewHolder> adapter = new RecyclerViewBaseAdapter<String, SimpleViewHolder>() {

        @Override
        protected SimpleViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
            return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.download_print_item, null));
        }

        @Override
        protected void onBindDataViewHolder(SimpleViewHolder holder, final String image, int position) {
            ZImageView iv_image = (ZImageView) ViewUtil.findView(holder.itemView,R.id.iv_image);
            iv_image.load(image);
            final CheckedTextView checkView = (CheckedTextView) ViewUtil.findView(holder.itemView, R.id.tv_selected);
            // The check state comes from the map rather than from the view, so recycled rows show
            // the right state. The listener is replaced on each bind so it refers to the row's
            // current URL.
            checkView.setChecked(selectedMap.containsKey(image));
            checkView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CheckedTextView checkedTextView = (CheckedTextView) view;
                    // This local flag is the new checked state and is separate from the activity's
                    // status field.
                    boolean status = !checkedTextView.isChecked();
                    if (status) {
                        selectedMap.put(image, "");
                    } else {
                        selectedMap.remove(image);
                    }
                    checkedTextView.setChecked(status);
                    selecteNum(selectedMap.size());
                }
            });
        }
    };

    /**
     * Rebuilds the selection from the full URL list, then redraws every row and the counter.
     */
    public void allSelected(){
        selectedMap.clear();
        for(int i = 0; i < keyOriImage.size(); i ++){
            selectedMap.put(keyOriImage.get(i),"");
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        selecteNum(selectedMap.size());
    }

    public void cleanAllSelected(){
        selectedMap.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        selecteNum(selectedMap.size());
    }


    private boolean hasImages() {
        ArrayList<String> images = getSelectedImage();
        if (ListUtil.isEmpty(images)) {
            ToastUtil.show(this, "请先选择图片");
            return false;
        }
        return true;
    }

  /**
   * Returns a new list on each call, so callers can change it without touching the selection.
   */
  public ArrayList<String> getSelectedImage() {
    ArrayList<String> images = new ArrayList<>();
    images.addAll(selectedMap.keySet());
    return images;
  }


    private void saveImage(final int index, final ArrayList<String> data) {
        if (index >= ListUtil.size(data)) {
            ToastUtil.show(this, "下载完成");
            return;
        }
        String url = data.get(index);
        Uri uri = Uri.parse(url);
        // The scheme is lowercased, so HTTP and https both pass; a null or other scheme is skipped
        // without a download.
        if (uri == null || uri.getScheme() == null || !uri.getScheme().toLowerCase().startsWith("http")) {
            saveImage(index + 1, data);
            return;
        }

        final File targetFile = ImageUtil.createImageFile();
        // Without a target file the chain stops here, and the remaining images are not attempted.
        if (targetFile == null) {
            ToastUtil.show(getApplicationContext(), "无可用存储空间,无法生成图片进行转发");
            return;
        }

        DataMiner.DataMinerBuilder builder = new DataMiner.DataMinerBuilder();
        builder.setMethod("GET");
        builder.setUrl(url);
        // Both callbacks post their work to the UI thread before showing toasts or continuing the
        // chain.
        builder.setObserver(new DataMiner.DataMinerObserver() {

            @Override
            public boolean onDataError(DataMiner DataMiner, DataMiner.DataMinerError error) {
                TaskUtil.runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        // index is zero-based, so one is added to report the first image as image
                        // 1.
                        ToastUtil.show(getApplicationContext(), "第" + (index + 1) + "张图片保存失败");
                    }
                });
                // After an error the method is not called again, so later images are not saved and
                // no completion toast is shown.
                return false;
            }

            @Override
            public void onDataSuccess(DataMiner DataMiner) {
                TaskUtil.runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        ToastUtil.show(getApplicationContext(), "图片已保存到：" + targetFile.getAbsolutePath());
                        ImageUtil.notifyMediaScanner(getApplication(), targetFile);
                        // The next download starts only after this one has finished and been
                        // passed to the media scanner.
                        saveImage(index + 1, data);
                    }
                });
            }

        });
        DataMiner miner = builder.build();
        miner.download(targetFile);
    }


    /**
     * Runs on the main thread for posted Download events and is also called directly from onClick.
     * Both callback results are ignored, and no loading indicator is shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void downloadimgEnvent(Download msg) {
        DataMiner miner = ZData.create(GoodsMiners.class).downloadimgtimes2(keyCommonId, 0, 1, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner DataMiner) {
            }

            @Override
            public boolean onDataError(DataMiner DataMiner, DataMiner.DataMinerError error) {
                return false;
            }
        });
        miner.setShowLoading(false);
        miner.start();

    }
}
