/*
 * Integer catalog codes; only TV shares its number, 2, with RemoteConstant.
 */
package com.mimevo.app.android.constant;

public class RemoteConstant2 {
    public static final int CATALOG_TV = 2;
    public static final int CATALOG_TV_BOX = 10;
    public static final int CATALOG_CHANNEL = 7;
}
