/*
 * Handles the profile download broadcast for the launch activity. On the success action it records
 * the check time, stores the downloaded local path and starts the activity's profileRunnable on a
 * new thread; any other action sets launch state 5.
 */
package com.letv.tvos.gamecenter.appmodule.gamelaunch;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.letv.tvos.gamecenter.application.preferences.AppPreferences;

final class DownloadReceiver extends BroadcastReceiver {
    final GameLaunchActivity activity;

    DownloadReceiver(GameLaunchActivity activity, byte b) {
        this(activity);
    }

    private DownloadReceiver(GameLaunchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("com.letv.tvos.gamecenter.threedimensional.game.profile.download.success")) {
            AppPreferences.getInstance();
            AppPreferences.setProfileCheckingTime(System.currentTimeMillis());
            this.activity.downloadPath = intent.getStringExtra("threedimensional_game_local_url");
            // The path is stored before the thread starts so the runnable reads the new download,
            // and the work runs off the thread that delivers the broadcast.
            new Thread(this.activity.profileRunnable).start();
            return;
        }
        this.activity.setLaunchState(5);
    }
}
