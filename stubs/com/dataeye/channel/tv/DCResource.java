package com.dataeye.channel.tv;

import android.util.Log;

/*
 * Stand-in for the DataEye TV channel analytics SDK (not served by a registry): it only logs what
 * the app reports.
 */
public final class DCResource {
    private DCResource() {
    }

    public static void onDownloadFromResourceLocation(String resourceName, String location) {
        Log.d(DCChannelAgent.TAG, "download " + resourceName + " from " + location);
    }

    public static void onDownloadFromSearch(String resourceName, String keyword) {
        Log.d(DCChannelAgent.TAG, "download " + resourceName + " from search " + keyword);
    }

    public static void onDownloadSuccess(String resourceName) {
        Log.d(DCChannelAgent.TAG, "download success " + resourceName);
    }

    public static void onSearch(String keyword) {
        Log.d(DCChannelAgent.TAG, "search " + keyword);
    }
}
