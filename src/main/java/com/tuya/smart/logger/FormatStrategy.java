package com.tuya.smart.logger;

/**
 * Used to format log.
 */
public interface FormatStrategy {



}
