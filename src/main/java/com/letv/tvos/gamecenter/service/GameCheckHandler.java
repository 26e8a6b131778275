package com.letv.tvos.gamecenter.service;

import android.os.Handler;
import android.os.Message;

import com.letv.tvos.gamecenter.application.network.HttpRequestManager;
import com.letv.tvos.gamecenter.application.network.IRequest;
import com.letv.tvos.gamecenter.application.network.RequestMaker;
import com.letv.tvos.gamecenter.appmodule.basemodule.model.AppDetailModel;
import com.letv.tvos.gamecenter.util.EventReporter;

import java.util.ArrayList;
import java.util.List;

final class GameCheckHandler extends Handler {
  final GameMonitoringService service;

  GameCheckHandler(GameMonitoringService service) {
    this.service = service;
  }

  @Override
  public final void handleMessage(Message msg) {
    String topPackage = this.service.getForegroundPackage();

    // Work happens only when the foreground package changes: report the previous session, reset,
    // and ask the server whether the new package is a game.
    if (!topPackage.equals(this.service.lastPackage)) {
      // Reported only when the previous package was confirmed as a game and a switch time exists.
      if (this.service.gameConfirmed && this.service.lastSwitchTime != 0) {
        long duration = System.currentTimeMillis()
            - this.service.lastSwitchTime;
        // For example, 90 s reports 90, and 3 h is capped to 7,200. Six seconds or less is not
        // reported.
        if (duration > this.service.minPlayTime) {
          duration = duration > this.service.maxPlayTime ? this.service.maxPlayTime
              : duration;
          EventReporter.reportEvent("PLAY", null,
              duration / 1000);
        }
      }

      this.service.gameConfirmed = false;
      this.service.lastSwitchTime = System.currentTimeMillis();

      List<String> list = new ArrayList<String>();
      list.add(topPackage);
      IRequest<List<AppDetailModel>> request = RequestMaker.getInstance()
          .getCheckIsGameRequest(list);
      // The tag lets the listener ignore replies for a package that has left the foreground.
      request.setTag(topPackage);
      HttpRequestManager.getInstance().start(request, new GameCheckListener(this));
    }

    long playTime = System.currentTimeMillis()
        - this.service.lastSwitchTime;
    String debugMsg = "GameMonitoringService report game"
        + this.service.lastPackage + "  playTime:" + playTime;

    this.service.lastPackage = topPackage;
    // Only the current id reschedules. A message with an older id runs once and ends, so one chain
    // stays alive.
    if (!service.destroyed && msg.what == this.service.checkMessageId)
      service.checkHandler.sendEmptyMessageDelayed(service.checkMessageId, this.service.checkInterval);
  }
}
