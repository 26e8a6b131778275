/*
 * Per-tile cache of an avatar tile's views, its 1-based id, the tile count of its grid and its
 * label, created by ProfileEditAdapter.bindAvatarItem and kept in the tile's tag.
 */
package com.letv.tvos.gamecenter.appmodule.usercenter.edituser;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.letv.tvos.gamecenter.widget.AsyncImageView;

public final class AvatarViewHolder {

	public FrameLayout avatarLayout;
	public AsyncImageView avatarIcon;
	public TextView avatarName;
	public ImageView selectedIcon;
	public int avatarId;
	public int avatarCount;
	public String avatarLabel;

	public AvatarViewHolder(ProfileEditAdapter profileAdapter) {
		adapter = profileAdapter;
	}

	final ProfileEditAdapter adapter;
}
