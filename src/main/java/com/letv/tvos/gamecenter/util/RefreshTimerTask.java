package com.letv.tvos.gamecenter.util;

import java.util.TimerTask;

final class RefreshTimerTask extends TimerTask {
  final ApkInstaller host;

  RefreshTimerTask(ApkInstaller host) {
    this.host = host;
  }

  @Override
  public final void run() {
    // Runs on the Timer thread, so refresh is handed to host.handler to run on that handler's
    // thread.
    this.host.handler.sendEmptyMessage(10011);
  }
}
