/*
 * Stand-in for Tencent's commonsdk logger (outside code that cannot be had): writes to
 * android.util.Log.
 */
package com.tencent.commonsdk.log;

import android.util.Log;

public final class TvLog {
    private TvLog() {
    }

    public static void log(String tag, String msg, boolean important) {
        if (important) {
            Log.i(tag, String.valueOf(msg));
        } else {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void logErr(String tag, String msg, boolean important) {
        Log.e(tag, String.valueOf(msg));
    }
}
