package com.tuya.smart.logger;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
}
