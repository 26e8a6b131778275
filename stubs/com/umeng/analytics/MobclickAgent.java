/*
 * Stand-in for the Umeng analytics SDK's agent (com.umeng.analytics), which cannot be had: it
 * sends nothing and only logs the pages and events it is told of.
 */
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class MobclickAgent {
    private static final String TAG = "MobclickAgent";

    /**
     * Empty here, unlike Umeng's, which fetches online settings; its session and event calls also
     * upload data.
     */
    public static void updateOnlineConfig(Context context) {
    }

    public static void onResume(Context context) {
        Log.d(TAG, "resume " + context.getClass().getName() + " (" + AnalyticsConfig.channel + ")");
    }

    public static void onPause(Context context) {
        Log.d(TAG, "pause " + context.getClass().getName());
    }

    public static void onEvent(Context context, String event, Map<String, String> values) {
        Log.d(TAG, "event " + event + " " + values);
    }
}
