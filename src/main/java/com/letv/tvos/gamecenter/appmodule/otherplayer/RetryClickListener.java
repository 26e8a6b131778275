/*
 * Retry button handler for the dialog that GridItemsDataListener shows on failure. It reloads the
 * same page index through the activity, then dismisses the dialog. Any exception from dismissing
 * is printed and ignored.
 */
package com.letv.tvos.gamecenter.appmodule.otherplayer;

import android.content.DialogInterface;

import com.letv.tvos.gamecenter.widget.ReloadDialogListener;

final class RetryClickListener implements ReloadDialogListener {
    final GridItemsDataListener parentListener;

    RetryClickListener(GridItemsDataListener listener) {
        this.parentListener = listener;
    }

    @Override
    public final void onClick(DialogInterface dialog) {
        parentListener.activity.loadPage(parentListener.pageIndex);
        try {
            dialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
