/*
 * Product codes are kept as plain strings and grouped by the kind of device they identify. Short
 * codes and longer alphanumeric codes sit side by side, and any match against them is exact and
 * case-sensitive, as String.equals is.
 */
package com.mimevo.app.android.constant.device;

public class DevProductConstant {

    public static final String TUYA_SIX_BUTTON_SCENE_SWITCH = "SN0lQcmU5hXWEVpv";
    public static final String TUYA_ZIGBEE_AIRMONITOR_SENSOR = "暂无";
    public static final String TUYA_ZIGBEE_DOOR_SENSOR = "7jIGJAymiH8OsFFb";
    public static final String TUYA_ZIGBEE_GAS_SENSOR = "TVAIDaGRbeMfZCjv";
    public static final String TUYA_ZIGBEE_HUMITURE_SENSOR = "vtA4pDd6PLUZzXgZ";
    public static final String TUYA_ZIGBEE_INFRARED_SENSOR = "IDkXwcvanigdiTj3";
    public static final String TUYA_ZIGBEE_SMOKE_SENSOR = "OvdBjC0PhzfdNnNX";

    //灯光
    public static final String LIGHT_RGB_AND_CCT = "AF18";
    public static final String YK_DEVICE = "1710";

    //安防产品
    public static final String DOOR_SENSOR = "5F90";
    /**
     * Two codes belong to infrared sensors, so a test against only one of them misses devices
     * carrying the other.
     */
    public static final String INFRARED_SENSOR = "6F90";
    public static final String INFRARED_SENSOR2 = "6FA0";
    public static final String SMOKE_SENSOR = "4F90";
    public static final String GAS_SENSOR = "3F10";

    //电信
    public static final String TELECOM_SMOKE_SENSOR = "C19";
    /**
     * These codes are separate from GAS_SENSOR and SMOKE_SENSOR above, so recognising gas or smoke
     * sensors by product code means testing two codes for each.
     */
    public static final String TELECOM_GAS_SENSOR = "330";

    //网关-lora
    public static final String LORA_GATEWAY = "YWHOSMO0100000";

    //空调模块
    public static final String CONDITIONER_MODULE = "1E10";

    //暖气模块
    public static final String WATER_CONDITIONER = "8F10";

}
