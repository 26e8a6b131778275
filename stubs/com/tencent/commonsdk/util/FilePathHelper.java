/*
 * Stand-in for Tencent's commonsdk FilePathHelper (outside code that cannot be had): the download
 * folder is "download/" under the app's files folder.
 */
package com.tencent.commonsdk.util;

import java.io.File;

public final class FilePathHelper {
    private static final FilePathHelper INSTANCE = new FilePathHelper();

    public static FilePathHelper getInstance() {
        return INSTANCE;
    }

    /** The folder (with a trailing slash) to download a file of the given size into. */
    public String getDownloadFilePath(long size) {
        File dir = new File(ComponentContext.getContext().getFilesDir(), "download");
        dir.mkdirs();
        return dir.getAbsolutePath() + "/";
    }

    public void modifyFilePathAuthority777(String path) {
        File f = new File(path);
        f.mkdirs();
        f.setReadable(true, false);
        f.setWritable(true, false);
        f.setExecutable(true, false);
    }
}
