/*
 * Callback that receives each clicked profile tile view together with the adapter's current user
 * info.
 */
package com.letv.tvos.gamecenter.appmodule.usercenter.edituser;

import android.view.View;

import com.letv.tvos.gamecenter.appmodule.basemodule.model.UserDetailInfoModel;

public interface ItemClickListener {
	public abstract void onItemClick(View view, UserDetailInfoModel userInfo);
}
