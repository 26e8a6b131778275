package com.letv.tvos.gamecenter.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Clears the pager's edge bounce once the return animation ends.
 */
final class HorizontalSettleEndListener extends AnimatorListenerAdapter {

    /**
     * The listener that started the return animation.
     */
    final HorizontalSettleListener outer;

    HorizontalSettleEndListener(HorizontalSettleListener verticalSettleListener) {
        this.outer = verticalSettleListener;
    }

    @Override
	public final void onAnimationCancel(Animator animation) {
        // A cancelled return still clears the bounce, so the pager never stays in that state.
        onAnimationEnd(animation);
    }

    @Override
	public final void onAnimationEnd(Animator animation) {
        if (outer.pager.pageChangeListener != null) {
        }

        outer.pager.clearEdgeBounce(false);
    }
}
