/*
 * Query callback that deletes every download whose stored remark parses to a user id not in the
 * given list, removing both the local file and the provider row. Rows whose remark has no
 * separator give a null id and are kept.
 */
package com.letv.tvos.gamecenter.util;

import android.content.Context;
import android.database.Cursor;

import com.letv.tvos.gamecenterdownloadprovider.DownloadManager;
import com.letv.tvos.gamecenterdownloadprovider.DownloadQuery;
import com.letv.tvos.gamecenterdownloadprovider.QueryCallback;

import java.io.File;
import java.net.URI;
import java.util.Iterator;
import java.util.List;

final class ExceptUsersFileDeleter implements QueryCallback {

    final List excludedUserIds;
    final Context context;

    ExceptUsersFileDeleter(DownloadHelper helper, Context context_, List list) {
        super();
        this.context = context_;
        this.excludedUserIds = list;
    }

    @Override
    public final void onQueryComplete(DownloadManager downloadManager, Cursor cursor) {
        while(true) {
            if(!cursor.moveToNext()) break;

            String remark = cursor.getString(cursor.getColumnIndexOrThrow("user_id"));
            // Reinitializes the shared DownloadManager in DownloadHelper on each row; parseUserId
            // itself is static and does not read it.
            DownloadHelper.initialize(this.context);
            String queryUserId = DownloadHelper.parseUserId(remark);
            if(queryUserId != null) {
                boolean exist = false;
                Iterator iter = this.excludedUserIds.iterator();
                while(iter.hasNext()) {
                    // The |= keeps scanning the whole list, and matching ignores case, so "ABC" in
                    // the list protects a row tagged "abc".
                    exist |= queryUserId.equalsIgnoreCase(((String)iter.next()));
                }

                if(!exist) {
                    long rowId = (long) (cursor.getInt(cursor.getColumnIndexOrThrow("_id")));
                    String localUri = cursor.getString(cursor.getColumnIndexOrThrow("local_uri"));
                    // local_uri is read as a URI string, so a file URI is expected here. A failed
                    // delete is only printed, and the row is removed either way.
                    File file = new File(URI.create(localUri));
                    if(file.exists()) {
                        try {
                            file.delete();
                        }
                        catch(Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // Removal goes through the manager passed to the callback, not the one just
                    // recreated by initialize.
                    downloadManager.remove(new long[]{rowId});
                }
            }
        }
    }
}
