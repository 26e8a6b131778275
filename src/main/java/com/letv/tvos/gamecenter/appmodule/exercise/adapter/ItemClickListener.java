/*
 * Click listener bound to one tile that forwards its stored item index to the adapter's callback
 * and does nothing when no callback is set.
 */
package com.letv.tvos.gamecenter.appmodule.exercise.adapter;

import android.view.View;

final class ItemClickListener implements View.OnClickListener {
	final ExerciseGridAdapter adapter;
	final int position;

	ItemClickListener(ExerciseGridAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final void onClick(View view) {
		if (this.adapter.itemClickListener != null) {
			this.adapter.itemClickListener.onItemClick(this.position);
		}
	}
}
