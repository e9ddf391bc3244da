/*
 * Area type codes: 0 for the whole house, 1 for a single room.
 */
package com.mimevo.app.android.constant;

public class SceneConstant {
    public static final int AREA_TYPE_HOUSE = 0;
    public static final int AREA_TYPE_ROOM = 1;
}
