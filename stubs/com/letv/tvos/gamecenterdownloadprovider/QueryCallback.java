/*
 * Stand-in for the download-provider client of the TV system (not served by a registry), shaped
 * like android.app.DownloadManager: real downloads over HTTP into the requested directory, a
 * cursor of the columns the app reads, and the com.letv.tvos.gamecenter.DOWNLOAD_COMPLETE
 * broadcast. The rows live in this process.
 */
package com.letv.tvos.gamecenterdownloadprovider;

import android.database.Cursor;

public interface QueryCallback {
    void onQueryComplete(DownloadManager manager, Cursor cursor);
}
