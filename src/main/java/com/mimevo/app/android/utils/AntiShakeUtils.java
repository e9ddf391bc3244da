package com.mimevo.app.android.utils;

import android.view.View;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;

import com.mimevo.app.android.R;

/**
 * 防止控件频发点击
 */

public class AntiShakeUtils {

    /**
     * Default minimum gap between accepted clicks, in milliseconds.
     */
    private final static long INTERNAL_TIME = 1000;

    /**
     * 判断点击是否无效
     */
    public static boolean isInvalidClick(@NonNull View target) {
        return isInvalidClick(target, INTERNAL_TIME);
    }

    /**
     * 判断点击是否无效
     *
     * @param target   判断目标
     * @param interval 间隔
     */
    public static boolean isInvalidClick(@NonNull View target, @IntRange(from = 0) long interval) {
        boolean invalidClick = false;
        long currentTimeMillis = System.currentTimeMillis();
        // One fixed key per view, so the next call finds the time stored by this one.
        int tagKey = R.id.anti_shake_last_click_time;
        Object tag = target.getTag(tagKey);
        if (tag == null) {
            target.setTag(tagKey, currentTimeMillis);
        } else {
            // A stored value under this key must be a Long, or the cast throws.
            long lastClickTimeMillis = (long) tag;
            if (currentTimeMillis - lastClickTimeMillis < interval) {
                invalidClick = true;
            }
        }
        if (!invalidClick) {
            target.setTag(tagKey, currentTimeMillis);
        }

        return invalidClick;
    }
}
