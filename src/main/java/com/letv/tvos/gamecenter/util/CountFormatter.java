/*
 * Formats a count for display, shortening values of 10000 or more to units of ten thousand with
 * one decimal and the 万 suffix.
 */
package com.letv.tvos.gamecenter.util;

import java.text.DecimalFormat;

public final class CountFormatter{
    public static String formatCount(int count)
    {
        String formatCount = null;
        if (count >= 10000)
        {
            DecimalFormat df = new DecimalFormat("#.0");
            // Adds 0.1 before formatting with "#.0": 10000 becomes 1.1 and shows "1.1万", and 12345
            // becomes 1.3345 and shows "1.3万". Counts below 10000, negatives included, are printed
            // unchanged.
            formatCount = df.format(count / 10000.0F + 0.1) + "万";
        } else
        {
            formatCount = String.valueOf(count);
        }
        return formatCount;
    }
}
