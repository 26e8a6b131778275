/*
 * Reacts to a popup's dismissal by showing the next queued message, or, when the queue is empty,
 * dismissing the window and marking the queue as idle.
 */
package com.letv.tvos.gamecenter.util;

import com.letv.tvos.gamecenter.AndroidApplication;
import com.letv.tvos.gamecenter.application.model.PopMessageModel;

final class PopupQueueRunner implements PopupListener {
    final PopMessageQueue queue;
    final PopupWindowManager popup;
    final AndroidApplication application;

    PopupQueueRunner(PopMessageQueue queue, PopupWindowManager popup, AndroidApplication application) {
        this.queue = queue;
        this.popup = popup;
        this.application = application;
    }

    @Override
    public final void onDismiss() {

        if (this.queue.queue.size() == 0) {
            this.popup.dismiss();
            this.queue.popupShowing = false;
        } else if (!this.application.isMessageFlag()) {
            this.popup.show((PopMessageModel) this.queue.queue.pollLast());
        }
    }
}
