/*
 * Handles the delayed message from AppActionDialog.show(): it raises focusTicks, which lets
 * onFocusChange move the highlight, and moves the highlight onto the focused view in the
 * container, if there is one.
 */
package com.letv.tvos.gamecenter.appmodule.setting.gamemanage;

import android.os.Handler;
import android.os.Message;
import android.view.View;

final class FocusHandler2 extends Handler {
    final AppActionDialog dialog;

    FocusHandler2(AppActionDialog _act) {
        dialog = _act;
    }

    @Override
    public final void handleMessage(Message msg) {
        View focus = this.dialog.container.findFocus();
        this.dialog.focusTicks++;
        if (focus != null) {
            this.dialog.focusView.focusOn(focus, 2);
        }
    }
}
