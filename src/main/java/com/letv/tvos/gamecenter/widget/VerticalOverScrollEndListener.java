/*
 * After an over-scroll animation ends or is cancelled, slides the LetvViewPager back to zero
 * translation over 200 ms, on Y if the pager is vertical and on X otherwise.
 * VerticalOverScrollResetListener then finishes the reset.
 */
package com.letv.tvos.gamecenter.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.ViewPropertyAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;

final class VerticalOverScrollEndListener extends AnimatorListenerAdapter {
    final LetvViewPager pager;

    VerticalOverScrollEndListener(LetvViewPager letvViewPager) {
        pager = letvViewPager;
    }

    public final void onAnimationCancel(Animator animation) {
        // Cancel runs the end handler, so the pager is still moved back after an interrupted
        // animation.
        onAnimationEnd(animation);
    }

    public final void onAnimationEnd(Animator animation) {
        ViewPropertyAnimator translationYAnimate = pager.vertical ? pager.animate().translationY(0.0f) : pager.animate().translationX(0.0f);
        translationYAnimate.setDuration(200).setInterpolator(new AccelerateDecelerateInterpolator())
                .setListener(new VerticalOverScrollResetListener(this));
    }
}
