/*
 * Receives the absolute category index of a clicked tile, computed as row times four plus tile
 * index.
 */
package com.letv.tvos.gamecenter.appmodule.otherplayer.squares;

public interface ItemClickCallback {
	public void onItemClick(int position);
}
