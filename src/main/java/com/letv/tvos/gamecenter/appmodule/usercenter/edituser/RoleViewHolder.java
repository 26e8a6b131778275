/*
 * Per-tile cache of a role tile's views and its 1-based roleId and label, created once in
 * ProfileEditAdapter.bindRoleItem and stored in the tile's tag for reuse when the tile is bound
 * again.
 */
package com.letv.tvos.gamecenter.appmodule.usercenter.edituser;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.letv.tvos.gamecenter.widget.AsyncImageView;

public final class RoleViewHolder {

	public RelativeLayout roleLayout;
	public AsyncImageView roleIcon;
	public TextView roleConfirm;
	public TextView roleTalent;
	public TextView roleName;
	public TextView roleManifesto;
	public int roleId;
	public String roleLabel;

	public RoleViewHolder(ProfileEditAdapter profileAdapter) {
		adapter = profileAdapter;
	}

	public ImageView roleSelected;

	final ProfileEditAdapter adapter;
}
