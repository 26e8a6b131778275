/*
 * One-shot layout listener: after the dialog's root view is first laid out, it places the
 * fragment's focus frame on the focused view with mode 2.
 */
package com.letv.tvos.gamecenter.appmodule.exercise;

import android.view.View;
import android.view.ViewTreeObserver;

final class FocusOnLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final ExerciseDialogFragment exerciseFragment;

    final View view;

    FocusOnLayoutListener(ExerciseDialogFragment exerciseFragment, View view) {
        this.exerciseFragment = exerciseFragment;
        this.view = view;
    }

    @Override
    public void onGlobalLayout() {
        // Removed before acting, so later layouts do not move the frame again.
        view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        exerciseFragment.focusView.focusOn(view.findFocus(), 2);
    }
}
