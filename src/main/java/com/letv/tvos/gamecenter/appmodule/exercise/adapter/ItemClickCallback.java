/*
 * Receives the flat item index of a clicked exercise tile.
 */
package com.letv.tvos.gamecenter.appmodule.exercise.adapter;

public abstract interface ItemClickCallback {
	public abstract void onItemClick(int position);
}
