/*
 * Handles the result of loading the user profile for EditUserActivity and writes straight into
 * that activity's shared fields. Either outcome first hides the progress dialog. A failure offers
 * the activity's logoutDialog. A success either builds the pager adapter on the first load or
 * refreshes the existing one.
 */
package com.letv.tvos.gamecenter.appmodule.usercenter;

import com.letv.tvos.gamecenter.application.network.IRequest;
import com.letv.tvos.gamecenter.application.network.OnNetworkCompleteListener;
import com.letv.tvos.gamecenter.appmodule.basemodule.model.UserDetailInfoModel;
import com.letv.tvos.gamecenter.appmodule.usercenter.edituser.ProfileEditAdapter;

final class EditInfoLoadListener
  implements OnNetworkCompleteListener<UserDetailInfoModel>
{
  final EditUserActivity activity;

  EditInfoLoadListener(EditUserActivity paramEditUserActivity)
  {
    this.activity = paramEditUserActivity;
  }

  @Override
  public final void onNetworkCompleteFailed(IRequest<UserDetailInfoModel> paramIRequest, String paramString)
  {
    this.activity.dismissProgressDialog();
    try
    {
      // The dialog is shown only if it exists and is not already up; any exception thrown while
      // showing it is printed and swallowed.
      if ((this.activity.logoutDialog != null) && (!this.activity.logoutDialog.isShowing()))
        this.activity.logoutDialog.show();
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
    UserDetailInfoModel localUserDetailInfoModel = (UserDetailInfoModel)paramIRequest.getResponseObject().getEntity();
    // The first successful load creates the adapter, sets the activity as its item click listener
    // and attaches it to viewPager. Later loads reuse that adapter, so the listener and pager
    // binding happen once.
    if (this.activity.adapter == null)
    {
      this.activity.adapter = new ProfileEditAdapter(this.activity, localUserDetailInfoModel);
      this.activity.adapter.setItemClickListener(this.activity);
      this.activity.viewPager.setAdapter(this.activity.adapter);
      return;
    }
    this.activity.adapter.setUserInfo(localUserDetailInfoModel);
    this.activity.adapter.notifyDataSetChanged();
  }
}
