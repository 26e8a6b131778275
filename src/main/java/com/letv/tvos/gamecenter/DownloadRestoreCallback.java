/*
 * Handles the result of a download-provider query. It shows a toast with the row count, rebuilds
 * an ItemData entry in the application's user cache for each row, and asks the download manager to
 * resume the rows whose status is 4. The cursor is walked twice: first to fill the cache and count
 * the status-4 rows, then from the first row to collect their _id values into an array sized by
 * that count.
 */
package com.letv.tvos.gamecenter;

import android.database.Cursor;

import com.letv.tvos.gamecenter.util.DownloadHelper;
import com.letv.tvos.gamecenter.util.ItemData;
import com.letv.tvos.gamecenterdownloadprovider.DownloadManager;
import com.letv.tvos.gamecenterdownloadprovider.DownloadQuery;
import com.letv.tvos.gamecenterdownloadprovider.QueryCallback;

final class DownloadRestoreCallback implements QueryCallback {
    final MainActivity activity;

    DownloadRestoreCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onQueryComplete(DownloadManager query, Cursor cursor) {
        long[] successIds;
        int index = 0;

        // The toast only appears when the query returned rows, and the row count fills the format
        // placeholder of the string resource.
        if (cursor.getCount() > 0)
            activity.showToast(
                    String.format(activity.getResources().getString(R.string.continuing_last_unfinished_tasks), cursor.getCount()));

        int successCount = 0;
        while (cursor.moveToNext()) {
            String userId = cursor.getString(cursor.getColumnIndexOrThrow("user_id"));

            // Each user_id value is parsed three times, for the cache key, the version and the
            // sort order, and initialize is called before each parse.
            DownloadHelper.initialize(activity.getApplicationContext());
            String downloadUrl = DownloadHelper.parseUserId(userId);

            DownloadHelper.initialize(activity.getApplicationContext());
            String deleteUrl = DownloadHelper.parseSource(userId);

            DownloadHelper.initialize(activity.getApplicationContext());
            String downloadData = DownloadHelper.parseRemark(userId);

            ItemData data = new ItemData();
            // A null remark gives sort order -1; otherwise the text must parse as an integer, so
            // "3" gives 3 and non-numeric text throws NumberFormatException.
            data.setSortOrder(downloadData == null ? -1 : Integer.valueOf(downloadData).intValue());
            data.setVersion(deleteUrl);
            data.setIconUrl(downloadUrl);

            // Entries are keyed by the parsed download URL, so when two rows give the same key,
            // only the later row stays in the cache.
            AndroidApplication.instance.getUserCache().put(downloadUrl, data);

            int column = cursor.getColumnIndexOrThrow("status");
            int status = cursor.getInt(column);
            if (status == 4)
                successCount++;
        }

        successIds = new long[successCount];
        // The first pass leaves the cursor past the last row, so it is rewound before the second
        // pass; on an empty cursor isAfterLast is true and the loop does not run.
        cursor.moveToFirst();

        while (!cursor.isAfterLast()) {
            int column = cursor.getColumnIndexOrThrow("status");
            int status = cursor.getInt(column);
            // This uses the same status test as the counting pass, so index never exceeds the
            // array length; three status-4 rows fill slots 0 to 2.
            if (status == 4) {
                column = cursor.getColumnIndexOrThrow("_id");
                successIds[index++] = cursor.getLong(column);
            }

            cursor.moveToNext();
        }

        // Resuming is skipped when no row had status 4.
        if (successIds.length > 0) {
            DownloadHelper.initialize(activity);
            DownloadHelper.getDownloadManager().resumeDownloads(successIds);
        }

        System.out.println(" cursor.getCount():" + cursor.getCount()+ "AndroidApplication.androidApplication.getLetvAppDownloadMap():"
            + AndroidApplication.instance.getUserCache().size());
    }
}
