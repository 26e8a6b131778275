package com.letv.tvos.gamecenter.service;

import android.util.Log;

import com.letv.tvos.gamecenter.application.network.IRequest;
import com.letv.tvos.gamecenter.application.network.RequestMaker;
import com.letv.tvos.gamecenter.appmodule.setting.gamemanage.model.FindNewModel;

import java.util.List;
import java.util.TimerTask;

final class PackageUpdateTask extends TimerTask {
  final PackageUpdateInfoService service;

  PackageUpdateTask(PackageUpdateInfoService service) {
    this.service = service;
  }

  @Override
  public final void run() {
    long startTime = System.currentTimeMillis();
    Log.i("Timer", "TimerTaskBegin : " + System.currentTimeMillis()
        + getClass().toString());
    // The package list must be refilled before the request is built from it.
    this.service.collectUserPackages();
    final IRequest<List<FindNewModel>> request = RequestMaker.getInstance()
        .getFindNewRequest(this.service.userPackages);
    // The request is passed to the listener so a retry can start this same request again.
    request.setOnNetworkCompleteListener(new FindNewListener(this, request))
        .start();
    Log.i("Timer", "TimerTaskEnd : " + System.currentTimeMillis()
        + getClass().toString());
    Log.i("Timer",
        "TimerTaskRuntime : " + (System.currentTimeMillis() - startTime)
            + getClass().toString());
  }
}
