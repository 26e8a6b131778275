/*
 * Turns the cursor of a download query into AppDownloadState entries in the activity's
 * packageStateMap, keyed by the parsed user id, and then asks the adapter to redraw once. For each
 * row the state code is chosen in this order: 2 when the status is 4, 1 when the total size is -1,
 * and 3 while fewer bytes have been downloaded than the total. Otherwise the value the constructor
 * sets stays. A null cursor is ignored; any other cursor is closed in the finally block, even if
 * reading a row throws.
 */
package com.letv.tvos.gamecenter.appmodule.setting.gamemanage;

import android.database.Cursor;
import android.util.Log;

import com.letv.tvos.gamecenter.AppConfig;
import com.letv.tvos.gamecenter.util.DownloadHelper;
import com.letv.tvos.gamecenterdownloadprovider.DownloadManager;
import com.letv.tvos.gamecenterdownloadprovider.DownloadQuery;
import com.letv.tvos.gamecenterdownloadprovider.QueryCallback;

final class DownloadDataLoader implements QueryCallback {
    final GameAppManageActivity activity;

    DownloadDataLoader(GameAppManageActivity _act) {
        activity = _act;
    }

    @Override
    public final void onQueryComplete(DownloadManager query, Cursor rsCursor) {
        if (rsCursor == null) {
            return;
        }
        try {
            // An empty result is only logged in debug builds, and the adapter is not notified.
            if (rsCursor.getCount() == 0) {
                if (AppConfig.DEBUG) {
                    Log.i("AppInstallFragment", "查库返回数据的条数为0");
                }
            } else {
                while (rsCursor.moveToNext()) {
                    int status = rsCursor.getInt(rsCursor
                            .getColumnIndexOrThrow("status"));
                    int did = rsCursor.getInt(rsCursor
                            .getColumnIndexOrThrow("_id"));
                    DownloadHelper.initialize(activity);
                    String userId = DownloadHelper.parseUserId(rsCursor.getString(rsCursor
                            .getColumnIndexOrThrow("user_id")));
                    System.out.println("xxxxxxxxxxxxxxxxxxxxxxx" + userId);

                    int downloadedBytes = rsCursor.getInt(rsCursor
                            .getColumnIndexOrThrow("bytes_so_far"));
                    int totalBytes = rsCursor.getInt(rsCursor
                            .getColumnIndexOrThrow("total_size"));
                    // Rows with a total below -1 are skipped; -1 itself is kept and read as
                    // waiting.
                    if (totalBytes >= -1) {
                        AppDownloadState ps = new AppDownloadState(downloadedBytes, totalBytes, did);
                        // The status check comes first, so status 4 wins even when the total is
                        // -1. For example, total -1 gives 1, 500 of 1000 bytes gives 3, and 1000
                        // of 1000 with another status keeps the default state.
                        if (status == 4) {
                            ps.state = 2;
                            if (AppConfig.DEBUG) {
                                Log.i("AppInstallFragment", "getDataModels===============================");
                            }
                        } else if (totalBytes == -1) {
                            ps.state = 1;
                            if (AppConfig.DEBUG) {
                                Log.e("AppInstallFragment", userId + "查询正在等待的包");
                            }
                        } else if (downloadedBytes < totalBytes) {
                            ps.state = 3;
                            if (AppConfig.DEBUG) {
                                Log.e("AppInstallFragment", userId + "查询正在下载的包");
                            }
                        }

                        // A later row with the same user id replaces the earlier entry.
                        activity.packageStateMap.put(userId, ps);
                    }
                }
                activity.adapter.notifyDataSetChanged();
            }
        } finally {
            rsCursor.close();
        }
    }
}
