/*
 * Stand-in for Tencent's crash-report SDK (a reporting service, not rebuilt): only notes that it
 * was started.
 */
package com.tencent.feedback.eup;

import android.content.Context;
import android.util.Log;

public final class CrashReport {
    private CrashReport() {
    }

    /**
     * Only logs here, unlike Tencent's, which starts crash capture.
     */
    public static void initCrashReport(Context context, boolean debug) {
        Log.d("CrashReport", "crash reporting started for " + context.getPackageName());
    }
}
