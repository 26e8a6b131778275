/*
 * Receives the results of the profile requests that UserCenterActivity sends from onCreate, from
 * loadUserInfo and from its retry path. Both outcomes first hide the progress dialog. A success
 * hands the entity to showUserInfo, and a failure opens the retry dialog.
 */
package com.letv.tvos.gamecenter.appmodule.usercenter;

import com.letv.tvos.gamecenter.application.network.IRequest;
import com.letv.tvos.gamecenter.application.network.OnNetworkCompleteListener;
import com.letv.tvos.gamecenter.appmodule.basemodule.model.UserDetailInfoModel;

final class UserInfoLoadListener
  implements OnNetworkCompleteListener<UserDetailInfoModel>
{
  final UserCenterActivity activity;

  UserInfoLoadListener(UserCenterActivity paramUserCenterActivity)
  {
    this.activity = paramUserCenterActivity;
  }

  @Override
  public final void onNetworkCompleteFailed(IRequest<UserDetailInfoModel> paramIRequest, String paramString)
  {
    this.activity.dismissProgressDialog();
    try
    {
      // Showing is skipped when the dialog is already up, so repeated failures leave a single
      // dialog; any exception from show is printed and dropped.
      if ((this.activity.retryDialog != null) && (!this.activity.retryDialog.isShowing()))
        this.activity.retryDialog.show();
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
  }

  @Override
  public final void onNetworkCompleteSuccess(IRequest<UserDetailInfoModel> paramIRequest, String paramString)
  {
    this.activity.dismissProgressDialog();
    // The entity may be null; in that case showUserInfo reveals the tiles with their default
    // content.
    UserDetailInfoModel localUserDetailInfoModel = (UserDetailInfoModel)paramIRequest.getResponseObject().getEntity();
    UserCenterActivity.showUserInfo(this.activity, this.activity.metroView, localUserDetailInfoModel);
  }
}
