/*
 * Keeps the activity's app list in step with package broadcasts. On removal it deletes the app's
 * model and refreshes the adapter. On replacement it clears the update flag once the installed
 * version has caught up. On addition it queries the game status of the new package.
 */
package com.letv.tvos.gamecenter.appmodule.setting.gamemanage;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.letv.tvos.gamecenter.appmodule.basemodule.model.AppDetailModel;

import java.util.ArrayList;
import java.util.List;

final class PackageChangeReceiver extends BroadcastReceiver {
    final GameAppManageActivity activity;

    private PackageChangeReceiver(GameAppManageActivity _act) {
        activity = _act;
    }

    PackageChangeReceiver(GameAppManageActivity _act, byte b) {
        this(_act);
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // The package name is the scheme-specific part of the data URI, so
        // "package:com.example.game" gives "com.example.game".
        String packageName = intent.getData().getSchemeSpecificPart();
        if (intent.getAction().equals("android.intent.action.PACKAGE_REMOVED")) {
            // The update dialog is closed only when it is showing and the removed package is the
            // pending one.
            if (packageName.equals(activity.pendingPackageName) &&
                    activity.updateDialog.isShowing()) {
                activity.updateDialog.dismiss();
            }
            AppDetailModel uninstalledApp = GameAppManageActivity.findAppByPackageName(activity, packageName);
            if (uninstalledApp != null) {
                activity.appList.remove(uninstalledApp);
                activity.adapter.notifyDataSetChanged();
            }
        } else if (intent.getAction().equals("android.intent.action.PACKAGE_REPLACED")) {
            AppDetailModel replacedApp = GameAppManageActivity.findAppByPackageName(activity, packageName);
            // For example, model version 12 with 12 installed clears the flag, while 13 with 12
            // installed leaves it set. No adapter refresh follows this change.
            if (replacedApp != null && replacedApp.versionCode <= activity.getVersionCode(packageName)) {
                replacedApp.update = false;
            }
        } else if (intent.getAction().equals("android.intent.action.PACKAGE_ADDED")) {
            // queryGameStatus takes a list, so the one new package is wrapped in it.
            List<String> appIdListNew = new ArrayList();
            appIdListNew.add(packageName);
            activity.queryGameStatus(appIdListNew);
        }
    }
}
