/*
 * Stand-in for the Umeng analytics SDK's configuration (com.umeng.analytics), which cannot be had:
 * it only keeps the app key and channel it is given.
 */
package com.umeng.analytics;

public class AnalyticsConfig {
    static String appkey;
    static String channel;

    public static void setAppkey(String key) {
        appkey = key;
    }

    public static void setChannel(String ch) {
        channel = ch;
    }
}
