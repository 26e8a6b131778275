/*
 * Ease-out curve 1 + (x-1)^5: 0 maps to 0, 0.5 to 0.96875 and 1 to 1.
 */
package com.letv.tvos.gamecenter.widget;

import android.view.animation.Interpolator;

final class ScrollRightLeftInterpolator implements Interpolator {
    public final float getInterpolation(float x) {
        return 1.0f + (((((x - 1.0f) * (x - 1.0f)) * (x - 1.0f)) * (x - 1.0f)) * (x - 1.0f));
    }
}
