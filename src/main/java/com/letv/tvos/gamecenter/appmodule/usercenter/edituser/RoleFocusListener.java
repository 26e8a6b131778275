/*
 * Focus listener for role-row tiles: it shows the tile's confirm text while the tile has focus and
 * hides it when focus leaves, reading the RoleViewHolder cached in the tile's tag.
 */
package com.letv.tvos.gamecenter.appmodule.usercenter.edituser;

import android.view.View;

import com.letv.tvos.gamecenter.widget.metro.OnTileFocusChangeListener;

final class RoleFocusListener implements OnTileFocusChangeListener {
	RoleFocusListener(ProfileEditAdapter profileEditAdapter) {
		adapter = profileEditAdapter;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus, int position) {
		RoleViewHolder holder = (RoleViewHolder) v.getTag();
		if (hasFocus) {
			holder.roleConfirm.setVisibility(View.VISIBLE);
		} else {
			holder.roleConfirm.setVisibility(View.GONE);
		}
	}
	
	final ProfileEditAdapter adapter;
}
