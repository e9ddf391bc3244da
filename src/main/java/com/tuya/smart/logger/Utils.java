/*
 * Null check that returns its argument so it can wrap an assignment; null throws a
 * NullPointerException with no message.
 */
package com.tuya.smart.logger;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class Utils {

    @NonNull
    public static <T> T checkNotNull(@Nullable T obj) {
        if (obj == null) {
            throw new NullPointerException();
        }
        return obj;
    }

}
