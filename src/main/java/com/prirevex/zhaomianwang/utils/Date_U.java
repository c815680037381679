/*
 * Formats a millisecond timestamp as a date, with a two-digit or a four-digit year.
 */
package com.prirevex.zhaomianwang.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 时间戳（毫秒）转日期文字
 */
public class Date_U {

	/** 年-月-日，两位年份，如 16-03-08 */
	public static String times(long time) {
		return getDateTimeByMillisecond(time + "", "yy-MM-dd");
	}

	/** 四位年份的年-月-日，如 2016-03-08 */
	public static String times1(long time) {
		return getDateTimeByMillisecond(time + "", "yyyy-MM-dd");
	}

	public static String getDateTimeByMillisecond(String millis, String pattern) {
		// SimpleDateFormat uses the device's default time zone, so the same millis can fall on
		// different days on different devices.
		return new SimpleDateFormat(pattern).format(new Date(Long.parseLong(millis)));
	}
}
