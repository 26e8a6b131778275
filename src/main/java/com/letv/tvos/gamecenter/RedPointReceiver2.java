/*
 * Decides whether the message red point shows. The unread count from PublicMessageDao plus the
 * sizes of the application's pendingMessages and messageItems lists, which MessageLoadListener
 * fills, is tested against zero. The result is stored in privileged and sent as a boolean extra in
 * a local broadcast.
 */
package com.letv.tvos.gamecenter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.letv.tvos.gamecenter.appmodule.message.db.access.PublicMessageDao;

final class RedPointReceiver2 extends BroadcastReceiver {
  final AndroidApplication app;

  RedPointReceiver2(AndroidApplication application) {
    this.app = application;
  }

  /**
   * Delegates to the one-argument constructor; the byte value is not read.
   */
  RedPointReceiver2(AndroidApplication application, byte ignored) {
    this(application);
  }

  @Override
  public final void onReceive(Context context, Intent intent) {
    PublicMessageDao dao = PublicMessageDao
            .getInstance(app.getApplicationContext());
    int count = app.pendingMessages.size() + app.messageItems.size();
    // Any nonzero total shows the point; e.g. 0 unread, 1 pending and 0 items gives 1, so
    // privileged becomes true and the extra is true.
    if (dao.countUnread() + count > 0) {
      app.privileged = true;
      Intent localIntent = new Intent("com.letv.tvos.gamecenter.main.msg");
      localIntent.putExtra("intent_extra_red_point", true);
      LocalBroadcastManager.getInstance(app.getApplicationContext())
              .sendBroadcast(localIntent);
    } else {
      app.privileged = false;
      Intent localIntent = new Intent("com.letv.tvos.gamecenter.main.msg");
      localIntent.putExtra("intent_extra_red_point", false);
      LocalBroadcastManager.getInstance(app.getApplicationContext())
              .sendBroadcast(localIntent);
    }
  }
}
