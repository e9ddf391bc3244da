package com.tuya.smart.logger;

/**
 * The format strategy that DiskLogAdapter holds: FormatStrategy declares no methods, so it has no
 * settings and formats nothing itself. Built through newBuilder(), as PrettyFormatStrategy is.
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
