/*
 * Handles the raffle-chance request result. On success it shows the server's success message as a
 * toast if one is present. On failure it shows the client error message only while the
 * first-login-draw hint preference is set, then clears that preference. Network failures and null
 * entities show nothing.
 */
package com.letv.tvos.gamecenter.appmodule.basemodule;

import com.letv.tvos.gamecenter.application.network.IRequest;
import com.letv.tvos.gamecenter.application.network.OnNetworkCompleteListener;
import com.letv.tvos.gamecenter.application.preferences.AppPreferences;
import com.letv.tvos.gamecenter.appmodule.exercise.model.RaffleChanceModel;

final class RaffleChanceListener
  implements OnNetworkCompleteListener<RaffleChanceModel>
{
  final AppDetailActivity activity;
  
  RaffleChanceListener(AppDetailActivity paramAppDetailActivity) {activity = paramAppDetailActivity;}
  

  @Override
  public final void onNetworkCompleteFailed(IRequest<RaffleChanceModel> paramIRequest, String paramString) {}
  


  @Override
  public final void onNetworkCompleteSuccess(IRequest<RaffleChanceModel> paramIRequest, String paramString)
  {
    RaffleChanceModel localRaffleChanceModel = (RaffleChanceModel)paramIRequest.getResponseObject().getEntity();
    if (localRaffleChanceModel != null)
    {
      if (localRaffleChanceModel.success)
      {
        paramString = localRaffleChanceModel.succMsg;
        // Blank text and the literal word "null" are not shown.
        if ((paramString != null) && (!"".equals(paramString.trim())) && (!"null".equalsIgnoreCase(paramString))) {
          activity.showToast(localRaffleChanceModel.succMsg);
        }
      }
      else
      {
        AppPreferences.getInstance();
        // The preference flag limits the error toast to the first failure; once it is cleared,
        // later failures are silent.
        if (AppPreferences.getFirstLoginDrawHint())
        {
          paramString = localRaffleChanceModel.errorMsgForClient;
          if ((paramString != null) && (!"".equals(paramString.trim())) && (!"null".equalsIgnoreCase(paramString))) {
            activity.showToast(localRaffleChanceModel.errorMsgForClient);
          }
          AppPreferences.getInstance();
          // The flag is cleared even when no error message was shown.
          AppPreferences.setFirstLoginDrawHint(false);
        }
      }
    }
  }
}
