/*
 * Ease-out curve 1 + (x-1)^5: 0 gives 0, 0.5 gives 0.96875 and 1 gives 1.
 */
package com.letv.tvos.gamecenter.widget;

import android.view.animation.Interpolator;

final class VerticalScrollInterpolator implements Interpolator {
    public final float getInterpolation(float x) {
        return 1.0f + (((((x - 1.0f) * (x - 1.0f)) * (x - 1.0f)) * (x - 1.0f)) * (x - 1.0f));
    }
}
