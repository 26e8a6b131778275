/*
 * Closes the topic collection screen when Back is pressed while its retry dialog is showing.
 */
package com.letv.tvos.gamecenter.appmodule.topic;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * Back on the retry dialog closes the screen.
 */
final class RetryDialogKeyListener implements DialogInterface.OnKeyListener {
    final TopicCollectionActivity activity;

    RetryDialogKeyListener(TopicCollectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            activity.finish();
        }
        // Returning false leaves the key to the dialog's own handling, as if this listener were
        // absent.
        return false;
    }
}
