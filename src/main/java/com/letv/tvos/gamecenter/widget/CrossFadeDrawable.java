/*
 * Draws two drawables on top of each other, fading the incoming one in and the outgoing one out
 * over a set time. start resets the alphas and enters the animating state. Each later draw paints
 * both layers and calls animate, which derives the alpha from elapsed uptime and invalidates
 * itself to ask for the next frame. Once the elapsed time reaches the duration, the outgoing
 * drawable is dropped and draws paint only the incoming one.
 */
package com.letv.tvos.gamecenter.widget;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

/**
 * Cross-fades from one drawable to another.
 */
public final class CrossFadeDrawable extends Drawable {
    /**
     * Alpha given to toDrawable on each tick; animate gives fromDrawable 255 minus this value, so
     * the two layers sum to 255.
     */
    private int currentAlpha;
    private int fromAlpha;
    private int toAlpha;

    private static final int STATE_NULL = 0;

    private static final int STATE_ANIMATING = 1;

    private static final int STATE_FINISHED = 2;

    /**
     * STATE_NULL means a fade was requested but its start time is not yet taken; the next animate
     * call records the time and moves to STATE_ANIMATING.
     */
    private int state = STATE_FINISHED;

    private long startTime;

    private int duration;

    private int defaultDuration;

    /**
     * True when no fade is running; draw uses it to choose between painting both layers and
     * painting toDrawable alone.
     */
    private boolean finished = true;

    private Drawable fromDrawable = null;

    private Drawable toDrawable = null;

    public CrossFadeDrawable(Drawable fromDrawable, Drawable toDrawable) {
        this.fromDrawable = fromDrawable;
        this.toDrawable = toDrawable;
    }

    private void animate() {
        switch (state) {
            case STATE_NULL:
                startTime = SystemClock.uptimeMillis();
                finished = false;
                state = STATE_ANIMATING;
                break;
            case STATE_ANIMATING:
                if (startTime >= 0) {
                    // Progress as a fraction of duration. For example, 250 ms of 500 gives 0.5, so
                    // currentAlpha becomes 127 after the int cast and fromDrawable gets 128. Past
                    // the end the value is clamped to 1, so alpha stops at 255.
                    float normalized = (float) (SystemClock.uptimeMillis() - startTime) / duration;
                    finished = normalized >= 1.0f;
                    normalized = Math.min(normalized, 1.0f);
                    currentAlpha = (int) (fromAlpha + (toAlpha - fromAlpha) * normalized);
                }
                break;
            case STATE_FINISHED:
            default:
                break;
        }
        // Once finished, the outgoing layer is released, so later ticks and draws touch only
        // toDrawable.
        if (finished) {
            fromDrawable = null;
        }
        if (toDrawable != null) {
            toDrawable.setAlpha(currentAlpha);
        }
        if (fromDrawable != null) {
            fromDrawable.setAlpha(255 - currentAlpha);
        }
        // Invalidating schedules another draw, which calls animate again while finished is false;
        // this is what advances the fade frame by frame.
        invalidateSelf();
    }

    /**
     * Restarts the fade of toDrawable from alpha 0 to 255 over the given duration in ms.
     */
    public final void start(int duration) {
        this.fromAlpha = 0;
        this.toAlpha = 255;
        this.currentAlpha = fromAlpha;
        this.defaultDuration = 1000;
        this.duration = duration;
        this.state = STATE_NULL;
        animate();
    }

    /**
     * The current target becomes the outgoing layer, but state and alpha are left as they are, so
     * start is what times the new fade. The new drawable gets bounds only on the next setBounds
     * call.
     */
    public final void transitionTo(Drawable drawable) {
        this.fromDrawable = this.toDrawable;
        this.toDrawable = drawable;
        this.finished = false;
    }

    @Override
    public final void draw(Canvas canvas) {
        if (!finished) {
            if (fromDrawable != null) {
                fromDrawable.draw(canvas);
            }
            if (toDrawable != null) {
                toDrawable.draw(canvas);
            }
            animate();
        } else {
            if (toDrawable != null) {
                toDrawable.draw(canvas);
            }
        }
    }

    @Override
    public final int getOpacity() {
        return 0;
    }

    @Override
    protected final boolean onLevelChange(int level) {
        return super.onLevelChange(level);
    }

    @Override
    public final void setAlpha(int alpha) {
    }

    @Override
    public final void setBounds(int left, int top, int right, int bottom) {
        super.setBounds(left, top, right, bottom);
        if (toDrawable != null) {
            toDrawable.setBounds(left, top, right, bottom);
        }
        if (fromDrawable != null) {
            fromDrawable.setBounds(left, top, right, bottom);
        }
    }

    @Override
    public final void setBounds(Rect bounds) {
        super.setBounds(bounds);
        if (toDrawable != null) {
            toDrawable.setBounds(bounds);
        }
        if (fromDrawable != null) {
            fromDrawable.setBounds(bounds);
        }
    }

    @Override
    public final void setColorFilter(ColorFilter cf) {
    }

}
