/*
 * Enables the host's swiping while a tile has focus and disables it when focus leaves; the row
 * argument is ignored, and nothing happens without a host.
 */
package com.letv.tvos.gamecenter.appmodule.exercise.adapter;

import android.view.View;

import com.letv.tvos.gamecenter.widget.metro.OnTileFocusChangeListener;

final class ItemFocusListener implements OnTileFocusChangeListener {
	final ExerciseGridAdapter adapter;

	ItemFocusListener(ExerciseGridAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onFocusChange(View view, boolean hasFocus, int row) {
		if (this.adapter.focusListener != null) {
			this.adapter.focusListener.setSwipeEnabled(hasFocus);
		}
	}
}
