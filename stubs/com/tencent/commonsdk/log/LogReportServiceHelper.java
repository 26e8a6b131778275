/*
 * Stand-in for Tencent's commonsdk log-upload service helper (a service that commands the log
 * upload of other machines, not rebuilt): keeps the settings the client-data answer hands it.
 */
package com.tencent.commonsdk.log;

public final class LogReportServiceHelper {
    private static final LogReportServiceHelper INSTANCE = new LogReportServiceHelper();
    private Object[] clientDataInfo;

    public static LogReportServiceHelper getInstance() {
        return INSTANCE;
    }

    public void setClientDataInfo(Object... info) {
        clientDataInfo = info;
        TvLog.log("LogReportServiceHelper", "client data " + java.util.Arrays.toString(info), false);
    }
}
