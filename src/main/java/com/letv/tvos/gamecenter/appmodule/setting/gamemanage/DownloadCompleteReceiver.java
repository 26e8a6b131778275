/*
 * Handles the download-complete broadcast for a single download id. It looks the row up through
 * the activity's downloadManager and, when the row's status is 16, shows its reason as a toast. It
 * then removes the package's entry from packageStateMap and collapses the RoundProgressBar in the
 * pager that is tagged with the same user id. Broadcasts with any other action, or with no id, are
 * ignored.
 */
package com.letv.tvos.gamecenter.appmodule.setting.gamemanage;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.Toast;

import com.letv.tvos.gamecenter.util.DownloadHelper;
import com.letv.tvos.gamecenter.widget.RoundProgressBar;
import com.letv.tvos.gamecenterdownloadprovider.DownloadQuery;

final class DownloadCompleteReceiver extends BroadcastReceiver {
    final GameAppManageActivity activity;

    DownloadCompleteReceiver(GameAppManageActivity _act) {
        activity = _act;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("com.letv.tvos.gamecenter.DOWNLOAD_COMPLETE")) {
            // -1 is returned when the extra is missing and marks that case.
            long id = intent.getLongExtra("extra_download_id", -1);
            if (id != -1) {
                DownloadQuery query = new DownloadQuery().setFilterById(id);
                // Only a row that matches both the id and status filter 24 is read.
                query.setFilterByStatus(24);
                Cursor c = activity.downloadManager.query(query);
                // Only the first row is used; an empty cursor changes nothing, but it is still
                // closed below.
                if (c != null && c.moveToFirst()) {
                    DownloadHelper.initialize(activity);
                    String userId = DownloadHelper.parseUserId(c.getString(c
                            .getColumnIndexOrThrow("user_id")));
                    if (c.getInt(c.getColumnIndexOrThrow("status")) == 16) {
                        String reason = c.getString(c.getColumnIndexOrThrow("reason"));
                        Context cxt = activity.getApplicationContext();
                        boolean invalid;
                        // The reason counts as missing when it is null, blank after trimming, or
                        // the word "null" in any case, so "NULL" gives no toast.
                        if (reason == null || "".equals(reason.trim()) ||
                                "null".equalsIgnoreCase(reason)) {
                            invalid = true;
                        } else {
                            invalid = false;
                        }
                        if (!invalid) {
                            Toast.makeText(cxt, reason, Toast.LENGTH_SHORT).show();
                        }
                    }
                    // Runs whatever the row's status is, so the stored progress state is dropped
                    // for every row that passes the query.
                    activity.packageStateMap.remove(userId);
                    View v = activity.pager.findViewWithTag(userId);
                    // When no view carries the tag, or the tagged view is not a RoundProgressBar,
                    // only a message is printed.
                    if (v != null && (v instanceof RoundProgressBar)) {
                        ((RoundProgressBar) v).collapse();
                    } else {
                        StringBuilder sb = new StringBuilder();
                        sb.append(userId).append("没找到对应的Pb");
                        System.out.println(sb.toString());
                    }
                }
                if (c != null) {
                    c.close();
                }
            }
        }
    }
}
