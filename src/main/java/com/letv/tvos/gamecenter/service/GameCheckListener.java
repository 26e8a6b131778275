package com.letv.tvos.gamecenter.service;

import com.letv.tvos.gamecenter.application.network.IRequest;
import com.letv.tvos.gamecenter.application.network.OnNetworkCompleteListener;
import com.letv.tvos.gamecenter.appmodule.basemodule.model.AppDetailModel;

import java.util.List;

final class GameCheckListener implements OnNetworkCompleteListener<List<AppDetailModel>> {
  final GameCheckHandler handler;

  GameCheckListener(GameCheckHandler handler) {
    this.handler = handler;
  }

  @Override
  public final void onNetworkCompleteFailed(IRequest<List<AppDetailModel>> request,
      String message) {
  }

  @Override
  public final void onNetworkCompleteSuccess(IRequest<List<AppDetailModel>> request,
      String       message) {
    // A non-empty entity list means the server recognised the package as a game.
    if (request != null) {
      if (request.getResponseObject() != null
          && request.getResponseObject().getEntity() != null
          && ((List<AppDetailModel>) request.getResponseObject()
              .getEntity()).size() >0) {
        // The game is confirmed only if the reply's package is still in the foreground. Stale
        // replies are dropped.
        if (this.handler.service.lastPackage != null
            && this.handler.service.lastPackage.equals(request.getTag()))
          this.handler.service.gameConfirmed = true;
      }
    }
  }
}
