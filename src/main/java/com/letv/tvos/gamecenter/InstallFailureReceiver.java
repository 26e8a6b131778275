/*
 * Receives package-installer failure broadcasts and cleans up the matching install task. When the
 * intent carries a storage error reason and the task's item has a non-empty version, it shows a
 * toast, sends an install-failure event with name, package and reason to two statistics sinks, and
 * logs the failure. The install-task cleanup runs whether or not a reason was given.
 */
package com.letv.tvos.gamecenter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.letv.tvos.gamecenter.util.ApkInstaller;
import com.letv.tvos.gamecenter.util.ItemData;
import com.letv.tvos.statistics.LetvEventAgent;

import java.util.HashMap;
import java.util.Map;

final class InstallFailureReceiver extends BroadcastReceiver {
    final AndroidApplication application;

    InstallFailureReceiver(AndroidApplication application) {
        super();

        this.application = application;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // The action is matched ignoring case, and any other action is ignored entirely.
        if ("com.android.packageinstaller.action.APP_INSTALL_FAILED".equalsIgnoreCase(intent.getAction())) {
            String packageName = intent.getStringExtra("com.android.packageinstaller.action.package");
            ItemData itemData = ApkInstaller.getInstance().findItem(packageName);
            String reason = intent.getStringExtra("storage_error_reason");
            // Without a reason nothing is reported, but the task is still removed below.
            if (reason != null) {
                Map<String, String> map = new HashMap<String, String>();
                // The item's version serves as the name, and its icon URL as the package name, in
                // the event map.
                if ((itemData != null) && (itemData.getVersion() != null)
                    && !itemData.getVersion().isEmpty()){
                    map.put("name", itemData.getVersion());
                    map.put("package_name", itemData.getIconUrl());
                    map.put("reason", reason);

                    String msg = application.getResources().getString(R.string.install_failure) + reason;
                    // The toast is skipped when the message is blank or reads "null".
                    if ((msg == null) || "".equals(msg.trim()) || "null".equalsIgnoreCase(msg)) {
                    } else {
                        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                    }
                    LetvEventAgent.onEvent(context, "gc_appdetailactivity_app_install_fail_event", map);
                    AndroidApplication.onEventWithParams("gc_appdetailactivity_app_install_fail_event", map);
                    Log.e("GC_Error", "App install failed. packageName :" + itemData.getIconUrl());
                    Log.e("GC_Error", "App install failed. reason :" + reason);
                }
            }
            // A null package name leads to clearing all install tasks instead of removing a single
            // one.
            if (packageName != null)
                ApkInstaller.getInstance().removeInstallTask(AndroidApplication.instance, packageName);
            else
                ApkInstaller.getInstance().clearInstallTasks();
        }
    }
}
