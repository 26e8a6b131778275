/*
 * Constants the rest of the app reads for debug mode, environment, server area and cache timings,
 * plus one mutable static; the private constructor prevents instances. The cache expiry works out
 * to 1,800,000 ms (30 minutes) and the profile check interval to 86,400,000 ms (24 hours).
 */
package com.letv.tvos.gamecenter;

/**
 * Build-time settings of the app: debug switch, server area and the cache intervals.
 */
public final class AppConfig {
    public static final boolean DEBUG = false;

    /** The test server is a fixed address; the app runs against the live hosts. */
    public static final boolean isTestEnv = false;

    public static final String AREA_ZH = "ZH";
    public static final String AREA_HK = "HK";
    public static final String AREA_HW = "HW";

    /**
     * The only non-final setting: it starts as AREA_ZH and nothing in this class changes it.
     */
    public static String serverArea = AREA_ZH;

    /** How long cached page data stays fresh before it is fetched again. */
    public static final long CACHE_EXPIRE_MILLIS = 30 * 60 * 1000L;

    /** How often the 3D game profile is checked on the server. */
    public static final long PROFILE_CHECK_INTERVAL = 24 * 60 * 60 * 1000L;

    private static final String APP_ID = "letv_tvos_gamecenter";

    private AppConfig() {
    }

    /** The app's id for the analytics agent. */
    public static String getAppId() {
        return APP_ID;
    }
}
