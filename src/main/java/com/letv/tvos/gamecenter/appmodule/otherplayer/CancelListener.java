/*
 * Finishes the activity held by the page-load callback when the dialog this listener is attached
 * to is cancelled, so a cancelled reload ends the screen.
 */
package com.letv.tvos.gamecenter.appmodule.otherplayer;

import android.content.DialogInterface;

final class CancelListener implements DialogInterface.OnCancelListener {
    final PageLoadListener callback;

    CancelListener(PageLoadListener callback) {
        this.callback = callback;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        this.callback.activity.finish();
    }
}
