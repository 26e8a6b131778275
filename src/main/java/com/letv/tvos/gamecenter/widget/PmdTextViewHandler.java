/*
 * Message handler for PmdTextView. Message 1 clears the view's focused flag, message 2 turns
 * scrolling on and sets focused, and both request a redraw; other messages are ignored.
 */
package com.letv.tvos.gamecenter.widget;

import android.os.Handler;
import android.os.Message;

final class PmdTextViewHandler extends Handler {
    final PmdTextView view;

    PmdTextViewHandler(PmdTextView pmdTextView) {
        view = pmdTextView;
    }

    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                view.focused = false;
                view.postInvalidate();
                return;
            case 2:
                view.setScrolling(true);
                view.focused = true;
                view.postInvalidate();
                return;
            default:
                return;
        }
    }
}
