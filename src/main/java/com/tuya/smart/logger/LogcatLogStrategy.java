/*
 * Empty LogStrategy that PrettyFormatStrategy.Builder.build supplies when none was set.
 */
package com.tuya.smart.logger;

public class LogcatLogStrategy implements LogStrategy {
}
