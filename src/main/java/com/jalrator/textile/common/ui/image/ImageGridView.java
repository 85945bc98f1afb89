/*
 * Lays out image thumbnails in a fixed-column grid, with an optional add cell, and handles taps on
 * them. Images come in through appendImages, resetImages or setImages, which keep a list of
 * displayed URIs and a parallel list of original URIs and then rebuild the adapter. The adapter
 * pads the count to full rows and maps each cell through adjustPosition. That mapping
 * special-cases one image, shown as a single large cell, and four images, which leave the third
 * cell blank. onItemClick uses the same mapping to tell an image tap, which goes to the listener
 * or opens PreviewImageActivity, from a tap on the add cell.
 */
package com.jalrator.textile.common.ui.image;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;

import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.textile.common.R;
import com.jalrator.textile.common.ui.SimpleGridView;

import java.util.ArrayList;

/**
 * 多图展示网格
 */
public class ImageGridView extends SimpleGridView implements SimpleGridView.OnItemClickListener {
    /**
     * setOptimizeDisplay overwrites this with 3, so setColumn must come after it.
     */
    int columns = 3;
    int maxImages;
    /**
     * Zero or less lets each cell match its parent's width.
     */
    int fixedImageWidth;
    boolean showAddButton;
    /** 图片之间的间距 */
    int imageMargin;
    /** 优化展示，一张图时单独展示，4张图时两行展示，剩余情况均按默认方式展示 */
    boolean optimizeDisplay = true;
    /** 加载的uri；可能和{@link #originalImages} 一致 */
    private ArrayList<String> imageUris = new ArrayList<>(10);
    /**
     * Must stay index-aligned with imageUris: a tap at index i reports originalImages.get(i).
     */
    private ArrayList<String> originalImages = new ArrayList<>(10);
    /**
     * Holds the image cells created since the last adapter rebuild, in creation order; their URIs
     * are handed to the preview screen.
     */
    private ArrayList<ZImageView> imageViews = new ArrayList<>(10);
    OnImageClickListener imageClickListener;
    OnAddButtonClickListener addButtonClickListener;

    public ImageGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageMargin = DensityUtil.dp2px(context, 3);
        setOnItemClickListener(this);
    }

    /** 当优化显示的时候需要调整去position */
    private int adjustPosition(int position) {
        if (optimizeDisplay && ListUtil.size(imageUris) == 4) {
            //四张图时第三格留空，之后的位置前移一位
            if (position == 2) {
                // MAX_VALUE matches neither an image index nor the add-cell index, so this cell is
                // drawn empty and ignores taps. With 4 images in 6 cells, cells 0 and 1 show
                // images 0 and 1, cell 2 is blank, and cells 3 and 4 show images 2 and 3.
                return Integer.MAX_VALUE;
            } else if (position > 2) {
                return position - 1;
            }
        }
        return position;
    }

    /** 创建展示图片项 */
    private View createItemView(final Context context, int position) {
        View view;

        final ZImageView imageView = new ZImageView(context);
        int maxWidth = DensityUtil.dp2px(context, 100);
        imageView.suggestResize(maxWidth, maxWidth);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(fixedImageWidth <= 0 ? LinearLayout.LayoutParams.MATCH_PARENT : fixedImageWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.bottomMargin = params.topMargin = params.rightMargin = params.leftMargin = imageMargin;
        //优化展示，只有一张照片时
        if (optimizeDisplay && ListUtil.size(imageUris) == 1) {
            // A single image is shown as a square two-fifths of the screen width, for example 432
            // pixels on a 1080-pixel screen.
            int size = getResources().getDisplayMetrics().widthPixels * 2 / 5;
            params.width = params.height = size;
            imageView.maxDisplaySize(size);
        } else {
            imageView.ratio(1f);
        }
        imageView.setLayoutParams(params);
        //初始化
        view = imageView;
        if (position < imageUris.size()) {
            imageView.placeholder(new ColorDrawable(getResources().getColor(R.color.common_bg_dark)));
            imageView.load(imageUris.get(position));
            imageViews.add(imageView);
        } else if (showAddButton && imageUris.size() < maxImages && position == imageUris.size()) {
            imageView.loadRes(R.mipmap.btn_add_pic);
        } else {
            // Padding cells beyond the images and the add cell load nothing and stay empty.
            imageView.load(null);
        }

        return view;
    }

    private void refreshAdapter() {
        // Cleared here because the new adapter's getView calls refill it.
        imageViews.clear();
        setAdapter(new Adapter() {
            @Override
            public int getCount() {
                //图片数量
                int count = ListUtil.size(imageUris);
                //一张时需要优化
                if (count == 1 && optimizeDisplay) {
                    //最多一张
                    return 1;
                }
                //大于一张时先判断是否需要加添加按钮，当前已有图片数量小于最大图片数量则需要显示添加按钮
                if (showAddButton && count < maxImages) {
                    // The optimized one-image case has already returned above, so it never gets an
                    // add cell.
                    count += 1;
                }
                // Rounds up to whole rows. With 3 columns, 5 images plus the add cell give 6
                // cells, while 7 images without it give 3 rows, or 9 cells.
                int line = count / columns;
                if (count % columns > 0) {
                    line += 1;
                }
                return line * columns;
            }

            @Override
            public int getMaxColumn() {
                //一张时需要优化
                if (optimizeDisplay && ListUtil.size(imageUris) == 1) {
                    //优化模式&&一张图时只有一列
                    return 1;
                }
                return columns;
            }

            @Override
            public View getView(Context context, int position) {
                // Each cell position goes through adjustPosition before the cell is built as an
                // image, the add cell or a blank.
                return createItemView(context, adjustPosition(position));
            }
        });
    }

    /** 一次性追加所有图片 */
    public void appendImages(ArrayList<String> images) {
        appendImages(images, images);
    }

    /**
     * 追加图片
     *
     * @param originalImages 原始图片地址。图片点击时需要将此地址传给 {@link PreviewImageActivity}
     * @param images         进行加载的地址
     */
    public void appendImages(ArrayList<String> images, ArrayList<String> originalImages) {
        // Both lists are appended as given, and they need equal length so the indexes line up.
        imageUris.addAll(images);
        this.originalImages.addAll(originalImages);
        refreshAdapter();
    }

    /** 获取当前展示的图片地址，这个地址可能和{@link #originalImages} 不一样 */
    public ArrayList<String> getImages() {
        return imageUris;
    }

    /**
     * 替换图片
     *
     * @param originalImages 原始图片地址。图片点击时需要将此地址传给 {@link PreviewImageActivity}
     * @param images         进行加载的地址
     */
    public void resetImages(ArrayList<String> images, ArrayList<String> originalImages) {
        imageUris.clear();
        this.originalImages.clear();
        // When images is empty, the grid is just cleared and originalImages is not read.
        if (ListUtil.isNotEmpty(images)) {
            imageUris.addAll(images);
            this.originalImages.addAll(originalImages);
        }
        refreshAdapter();
    }

    @Override
    public void onItemClick(View view, int position) {
        int adjustedPosition = adjustPosition(position);

        if (adjustedPosition < imageUris.size()) {
            if (imageClickListener != null) {
                imageClickListener.onImageClick(view, originalImages.get(adjustedPosition), adjustedPosition);
            } else {
                //预览图片
                int x = view.getWidth() / 2;
                int y = view.getHeight() / 2;
                // The preview opens with a scale-up animation that starts from a zero-size point
                // at the tapped cell's center.
                ActivityOptionsCompat options = ActivityOptionsCompat.makeScaleUpAnimation(view, x, y, 0, 0x00);
                ArrayList<String> displayedLocations = null;
                if (ListUtil.isNotEmpty(imageViews)) {
                    displayedLocations = new ArrayList<>(10);
                    int count = ListUtil.size(imageViews);
                    for (int i = 0; i < count; i++) {
                        displayedLocations.add(imageViews.get(i).getImageUri());
                    }

                }
                // The preview gets the original URIs, the URIs loaded in the recorded cells (null
                // when none were recorded), and the tapped index.
                Intent intent = PreviewImageActivity.newIntent(getContext(), originalImages, displayedLocations, adjustedPosition);
                ContextCompat.startActivity(getContext(), intent, options.toBundle());
            }
        } else if (showAddButton && imageUris.size() < maxImages && adjustedPosition == imageUris.size()) {
            //添加事件
            if (addButtonClickListener != null) {
                addButtonClickListener.onAddClick();
            }
        }

    }

    public void setColumn(int column) {
        this.columns = column;
    }

    public void setFixedImageWidth(int fixedImageWidth) {
        this.fixedImageWidth = fixedImageWidth;
    }

    /** @see #resetImages(ArrayList, ArrayList) */
    public void setImages(ArrayList<String> images) {
        resetImages(images, images);
    }

    public void setOnImageClickListener(OnImageClickListener onImageClickListener) {
        this.imageClickListener = onImageClickListener;
    }

    /** 设置是否优化展示，同时将列数重置为 3 */
    public void setOptimizeDisplay(boolean optimizeDisplay) {
        this.optimizeDisplay = optimizeDisplay;
        columns = 3;
    }

    /**
     * 图片点击事件
     */
    public interface OnImageClickListener {

        /**
         * @param view     图片
         * @param uri      图片uri
         * @param position 图片位置
         */
        void onImageClick(View view, String uri, int position);
    }

    /**
     * 添加按钮点击事件
     */
    public interface OnAddButtonClickListener {
        /** 添加按钮 */
        void onAddClick();
    }
}
