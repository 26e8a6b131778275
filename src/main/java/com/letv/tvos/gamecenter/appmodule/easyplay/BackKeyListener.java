/*
 * Closes the activity when Back is pressed on the reload dialog. Returning false leaves the key
 * unconsumed, so the dialog's normal key handling still runs.
 */
package com.letv.tvos.gamecenter.appmodule.easyplay;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class BackKeyListener implements DialogInterface.OnKeyListener {
    final AccessoriesZoneActivity activity;

    BackKeyListener(AccessoriesZoneActivity accessoriesZoneActivity) {
        activity = accessoriesZoneActivity;
    }

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            activity.finish();
        }
        return false;
    }
}
