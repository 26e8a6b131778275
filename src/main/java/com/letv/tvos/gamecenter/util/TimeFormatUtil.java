/*
 * Formats a millisecond duration as mm:ss, or as hh:mm:ss once it reaches an hour, with each field
 * zero-padded to two digits.
 */
package com.letv.tvos.gamecenter.util;

import java.text.DecimalFormat;

public final class TimeFormatUtil {
    public static String formatDuration(int duration) {
        String durationText;
        DecimalFormat fnum = new DecimalFormat("00");
        String hourStr = fnum.format((duration / (60 * 60 * 1000)));
        String munite = fnum.format((duration % (60 * 60 * 1000) / (60 * 1000)));
        // For example, 3,725,000 ms gives 01:02:05, and 125,000 ms gives 02:05.
        String second = fnum.format(((duration % (60 * 60 * 1000)) % (60 * 1000) / 1000));
        if (hourStr.equals("00")) {
            durationText = munite + ":" + second;
        } else {
            durationText = hourStr + ":" + munite + ":" + second;
        }
        return durationText;
    }
}
