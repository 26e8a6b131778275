package com.letv.tvos.gamecenter.service;

import android.os.Handler;
import android.os.Message;

final class PushHandler extends Handler {
  final PushService service;

  PushHandler(PushService service) {
    this.service = service;
  }

  @Override
  public final void handleMessage(Message msg) {
  }
}
