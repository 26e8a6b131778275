/*
 * Static checks of the device against brand and feature constants held by AppConfigHelper.
 * isSpecialDevice needs a matching brand plus at least one of three special features.
 * hasStoreFeature needs any one of three store features. prepareFeatures queries features but
 * returns true in every case.
 */
package com.letv.tvos.gamecenter.application;

import android.content.Context;

public final class DeviceChecker {
    private static boolean initialized = false;

    public static boolean isTargetBrand(Context context) {
        // Brand matching ignores case and accepts either of two brands; getBrand is read again for
        // each comparison.
        return (AppConfigHelper.PRIMARY_BRAND.equalsIgnoreCase(AppConfigHelper.getBrand(context)))
            || (AppConfigHelper.SECONDARY_BRAND.equalsIgnoreCase(AppConfigHelper.getBrand(context)));
    }

    public static boolean isSpecialDevice(Context context) {
        if ((AppConfigHelper.PRIMARY_BRAND.equalsIgnoreCase(AppConfigHelper.getBrand(context)))
            || (AppConfigHelper.SECONDARY_BRAND.equalsIgnoreCase(AppConfigHelper.getBrand(context)))) {
            // The empty branches mean any one of the three features reaches the true below; false
            // is returned only when all three are absent.
            if (AppConfigHelper.hasFeature(context, AppConfigHelper.SPECIAL_FEATURE_PRIMARY)) {
            } else if (AppConfigHelper.hasFeature(context, AppConfigHelper.SPECIAL_FEATURE_SECONDARY)) {
            } else if (AppConfigHelper.hasFeature(context, AppConfigHelper.SPECIAL_FEATURE_FALLBACK)) {
            } else {

                return false;
            }

            return true;
        }

        return false;
    }

    public static boolean hasStoreFeature(Context context) {
        // Evaluation stops at the first feature found, so later features are not queried.
        return (AppConfigHelper.hasFeature(context, AppConfigHelper.STORE_FEATURE_PRIMARY))
            || (AppConfigHelper.hasFeature(context, AppConfigHelper.STORE_FEATURE_SECONDARY))
            || (AppConfigHelper.hasFeature(context, AppConfigHelper.STORE_FEATURE_FALLBACK));
    }

    public static boolean prepareFeatures(Context context) {
        // The fallback feature is only checked when the required one is missing
        if (!AppConfigHelper.hasFeature(context, AppConfigHelper.REQUIRED_FEATURE)) {
            AppConfigHelper.hasFeature(context, AppConfigHelper.FALLBACK_FEATURE);
        }

        // The feature queries above do not change the return value.
        return true;
    }
}
