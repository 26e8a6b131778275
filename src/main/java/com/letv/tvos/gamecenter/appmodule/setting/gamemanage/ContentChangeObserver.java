package com.letv.tvos.gamecenter.appmodule.setting.gamemanage;

import android.database.ContentObserver;
import android.os.Handler;

/**
 * Runs refreshEmptyState and reads the download progress again whenever observed content changes.
 */
final class ContentChangeObserver extends ContentObserver {
    final GameAppManageActivity activity;

    public ContentChangeObserver(GameAppManageActivity _act) {
        // The Handler binds to the constructing thread's looper, so onChange runs there and that
        // thread must have a looper.
        super(new Handler());
        activity = _act;
    }

    @Override
    public final void onChange(boolean selfChange) {
        activity.refreshEmptyState();
        GameAppManageActivity.queryDownloadTasks(activity);
    }
}
