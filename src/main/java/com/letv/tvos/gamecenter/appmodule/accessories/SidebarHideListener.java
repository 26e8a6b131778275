/*
 * Keeps the activity's pageLocked flag set for the run of the hide animation. When the animation
 * ends, it also hides leftLayout and shows leftArrow again if currentPage is above 0.
 */
package com.letv.tvos.gamecenter.appmodule.accessories;

import android.animation.Animator;
import android.view.View;

/**
 * Locks MENU while the sidebar slides out, then hides it and gives back the left arrow it covered
 * (on any page but the first).
 */
final class SidebarHideListener implements Animator.AnimatorListener {
    final AccessoriesDetailNewActivity activity;

    SidebarHideListener(AccessoriesDetailNewActivity activity) {
        this.activity = activity;
    }

    /**
     * Nothing to do: Animator follows a cancel with onAnimationEnd, which clears the lock.
     */
    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // INVISIBLE keeps the layout's space, so the rest of the screen does not shift.
        activity.leftLayout.setVisibility(View.INVISIBLE);
        if (activity.currentPage > 0) {
            activity.leftArrow.setVisibility(View.VISIBLE);
        }
        activity.pageLocked = false;
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        activity.pageLocked = true;
    }
}
