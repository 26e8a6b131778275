/*
 * Paints the ScroolBar's thumb drawable ratio times down a column, using the owner's sizes. Its
 * intrinsic size is bgWidth wide and bgHeight times ratio tall. Alpha, colour filter and opacity
 * are passed on to the wrapped drawable.
 */
package com.letv.tvos.gamecenter.widget;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.drawable.Drawable;

final class ScroolBarDrawable extends Drawable {
    private Drawable drawable;
    final ScroolBar owner;

    public ScroolBarDrawable(ScroolBar scroolBar, Drawable d) {
        owner = scroolBar;
        drawable = d;
        drawable.setBounds(0, 0, owner.bgWidth, owner.bgHeight);
    }

    public final void draw(Canvas canvas) {
        canvas.save();
        // Each pass moves down by scrollBase, draws the thumb right-aligned at x = width minus
        // thumbWidth, and stores that x in the owner's scrollOffset. With width 20 and thumbWidth
        // 6, the thumb spans x 14 to 20.
        for (int i = 0; i < owner.ratio; i++) {
            canvas.translate(0.0f, (float) owner.scrollBase);
            owner.scrollOffset = owner.width - owner.thumbWidth;
            drawable.setBounds(owner.scrollOffset + 0, 0, owner.scrollOffset + owner.thumbWidth, owner.thumbHeight);
            drawable.draw(canvas);
            // Moves down by bgHeight plus scrollBase for the next pass; restore then undoes all
            // the shifts.
            canvas.translate(0.0f, (float) (owner.bgHeight + owner.scrollBase));
        }
        canvas.restore();
    }

    public final void setAlpha(int alpha) {
        drawable.setAlpha(alpha);
    }

    public final void setColorFilter(ColorFilter cf) {
        drawable.setColorFilter(cf);
    }

    public final int getOpacity() {
        return drawable.getOpacity();
    }

    public final int getIntrinsicHeight() {
        return owner.bgHeight * owner.ratio;
    }

    public final int getIntrinsicWidth() {
        return owner.bgWidth;
    }
}
