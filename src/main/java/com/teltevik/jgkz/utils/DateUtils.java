/*
 * Formats and parses dates with SimpleDateFormat patterns, creating a new formatter per call in
 * the default locale and time zone. formatSmartTimeWithPattern labels times from today, yesterday
 * and the day before with a day word and a clock time, and uses the full pattern for anything
 * else. formatTimestamp accepts seconds or milliseconds, while formatMillis accepts milliseconds
 * only.
 */
package com.teltevik.jgkz.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {

    public static String dateTimeFormatSec = "yyyy/MM/dd HH:mm:ss";
    public static String dateFormatSlash = "yyyy/MM/dd";
    public static String dateTimeFormatMinute = "yyyy/MM/dd HH:mm";
    public static String timeFormatMinute = "HH:mm";
    public static String dateFormatDay = "yyyy-MM-dd";
    /**
     * Copies of the values above, taken at class load. Reassigning the originals later does not
     * change them.
     */
    public static String date_format_type_1 = dateFormatDay;
    public static String DATE_TIME_FORMAT_MINUTE = dateTimeFormatMinute;

    /**
     * 86,400,000 ms.
     */
    public static long millisPerDay = 24 * 60 * 60 * 1000;

    /**
     * Returns 0 instead of throwing when the text does not match the format or is null.
     */
    public static long parseDateToMillis(String dateTimeString, String format) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(format);
            Date date = sdf.parse(dateTimeString);
            return date.getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return 0;
    }


    public static String formatSmartTime(Long time) {
        return formatSmartTimeWithPattern(time, null);
    }


    public static String formatSmartTimeWithPattern(Long time, String pattern) {
        if (TextUtils.isEmpty(pattern)) {
            pattern = dateTimeFormatMinute;
        }
        // Formatting and then parsing with a date-only pattern moves both times to local midnight,
        // so the day count ignores the hour. Rounding absorbs days of 23 or 25 hours: a time of
        // 23:30 yesterday, read at 00:10 today, gives days = 1 and yields "昨天 23:30".
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String nowDateString = sdf.format(new Date(System.currentTimeMillis()));
        String dateString = sdf.format(new Date(time));


        long nowDate = 0;
        long date = 0;
        try {
            nowDate = sdf.parse(nowDateString).getTime();
            date = sdf.parse(dateString).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        long days = Math.round((nowDate - date) / (double) millisPerDay);


        // Future times give a negative count and fall through to the full pattern.
        if (days == 0) {
            return formatTimestamp(time, timeFormatMinute);
        }
        if (days == 1) {
            return "昨天 " + formatTimestamp(time, timeFormatMinute);
        }
        if (days == 2) {
            return "前天 " + formatTimestamp(time, timeFormatMinute);
        }
        return formatTimestamp(time, pattern);
    }


    public static String formatTimestamp(long timestamp, String pattern) {
        if (pattern == null || pattern.isEmpty()) {
            pattern = "yyyy-MM-dd HH:mm:ss";
        }
        if (timestamp < 1) {
            return "";
        }

        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        String timestampStr = timestamp + "";
        // Only a 13-digit value is taken as milliseconds. Any other length is treated as seconds
        // and multiplied by 1000.
        if (timestampStr.length() == 13) {
            return sdf.format(new Date(Long.parseLong(timestampStr)));
        } else {
            return sdf.format(new Date(Long.parseLong(timestampStr) * 1000));
        }
    }


    /**
     * Same as formatTimestamp, except the value is always treated as milliseconds. Values below 1
     * give an empty string.
     */
    public static String formatMillis(long timestamp, String pattern) {
        if (pattern == null || pattern.isEmpty()) {
            pattern = "yyyy-MM-dd HH:mm:ss";
        }
        if (timestamp < 1) {
            return "";
        }

        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        String timestampStr = timestamp + "";
        return sdf.format(new Date(Long.parseLong(timestampStr)));
    }

    public static String timeToDate(long timestamp, String pattern) {
        return formatMillis(timestamp, pattern);
    }

    public static String timeStamp2Date(long timestamp, String pattern) {
        return formatTimestamp(timestamp, pattern);
    }
}
