/*
 * Finishes the install flow when a package broadcast arrives. For added or replaced packages it
 * looks up the ItemData queued through ApkInstaller, toasts the result and reports statistics,
 * with install_source telling whether such an item existed. It also cancels leftover downloads,
 * and for a logged-in user with a queued item it sends a DOWN request. Any other action only
 * updates the application's new-package tracking.
 */
package com.letv.tvos.gamecenter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.dataeye.channel.tv.DCResource;
import com.letv.tvos.statistics.LetvEventAgent;
import com.letv.tvos.gamecenter.util.ApkInstaller;
import com.letv.tvos.gamecenter.util.DownloadHelper;
import com.letv.tvos.gamecenter.util.EventReporter;
import com.letv.tvos.gamecenter.util.ItemData;

import java.util.HashMap;
import java.util.Map;

final class PackageInstallReceiver extends BroadcastReceiver {
    final AndroidApplication app;

    PackageInstallReceiver(AndroidApplication application) {
        this.app = application;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        String packageName = intent.getDataString();

        boolean success = false;
        String version = null;
        int versionNum;
        // The data string has the form scheme:package, so "package:com.example.game" becomes
        // "com.example.game". A string without a colon is used as is, and null stays null.
        if ((packageName != null) && (packageName.contains(":"))) {
            packageName = packageName.substring(packageName.indexOf(":") + 1);
        }

        // Actions are compared ignoring case; any action other than these two only calls
        // removeFindNewPackage with false.
        if (!"android.intent.action.PACKAGE_ADDED".equalsIgnoreCase(intent.getAction())
                && !"android.intent.action.PACKAGE_REPLACED"
                .equalsIgnoreCase(intent.getAction())) {
            app.removeFindNewPackage(packageName, false);
        } else {
            // getItem runs before removeItem so the toast can read the item; a package installed
            // without a queued item gets no toast.
            ItemData item = ApkInstaller.getInstance().getItem(packageName);
            if (item != null) {
                // With a version, the toast is prefixed by it and two EventReporter events are
                // sent, the second carrying the sort order, which is -1 when the download had no
                // remark.
                if (item.getVersion() != null) {
                    EventReporter.reportEvent("DOWNLOAD_GAME");
                    EventReporter.reportEvent("DOWNLOAD_GAME_APP",
                            item.getSortOrder() + "");
                    boolean isTextNull = false;
                    String text = item.getVersion()
                            + app.getResources().getString(
                                    R.string.install_sucess);
                    if (null == text || "".equals(text.trim())
                            || "null".equalsIgnoreCase(text)) {
                        isTextNull = true;
                    }
                    if (true == isTextNull) {

                    } else {
                        Toast.makeText(context, text,
                                Toast.LENGTH_SHORT).show();
                    }
                } else {
                    boolean isTextNull = false;
                    String text = app.getResources().getString(
                            R.string.install_sucess);
                    if (null == text || "".equals(text.trim())
                            || "null".equalsIgnoreCase(text)) {
                        isTextNull = true;
                    }
                    if (true == isTextNull) {

                    } else {
                        Toast.makeText(context, text,
                                Toast.LENGTH_SHORT).show();
                    }
                }
            }
            // removeItem both drops the entry and returns it. success therefore means an ItemData
            // had been queued, which DownloadStatusCallback does only when addToInstallQueue
            // returned true.
            item = ApkInstaller.getInstance().removeItem(packageName);
            if (item != null) {
                version = item.getVersion();
                success = true;
            }
            // The version code is read after the install, so the event records what is installed
            // now.
            versionNum = ApkInstaller.getInstalledVersionCode(context, packageName);

            Map<String, String> params = new HashMap<String, String>();
            params.put("package_name", packageName);
            params.put("name", version);
            params.put("version", versionNum + "");
            params.put("install_source", success + "");

            LetvEventAgent.onEvent(context,
                    "gc_appdetailactivity_app_install_complete_event", params);
            AndroidApplication.onEventWithParams(
                    "gc_appdetailactivity_app_install_complete_event", params);

            // DCResource is told only for queued items, using the stored version, which may be
            // null if the item had none.
            if (success) {
                DCResource.onDownloadSuccess(version);
            }

            DownloadHelper.initialize(AndroidApplication.instance)
                    .cancelUserDownloads(AndroidApplication.instance, packageName);
            if ("android.intent.action.PACKAGE_REPLACED".equalsIgnoreCase(intent
                    .getAction())) {
                // Only a replacement calls removeFindNewPackage, with true; a fresh add does not
                // call it.
                app.removeFindNewPackage(packageName, true);
            }
            if (success) {
                String installMessage = "install apk success. packageName :" + packageName;
            }

            // The DOWN request needs both a logged-in session and a queued item.
            if ((app.loggedIn) && (success)) {
                app.requestFirstDownOrStartDraw(packageName, "DOWN");
            }
        }
    }
}
