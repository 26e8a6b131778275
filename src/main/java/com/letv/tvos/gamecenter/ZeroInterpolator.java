/*
 * Time interpolator that returns 0 for every input, so an animation using it stays at its start
 * value.
 */
package com.letv.tvos.gamecenter;

import android.animation.TimeInterpolator;

final class ZeroInterpolator implements TimeInterpolator {
    final MainHandler handler;
	ZeroInterpolator(MainHandler mainHandler) {
        this.handler = mainHandler;
    }
	@Override
    public float getInterpolation(float input) {
        return 0f;
    }
}
