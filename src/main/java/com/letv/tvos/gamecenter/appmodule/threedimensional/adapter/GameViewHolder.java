/*
 * Holds the child views of one game item, plus its game and label. The fields are package-private
 * so the adapter can fill them in directly, and owner links the holder to its adapter.
 */
package com.letv.tvos.gamecenter.appmodule.threedimensional.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.letv.tvos.gamecenter.appmodule.threedimensional.model.ThreeDimensionalGameModel;
import com.letv.tvos.gamecenter.widget.AlwaysMarqueeTextView;
import com.letv.tvos.gamecenter.widget.AsyncImageView;

public final class GameViewHolder {
	
	final ThreeDimensionalGameAdapter owner;
	
	public GameViewHolder(ThreeDimensionalGameAdapter owner){
		this.owner = owner;
	}
	
	LinearLayout container;
	AsyncImageView iconView;
	AlwaysMarqueeTextView nameView;
	TextView recommendView;
	ImageView tagView;
	ImageView badgeView;
	ImageView downloadView;
	ImageView cornerView;
	ImageView dividerView;
	ImageView shadowView;
	
	public String label;
	
	public ThreeDimensionalGameModel game;
}
