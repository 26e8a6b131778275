/*
 * Keeps one repeating report on the main thread's Looper; calling beginReportOnLineInfo again
 * restarts both the schedule and the clock.
 */
package com.tencent.common.tlog;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.Collections;

/**
 * Reports through TLogReporter that the user is online: once when the zone opens, then every
 * five minutes, each report carrying the seconds online so far.
 */
public class OnLineUserReporter {
    private static final long REPORT_INTERVAL = 5 * 60 * 1000;
    private static Handler sHandler;
    private static long sBeginTime;

    private static final Runnable REPORT = new Runnable() {
        @Override
        public void run() {
            // Seconds since the last begin; the run five minutes after begin reports 300.
            long online = (SystemClock.elapsedRealtime() - sBeginTime) / 1000;
            TLogReporter.report("OnLineUser", Collections.singletonList(Long.toString(online)));
            // Reschedules itself, so reports go on until a new begin removes the pending run.
            sHandler.postDelayed(this, REPORT_INTERVAL);
        }
    };

    public static synchronized void beginReportOnLineInfo() {
        if (sHandler != null) {
            // Drops the old handler's pending run before the handler is replaced.
            sHandler.removeCallbacks(REPORT);
        }
        sHandler = new Handler(Looper.getMainLooper());
        sBeginTime = SystemClock.elapsedRealtime();
        // Posted at once, so the first report carries 0 or nearly 0 seconds.
        sHandler.post(REPORT);
    }
}
