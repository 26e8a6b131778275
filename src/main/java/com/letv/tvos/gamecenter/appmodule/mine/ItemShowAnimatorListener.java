/*
 * Makes a medal item's shadow visible once its show animation ends; the other animator callbacks
 * do nothing.
 */
package com.letv.tvos.gamecenter.appmodule.mine;

import android.animation.Animator;
import android.view.View;

final class ItemShowAnimatorListener implements Animator.AnimatorListener {
    final UserInfoActivity activity;
    final MedalViewHolder holder;

    ItemShowAnimatorListener(UserInfoActivity activity, MedalViewHolder holder) {
        super();
        this.activity = activity;
        this.holder = holder;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // Android also calls onAnimationEnd after a cancel, so the shadow appears even when the
        // animation is cut short.
        this.holder.shadow.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator) {
    }
}
