/*
 * Shows a short toast for the draw-chance response started by PackageUtils.launchApp. On success
 * it shows succMsg. On failure it shows errorMsgForClient only while the AppPreferences
 * first-download-or-open hint flag is set, then clears that flag so a failure hint appears at most
 * once. Network failures are ignored.
 */
package com.letv.tvos.gamecenter.util;

import android.content.Context;
import android.widget.Toast;

import com.letv.tvos.gamecenter.application.network.IRequest;
import com.letv.tvos.gamecenter.application.network.OnNetworkCompleteListener;
import com.letv.tvos.gamecenter.application.preferences.AppPreferences;
import com.letv.tvos.gamecenter.appmodule.exercise.model.RaffleChanceModel;

final class RaffleChanceListener implements OnNetworkCompleteListener<RaffleChanceModel> {
  final Context context;

  RaffleChanceListener(Context context) {
    this.context = context;
  }

  @Override
  public void onNetworkCompleteFailed(IRequest<RaffleChanceModel> request, String errorInfo) {}

  @Override
  public void onNetworkCompleteSuccess(IRequest<RaffleChanceModel> request, String responseInfo) {
    RaffleChanceModel chanceModel =
        request.getResponseObject().getEntity();
    if (null != chanceModel) {
      if (chanceModel.success) {
        // Skips a null message, a whitespace-only message, or the literal text null in any letter
        // case.
        if(!(null == chanceModel.succMsg || "".equals(chanceModel.succMsg.trim()) || "null".equalsIgnoreCase(chanceModel.succMsg))){
          Toast.makeText(context, chanceModel.succMsg, Toast.LENGTH_SHORT).show();
        }
      } else {
        boolean showStatus = AppPreferences.getInstance().getFirstDownloadOrOpenDrawHint();
        if (showStatus) {
          if(!(null == chanceModel.errorMsgForClient || ""
              .equals(chanceModel.errorMsgForClient.trim()) || "null"
              .equalsIgnoreCase(chanceModel.errorMsgForClient))){
            Toast.makeText(context, chanceModel.errorMsgForClient, Toast.LENGTH_SHORT).show();
          }
          // The flag is cleared even when the message was blank, so the one-time hint is used up
          // either way.
          AppPreferences.getInstance().setFirstDownloadOrOpenDrawHint(false);
        }
      }
    }
  }
}
