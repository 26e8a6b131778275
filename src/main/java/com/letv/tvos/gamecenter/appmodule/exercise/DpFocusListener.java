/*
 * Keeps the detail scroll view's scrollbar visible while the view this listener watches holds
 * focus, and lets the scrollbar fade again once focus leaves.
 */
package com.letv.tvos.gamecenter.appmodule.exercise;

import android.view.View;

final class DpFocusListener implements View.OnFocusChangeListener {
    final DpExerciseActivity activity;

    DpFocusListener(final DpExerciseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFocusChange(final View v, final boolean hasFocus) {
        if (hasFocus) {
            activity.detailScrollView.setScrollbarFadingEnabled(false);
        } else {
            activity.detailScrollView.setScrollbarFadingEnabled(true);
        }
    }
}
