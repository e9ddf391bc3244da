package com.mimevo.app.android.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Formats times for display and tells how many days ago a time was. Every long is milliseconds
 * since the epoch and every result uses the device's default time zone. Day checks compare
 * calendar days, so 23:59 yesterday is "yesterday" even a minute later.
 */
public class TimeUtils {

    private static final String PATTERN_DATE = "yyyy-MM-dd";
    private static final String PATTERN_DATE_TIME = "yyyy-MM-dd HH:mm";
    private static final String PATTERN_TIME = "HH:mm";
    private static final String PATTERN_MONTH_DAY = "MM-dd";

    private static final String[] WEEK_DAYS = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    private TimeUtils() {
    }

    /**
     * SimpleDateFormat is not thread-safe, so each call makes its own.
     */
    private static String format(String pattern, Date date) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /**
     * "yyyy-MM-dd", e.g. "2021-12-18"; callers split it on "-".
     */
    public static String getDateOnly(Date date) {
        return format(PATTERN_DATE, date);
    }

    /**
     * "yyyy-MM-dd" of a time in milliseconds.
     */
    public static String getDateOnly(long time) {
        return format(PATTERN_DATE, new Date(time));
    }

    /**
     * "yyyy-MM-dd HH:mm", e.g. "2021-12-18 09:05".
     */
    public static String getDateAndTime(long time) {
        return format(PATTERN_DATE_TIME, new Date(time));
    }

    /**
     * "HH:mm", 24-hour clock.
     */
    public static String getTimeOnly(long time) {
        return format(PATTERN_TIME, new Date(time));
    }

    /**
     * "MM-dd", e.g. "12-18".
     */
    public static String getMonthAndDay(long time) {
        return format(PATTERN_MONTH_DAY, new Date(time));
    }

    /**
     * The weekday name, "星期一" to "星期日".
     */
    public static String getWeekDay(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        return WEEK_DAYS[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }

    public static boolean isToday(long time) {
        return daysAgo(time) == 0;
    }

    public static boolean isYesterday(long time) {
        return daysAgo(time) == 1;
    }

    public static boolean isTheDayBeaforeYesterday(long time) {
        return daysAgo(time) == 2;
    }

    /**
     * Whole calendar days between the day of time and today: 0 today, 1 yesterday, negative for a
     * future day.
     */
    private static long daysAgo(long time) {
        Calendar today = startOfDay(System.currentTimeMillis());
        Calendar day = startOfDay(time);
        int days = 0;
        if (!day.after(today)) {
            while (day.before(today)) {
                day.add(Calendar.DAY_OF_MONTH, 1);
                days++;
                if (days > 3) break;
            }
            return days;
        }
        return -1;
    }

    private static Calendar startOfDay(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }
}
