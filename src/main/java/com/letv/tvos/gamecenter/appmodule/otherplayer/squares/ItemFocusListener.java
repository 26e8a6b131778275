/*
 * Tile focus listener that getView attaches once to each newly created row view. On each focus
 * change it reads the adapter's SquaresHost when one is set.
 */
package com.letv.tvos.gamecenter.appmodule.otherplayer.squares;

import android.view.View;

import com.letv.tvos.gamecenter.appmodule.otherplayer.SquaresHost;
import com.letv.tvos.gamecenter.widget.metro.OnTileFocusChangeListener;

final class ItemFocusListener implements OnTileFocusChangeListener {
	final SquaresGridAdapter adapter;

	ItemFocusListener(SquaresGridAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onFocusChange(View view, boolean hasFocus, int position) {

		if (adapter.focusListener != null) {
			SquaresHost host = adapter.focusListener;
		}
	}
}
