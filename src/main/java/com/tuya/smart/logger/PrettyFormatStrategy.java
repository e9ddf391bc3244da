/*
 * Immutable settings for formatted log output, created only through newBuilder because the
 * constructor is private. The builder starts with method count 2, offset 0, thread info shown and
 * tag PRETTY_LOGGER. build supplies a LogcatLogStrategy when none was set, then copies every
 * builder field into final fields.
 */
package com.tuya.smart.logger;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Formatting log
 */
public class PrettyFormatStrategy implements FormatStrategy {


    public final int methodCount;
    public final int methodOffset;
    public final boolean showThreadInfo;
    @NonNull
    public final LogStrategy logStrategy;
    @Nullable
    public final String tag;


    @NonNull
    public static PrettyFormatStrategy.Builder newBuilder() {
        return new PrettyFormatStrategy.Builder();
    }

    private PrettyFormatStrategy(@NonNull PrettyFormatStrategy.Builder builder) {
        Utils.checkNotNull(builder);

        methodCount = builder.methodCount;
        methodOffset = builder.methodOffset;
        showThreadInfo = builder.showThreadInfo;
        logStrategy = builder.logStrategy;
        tag = builder.tag;
    }


    public static class Builder {
        public int methodCount = 2;
        public int methodOffset = 0;
        public boolean showThreadInfo = true;
        @Nullable
        public LogStrategy logStrategy;
        @Nullable
        public String tag = "PRETTY_LOGGER";

        private Builder() {
        }

        @NonNull
        public PrettyFormatStrategy build() {
            // The default is written into the builder itself, so later builds from the same
            // builder share this LogcatLogStrategy instance.
            if (logStrategy == null) {
                logStrategy = new LogcatLogStrategy();
            }
            return new PrettyFormatStrategy(this);
        }
    }


}
