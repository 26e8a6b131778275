/*
 * Dialog key listener that closes the exercise activity when the back key reaches the dialog.
 */
package com.letv.tvos.gamecenter.appmodule.exercise;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class BackKeyListener implements
		DialogInterface.OnKeyListener {
	final GbExerciseActivity activity;

	BackKeyListener(GbExerciseActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onKey(DialogInterface dialog, int keyCode,
			KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			this.activity.finish();
		}
		// Returning false leaves the key event unconsumed, so the dialog's own handling still
		// runs.
		return false;
	}
}
