/*
 * Calls the activity's refreshEmptyState whenever the observed data set reports a change; the byte
 * constructor argument is ignored.
 */
package com.letv.tvos.gamecenter.appmodule.setting.gamemanage;

import android.database.DataSetObserver;

final class DataChangeObserver extends DataSetObserver {
    final GameAppManageActivity activity;

    private DataChangeObserver(GameAppManageActivity _act) {
        activity = _act;
    }

    DataChangeObserver(GameAppManageActivity _act, byte b) {
        this(_act);
    }

    @Override
    public final void onChanged() {
        activity.refreshEmptyState();
    }
}
