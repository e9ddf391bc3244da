package com.mimevo.app.android.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.mimevo.app.android.App;

/**
 * Reads and writes the app's settings (tokens, the selected house and floor, the agreement flag)
 * in one private SharedPreferences file. Writes use apply(), so they are visible to the next read
 * at once and reach the disk in the background.
 */
public class SharedPreferencesUtils {

    /**
     * Name of the preferences file shared by every key.
     */
    public static final String FILE_NAME = "mimevo_config";

    /**
     * Key of the flag that stays true until the user agrees to the protocol and privacy policy.
     */
    public static final String KEY_FIRST_OPEN = "FEATURE_PIC_VERSION_1";

    private SharedPreferencesUtils() {
    }

    private static SharedPreferences getPreferences(Context context) {
        return context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key, String defValue) {
        return getPreferences(context).getString(key, defValue);
    }

    public static void putString(Context context, String key, String value) {
        getPreferences(context).edit().putString(key, value).apply();
    }

    public static long getLong(Context context, String key, long defValue) {
        return getPreferences(context).getLong(key, defValue);
    }

    public static void putLong(Context context, String key, long value) {
        getPreferences(context).edit().putLong(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return getPreferences(context).getBoolean(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        getPreferences(context).edit().putBoolean(key, value).apply();
    }

    public static void remove(Context context, String key) {
        getPreferences(context).edit().remove(key).apply();
    }

    /**
     * True until the agreement dialog of this version has been accepted, i.e. until
     * FEATURE_PIC_VERSION_1 has been stored as false. Needs the App instance.
     */
    public static boolean isThisVersionFirstOpen() {
        return getBoolean(App.getInstance(), KEY_FIRST_OPEN, true);
    }
}
