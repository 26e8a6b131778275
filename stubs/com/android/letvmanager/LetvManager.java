package com.android.letvmanager;

import android.os.SystemProperties;

/**
 * Stand-in for the TV's LetvManager (a device framework class): it answers the model, carrier and
 * MAC from the system properties ro.letv.model, ro.letv.carrier and ro.letv.mac, which a test or
 * the start sets (none set: no model, carrier 0, no MAC).
 */
public class LetvManager {
    public static String getLetvModel() {
        return SystemProperties.get("ro.letv.model", "");
    }

    public static int getLetvCarrier() {
        return SystemProperties.getInt("ro.letv.carrier", 0);
    }

    public static String getLetvMac() {
        return SystemProperties.get("ro.letv.mac", "");
    }
}
