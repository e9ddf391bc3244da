package com.mimevo.app.android.jiguang;

import android.content.Context;

import com.mimevo.app.android.App;
import com.mimevo.app.android.utils.SharedPreferencesUtils;

/**
 * Keeps the push tag of the signed-in user: the id of the selected house, or "-1" for none. The
 * push SDK is not part of this build, so the tag is held in memory and in the settings file under
 * KEY_PUSH_TAG. stopReceiveMsg turns the app's receive flag off, which JiguangReceiver checks
 * before it shows a notification.
 */
public class JiguangUtil {

    public static final String KEY_PUSH_TAG = "jpush_tag";

    private static String tag;

    private JiguangUtil() {
    }

    /**
     * Replaces the current tag with the given one.
     */
    public static void setTag(Context context, String newTag) {
        tag = newTag;
        SharedPreferencesUtils.putString(context, KEY_PUSH_TAG, newTag);
    }

    /**
     * Removes the tag, so no house's messages are addressed to this device any more.
     */
    public static void clearTag(Context context) {
        tag = null;
        SharedPreferencesUtils.remove(context, KEY_PUSH_TAG);
    }

    /**
     * Stops showing received push messages until the flag is turned on again.
     */
    public static void stopReceiveMsg() {
        App app = App.getInstance();
        if (app != null) {
            app.setReceiveJgMsg(false);
        }
    }
}
