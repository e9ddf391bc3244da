/*
 * Forwards messages to android.util.Log only while mLogGrade is true; the flag is private, starts
 * false and is never assigned in this class, so every call does nothing.
 */
package com.dorlavex.yaokansdk.utils;

import android.util.Log;

public class Logger {
    private static boolean mLogGrade = false;

    private static String TAG = "YaokanSDK";

    public static void d(String tag, String msg) {
        if (mLogGrade) {
            // Appending "" turns a null message into the text "null".
            Log.d(tag, msg + "");
        }
    }

    public static void e(String tag, String msg) {
        if (mLogGrade) {
            Log.e(tag, msg + "");
        }
    }

    public static void e(String msg) {
        if (mLogGrade) {
            Log.e(TAG, msg + "");
        }
    }
}
