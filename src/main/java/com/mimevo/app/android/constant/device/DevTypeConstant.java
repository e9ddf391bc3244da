/*
 * Device type names are strings, one per device category. Several values differ from their
 * constant names, so matching must go through the constants, not the names.
 */
package com.mimevo.app.android.constant.device;

public class DevTypeConstant {

    /**
     * This has the same name as DevProductConstant.CONDITIONER_MODULE but a different value, so
     * the imported class decides which string is compared.
     */
    public static final String CONDITIONER_MODULE = "CONDITIONER_MODULE";

    /**
     * Name and value differ here and below: FLOOR_HEATER_PANEL is "FLOOR_HEATER", AIR_CLEANER is
     * "AIR_PURIFIER" and CLEAN_ROBOT is "SWEEPING_ROBOT".
     */
    public static final String FLOOR_HEATER_PANEL = "FLOOR_HEATER";
    public static final String GAS_SENSOR = "GAS_SENSOR";
    public static final String SMOKE_SENSOR = "SMOKE_SENSOR";
    public static final String WATER_SENSOR = "WATER_SENSOR";
    public static final String INFRARED_SENSOR = "INFRARED_SENSOR";
    public static final String DOOR_SENSOR = "DOOR_SENSOR";
    public static final String SWITCH = "SWITCH";
    public static final String LIGHT = "LIGHT";
    public static final String AIR_CONDITIONER_PANEL = "AIR_CONDITIONER_PANEL";
    public static final String SOCKET = "SOCKET";
    public static final String WATER_AIR_CONDITIONER = "WATER_AIR_CONDITIONER";

    public static final String SMART_AUDIO = "AUDIO";

    public static final String GATEWAY = "GATEWAY";

    public static final String ENVIRONMENT = "ENVIRONMENT";

    public static final String FRESH_AIR_PANEL = "FRESH_AIR_PANEL";
    /**
     * "SECURITY" is a value of its own, distinct from each individual sensor type above.
     */
    public static final String SECURITY_SENSOR = "SECURITY";
    public static final String AIR_CLEANER = "AIR_PURIFIER";
    public static final String INFRARED_REMOTE = "INFRARED_REMOTE";

    public static final String AIR_MONITOR = "AIR_MONITOR";
    public static final String HUMIDITY_SENSOR = "HUMIDITY_SENSOR";

    public static final String CLEAN_ROBOT = "SWEEPING_ROBOT";
    public static final String MOTOR = "MOTOR";

    public static final String OTHER_DEVICE = "OTHER";

}
