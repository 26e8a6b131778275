/*
 * Ends the second half of a flip. When the incoming view's animation ends, it marks the flip as no
 * longer started and clears that view's animation; start and repeat are ignored.
 */
package com.letv.tvos.gamecenter.widget;

import android.view.animation.Animation;

final class RotationFlipEndListener implements Animation.AnimationListener {
    final RotationFlipListener owner;

    RotationFlipEndListener(RotationFlipListener rotationFlipListener) {
        owner = rotationFlipListener;
    }

    public final void onAnimationEnd(Animation animation) {
        owner.started = false;
        owner.toView.clearAnimation();
    }

    public final void onAnimationRepeat(Animation animation) {
    }

    public final void onAnimationStart(Animation animation) {
    }
}
