package com.dataeye.channel.tv;

import android.util.Log;

/*
 * Stand-in for the DataEye TV channel analytics SDK (not served by a registry): it only logs what
 * the app reports.
 */
public final class DCPage {
    private DCPage() {
    }

    public static void onEntry(String pageName) {
        Log.d(DCChannelAgent.TAG, "page entry " + pageName);
    }

    public static void onExit(String pageName) {
        Log.d(DCChannelAgent.TAG, "page exit " + pageName);
    }
}
