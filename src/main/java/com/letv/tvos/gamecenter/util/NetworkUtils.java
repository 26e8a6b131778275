/*
 * Gathers static device helpers: connectivity through ConnectivityManager, writable folders under
 * fixed mount roots, the downloads folder and a brand check.
 */
package com.letv.tvos.gamecenter.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;

import com.letv.tvos.gamecenter.application.AppConfigHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Network state, storage places and the device family.
 */
public final class NetworkUtils {
    /** Where the TV mounts removable storage. */
    private static final String[] STORAGE_ROOTS = {"/mnt/usb", "/mnt/sdcard", "/storage"};

    private NetworkUtils() {
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service and a missing active network both count as offline.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** The writable storage directories mounted under the storage roots. */
    public static List<String> getStoragePaths() {
        List<String> paths = new ArrayList<String>();
        for (String root : STORAGE_ROOTS) {
            File[] children = new File(root).listFiles();
            // A root that is absent or unreadable lists as null and is skipped.
            if (children == null) {
                continue;
            }
            for (File child : children) {
                // Only writable directories one level below each root are returned, in root order.
                if (child.isDirectory() && child.canWrite()) {
                    paths.add(child.getAbsolutePath());
                }
            }
        }
        return paths;
    }

    /** The directory downloads go to: the public Downloads directory when mounted, else app files. */
    public static String getDownloadDir(Context context) {
        File dir = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                ? Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                : context.getFilesDir();
        // Creates the folder when it is missing; an existing one is left alone, and the path is
        // returned either way.
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    public static boolean isStvDevice(Context context) {
        // Compares Build.BRAND with AppConfigHelper.SECONDARY_BRAND, ignoring case.
        return AppConfigHelper.SECONDARY_BRAND.equalsIgnoreCase(Build.BRAND);
    }
}
