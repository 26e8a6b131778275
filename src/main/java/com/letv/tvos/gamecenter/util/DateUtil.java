/*
 * Holds shared SimpleDateFormat patterns for printing and parsing dates and times, plus two
 * helpers that use the yyyy-MM-dd pattern. Each formatter captures the default locale and time
 * zone when the class loads.
 */
package com.letv.tvos.gamecenter.util;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 日期工具类
 *
 */
public final class DateUtil
{
	public static SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");

	public static SimpleDateFormat compactTimeFormat = new SimpleDateFormat("HHmmss");

	public static SimpleDateFormat compactDateTimeFormat = new SimpleDateFormat("yyyyMMddHHmmss");

	public static SimpleDateFormat usDateTimeFormat = new SimpleDateFormat("MMddyyyyHHmmss");

	public static SimpleDateFormat usShortDateTimeFormat = new SimpleDateFormat("MMddHHmmss");

	public static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

	public static SimpleDateFormat compactDateFormat = new SimpleDateFormat("yyyyMMdd");

	/**
	 * The E field prints the abbreviated day-of-week name in the default locale.
	 */
	public static SimpleDateFormat weekDateFormat = new SimpleDateFormat("yyyy-MM-dd E");

	public static SimpleDateFormat minuteDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");

	public static SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

	public static SimpleDateFormat shortTimeFormat = new SimpleDateFormat("HH:mm");

	public static SimpleDateFormat fileTimestampFormat = new SimpleDateFormat("yyyyMMdd_HHmmss");

	public static String formatDate(Date date)
	{
		return dateFormat.format(date);
	}

	/**
	 * Compares the calendar dates of two millisecond timestamps by formatting both with
	 * dateFormat. Times on either side of midnight in the default time zone count as different
	 * days even when they are only seconds apart.
	 */
	public static boolean isSameDay(long firstTime, long secondTime)
	{
        Date data = new Date(firstTime);
        Date data1 = new Date(secondTime);
        String firstDate = DateUtil.dateFormat.format(data);
        String secondDate = DateUtil.dateFormat.format(data1);
        if (firstDate.equals(secondDate))
            return true;
        else
            return false;
    }
}
