/*
 * Empty interface for the object Logger keeps in its static printer field; LoggerPrinter
 * implements it.
 */
package com.tuya.smart.logger;

public interface Printer {

}
