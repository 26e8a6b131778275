/*
 * Confirm action of the reload dialog: asks the activity to load the same page again, then
 * dismisses the dialog and logs any exception from dismissing.
 */
package com.letv.tvos.gamecenter.appmodule.otherplayer;

import android.content.DialogInterface;

import com.letv.tvos.gamecenter.widget.ReloadDialogListener;

final class RetryListener implements ReloadDialogListener {
    final PageLoadListener callback;

    RetryListener(PageLoadListener callback) {
        this.callback = callback;
    }

    @Override
    public final void onClick(DialogInterface dialog) {
        // The reload is requested before the dismiss, so an error while dismissing cannot stop the
        // retry.
        this.callback.activity.loadPage(this.callback.page);
        try {
            dialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
