/*
 * Handles the server's reply to a profile edit made in EditUserActivity. A failure only shows a
 * toast. A success refreshes the adapter and marks the edited item as selected. It then broadcasts
 * the user-info change that UserCenterActivity listens for, sets result code 1 and reports
 * analytics events.
 */
package com.letv.tvos.gamecenter.appmodule.usercenter;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;

import com.letv.tvos.gamecenter.R;
import com.letv.tvos.gamecenter.appmodule.basemodule.model.UserDetailInfoModel;
import com.letv.tvos.gamecenter.appmodule.usercenter.edituser.AvatarViewHolder;
import com.letv.tvos.gamecenter.appmodule.usercenter.edituser.RoleViewHolder;
import com.letv.tvos.gamecenter.application.network.IRequest;
import com.letv.tvos.gamecenter.application.network.OnNetworkCompleteListener;
import com.letv.tvos.gamecenter.util.EventReporter;

final class EditResultListener
  implements OnNetworkCompleteListener<UserDetailInfoModel>
{
  /**
   * Edit type passed in by the caller; only 1 and 4 trigger extra events below.
   */
  final int descType;
  final EditUserActivity activity;
  /**
   * Chooses which view holder type the item view's tag is read as after a success.
   */
  final boolean isAvatarItem;
  /**
   * The list item that was edited; its tag must hold the holder type that matches isAvatarItem, or
   * the cast below fails.
   */
  final View itemView;

  EditResultListener(EditUserActivity paramEditUserActivity, boolean paramBoolean, View paramView, int paramInt)
  {
    this.activity = paramEditUserActivity;
    this.isAvatarItem = paramBoolean;
    this.itemView = paramView;
    this.descType = paramInt;
  }

  @Override
  public final void onNetworkCompleteFailed(IRequest<UserDetailInfoModel> paramIRequest, String paramString)
  {
    this.activity.dismissProgressDialog();
    this.activity.showToast(this.activity.getResources().getString(R.string.modification_info_fail));
  }

  @Override
  public final void onNetworkCompleteSuccess(IRequest<UserDetailInfoModel> paramIRequest, String paramString)
  {
    this.activity.dismissProgressDialog();
    this.activity.showToast(this.activity.getResources().getString(R.string.modification_info_succeed));
    this.activity.adapter.setUserInfo((UserDetailInfoModel)paramIRequest.getResponseObject().getEntity());
    this.activity.adapter.notifyDataSetChanged();
    // A true flag reads the tag as a RoleViewHolder and shows roleSelected; a false flag reads it
    // as an AvatarViewHolder and shows selectedIcon.
    if (this.isAvatarItem)
      ((RoleViewHolder)this.itemView.getTag()).roleSelected.setVisibility(View.VISIBLE);
    else
      ((AvatarViewHolder)this.itemView.getTag()).selectedIcon.setVisibility(View.VISIBLE);
    // Sent through the local broadcast manager; UserCenterActivity's UserInfoChangeReceiver
    // reloads its tiles when it arrives.
    Intent localIntent = new Intent("com.letv.tvos.gamecenter.change.userinfo");
    LocalBroadcastManager.getInstance(this.activity).sendBroadcast(localIntent);
    this.activity.setResult(1);
    // The two checks run independently: descType 4 reports only the role event, 1 reports only the
    // avatar event, and any other value reports neither.
    if (this.descType == 4)
      EventReporter.reportEvent("CHOSE_ROLE");
    if (this.descType == 1)
      EventReporter.reportEvent("UPLOAD_AVATAR");
    // Fires whenever the returned profile is marked complete, so it repeats on every later save of
    // a complete profile, not only on the save that completed it.
    if ((paramIRequest != null) && (paramIRequest.getResponseObject() != null) && (paramIRequest.getResponseObject().getEntity() != null) && (((UserDetailInfoModel)paramIRequest.getResponseObject().getEntity()).isPerfected()))
      EventReporter.reportEvent("FILL_INFO");
  }
}
