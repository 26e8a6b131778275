/*
 * Holds direct references to the child views of one recommendation tile, so they are looked up
 * with findViewById only once. SearchFragment creates a holder the first time it sees a tile and
 * stores it as that tile's default tag. It later reads the holder back to fill the tile and to
 * toggle the title marquee and the handling row on focus.
 */
package com.letv.tvos.gamecenter.appmodule.search;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.letv.tvos.gamecenter.widget.AsyncImageView;

class IconRecommendsViewHolder {
	public AsyncImageView ai_metro_item_imageview;
	public TextView tv_metro_item_subject_name;
	public ImageView iv_metro_view_item_type;
	public AsyncImageView asiv_metro_item_subject_icon;
	public LinearLayout ll_metro_view_item_text_container;
	public TextView tv_metro_view_item_title;
	public LinearLayout ll_metro_view_item_download_count;
	public TextView tv_metro_view_item_download_count;
	public LinearLayout ll_metro_view_item_handling;
	public ImageView iv_metro_view_item_handling_feel_camera;
	public ImageView iv_metro_view_item_handling_standard;
	public ImageView iv_metro_view_item_handling_feel;
	public ImageView iv_metro_view_item_handling_mouse;
	public ImageView iv_metro_view_item_handling_hand_shank;
	public ImageView iv_metro_view_item_handling_camera;
	final SearchFragment fragment;

	IconRecommendsViewHolder(SearchFragment fragment) {
		super();
		this.fragment = fragment;
	}

}
