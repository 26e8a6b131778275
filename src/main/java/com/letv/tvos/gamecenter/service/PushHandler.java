package com.letv.tvos.gamecenter.service;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

final class PushHandler extends Handler {
  final PushService service;

  PushHandler(PushService service) {
    this.service = service;
  }

  @Override
  public final void handleMessage(Message msg) {
    // the raw content of a pushed message, as PushMessageReceiver hands it on
    Log.i("PushService", "pushed: " + msg.obj);
  }
}
