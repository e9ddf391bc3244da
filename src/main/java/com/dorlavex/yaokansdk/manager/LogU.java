package com.dorlavex.yaokansdk.manager;

import android.util.Log;

/**
 * Run log of the SDK's transports (LAN listener, smart config): always written to logcat at
 * info level under "YaokanSDK-" plus the tag, unlike Logger, which is switched off.
 */
public class LogU {
    private static final String PREFIX = "YaokanSDK-";

    public static void i(String tag, String msg) {
        Log.i(PREFIX + tag, msg + "");
    }
}
