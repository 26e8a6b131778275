/*
 * Drives a two-stage card flip inside a RotationView. When the outgoing view's animation starts,
 * started is set. When that animation ends, the outgoing view is hidden and the incoming view is
 * shown and focused. A 500 ms decelerating rotation from -90 to 0 degrees around the root view's
 * centre is then played on it, and RotationFlipEndListener clears started afterwards.
 */
package com.letv.tvos.gamecenter.widget;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;

import com.letv.tvos.gamecenter.util.FlipAnimation;

final class RotationFlipListener implements Animation.AnimationListener {
    /**
     * Set on start and cleared by RotationFlipEndListener; the end handler plays the second half
     * only while this is true.
     */
    public boolean started;
    final RotationView owner;
    View fromView;
    View toView;
    View rootView;

    private RotationFlipListener(RotationView rotationView, View fromView, View toView, View rootView) {
        owner = rotationView;
        this.fromView = fromView;
        this.toView = toView;
        this.rootView = rootView;
    }

    RotationFlipListener(RotationView rotationView, View fromView, View toView, View rootView, byte b) {
        this(rotationView, fromView, toView, rootView);
    }

    public final void onAnimationRepeat(Animation animation) {
    }

    public final void onAnimationStart(Animation animation) {
        started = true;
    }

    public final void onAnimationEnd(Animation animation) {
        animation.cancel();
        fromView.clearAnimation();
        if (started) {
            fromView.setVisibility(View.GONE);
            toView.setVisibility(View.VISIBLE);
            toView.requestFocus();
            // The pivot is the root's centre, so a 400 by 300 root gives 200 and 150.
            float width = ((float) rootView.getWidth()) / 2.0f;
            float height = ((float) rootView.getHeight()) / 2.0f;
            FlipAnimation rotateAnimation = new FlipAnimation(-90.0f, 0.0f, width, height, 310.0f, false);
            rotateAnimation.setDuration(500);
            // Fill-after keeps the view at its final 0-degree pose once the rotation ends.
            rotateAnimation.setFillAfter(true);
            rotateAnimation.setFillEnabled(true);
            rotateAnimation.setInterpolator(new DecelerateInterpolator());
            rotateAnimation.setAnimationListener(new RotationFlipEndListener(this));
            toView.startAnimation(rotateAnimation);
        }
    }
}
