/*
 * Key listener for the last filled tile of the last row. A right D-pad press broadcasts a local
 * skip-right intent with tab type 103 and the adapter's lineType. A left press also broadcasts
 * skip-left, but only when that tile is the first tile of the first row.
 */
package com.letv.tvos.gamecenter.appmodule.otherplayer.squares;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.view.KeyEvent;
import android.view.View;

final class RightKeyListener implements View.OnKeyListener {
	final SquaresGridAdapter adapter;
	final int rowIndex;
	final int lastColumnIndex;

	RightKeyListener(SquaresGridAdapter adapter, int rowIndex,
			int lastColumnIndex) {
		this.adapter = adapter;
		this.rowIndex = rowIndex;
		this.lastColumnIndex = lastColumnIndex;
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		// As in LeftKeyListener, only key-down triggers a broadcast.
		if (event.getAction() == KeyEvent.ACTION_DOWN) {
			switch (keyCode) {
			case KeyEvent.KEYCODE_DPAD_RIGHT:
				Intent intent = new Intent(
						"com.letv.tvos.gamecenter.skip.right");
				intent.putExtra("tab_type", 103);
				intent.putExtra("line_type",
						adapter.lineType);
				LocalBroadcastManager.getInstance(
						adapter.context).sendBroadcast(
						intent);
				break;
			}
		}

		if (event.getAction() == KeyEvent.ACTION_DOWN) {
			if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
				// rowIndex 0 with lastColumnIndex 0 means the grid has one row whose only filled
				// tile is tile 0. In that case getView replaces the tile's LeftKeyListener with
				// this listener, so the skip-left broadcast is repeated here.
				if (rowIndex == 0 && lastColumnIndex == 0) {
					Intent intent = new Intent(
							"com.letv.tvos.gamecenter.skip.left");
					intent.putExtra("tab_type", 103);
					intent.putExtra("line_type",
							adapter.lineType);
					LocalBroadcastManager.getInstance(
							adapter.context).sendBroadcast(
							intent);
				}
			}
		}

		// Not consuming the event leaves default focus movement in place.
		return false;
	}
}
