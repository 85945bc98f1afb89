/*
 * Passes straight through to ViewAnimationUtils.createCircularReveal, which returns an Animator
 * that reveals the view in a circle around centerX, centerY.
 */
package com.jalrator.textile.common.tools.animation.animationUtils;

import android.animation.Animator;
import android.view.View;
import android.view.ViewAnimationUtils;

public class ViewAnimationCompatUtils {

    public static Animator createCircularReveal(View view, int centerX, int centerY, float startRadius, float endRadius) {
        return ViewAnimationUtils.createCircularReveal(view, centerX, centerY, startRadius, endRadius);
    }
}
