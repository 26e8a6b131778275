package com.letv.tvos.gamecenter.util;

import android.os.Handler;
import android.os.Message;

final class RefreshHandler extends Handler {
  final ApkInstaller host;

  RefreshHandler(ApkInstaller host) {
    this.host = host;
  }

  @Override
  public final void handleMessage(Message msg) {
    // Only 10011, which RefreshTimerTask sends, triggers refresh. Other codes are ignored.
    switch (msg.what) {
      case 10011:
        this.host.refresh();
        break;
    }
  }
}
