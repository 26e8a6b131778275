/*
 * Stand-in for Tencent's commonsdk DateHelper (outside code that cannot be had).
 */
package com.tencent.commonsdk.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class DateHelper {
    private DateHelper() {
    }

    public static String getDetailFormatDate() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }
}
