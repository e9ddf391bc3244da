/*
 * Fixed date-time strings in year-month-day hour:minute:second form, and the length of a minute in
 * milliseconds.
 */
package com.mimevo.app.android.network;

public class TimeConstant {
    public static final String START_YEAR = "1900-01-01 00:00:00";
    public static final String BEGIN_TIME = "2018-01-01 00:00:00";
    public static final String END_TIME = "2020-01-01 00:00:00";
    public static final String ZERO_CLOCK = "00:00:00"; //HH:mm:ss with zero

    /**
     * 60 * 1000 gives 60000 ms.
     */
    public static final int MILLIS_PER_MINUTE = 60 * 1000;
}
