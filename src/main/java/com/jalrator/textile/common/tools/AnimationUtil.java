/*
 * Plays view animations. playAnimation runs an XML animation resource and applies a final
 * visibility when the animation ends. The circular reveal methods grow a view outward from its
 * center through ViewAnimationCompatUtils.
 */
package com.jalrator.textile.common.tools;

import android.animation.Animator;
import android.content.Context;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.BounceInterpolator;
import android.view.animation.OvershootInterpolator;

import com.jalrator.textile.common.tools.animation.animationUtils.ViewAnimationCompatUtils;

public class AnimationUtil {
    /**
     * Shared instance created lazily on first use; the constructor is public, so other instances
     * can still be made.
     */
    private static AnimationUtil instance = null;

    public static AnimationUtil getInstance() {
        if (instance == null) {
            instance = new AnimationUtil();
        }
        return instance;
    }

    public AnimationUtil() {
        new BounceInterpolator();
        new OvershootInterpolator();
    }

    /**
     * The view is made visible for the animation itself and gets the requested visibility only in
     * onAnimationEnd. Example: pass View.GONE to animate a view out and then hide it.
     */
    public void playAnimation(Context context, final View view, int anim, final int visibility) {
        Animation animation = AnimationUtils.loadAnimation(context, anim);
        view.startAnimation(animation);
        view.setVisibility(View.VISIBLE);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.setVisibility(visibility);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    /**
     * 圆形扩展动画效果
     * @param duration 动画时长
     */
    public void circularRevealWithDuration(View view,long duration,Animator.AnimatorListener listener) {
        // The reveal starts at the view's center with radius 0 and ends at the larger of width and
        // height. Example: a 200 by 100 view opens from (100, 50) out to radius 200. The view must
        // already be laid out, since an unmeasured view reports 0 for both.
        Animator animator = ViewAnimationCompatUtils.createCircularReveal(view, view.getWidth() / 2, view
                .getHeight() / 2, 0, Math.max(view.getWidth(), view.getHeight()));
        animator.setDuration(duration);
        animator.setInterpolator(new AccelerateInterpolator());
        if (listener!=null) {
            animator.addListener(listener);
        }
        view.setVisibility(View.VISIBLE);
        animator.start();
    }

    public void circularReveal(View view,Animator.AnimatorListener listener) {
        // Uses a fixed 1000 ms duration.
        circularRevealWithDuration(view, 1000, listener);
    }
}
