/*
 * Forwards edge key presses from a message tab to the fragment's focusHost. With direction 0 a
 * left press is reported as FOCUS_LEFT; with any other direction a right press is reported as
 * FOCUS_RIGHT.
 */
package com.letv.tvos.gamecenter.appmodule.message;

import android.view.KeyEvent;
import android.view.View;

final class TabKeyListener implements View.OnKeyListener {
	final int direction;
	final MessagesFragment owner;

	TabKeyListener(MessagesFragment messagesFragment, int i) {
		owner = messagesFragment;
		direction = i;
	}

	@Override
	public final boolean onKey(View view, int keyCode, KeyEvent event) {
		if (direction == 0) {
			if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
				owner.focusHost.intercept(View.FOCUS_LEFT);
			}
		} else if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
			owner.focusHost.intercept(View.FOCUS_RIGHT);
		}
		// Returning false leaves the key to the view's default handling as well.
		return false;
	}
}
