/*
 * Log adapter whose format strategy is a PrettyFormatStrategy built with every builder default, so
 * it writes through a LogcatLogStrategy.
 */
package com.tuya.smart.logger;

import androidx.annotation.NonNull;

public class AndroidLogAdapter implements LogAdapter {

  @NonNull
  public final FormatStrategy formatStrategy;

  public AndroidLogAdapter(){
    PrettyFormatStrategy.Builder builder = PrettyFormatStrategy.newBuilder();
    this.formatStrategy = builder.build();
  }

}
