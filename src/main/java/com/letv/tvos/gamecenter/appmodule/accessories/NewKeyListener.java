/*
 * Dialog key listener that finishes its activity when BACK arrives. It returns false, so the
 * dialog still handles the key itself.
 */
package com.letv.tvos.gamecenter.appmodule.accessories;

import android.content.DialogInterface;
import android.view.KeyEvent;

/** Back on the reload dialog closes the whole screen, not only the dialog. */
final class NewKeyListener implements DialogInterface.OnKeyListener {
    final AccessoriesDetailNewActivity activity;

    NewKeyListener(AccessoriesDetailNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Runs for both the down and the up event of the key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            activity.finish();
        }
        return false;
    }
}
