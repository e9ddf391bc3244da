/*
 * Empty interface implemented by DiskLogStrategy and LogcatLogStrategy; PrettyFormatStrategy
 * stores one.
 */
package com.tuya.smart.logger;

public interface LogStrategy {

}
