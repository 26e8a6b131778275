/*
 * Forwards each adapter data-set change to GameLaunchActivity.updateDownloadProgress for the held
 * activity; the byte constructor ignores its second argument and delegates to the private one.
 */
package com.letv.tvos.gamecenter.appmodule.gamelaunch;

import android.database.DataSetObserver;

final class AdapterObserver extends DataSetObserver {
    final GameLaunchActivity activity;

    AdapterObserver(GameLaunchActivity activity, byte b) {
        this(activity);
    }

    private AdapterObserver(GameLaunchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged() {
        GameLaunchActivity.updateDownloadProgress(this.activity);
    }
}
