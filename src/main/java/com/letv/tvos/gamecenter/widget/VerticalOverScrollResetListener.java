/*
 * Finishes the vertical over-scroll reset. When the return animation ends or is cancelled, it
 * calls onOverScrolled on the pager's listener, if one is set, and then clears the pager's
 * over-scrolling flag.
 */
package com.letv.tvos.gamecenter.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

final class VerticalOverScrollResetListener extends AnimatorListenerAdapter {
    final VerticalOverScrollEndListener owner;

    VerticalOverScrollResetListener(VerticalOverScrollEndListener verticalOverScrollEndListener) {
        owner = verticalOverScrollEndListener;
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
