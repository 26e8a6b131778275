package com.letv.tvos.gamecenter.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.animation.AccelerateDecelerateInterpolator;

/**
 * Moves the {@link LetvVerticalViewPager} back to position 0 after the
 * animation ends.
 */
final class HorizontalSettleListener extends AnimatorListenerAdapter {

    /**
     * The calling context's pager.
     */
    final LetvVerticalViewPager pager;

    /**
     * Create a settle listener with the pager specified.
     *
     * @param pager
     *            the pager that started the animation
     */
    HorizontalSettleListener(LetvVerticalViewPager pager) {
        this.pager = pager;
    }

    @Override
	public final void onAnimationCancel(Animator animation) {
        // A cancelled animation still returns the pager to 0, so it is never left offset.
        onAnimationEnd(animation);
    }

    @Override
	public final void onAnimationEnd(Animator animation) {
        (pager.vertical ? pager.animate().translationY(0) :
            pager.animate().translationX(0))
                .setDuration(200)
                .setInterpolator(new AccelerateDecelerateInterpolator())
                .setListener(new HorizontalSettleEndListener(this));
    }

}
