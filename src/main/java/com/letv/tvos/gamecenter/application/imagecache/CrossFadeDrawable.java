/*
 * Draws a fade from one drawable to another. startTransition resets the alphas and arms a small
 * state machine. Each draw paints the start drawable under the end drawable and then calls
 * updateState, which recomputes the alphas from elapsed uptime and invalidates itself so drawing
 * repeats. When the fade completes, the start drawable is told it is no longer in use and is
 * dropped, and later draws paint only the end drawable. Bounds and invalidation callbacks are
 * forwarded between the host and both children.
 */
package com.letv.tvos.gamecenter.application.imagecache;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.os.SystemClock;

public final class CrossFadeDrawable extends Drawable implements Drawable.Callback, InUseTracker {
     private Drawable startDrawable;
     private Drawable endDrawable;
     private long startTime;
     // 0 = transition starting, 1 = transition running, 2 = idle
     private int state;
     /**
      * Fade length in milliseconds, used as the divisor of elapsed time in updateState.
      */
     private int duration;
     /**
      * Alpha applied to endDrawable; startDrawable gets 0xFF minus this, so the two always sum to
      * 255 while both exist.
      */
     private int currentAlpha;
     private int startAlpha;
     private int endAlpha;
     /**
      * Set once elapsed time reaches duration; it switches draw to painting only endDrawable and
      * stops further updateState calls from draw.
      */
     private boolean finished;
     private int fadeDuration;

    public CrossFadeDrawable(final Drawable startDrawable, final Drawable endDrawable) {
        // Idle state 2 matches no case in updateState's switch, so nothing animates until
        // startTransition moves it to 0.
        state = 2;
        finished = false;
        this.startDrawable = startDrawable;
        this.endDrawable = endDrawable;
    }

    private void updateState() {
        switch (state) {
            // The first step only stamps the start time and moves to running. Alpha keeps the 0
            // set by startTransition, so the first frame shows only the start drawable.
            case 0:
                startTime = SystemClock.uptimeMillis();
                finished = false;
                state = 1;
                break;

            case 1:
                if (startTime >= 0) {
                    // Elapsed time is cast to float before dividing, giving a fraction. For
                    // example, duration 300 with 150 ms elapsed gives 0.5, so currentAlpha is
                    // (int)(0.5*255) = 127 and the start drawable gets 128. Past the duration the
                    // fraction is capped at 1, giving 255.
                    final float normalized = (float) (SystemClock.uptimeMillis() - startTime) / duration;
                    finished = normalized >= 1.0f;
                    currentAlpha = (int) (Math.min(normalized, 1.0f) * (endAlpha - startAlpha) + startAlpha);
                }

                break;
        }
        // Runs at most once per transition, because startDrawable is null afterwards.
        if (finished) {
            // if the animation is finished, allow memory to be reclaimed
            if (startDrawable instanceof InUseTracker) {
                ((InUseTracker) startDrawable).setInUse(false);
            }
            startDrawable = null;
        }
        if (endDrawable != null) {
            endDrawable.setAlpha(currentAlpha);
        }
        if (startDrawable != null) {
            startDrawable.setAlpha(0xFF - currentAlpha);
        }
        // Requests another draw, which calls updateState again; this loop drives the animation
        // until it is finished.
        invalidateSelf();
    }

    /**
     * Starts a fade lasting the given duration in ms.
     */
    public void startTransition(final int pDuration) {
        // Always fades the end drawable from fully transparent to fully opaque.
        startAlpha = 0x00;
        endAlpha = 0xFF;
        currentAlpha = 0;
        duration = fadeDuration = pDuration;
        state = 0;
        updateState();
    }

    /**
     * Forwards the in-use flag to each child that tracks it; after the fade finishes, only
     * endDrawable remains to receive it.
     */
    @Override
    public final void setInUse(final boolean pInUse) {
        // Handle endDrawable
        if (endDrawable instanceof InUseTracker) {
            ((InUseTracker) endDrawable).setInUse(pInUse);
        }

        // Handle startDrawable
        if (startDrawable != null && startDrawable instanceof InUseTracker) {
            ((InUseTracker) startDrawable).setInUse(pInUse);
        }
    }

    @Override
    public final void draw(final Canvas c) {
        // After the fade only endDrawable is painted, and updateState is not called here, so no
        // more frames are requested.
        if (finished) {
            if (endDrawable != null) {
                if (endDrawable instanceof NinePatchDrawable) {
                    final Bitmap bmp = Bitmap.createBitmap(endDrawable.getIntrinsicWidth(), endDrawable.getIntrinsicHeight(), endDrawable.getOpacity() != PixelFormat.OPAQUE
                                                                                                                                                               ? Bitmap.Config.ARGB_8888
                                                                                                                                                               : Bitmap.Config.RGB_565);
                    if (!bmp.isRecycled()) {
                        endDrawable.draw(c);
                    }
                } else {
                    // Other children are painted only if they are BitmapDrawables whose bitmap is
                    // not recycled; drawables of any other type are not drawn.
                    if (endDrawable instanceof BitmapDrawable && !((BitmapDrawable) endDrawable).getBitmap().isRecycled()) {
                        endDrawable.draw(c);
                    }
                }
            }
        } else {
            // During the fade the start drawable is painted first, so the end drawable, whose
            // alpha rises, lands on top.
            if (startDrawable != null) {
                if (startDrawable instanceof NinePatchDrawable) {
                    final Bitmap bmp = Bitmap.createBitmap(startDrawable.getIntrinsicWidth(), startDrawable.getIntrinsicHeight(),
                                                           startDrawable.getOpacity() != PixelFormat.OPAQUE
                                                                                                   ? Bitmap.Config.ARGB_8888
                                                                                                   : Bitmap.Config.RGB_565);
                    if (!bmp.isRecycled()) {
                        startDrawable.draw(c);
                    }
                } else {
                    if (startDrawable instanceof BitmapDrawable && !((BitmapDrawable) startDrawable).getBitmap().isRecycled()) {
                        startDrawable.draw(c);
                    }
                }
            }
            if (endDrawable != null) {
                if (endDrawable instanceof NinePatchDrawable) {
                    final Bitmap bmp = Bitmap.createBitmap(endDrawable.getIntrinsicWidth(), endDrawable.getIntrinsicHeight(), endDrawable.getOpacity() != PixelFormat.OPAQUE
                                                                                                                                                               ? Bitmap.Config.ARGB_8888
                                                                                                                                                               : Bitmap.Config.RGB_565);
                    if (!bmp.isRecycled()) {
                        endDrawable.draw(c);
                    }
                } else {
                    if (endDrawable instanceof BitmapDrawable && !((BitmapDrawable) endDrawable).getBitmap().isRecycled()) {
                        endDrawable.draw(c);
                    }
                }
            }
            // Alpha changes made after painting take effect on the next frame.
            updateState();
        }
    }

    @Override
    public final int getOpacity() {
        return PixelFormat.UNKNOWN;
    }

    @Override
    public final void invalidateDrawable(final Drawable who) {
        // Reports this drawable, not the child, to the host, so the host redraws the whole
        // cross-fade.
        final Callback callback = getCallback();
        if (callback != null) {
            callback.invalidateDrawable(this);
        }
    }

    @Override
    protected final boolean onLevelChange(final int level) {
        return super.onLevelChange(level);
    }

    @Override
    public final void scheduleDrawable(final Drawable who, final Runnable what, final long when) {
        final Callback callback = getCallback();
        if (callback != null) {
            callback.scheduleDrawable(this, what, when);
        }
    }

    /**
     * Child alphas are set only by updateState; the alpha passed here has no effect.
     */
    @Override
    public final void setAlpha(final int alpha) {
    }

    @Override
    public final void setBounds(final int left, final int top, final int right, final int bottom) {
        // Both children receive the same bounds so they overlap exactly; a released start drawable
        // is skipped.
        super.setBounds(left, top, right, bottom);
        if (endDrawable != null) {
            endDrawable.setBounds(left, top, right, bottom);
        }
        if (startDrawable != null) {
            startDrawable.setBounds(left, top, right, bottom);
        }
    }

    @Override
    public final void setBounds(final Rect bounds) {
        super.setBounds(bounds);
        if (endDrawable != null) {
            endDrawable.setBounds(bounds);
        }
        if (startDrawable != null) {
            startDrawable.setBounds(bounds);
        }
    }

    @Override
    public final void setColorFilter(final ColorFilter pColorFilter) {
    }

    @Override
    public final void unscheduleDrawable(final Drawable who, final Runnable what) {
        final Callback callback = getCallback();
        if (callback != null) {
            callback.unscheduleDrawable(this, what);
        }
    }
}
