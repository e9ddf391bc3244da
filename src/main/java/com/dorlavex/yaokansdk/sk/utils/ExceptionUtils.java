/*
 * Throws an IllegalStateException whose message carries a fixed prefix, e.g. "XAndroidSocket : bad
 * port".
 */
package com.dorlavex.yaokansdk.sk.utils;

public class ExceptionUtils {
    private static final String TAG = "XAndroidSocket";

    public static void throwException(String message) {
        throw new IllegalStateException(TAG + " : " + message);
    }
}
