package com.tuya.smart.logger;

import androidx.annotation.NonNull;

/**
 * This is used to saves log messages to the disk.
 */
public class DiskLogAdapter implements LogAdapter {

  @NonNull
  public final FormatStrategy formatStrategy;

  public DiskLogAdapter() {
    // Formats with CsvFormatStrategy's builder defaults; nothing is configured here.
    formatStrategy = CsvFormatStrategy.newBuilder().build();

  }
}
