/*
 * A floating red-packet image that the user can drag and that docks at a screen edge. While it is
 * open, a drag moves it with the finger; releasing after a move snaps it to the nearer side and
 * then tucks it partly off-screen at half opacity, which marks it as closed. A tap while open
 * opens the bean's href and then tucks it on its current side; a tap while closed slides it fully
 * back at full opacity. isLeft, isClose and lastEventAction are shared between the touch listener,
 * the click listener and the animation listener.
 */
package com.dorrodor.textile.shoppingmall.view.home;

import android.animation.Animator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

import com.dorrodor.textile.shoppingmall.model.home.RedPacketBean;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.data.Bindable;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.textile.common.router.Router;

public class RedPacketImageView extends ZImageView implements Bindable<RedPacketBean> {
    public RedPacketImageView(Context context) {
        // Delegates so the screen metrics are always read in the two-argument constructor.
        this(context, null);
    }

    /**
     * Screen size is read once at construction; titleHeight (50dp) bounds the vertical drag band.
     */
    int screenWidth, screenHeight;
    int lastEventAction = -1;
    int titleHeight;
    public AccelerateInterpolator interpolator = new AccelerateInterpolator();
    boolean isLeft = true;
    boolean isClose = false;
    private int viewWidth = 0;

    /**
     * Caches the first non-zero width; while the view is unmeasured it returns 0 and tries again
     * next time.
     */
    private int getViewWidth() {
        if (viewWidth == 0) {
            viewWidth = getWidth();
        }
        return viewWidth;
    }

    /**
     * 隐藏View
     * 左右分
     */
    private void hindView(boolean isLeft) {
        // Slides to the chosen edge after a 200ms delay; animatorListener then chains the tuck
        // step. isClose is set at once, not when the animation ends.
        if (!isLeft) {
            this.isLeft = false;
            animate().x(screenWidth - getWidth()).setInterpolator(interpolator).setDuration(300).setStartDelay(200).setListener(animatorListener);
        } else {
            this.isLeft = true;
            animate().x(0).setInterpolator(interpolator).setDuration(300).setStartDelay(200).setListener(animatorListener);
        }
        isClose = true;
    }

    private Animator.AnimatorListener animatorListener = new Animator.AnimatorListener() {
        @Override
        public void onAnimationStart(Animator animation) {
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            // At density 2 this gives 40px, so on the left x becomes -40 and 40px of the view is
            // hidden.
            int leftShow = DensityUtil.dip2px(getContext(), 20);
            if (isLeft) {
                // The listener is cleared because the ViewPropertyAnimator keeps it, and otherwise
                // the end of this animation would fire onAnimationEnd again.
                animate().x(-leftShow).alpha(0.5f).setDuration(300).setStartDelay(0).setInterpolator(interpolator).setListener(null);
            } else {
                animate().x(screenWidth - getWidth() + leftShow).alpha(0.5f).setDuration(300).setStartDelay(0).setInterpolator(interpolator).setListener(null);
            }
        }

        @Override
        public void onAnimationCancel(Animator animation) {
        }

        @Override
        public void onAnimationRepeat(Animator animation) {
        }
    };


    public RedPacketImageView(Context context, AttributeSet attrs) {
        super(context, attrs);

        screenWidth = DensityUtil.getScreenWidth(context);
        screenHeight = DensityUtil.getScreenHeight(context);
        titleHeight = DensityUtil.dip2px(context, 50);
    }

    @Override
    public void bind(final RedPacketBean data) {

        this.load(data.imgurl);
        this.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isClose) {
                    isClose = false;
                    if (isLeft) {
                        // Clearing the listener stops the restore from triggering the tuck step.
                        animate().x(0).setInterpolator(interpolator).alpha(1f).setDuration(300).setListener(null);
                    } else {
                        animate().x(screenWidth - getWidth()).setInterpolator(interpolator).alpha(1f).setDuration(300).setListener(null);
                    }
                    return;
                }
                Router.open(getContext(), data.href);
                hindView(isLeft);
            }
        });

        this.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false while closed lets the view's default touch handling deliver the
                // click that restores it.
                if (isClose) return false;
                int eventAction = event.getAction();

                int pointX = (int) event.getRawX();
                int pointY = (int) event.getRawY();

                switch (eventAction) {
                    case MotionEvent.ACTION_DOWN:
                        break;

                    case MotionEvent.ACTION_UP:
                        // Any move between down and up counts as a drag, so only a touch with no
                        // move is treated as a tap. Because true is returned, clicks while open
                        // come only from this performClick.
                        if (lastEventAction != MotionEvent.ACTION_MOVE) {
                            performClick();
                        } else {
                            // With a 1080px screen, releasing at x 400 is below 540, so it docks
                            // left.
                            hindView(pointX < screenWidth / 2 ? true : false);
                        }
                        break;

                    case MotionEvent.ACTION_MOVE:
                        int width = getViewWidth();
                        // For example, a 150px-wide view and a finger at (500, 900) give x 425 and
                        // y 750, centering it horizontally with its top one width above the
                        // finger.
                        int viewX = pointX - width / 2;
                        int viewY = pointY - width;

                        // only follow the finger between the title bar and the bottom area
                        if (pointY > titleHeight && pointY < screenHeight - titleHeight * 3) {
                            // Zero duration moves it instantly, and the null listener keeps a drag
                            // from starting the tuck chain.
                            RedPacketImageView.this.animate().x(viewX).y(viewY).setInterpolator(null).setDuration(0).setStartDelay(0).setListener(null);
                        }
                        break;
                }
                // Records the last action so ACTION_UP can tell a tap from a drag.
                lastEventAction = eventAction;
                return true;

            }
        });
    }
}
