/*
 * Shows a floating back-to-top button over a RecyclerView once it has scrolled far enough, and
 * scrolls the list back when the button is tapped. addScrollListener registers a scroll listener;
 * on every scroll it asks shouldShowBackToTop for a threshold decision and passes that to
 * updateBackToTopButton. The PopupWindow is stored on the RecyclerView itself under the
 * tag_id_popup tag, so later scroll events can find the shown button and skip, dismiss or clear
 * it. Each shown popup also registers a listener on the hosting activity so it is dismissed when
 * the activity is destroyed, which requires the activity to be a BaseActivity.
 */
package com.jalrator.textile.common.tools;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.jalrator.android.framework.util.ContextUtil;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.textile.common.R;
import com.jalrator.textile.common.activity.BaseActivity;

public class BackTotopUtil {

    /**
     * Threshold in item positions, not pixels. Showing the button needs more than 10 on a linear
     * list and more than 20 on a staggered grid. Above 40 (80 on a grid), scrollToTop jumps
     * instead of animating.
     */
    private static final int scrollHeight = 10;
    /**
     * Gaps in dp between the button and the right and bottom screen edges, converted to pixels
     * when the popup is placed.
     */
    private static final int defaultMarginRight = 16;
    private static final int defaultMarginBottom = 48;


    /**
     * Jumps straight to position 0 when the list is far down and animates when it is near, so a
     * long list does not play a long smooth scroll. For a LinearLayoutManager, which
     * GridLayoutManager extends, the first visible position is tested against 40: position 41
     * jumps, position 40 animates. For a StaggeredGridLayoutManager, the last span's last visible
     * position is tested against 80. Any other layout manager, or none, leaves the list where it
     * is.
     */
    public static void scrollToTop(final RecyclerView recyclerView) {
        final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            int spaceSize = scrollHeight * 4;
            int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
            if (firstVisibleItemPosition > spaceSize) {
                recyclerView.scrollToPosition(0);
            } else {
                recyclerView.smoothScrollToPosition(0);
            }
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
            // Passing null lets the layout manager allocate an array with one entry per span. Only
            // the entry for the last span is read.
            int[] lastItemPositions = staggeredGridLayoutManager.findLastVisibleItemPositions(null);
            if (lastItemPositions != null && lastItemPositions.length > 0) {
                int spaceSize = scrollHeight * 4 * 2;
                int lastVisibleItemPosition = lastItemPositions[lastItemPositions.length - 1];
                if (lastVisibleItemPosition > spaceSize) {
                    recyclerView.scrollToPosition(0);
                } else {
                    recyclerView.smoothScrollToPosition(0);// 平滑移到顶部
                }
            }
        }
    }

    /**
     * 添加返回到顶部,
     * 默认离边右边距和底边距16dp，48dp
     *
     * @param recyclerView 要添加返回顶部按钮的列表
     */
    public static void addBackToTop(RecyclerView recyclerView) {
        addScrollListener(recyclerView, defaultMarginRight, defaultMarginBottom);

    }

    /**
     * The listener re-evaluates the button on every onScrolled call and captures the margins in
     * dp. A null list is ignored. Calling this twice on one list adds two listeners; the second
     * then finds the tagged popup already showing and returns.
     */
    public static void addScrollListener(final RecyclerView recyclerView, final int marginRight, final int marginBottom) {
        if (recyclerView == null) {
            return;
        }

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                boolean shouldShowBackToTop = shouldShowBackToTop(recyclerView);
                updateBackToTopButton(recyclerView, shouldShowBackToTop, marginRight, marginBottom);
            }
        });
    }

    /**
     * Returns true only past the threshold: a first visible position above 10 for a
     * LinearLayoutManager, or a last-span last visible position above 20 for a
     * StaggeredGridLayoutManager. For example, a linear list whose first visible item is 11 shows
     * the button, and one at 10 does not. A null list, another layout manager or an empty position
     * array gives false.
     */
    public static boolean shouldShowBackToTop(RecyclerView recyclerView) {
        if (recyclerView == null) {
            return false;
        }

        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            int spaceSize = scrollHeight;
            int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
            if (firstVisibleItemPosition > spaceSize) {
                return true;
            }
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
            int[] lastItemPositions = staggeredGridLayoutManager.findLastVisibleItemPositions(null);
            if (lastItemPositions != null && lastItemPositions.length > 0) {
                int spaceSize = scrollHeight * 2;
                int lastVisibleItemPosition = lastItemPositions[lastItemPositions.length - 1];
                if (lastVisibleItemPosition > spaceSize) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * The popup is read from the list's tag first. Nothing happens if the list's context resolves
     * to no activity or to a finishing one. When showing, a popup that is already showing is left
     * alone; otherwise a new 54 dp square popup is built and stored back on the tag. When hiding,
     * a showing popup is dismissed and the tag is cleared. A tagged popup that is no longer
     * showing only has its tag cleared.
     */
    public static void updateBackToTopButton(final RecyclerView recyclerView, final boolean shouldShowBackToTop, final int marginRight, final int marginBottom) {
        PopupWindow popupWindow = (PopupWindow) recyclerView.getTag(R.id.tag_id_popup);
        final Activity activity = ContextUtil.getActivity(recyclerView.getContext());
        if (activity == null || activity.isFinishing()) {
            return;
        }

        if (shouldShowBackToTop) {
            if (null != popupWindow && popupWindow.isShowing()) {
                // 已经显示了
                return;
            }

            // 没有显示则创建一个popupWindow
            final ImageView imageView = new ImageView(activity);
            imageView.setImageResource(R.mipmap.ic_to_top);
            int padding = DensityUtil.dpToPx(activity, 4);
            imageView.setPadding(padding, padding, padding, padding);

            final FrameLayout contentView = new FrameLayout(activity);
            contentView.addView(imageView, -1, -1);

            int popupWindowWidth = DensityUtil.dpToPx(activity, 54);
            int popupWindowHeight = DensityUtil.dpToPx(activity, 54);

            popupWindow = new PopupWindow(contentView, popupWindowWidth, popupWindowHeight);
            popupWindow.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

            // 出现的位置在界面的右下角，添加了一点边距
            DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
            // With NO_GRAVITY, showAtLocation treats the offsets as the popup's top-left corner in
            // window pixels, so subtracting the popup size and the margin places it near the
            // bottom-right corner. For example, on a 1080 px wide screen where 54 dp is 162 px and
            // 16 dp is 48 px, offsetX is 1080 - 162 - 48 = 870.
            int offsetX = displayMetrics.widthPixels - popupWindowWidth - DensityUtil.dpToPx(activity, marginRight);
            int offsetY = displayMetrics.heightPixels - popupWindowHeight - DensityUtil.dpToPx(activity, marginBottom);

            popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.NO_GRAVITY, offsetX, offsetY);
            // The next scroll event reads this tag to see the popup as showing and return early
            // instead of stacking another one.
            recyclerView.setTag(R.id.tag_id_popup, popupWindow);
            ((BaseActivity) activity).addOnActivityLifeCycleChangeListener(new DismissPopupListener(popupWindow));
            // The listener is on the FrameLayout that fills the popup, so a tap on the icon
            // scrolls its own list back to the top.
            contentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    scrollToTop(recyclerView);
                }
            });

        } else if (null != popupWindow && popupWindow.isShowing()) {
            // 移除页面销毁时的监听
            ((BaseActivity) activity).removeOnActivityLifeCycleChangeListener(new DismissPopupListener(popupWindow));
            // Exceptions from dismiss are swallowed so the tag is still cleared afterwards.
            try {
                popupWindow.dismiss();
            } catch (Throwable e) {

            }
            recyclerView.setTag(R.id.tag_id_popup, null);
        } else if (null != popupWindow) {
            recyclerView.setTag(R.id.tag_id_popup, null);
        }
    }

    /**
     * Ties one popup to the host activity's lifecycle. On destroy it dismisses the popup if it is
     * still showing and then drops its reference.
     */
    private static class DismissPopupListener extends BaseActivity.SimpleOnActivityLifeCycleChangedListener {

        PopupWindow popupWindow;

        public DismissPopupListener(PopupWindow popupWindow) {
            this.popupWindow = popupWindow;
        }

        @Override
        public void onActivityDestroy() {
            if (null != popupWindow && popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
            popupWindow = null;
        }

        @Override
        public boolean equals(Object obj) {
            // Instances are equal when they hold the same popup, and all hash to 0. Removing with a
            // fresh DismissPopupListener(popupWindow) matches only the one registered for that popup.
            return obj instanceof DismissPopupListener && ((DismissPopupListener) obj).popupWindow == popupWindow;
        }

        @Override
        public int hashCode() {
            return 0;
        }
    }
}
