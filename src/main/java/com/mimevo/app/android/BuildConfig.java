package com.mimevo.app.android;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.mimevo.app.android";
    public static final String BUILD_TYPE = "release";
    public static final String VERSION_NAME = "1.39.7";
    public static final int VERSION_CODE = 20211218;
}
