/*
 * Sets the activity's pageLocked flag when the show animation starts and clears it when it ends,
 * leaving the sidebar views unchanged.
 */
package com.letv.tvos.gamecenter.appmodule.accessories;

import android.animation.Animator;

/** Locks MENU while the sidebar slides in. */
final class SidebarShowListener implements Animator.AnimatorListener {
    final AccessoriesDetailNewActivity activity;

    SidebarShowListener(AccessoriesDetailNewActivity activity) {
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
