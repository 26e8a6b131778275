/*
 * Stand-in for the download-provider client of the TV system (not served by a registry), shaped
 * like android.app.DownloadManager: real downloads over HTTP into the requested directory, a
 * cursor of the columns the app reads, and the com.letv.tvos.gamecenter.DOWNLOAD_COMPLETE
 * broadcast. The rows live in this process.
 */
package com.letv.tvos.gamecenterdownloadprovider;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

public class DownloadRequest {
    final Uri uri;
    final Map<String, String> headers = new LinkedHashMap<String, String>();
    String userId;
    File dir;
    String subPath;

    public DownloadRequest(Uri uri) {
        this.uri = uri;
    }

    /** The app's remark stored with the row (the "user_id" column). */
    public DownloadRequest setUserId(String remark) {
        userId = remark;
        return this;
    }

    public DownloadRequest setDestinationInExternalPublicDir(String type, String path) {
        return setDestination(Environment.getExternalStoragePublicDirectory(type), path);
    }

    public DownloadRequest setDestinationInDir(String directory, String path) {
        return setDestination(new File(directory), path);
    }

    public DownloadRequest setDestinationInExternalFilesDir(Context context, String path) {
        return setDestination(context.getExternalFilesDir(null), path);
    }

    private DownloadRequest setDestination(File directory, String path) {
        dir = directory;
        subPath = path;
        return this;
    }

    public DownloadRequest setVisibleInDownloadsUi(boolean visible) {
        return this;
    }

    public DownloadRequest addRequestHeader(String name, String value) {
        headers.put(name, value);
        return this;
    }
}
