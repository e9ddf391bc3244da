/*
 * Printer that keeps a tag per thread in a ThreadLocal and a mutable list of LogAdapter instances.
 */
package com.tuya.smart.logger;

import java.util.ArrayList;
import java.util.List;

public class LoggerPrinter implements Printer {

    public final ThreadLocal<String> localTag = new ThreadLocal<>();

    public final List<LogAdapter> adapters = new ArrayList<>();


}
