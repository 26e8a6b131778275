/*
 * Builds and starts property animations on a view and returns the running AnimatorSet. Each helper
 * first cancels and clears any view Animation of the older kind, then plays its two animators
 * together. scaleIn and pulse scale from a given factor back to 1. scaleOut scales from 1 to a
 * target factor and takes an optional listener. translateWithBounce moves the view along both
 * translation axes.
 */
package com.letv.tvos.gamecenter.util;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import com.letv.tvos.gamecenter.appmodule.threedimensional.MyBounceInterpolator;

public final class ViewAnimations {
    public static AnimatorSet scaleIn(View v, float from) {
        // Only the older view Animation is cancelled; property animators started earlier on this
        // view are not touched.
        if (v.getAnimation() != null) {
            v.getAnimation().cancel();
        }
        v.clearAnimation();
        AnimatorSet animatorSet = new AnimatorSet();

        ObjectAnimator animator = null;
        // Both axes decelerate from 'from' to 1 over 140 ms; for example, from 0.8 the view grows
        // by a fifth to full size.
        animator = ObjectAnimator.ofFloat(v, "scaleY", from, 1f);
        animator.setDuration(140);
        animator.setInterpolator(new DecelerateInterpolator());

        ObjectAnimator animator2 = null;
        animator2 = ObjectAnimator.ofFloat(v, "scaleX", from, 1f);
        animator2.setDuration(140);
        animator2.setInterpolator(new DecelerateInterpolator());

        animatorSet.playTogether(animator, animator2);
        animatorSet.start();

        return animatorSet;
    }

    /**
     * Works like scaleIn, but the caller chooses the duration in milliseconds.
     */
    public static AnimatorSet pulse(View v, float from, long duration) {
        if (v.getAnimation() != null) {
            v.getAnimation().cancel();
        }
        v.clearAnimation();
        AnimatorSet animatorSet = new AnimatorSet();

        ObjectAnimator animator = null;
        // Starts at 'from' and settles back to 1 within 'duration' ms.
        animator = ObjectAnimator.ofFloat(v, "scaleY", from, 1f);
        animator.setDuration(duration);
        animator.setInterpolator(new DecelerateInterpolator());

        ObjectAnimator animator2 = null;
        animator2 = ObjectAnimator.ofFloat(v, "scaleX", from, 1f);
        animator2.setDuration(duration);
        animator2.setInterpolator(new DecelerateInterpolator());

        animatorSet.playTogether(animator, animator2);
        animatorSet.start();

        return animatorSet;
    }

    /**
     * Runs 240 ms and ends at scale 'to' rather than 1, so the view stays scaled until something
     * else resets it.
     */
    public static AnimatorSet scaleOut(View v, float to, Animator.AnimatorListener listener) {
        if (v.getAnimation() != null) {
            v.getAnimation().cancel();
        }
        v.clearAnimation();
        AnimatorSet animatorSet = new AnimatorSet();

        ObjectAnimator animator = null;
        animator = ObjectAnimator.ofFloat(v, "scaleY", 1f, to);
        animator.setDuration(240);
        animator.setInterpolator(new DecelerateInterpolator());

        ObjectAnimator animator2 = null;
        animator2 = ObjectAnimator.ofFloat(v, "scaleX", 1f, to);
        animator2.setDuration(240);
        animator2.setInterpolator(new DecelerateInterpolator());

        // The listener is added before start, so it also receives onAnimationStart; a null
        // listener is skipped.
        if (listener != null) {
            animatorSet.addListener(listener);
        }
        animatorSet.playTogether(animator, animator2);
        animatorSet.start();

        return animatorSet;
    }

    /**
     * The start and end values are offsets from the view's laid-out position, in pixels.
     */
    public static AnimatorSet translateWithBounce(View v, long duration, float startX, float endX, float startY, float endY, Animator.AnimatorListener l) {
        if (v.getAnimation() != null) {
            v.getAnimation().cancel();
        }
        v.clearAnimation();

        ObjectAnimator translateXAnimator = null;
        // X moves linearly from startX to endX while Y follows MyBounceInterpolator from startY to
        // endY, both over 'duration' ms, so only the vertical track bounces.
        translateXAnimator = ObjectAnimator.ofFloat(v, "translationX", startX, endX);
        translateXAnimator.setInterpolator(new LinearInterpolator());
        translateXAnimator.setDuration(duration);

        ObjectAnimator translateYAnimator = null;
        translateYAnimator = ObjectAnimator.ofFloat(v, "translationY", startY, endY);
        translateYAnimator.setInterpolator(new MyBounceInterpolator());
        translateYAnimator.setDuration(duration);

        // As in scaleOut, the listener is attached before start so it sees the whole run.
        AnimatorSet animatorSet = new AnimatorSet();
        if (l != null) {
            animatorSet.addListener(l);
        }
        animatorSet.playTogether(translateXAnimator, translateYAnimator);
        animatorSet.start();

        return animatorSet;
    }
}
