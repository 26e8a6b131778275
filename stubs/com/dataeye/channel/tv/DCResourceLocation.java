package com.dataeye.channel.tv;

import android.util.Log;

import java.util.List;

/*
 * Stand-in for the DataEye TV channel analytics SDK (not served by a registry): it only logs what
 * the app reports.
 */
public final class DCResourceLocation {
    private DCResourceLocation() {
    }

    public static void onClick(DCResourcePair pair) {
        Log.d(DCChannelAgent.TAG, "click " + pair);
    }

    public static void onShow(DCResourcePair pair) {
        Log.d(DCChannelAgent.TAG, "show " + pair);
    }

    public static void onBatchShow(List<DCResourcePair> pairs) {
        Log.d(DCChannelAgent.TAG, "show " + pairs);
    }
}
