/*
 * Stand-in for Tencent's commonsdk analytics reporter (an analytics service, not rebuilt): keeps
 * the events in memory and logs them.
 */
package com.tencent.commonsdk.statistics;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class StatisticsReporter {
    private static final StatisticsReporter INSTANCE = new StatisticsReporter();
    private final List<String> events = new ArrayList<String>();

    public static StatisticsReporter getInstance() {
        return INSTANCE;
    }

    public synchronized void reportEvent(String name, boolean success, long elapse, long size,
            Map<String, String> params, boolean realTime) {
        events.add(name);
        Log.d("StatisticsReporter", name + " " + params);
    }

    public synchronized List<String> getEvents() {
        return new ArrayList<String>(events);
    }
}
