/*
 * Holds one mutable static integer, INDEX, starting at 0.
 */
package com.dorlavex.yaokansdk.utils;

public class CtrlContants{
    public static int INDEX = 0;
}
