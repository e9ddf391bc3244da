/*
 * Writes debug and error lines to Android's log under one tag. Lines are written only after
 * debug(true) has turned on the static flag.
 */
package com.dorlavex.yaokansdk.sk.utils;

import android.util.Log;

public class XSocketLog {
    public static final String TAG = "XSocket";
    public static boolean debug;

    public static void debug(boolean isdebug) {
        debug = isdebug;
    }

    public static void d(String str, Object object) {
        if (debug) {
            // toString runs only when logging is on, so a null object throws NullPointerException
            // only then.
            Log.d(TAG, str + " " + object.toString());
        }
    }

    public static void e(String str, Object object) {
        if (debug) {
            Log.e(TAG, str + " " + object.toString());
        }
    }
}
