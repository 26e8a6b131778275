/*
 * Closes the friend list activity when the retry dialog shown after a failed page load is
 * cancelled, so no empty screen stays open.
 */
package com.letv.tvos.gamecenter.appmodule.otherplayer;

import android.content.DialogInterface;

final class CancelFinishListener implements DialogInterface.OnCancelListener {
    final GridItemsDataListener parentListener;

    CancelFinishListener(GridItemsDataListener listener) {
        this.parentListener = listener;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        parentListener.activity.finish();
    }
}
