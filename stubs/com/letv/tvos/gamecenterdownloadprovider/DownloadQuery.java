/*
 * Stand-in for the download-provider client of the TV system (not served by a registry), shaped
 * like android.app.DownloadManager: real downloads over HTTP into the requested directory, a
 * cursor of the columns the app reads, and the com.letv.tvos.gamecenter.DOWNLOAD_COMPLETE
 * broadcast. The rows live in this process.
 */
package com.letv.tvos.gamecenterdownloadprovider;

/** Which rows a query returns: by id and/or by a mask of DownloadManager.STATUS_* bits. */
public class DownloadQuery {
    long[] ids;
    int statusFlags;

    public DownloadQuery setFilterById(long... downloadIds) {
        ids = downloadIds;
        return this;
    }

    public DownloadQuery setFilterByStatus(int flags) {
        statusFlags = flags;
        return this;
    }

    boolean matches(long id, int status) {
        if (statusFlags != 0 && (statusFlags & status) == 0) {
            return false;
        }
        if (ids == null) {
            return true;
        }
        for (long each : ids) {
            if (each == id) {
                return true;
            }
        }
        return false;
    }
}
