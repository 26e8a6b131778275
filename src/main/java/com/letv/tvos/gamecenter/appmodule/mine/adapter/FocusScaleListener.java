/*
 * Enlarges a focused view to 1.05 times its size with a shadow background, and shrinks it back and
 * clears the background on blur. The running animator is kept in one field, so a single listener
 * instance drives one animation at a time. Every change is then forwarded to the adapter's
 * focusListener when one is set.
 */
package com.letv.tvos.gamecenter.appmodule.mine.adapter;

import android.animation.AnimatorSet;
import android.view.View;

import com.letv.tvos.gamecenter.R;
import com.letv.tvos.gamecenter.util.ViewAnimations;

final class FocusScaleListener implements View.OnFocusChangeListener {
    AnimatorSet focusAnimator;
    final MineAdapter host;

    FocusScaleListener(MineAdapter adapter) {
        host = adapter;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // Cancelling first stops a scale-up still in progress from competing with the scale-down
        // when focus moves away quickly.
        if (focusAnimator != null) {
            focusAnimator.cancel();
        }
        if (hasFocus) {
            // Bringing the view to the front lets the enlarged tile and its shadow draw over its
            // neighbours instead of under them.
            view.bringToFront();
            focusAnimator = ViewAnimations.scaleOut(view, 1.05f, null);
            view.setBackgroundResource(R.drawable.shadow);
        } else {
            focusAnimator = ViewAnimations.scaleIn(view, 1.05f);
            view.setBackgroundDrawable(null);
        }
        if (host.focusListener != null) {
            host.focusListener.onFocusChanged(hasFocus);
        }
    }
}
