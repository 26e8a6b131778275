/*
 * Click listener bound to one tile that forwards its fixed category index to the adapter's
 * ItemClickCallback.
 */
package com.letv.tvos.gamecenter.appmodule.otherplayer.squares;

import android.view.View;

final class ItemClickListener implements View.OnClickListener {
	final SquaresGridAdapter adapter;
	final int position;

	ItemClickListener(SquaresGridAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View view) {
		// The callback is read at click time, and when it is null the click does nothing.
		if (adapter.itemClickCallback == null) {
		} else {
			adapter.itemClickCallback.onItemClick(position);
		}
	}
}
