/*
 * String catalog codes; channel is "5" here but 7 in RemoteConstant2.
 */
package com.mimevo.app.android.constant;

public class RemoteConstant {
    public static final String CATALOG_STB = "1";
    public static final String CATALOG_TV = "2";
    public static final String CATALOG_CHANNEL = "5";
}
