package com.dataeye.channel.tv;

import android.content.Context;
import android.util.Log;

/*
 * Stand-in for the DataEye TV channel analytics SDK (not served by a registry): it only logs what
 * the app reports.
 */
public final class DCChannelAgent {
    static final String TAG = "DataEye";
    static boolean debug;

    private DCChannelAgent() {
    }

    public static void initConfig(Context context, String appId, String channel) {
        Log.d(TAG, "initConfig " + appId + " " + channel);
    }

    public static void setDebugMode(boolean debugMode) {
        debug = debugMode;
    }

    public static void openPageTrack(boolean track) {
        Log.d(TAG, "openPageTrack " + track);
    }

    public static void onResume(Context context) {
        Log.d(TAG, "onResume " + context.getClass().getName());
    }

    public static void onPause(Context context) {
        Log.d(TAG, "onPause " + context.getClass().getName());
    }
}
