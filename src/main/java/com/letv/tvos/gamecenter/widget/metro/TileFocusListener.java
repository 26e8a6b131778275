package com.letv.tvos.gamecenter.widget.metro;

import android.animation.AnimatorSet;
import android.view.View;

import com.letv.tvos.gamecenter.R;
import com.letv.tvos.gamecenter.util.ViewAnimations;

/**
 * Forwards focus events to the tile view's listener and scales the focused tile.
 */
final class TileFocusListener implements View.OnFocusChangeListener {

    /**
     * The surrounding tile view.
     */
    final BaseTileView tileView;

    /**
     * The index within the parent.
     */
    final int index;

    /**
     * Scale when focused.
     */
    final float focusScale;

    private AnimatorSet runningAnimator;

    /**
     * Variable decides whether to have shadows or not
     */
    final boolean withShadow;

    /**
     * Create the listener with the tile view specified.
     * 
     * @param tileView
     *            Container for this listener
     * @param index
     * @param r
     *            Scale when focused
     * @param withShadow
     */
    TileFocusListener(BaseTileView tileView, int index, float r,
            boolean withShadow) {
        this.tileView = tileView;
        this.index = index;
        this.focusScale = r;
        this.withShadow = withShadow;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        // The outer listener is told before any animation starts.
        if (tileView.focusListener != null) {
            tileView.focusListener.onFocusChange(v, hasFocus, index);
        }
        // Cancelling the previous scale keeps a quick focus change from leaving two animators on
        // one view.
        if (runningAnimator != null) {
            runningAnimator.cancel();
            runningAnimator = null;
        }
        if (hasFocus) {
            // Brings the enlarged tile in front so it draws over its neighbours, then redraws the
            // parent, which does not clip children.
            v.bringToFront();
            tileView.invalidate();

            runningAnimator = ViewAnimations.scaleOut(v, focusScale, null);
            // A shadow is added on focus and removed on blur only when shadows are not permanently
            // on, so permanent shadows are never cleared.
            if (withShadow && !tileView.shadowEnabled) {
                v.setBackgroundResource(R.drawable.shadow);
            }
        } else {
            tileView.invalidate();
            runningAnimator = ViewAnimations.scaleIn(v, focusScale);
            if (!tileView.shadowEnabled) {
                v.setBackgroundDrawable(null);
            }
        }
    }
}
