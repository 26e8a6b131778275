/*
 * Runs once after the description scroll view is laid out. If the description is taller than its
 * scroll container, it schedules message 1 on the dialog's scrollHandler 3000 ms later.
 */
package com.letv.tvos.gamecenter.appmodule.exercise;

import android.view.ViewTreeObserver;

final class ExerciseLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final ExerciseDialogFragment fragment;

    ExerciseLayoutListener(ExerciseDialogFragment exerciseDialogFragment) {
        this.fragment = exerciseDialogFragment;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        // Removing the listener first keeps later layout passes from queuing more messages.
        this.fragment.descScroll.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        if (this.fragment.descScroll.getMeasuredHeight() < this.fragment.descView.getMeasuredHeight()) {
            this.fragment.scrollHandler.sendEmptyMessageDelayed(1, 3000L);
        }
    }
}
