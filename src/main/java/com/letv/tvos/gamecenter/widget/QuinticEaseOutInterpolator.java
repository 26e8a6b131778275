/*
 * Maps animation progress t to 1 + (t - 1)^5, so 0 gives 0 and 1 gives 1, slowing sharply near the
 * end.
 */
package com.letv.tvos.gamecenter.widget;

import android.view.animation.Interpolator;

/**
 * Quintic ease-out interpolator.
 */
final class QuinticEaseOutInterpolator implements Interpolator {
    @Override
	public final float getInterpolation(float t) {
        t -= 1.0f;
        return t * (t * t * t * t) + 1;
    }
}
