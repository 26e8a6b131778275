/*
 * Network callback created by PackageUtils.launchApp for the last-play report. When that request
 * succeeds, it sends an in-process broadcast with action com.letv.tvos.gamecenter.open.game whose
 * package_name extra is the launched game's package. Failures send nothing.
 */
package com.letv.tvos.gamecenter.util;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.letv.tvos.gamecenter.application.network.IRequest;
import com.letv.tvos.gamecenter.application.network.OnNetworkCompleteListener;
import com.letv.tvos.gamecenter.appmodule.basemodule.model.AppDetailModel;

final class OpenGameListener implements OnNetworkCompleteListener<Boolean> {
  final AppDetailModel model;
  final Context context;

  OpenGameListener(AppDetailModel model, Context context) {
    this.model = model;
    this.context = context;
  }

  @Override
  public void onNetworkCompleteFailed(IRequest<Boolean> request, String errorInfo) {

  }

  @Override
  public void onNetworkCompleteSuccess(IRequest<Boolean> request, String responseInfo) {
    Intent intent = new Intent("com.letv.tvos.gamecenter.open.game");
    intent.putExtra("package_name", model.packageName);
    // LocalBroadcastManager delivers only to receivers registered through it in this app's
    // process.
    LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
  }
}
