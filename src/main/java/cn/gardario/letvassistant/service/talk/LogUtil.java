/*
 * Thin wrapper over Log.d that routes every debug line of the SDK through one place.
 */
package cn.gardario.letvassistant.service.talk;

import android.util.Log;

/**
 * The SDK's debug log.
 */
public class LogUtil {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
