/*
 * Shows the activity's update-all control when the settings broadcast has intent_extra_red_point
 * set to true, and hides it otherwise, including when the extra is absent, since getBoolean then
 * returns false.
 */
package com.letv.tvos.gamecenter.appmodule.setting.gamemanage;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

final class RedPointReceiver extends BroadcastReceiver {
    final GameAppManageActivity activity;

    RedPointReceiver(GameAppManageActivity _act) {
        activity = _act;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if ("com.letv.tvos.gamecenter.main.setting".equals(intent.getAction())) {
            Bundle extra = intent.getExtras();
            if (extra.getBoolean("intent_extra_red_point") == true) {
                activity.setUpdateAllVisible(true);
            } else {
                activity.setUpdateAllVisible(false);
            }
        }
    }
}
