/*
 * Unchecked exception for API failures, built either from a message or from a result code that
 * getExceptionMessage turns into a fixed Chinese message.
 */
package com.mimevo.app.android.network;

/**
 * API异常
 */

public class ApiException extends RuntimeException {

    /* 用户不存在 */
    public static final int USER_NOT_EXIST = 100;
    /* 密码错误 */
    public static final int WRONG_PASSWORD = 101;

    public ApiException(String detailMessage) {
        super(detailMessage);
    }

    public ApiException(int resultCode) {
        this(getExceptionMessage(resultCode));
    }

    /**
     * 转换错误数据
     */
    private static String getExceptionMessage(int code) {
        // Only 100 and 101 have their own text; any other code, for example 7, falls through to
        // "未知错误".
        return code == USER_NOT_EXIST ? "该用户不存在" :
                code == WRONG_PASSWORD ? "密码错误" : "未知错误";
    }
}
