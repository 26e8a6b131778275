/*
 * Sends a D-pad key-down to the fragment's KeyInterceptor as a focus direction, left from tile 0
 * and right from tile 2. Only the right case consumes the event, so a left press from tile 0 still
 * reaches normal focus handling.
 */
package com.letv.tvos.gamecenter.appmodule.setting;

import android.view.KeyEvent;
import android.view.View;

final class SettingItemKeyListener implements View.OnKeyListener {
	final int position;
	final SettingFragment fragment;

	SettingItemKeyListener(final SettingFragment fragment, final int position) {
		this.fragment = fragment;
		this.position = position;
	}

	@Override
	public final boolean onKey(View v, int keyCode, KeyEvent event) {
		if (position == 0) {
			if (event.getAction() == KeyEvent.ACTION_DOWN) {
				if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
					fragment.sceneCallback.intercept(View.FOCUS_LEFT);
				}
			}
		} else if (position == 2) {
			if (event.getAction() == KeyEvent.ACTION_DOWN) {
				if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
					fragment.sceneCallback.intercept(View.FOCUS_RIGHT);
					return true;
				}
			}
		}
		return false;
	}
}
