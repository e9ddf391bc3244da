package com.tuya.smart.logger;

/**
 * The disk logger's format: log messages as CSV lines. Built through newBuilder(), as
 * PrettyFormatStrategy is.
 */
public class CsvFormatStrategy implements FormatStrategy {

    public static CsvFormatStrategy.Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        public CsvFormatStrategy build() {
            return new CsvFormatStrategy();
        }
    }
}
