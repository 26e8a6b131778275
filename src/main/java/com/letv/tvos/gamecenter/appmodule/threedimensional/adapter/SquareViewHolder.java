/*
 * Holds the root, icon and cover views of one square item, along with its game and statistics
 * label. FocusAnimationListener and SquareClickListener both read these fields.
 */
package com.letv.tvos.gamecenter.appmodule.threedimensional.adapter;

import android.widget.RelativeLayout;

import com.letv.tvos.gamecenter.appmodule.threedimensional.model.ThreeDimensionalGameModel;
import com.letv.tvos.gamecenter.widget.AsyncImageView;

public final class SquareViewHolder {
	
	final ThreeDimensionalGameAdapter owner;
	public SquareViewHolder(ThreeDimensionalGameAdapter owner){
		this.owner = owner;
	}
	
	RelativeLayout root;
	AsyncImageView iconView;
	AsyncImageView coverView;
	
	public ThreeDimensionalGameModel game;
	
	/**
	 * Set by the SquareClickListener constructor.
	 */
	public String statName;
}
