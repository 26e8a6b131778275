/*
 * Runs once after the upgrade dialog's first layout and puts its focus frame on the view holding
 * focus at that moment.
 */
package com.letv.tvos.gamecenter.widget;

import android.view.View;
import android.view.ViewTreeObserver;

final class UpgradeDialogLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final UpgradeDialogFragment fragment;
    final View view;

    UpgradeDialogLayoutListener(UpgradeDialogFragment f, View v) {
        this.fragment = f;
        this.view = v;
    }

    @Override
    public final void onGlobalLayout() {
        // Unregistered before acting, so later layout passes do not move the frame again.
        view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        fragment.focusView.focusOn(view.findFocus(), 2);
    }
}
