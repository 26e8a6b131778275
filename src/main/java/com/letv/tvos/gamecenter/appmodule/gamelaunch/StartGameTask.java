/*
 * Sets up the 3D launch and reports the outcome as a message to the activity's uiHandler. It
 * passes the downloaded path to unzipProfile, builds the StereoPlayer and ProfileStore on the
 * activity, and appends missing entries to the installed list. It then sends message 1 when
 * findProfile succeeds for the game's package, and 0 otherwise.
 */
package com.letv.tvos.gamecenter.appmodule.gamelaunch;

import com.letv.tvos.gamecenter.appmodule.gamelaunch.v3d.ProfileStore;
import com.letv.tvos.gamecenter.appmodule.gamelaunch.v3d.StereoPlayer;

final class StartGameTask implements Runnable {
    final GameLaunchActivity activity;

    StartGameTask(GameLaunchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        GameLaunchActivity.unzipProfile(this.activity, this.activity.downloadPath);
        String storage = GameLaunchActivity.getStoragePath();
        this.activity.stereoPlayer = new StereoPlayer(this.activity, storage);
        this.activity.profileStore = new ProfileStore(this.activity);
        this.activity.profileStore.getInstalledEntries();
        this.activity.profileStore.addMissingToInstalled();
        if (GameLaunchActivity.findProfile(this.activity, this.activity.appDetail.packageName)) {
            this.activity.uiHandler.sendEmptyMessage(1);
        } else {
            this.activity.uiHandler.sendEmptyMessage(0);
        }
    }
}
