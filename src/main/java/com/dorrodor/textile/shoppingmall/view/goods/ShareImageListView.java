/*
 * Shows the images of one goods in a grid set up with asGrid(3), loaded by commonId from
 * GoodsMiners.getGoodsImageList with load-more turned off. The selection is a list of image URL
 * strings shared by the adapter's bind and click code. Binding checks each cell against the list,
 * and a tap toggles the URL and redraws the grid. Each tap reports the new state and count to the
 * optional OnSelectedCallBack. getSelectedImage hands out a copy, and cleanAllSelected empties the
 * list.
 */
package com.dorrodor.textile.shoppingmall.view.goods;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.model.goods.GoodsImage;
import com.dorrodor.textile.shoppingmall.service.GoodsMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.data.PTRListDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.util.ViewUtil;

import java.util.ArrayList;

/**
 * The images of a goods (by commonId) in a grid; tapping one selects or unselects it. The
 * selection keeps the order of the taps.
 */
public class ShareImageListView extends PTRListDataView<GoodsImage> {
    /**
     * Must be set before a load, because the image request reads it.
     */
    private String commonId;
    /**
     * Selected image URLs in tap order. Matching is by string, so two images with the same URL
     * share one selected state.
     */
    private final ArrayList<String> selectedImages = new ArrayList<>();
    private OnSelectedCallBack onSelectedCallBack;

    public ShareImageListView(Context context) {
        this(context, null);
    }

    public ShareImageListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        asGrid(3);
        // Only refresh loads run; the load-more miner below would just repeat the refresh request.
        setCanLoadMore(false);
    }

    @Override
    protected RecyclerViewBaseAdapter<GoodsImage, ?> createAdapter() {
        return new RecyclerViewBaseAdapter<GoodsImage, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
                return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.download_print_item, null));
            }

            @Override
            protected void onBindDataViewHolder(SimpleViewHolder holder, final GoodsImage data, int position) {
                ((ZImageView) ViewUtil.findView(holder.itemView, R.id.iv_image)).load(data.getImage());
                CheckedTextView checkView = ViewUtil.findView(holder.itemView, R.id.tv_selected);
                // The check state is recomputed on every bind, so recycled cells show the current
                // selection.
                checkView.setChecked(selectedImages.contains(data.getImage()));
                holder.itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // remove returns true when the URL was present, which makes selected
                        // false; otherwise the URL is appended. For example, with [a, b], tapping
                        // a gives [b], and tapping a again gives [b, a].
                        boolean selected = !selectedImages.remove(data.getImage());
                        if (selected) {
                            selectedImages.add(data.getImage());
                        }
                        // Redraws all cells so the check marks match the list after the toggle.
                        notifyDataSetChanged();
                        if (onSelectedCallBack != null) {
                            // size is the count after the toggle.
                            onSelectedCallBack.onSelected(selected, data.getImage(), selectedImages.size());
                        }
                    }
                });
            }
        };
    }

    @Override
    protected DataMiner createRefreshDataMiner(DataMiner.DataMinerObserver observer) {
        return ZData.create(GoodsMiners.class).getGoodsImageList(commonId, observer);
    }

    @Override
    protected DataMiner createLoadMoreDataMiner(DataMiner.DataMinerObserver observer) {
        // Reuses the refresh request unchanged; there is no page parameter to advance.
        return createRefreshDataMiner(observer);
    }

    public void setCommonId(String commonId) {
        this.commonId = commonId;
    }

    public ArrayList<String> getSelectedImage() {
        // Returns a copy, so callers cannot change the selection through it.
        return new ArrayList<>(selectedImages);
    }

    public void cleanAllSelected() {
        // Does not call onSelectedCallBack, so callers that track the count must reset it
        // themselves.
        selectedImages.clear();
        getAdapter().notifyDataSetChanged();
    }

    public void setOnSelectedCallBack(OnSelectedCallBack onSelectedCallBack) {
        this.onSelectedCallBack = onSelectedCallBack;
    }

    public interface OnSelectedCallBack {
        /**
         * success: the image is selected now (false: it was unselected); size: selected count.
         */
        void onSelected(boolean success, String image, int size);
    }
}
