/*
 * Finishes the raffle page when Back is pressed on the loading dialog. Returning false still
 * leaves the key to the dialog's default handling.
 */
package com.letv.tvos.gamecenter.appmodule.exercise;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class RaffleKeyListener implements DialogInterface.OnKeyListener {
    final RaffleExerciseActivity activity;

    RaffleKeyListener(final RaffleExerciseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onKey(final DialogInterface dialog, final int keyCode, final KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            activity.finish();
        }
        return false;
    }
}
