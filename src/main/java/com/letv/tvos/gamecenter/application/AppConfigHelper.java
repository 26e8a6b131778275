/*
 * Static helpers that report facts about the device and the build. Brand and model strings come
 * straight from android.os.Build, and feature checks go through PackageManager.hasSystemFeature.
 * The channel and app type come from the application's manifest meta-data. The feature-name
 * constants are only declared here; callers pass them to hasFeature.
 */
package com.letv.tvos.gamecenter.application;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

/**
 * Reads what the device and the build say about themselves: brand, features, channel, app type
 * and model names.
 */
public final class AppConfigHelper {
    public static final String PRIMARY_BRAND = "letv";
    public static final String SECONDARY_BRAND = "stv";

    public static final String SPECIAL_FEATURE_PRIMARY = "com.letv.hardware.special";
    public static final String SPECIAL_FEATURE_SECONDARY = "com.stv.hardware.special";
    public static final String SPECIAL_FEATURE_FALLBACK = "com.letv.software.special";
    public static final String STORE_FEATURE_PRIMARY = "com.letv.software.store";
    public static final String STORE_FEATURE_SECONDARY = "com.stv.software.store";
    public static final String STORE_FEATURE_FALLBACK = "com.letv.store";
    public static final String REQUIRED_FEATURE = "com.letv.software.account";
    public static final String FALLBACK_FEATURE = "com.stv.software.account";

    /** The channel id of builds that open the game plaza from the home page. */
    public static final String specialChannel = "special";

    private AppConfigHelper() {
    }

    /** True on the brand's own devices, where the system account platform is usable. */
    public static boolean isLetvDevice(Context context) {
        // Leaves the whole decision to DeviceChecker.isTargetBrand; the brand constants in this
        // class are not consulted here.
        return DeviceChecker.isTargetBrand(context);
    }

    /**
     * The context is unused; the value is the BRAND field exactly as the device reports it.
     */
    public static String getBrand(Context context) {
        return Build.BRAND;
    }

    /**
     * True only when the package manager lists this exact name; no secondary or fallback name is
     * tried.
     */
    public static boolean hasFeature(Context context, String feature) {
        return context.getPackageManager().hasSystemFeature(feature);
    }

    /** The build's channel, from the manifest meta-data "CHANNEL"; "" when it has none. */
    public static String getChannelId(Context context) {
        return metaData(context, "CHANNEL");
    }

    /** The app type code ("20": the system-account build), from the meta-data "APP_TYPE". */
    public static String getAppTypeCode(Context context) {
        return metaData(context, "APP_TYPE");
    }

    public static String getDeviceName(Context context) {
        return Build.DEVICE;
    }

    public static String getDeviceExactName(Context context) {
        // Joins manufacturer and model with an underscore, e.g. MANUFACTURER "Vendor" and MODEL
        // "T1" give "Vendor_T1".
        return Build.MANUFACTURER + "_" + Build.MODEL;
    }

    public static String getDeviceModel(Context context) {
        return Build.MODEL;
    }

    /**
     * Looks up one meta-data entry of this app and returns it as text. Any value type goes through
     * String.valueOf, so a numeric entry 20 comes back as "20". A missing bundle, a missing key or
     * an unknown package all give the empty string, so callers never get null.
     */
    private static String metaData(Context context, String name) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);
            Bundle data = info.metaData;
            Object value = data == null ? null : data.get(name);
            return value == null ? "" : String.valueOf(value);
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
