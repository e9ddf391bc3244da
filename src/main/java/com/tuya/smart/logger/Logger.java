/*
 * Holds one shared, replaceable static Printer, which starts as a new LoggerPrinter.
 */
package com.tuya.smart.logger;

import androidx.annotation.NonNull;

public final class Logger {

  @NonNull
  public  static Printer printer = new LoggerPrinter();

}
