/*
 * Builds fixed cache file paths under the app's internal files directory. They are computed once,
 * when the class first loads, so App.getInstance() must already return the application by then.
 * CACHE_SHORT_TIMEOUT is 5 × 60 × 1000 = 300000 ms.
 */
package com.mimevo.app.android.utils;

import android.content.Context;

import com.mimevo.app.android.App;

/*
 * 文件缓存工具类
 */
public class FileCacheUtil {
    public final static String ACCOUNT_INFO_CACHE = getCachePath(App.getInstance()) + "/account_info_cache";
    public final static String PROJECT_BASE_CACHE = getCachePath(App.getInstance()) + "/project_base_cache";
    public final static String GATEWAY_IDS_CACHE = getCachePath(App.getInstance()) + "/gateway_ids_cache";

    public static final int CACHE_SHORT_TIMEOUT = 5 * 60 * 1000;

    public static String getCachePath(Context context) {
        return context.getFilesDir().getAbsolutePath();
    }
}
