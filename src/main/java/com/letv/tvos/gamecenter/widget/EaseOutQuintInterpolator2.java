/*
 * Computes (t-1)^5 + 1; for example, t=0.2 gives about 0.672.
 */
package com.letv.tvos.gamecenter.widget;

import android.view.animation.Interpolator;

final class EaseOutQuintInterpolator2 implements Interpolator {

    @Override
    public final float getInterpolation(float t) {
        t -= 1.0f;
        return t*t*t*t*t+1;
    }
}
