/*
 * Declares no fields or methods; the class body is empty.
 */
package com.tuya.smart.android.hardware.config;

public class ServiceConfig {
}
