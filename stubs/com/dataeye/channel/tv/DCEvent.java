package com.dataeye.channel.tv;

import android.util.Log;

import java.util.Map;

/*
 * Stand-in for the DataEye TV channel analytics SDK (not served by a registry): it only logs what
 * the app reports.
 */
public final class DCEvent {
    private DCEvent() {
    }

    public static void onEvent(String eventId) {
        Log.d(DCChannelAgent.TAG, "event " + eventId);
    }

    public static void onEvent(String eventId, String value) {
        Log.d(DCChannelAgent.TAG, "event " + eventId + " " + value);
    }

    public static void onEvent(String eventId, Map<String, String> params) {
        Log.d(DCChannelAgent.TAG, "event " + eventId + " " + params);
    }
}
