/*
 * Last step of the horizontal over-scroll reset. When the return animation ends or is cancelled,
 * it calls the pager's listener through onOverScrolled, if one is set, and then clears the pager's
 * over-scrolling flag.
 */
package com.letv.tvos.gamecenter.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

final class OverScrollResetListener extends AnimatorListenerAdapter {
    final HorizontalOverScrollEndListener owner;

    OverScrollResetListener(HorizontalOverScrollEndListener horizontalOverScrollEndListener) {
        owner = horizontalOverScrollEndListener;
    }

    public final void onAnimationCancel(Animator animation) {
        onAnimationEnd(animation);
    }

    public final void onAnimationEnd(Animator animation) {
        if (owner.pager.pageChangeListener != null) {
            owner.pager.pageChangeListener.onOverScrolled();
        }
        owner.pager.setOverScrolling(false);
    }
}
