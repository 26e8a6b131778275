/*
 * Calls GameLaunchActivity.updateDownloadProgress on each observed content change; the Handler
 * made in the constructor binds to the constructing thread's Looper, so callbacks arrive on that
 * thread.
 */
package com.letv.tvos.gamecenter.appmodule.gamelaunch;

import android.database.ContentObserver;
import android.os.Handler;

final class SettingsObserver extends ContentObserver {
    final GameLaunchActivity activity;

    public SettingsObserver(GameLaunchActivity activity) {
        super(new Handler());
        this.activity = activity;
    }

    @Override
    public final void onChange(boolean selfChange) {
        GameLaunchActivity.updateDownloadProgress(this.activity);
    }
}
