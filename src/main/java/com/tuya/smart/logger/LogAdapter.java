/*
 * Empty interface implemented by AndroidLogAdapter and DiskLogAdapter, which each hold a
 * FormatStrategy.
 */
package com.tuya.smart.logger;

public interface LogAdapter {

}
