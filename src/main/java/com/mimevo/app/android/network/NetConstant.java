/*
 * Holds the app key and app ID strings as shared constants.
 */
package com.mimevo.app.android.network;

public class NetConstant {
    public static final String APP_KEY = "YOUR_APP_KEY";
    public static final String APP_ID = "YOUR_APP_ID";
}
