/*
 * Query callback that removes each download whose stored remark parses to the given user id,
 * ignoring case, deleting the local file first and then the provider row. A null userId matches no
 * rows, and neither does a remark without a separator.
 */
package com.letv.tvos.gamecenter.util;

import android.content.Context;
import android.database.Cursor;

import com.letv.tvos.gamecenterdownloadprovider.DownloadManager;
import com.letv.tvos.gamecenterdownloadprovider.DownloadQuery;
import com.letv.tvos.gamecenterdownloadprovider.QueryCallback;

import java.io.File;
import java.net.URI;

final class UserFileDeleter implements QueryCallback {

    final String userId;
    final Context context;

    UserFileDeleter(DownloadHelper helper, Context context_, String userId_) {
        super();
        this.context = context_;
        this.userId = userId_;
    }

    @Override
    public final void onQueryComplete(DownloadManager downloadManager, Cursor cursor) {
        while(true) {
            if(!cursor.moveToNext()) break;
            
            String remark = cursor.getString(cursor.getColumnIndexOrThrow("user_id"));
            DownloadHelper.initialize(this.context);
            String queryUserId = DownloadHelper.parseUserId(remark);
            if(this.userId != null && this.userId.equalsIgnoreCase(queryUserId)) {
                // The _id column is read as an int and widened to long for remove.
                long rowId = ((long)cursor.getInt(cursor.getColumnIndexOrThrow("_id")));
                String localUri = cursor.getString(cursor.getColumnIndexOrThrow("local_uri"));
                File file = new File(URI.create(localUri));
                // A missing file is skipped and a failed delete is only printed; the row is
                // removed in both cases.
                if(file.exists()) {
                    try {
                        file.delete();
                    }
                    catch(Exception e) {
                        e.printStackTrace();
                    }
                }

                downloadManager.remove(new long[]{rowId});
            }
        }
    }
}
