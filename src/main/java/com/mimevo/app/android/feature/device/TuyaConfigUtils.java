package com.mimevo.app.android.feature.device;

import android.content.Context;

import com.blankj.utilcode.util.LogUtils;

public class TuyaConfigUtils {
    /**
     * Constant false, so any code branching on it is compiled out.
     */
    public static final boolean DEBUG = false;

    /**
     * 开始EZ配网
     *
     * @param uuid     uuid
     * @param ssid     路由器名称
     * @param password 路由器密码
     */
    public static void startEZConfig(String uuid, String ssid, String password) {
    }

    /**
     * 停止EZ配网
     */
    public static void stopEZConfig() {
    }

    /**
     * 开始AP配网
     *
     * @param ssid     路由器名称
     * @param password 路由器密码
     * @param token    token
     */
    public static void startAPConfig(String ssid, String password, String token) {
        // Only the ssid is logged; the password and token are never written out.
        LogUtils.a("wifiname:" + ssid);
    }

    /**
     * 停止AP配网
     */
    public static void stopAPConfig() {
    }

    /**
     * Takes a context unlike the other entry points, but does nothing with it or the token.
     */
    public static void startWiredConfig(Context context, String token) {
    }
}
