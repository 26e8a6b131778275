/*
 * Animates the scroll bar thumb's height: each frame sets the thumb bounds to the bar's width and
 * the interpolated height, then requests a redraw.
 */
package com.letv.tvos.gamecenter.widget;

import android.view.animation.Animation;
import android.view.animation.Transformation;

final class ScrollBarAnimation extends Animation {
    final ScroolBar bar;
    private float fromHeight;
    private float toHeight;
    
    public ScrollBarAnimation(ScroolBar bar, float fromHeight, float toHeight) {
        this.bar = bar;
        this.fromHeight = fromHeight;
        this.toHeight = toHeight;
    }
    
    @Override
    protected final void applyTransformation(float interpolatedTime, Transformation t) {
        // For example, from 100 to 300 at time 0.25 gives 150; the int cast truncates any
        // fraction.
        float y = fromHeight + (toHeight - fromHeight) * interpolatedTime;
        bar.thumb.setBounds(0, 0, bar.width, (int) y);
        bar.postInvalidate();
    }
}
