/*
 * Stand-in for Tencent's commonsdk NetHelper (outside code that cannot be had): the zone
 * server's addresses by request type, and the network check.
 */
package com.tencent.commonsdk.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class NetHelper {
    private static final String ZONE_SERVER = "http://tvgame.zone.example/";

    private NetHelper() {
    }

    public enum HttpRequestType {
        Get_AppList, Get_AppSet, Get_Log_Cfg, Get_Client_Setting, Tlog_Report
    }

    public static String getURLByRequestType(HttpRequestType type) {
        switch (type) {
            case Get_AppList:
                return ZONE_SERVER + "static/";
            case Get_AppSet:
                return ZONE_SERVER + "GetAppSet?";
            case Get_Log_Cfg:
                return ZONE_SERVER + "GetLogCfg?";
            case Get_Client_Setting:
                return ZONE_SERVER + "GetClientSetting?";
            default:
                return ZONE_SERVER + "TVGameTLogStat?";
        }
    }

    public static boolean checkIsTestEnv() {
        return false;
    }

    public static boolean isValidNetConnection(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
