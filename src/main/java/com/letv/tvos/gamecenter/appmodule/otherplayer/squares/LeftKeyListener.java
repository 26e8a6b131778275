/*
 * Key listener for the first tile of the first row. A left D-pad press broadcasts a local
 * skip-left intent carrying tab type 103 and the adapter's lineType to whatever receiver listens
 * for that action.
 */
package com.letv.tvos.gamecenter.appmodule.otherplayer.squares;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.view.KeyEvent;
import android.view.View;

final class LeftKeyListener implements View.OnKeyListener {

	final SquaresGridAdapter adapter;

	LeftKeyListener(SquaresGridAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		// Only key-down is handled, so one press broadcasts once and the key-up does not trigger a
		// second broadcast.
		if (event.getAction() == KeyEvent.ACTION_DOWN) {
			switch (keyCode) {
			case KeyEvent.KEYCODE_DPAD_LEFT:
				Intent intent = new Intent(
						"com.letv.tvos.gamecenter.skip.left");
				intent.putExtra("tab_type", 103);
				intent.putExtra("line_type",
						adapter.lineType);
				LocalBroadcastManager.getInstance(
						adapter.context).sendBroadcast(
						intent);
				break;
			}

		}

		// Returns false so the event still reaches the view's normal focus handling.
		return false;
	}

}
