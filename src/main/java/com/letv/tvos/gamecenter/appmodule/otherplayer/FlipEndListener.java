/*
 * Ends a card flip: once the second-half animation finishes, it clears the turning flag of the
 * item at the owner's position in activity.pageItems. It also removes that animation from the
 * shown layout, so the card can be flipped again.
 */
package com.letv.tvos.gamecenter.appmodule.otherplayer;

import android.view.animation.Animation;

import com.letv.tvos.gamecenter.appmodule.otherplayer.model.OtherPlayerSquareModel.OtherPlayerSquareItemsMode;

final class FlipEndListener implements Animation.AnimationListener {
    final FlipAnimationListener owner;

    FlipEndListener(FlipAnimationListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        ((OtherPlayerSquareItemsMode) this.owner.activity.pageItems.get(this.owner.position)).turning = false;
        this.owner.shownLayout.clearAnimation();
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
