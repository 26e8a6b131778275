/*
 * Caches the views of one grid tile and the category last bound to it. SquaresGridAdapter.getView
 * stores the holder as the tile's tag, so the view lookups run once per tile.
 */
package com.letv.tvos.gamecenter.appmodule.otherplayer.squares;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.letv.tvos.gamecenter.appmodule.otherplayer.model.SquaresModel.SquaresItemModel;
import com.letv.tvos.gamecenter.appmodule.otherplayer.model.SquaresModel;
import com.letv.tvos.gamecenter.widget.AsyncImageView;

public final class GridViewHolder {
	/**
	 * Overwritten on each bind, so it always names the category currently shown in the tile.
	 */
	public SquaresModel.SquaresItemModel item;
	LinearLayout container;
	public AsyncImageView poster;
	public TextView titleView;
	public TextView descView;
	public AsyncImageView backgroundView;

	/**
	 * The adapter that created this holder.
	 */
	final SquaresGridAdapter adapter;

	public GridViewHolder(SquaresGridAdapter adapter) {
		this.adapter = adapter;
	}
}
