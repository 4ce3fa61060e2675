package com.mivevan.caiduoduo.util;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

/**
 * Animations of the mini cart and of the page behind it.
 */
public class CartAnimationUtil {
    private static final long DURATION = 300;

    /** The page behind the cart grows back to full size from 1 - ratio. */
    public static void zoom(View view, float ratio) {
        scale(view, 1 - ratio, 1f);
    }

    /** The page behind the cart shrinks by ratio while the cart is open. */
    public static void narrow(View view, float ratio) {
        scale(view, 1f, 1 - ratio);
    }

    private static void scale(View view, float from, float to) {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(view, "scaleX", from, to), ObjectAnimator.ofFloat(view, "scaleY", from, to));
        set.setDuration(DURATION).start();
    }

    /** Moves the view down to dy from its place. */
    public static void down(View view, float dy) {
        ObjectAnimator.ofFloat(view, "translationY", view.getTranslationY(), dy).setDuration(DURATION).start();
    }

    /**
     * Closes the cart: the top background fades out, the bottom content slides back over its left
     * part, the go-to button drops by distance and the empty top space disappears.
     */
    public static void collapse(View topBg, int topBgH, View bottomContent, int bottomLeftWidth,
                                View bottomGoto, int distance, View topEmpty) {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(topBg, "translationY", 0, -topBgH),
                ObjectAnimator.ofFloat(topBg, "alpha", 1f, 0f),
                ObjectAnimator.ofFloat(bottomContent, "translationX", -bottomLeftWidth, 0),
                ObjectAnimator.ofFloat(bottomGoto, "translationY", 0, distance),
                ObjectAnimator.ofFloat(topEmpty, "alpha", 1f, 0f));
        set.setDuration(DURATION).start();
    }

    /** Opens the cart: the reverse of collapse. */
    public static void expend(View topBg, int topBgH, View bottomContent, int bottomLeftWidth,
                              View bottomGoto, int distance, View topEmpty) {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(topBg, "translationY", -topBgH, 0),
                ObjectAnimator.ofFloat(topBg, "alpha", 0f, 1f),
                ObjectAnimator.ofFloat(bottomContent, "translationX", 0, -bottomLeftWidth),
                ObjectAnimator.ofFloat(bottomGoto, "translationY", distance, 0),
                ObjectAnimator.ofFloat(topEmpty, "alpha", 0f, 1f));
        set.setDuration(DURATION).start();
    }
}
