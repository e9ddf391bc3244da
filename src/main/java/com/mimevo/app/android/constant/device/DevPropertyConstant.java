/*
 * Property keys for reading or setting device state are grouped by device kind. Each constant is
 * only the key string, so several names resolve to the same key. Older device families use
 * upper-case keys, while the air cleaner, air monitor and cleaning robot use lower case, and
 * String.equals treats "POWER" and "power" as different keys.
 */
package com.mimevo.app.android.constant.device;

public class DevPropertyConstant {

    /**
     * Eight constants here hold "POWER", so the key alone cannot tell which device kind it came
     * from. Two of them also cannot both be case labels in one Java switch, because duplicate
     * labels do not compile.
     */
    public static final String SWITCH_POWER = "POWER";

    public static final String WATER_FLOOR_HEAT_POWER = "POWER";
    /**
     * The temperature key differs by family: "TEMP" here and for the water air conditioner,
     * "TEMPERATURE" for the air conditioner module, and "temp" for the air monitor.
     */
    public static final String WATER_FLOOR_HEAT_TEMP = "TEMP";

    public static final String LIGHT_POWER = "POWER";
    public static final String LIGHT_BRIGHTNESS = "BRIGHTNESS";
    public static final String LIGHT_COLOR = "COLOR";
    public static final String LIGHT_CCT = "CCT";

    //空调模块
    public static final String AIR_CONDITIONER_POWER = "POWER";
    public static final String AIR_CONDITIONER_WIND = "WIND";
    public static final String AIR_CONDITIONER_MODE = "MODE";
    public static final String AIR_CONDITIONER_TEMPERATURE = "TEMPERATURE";

    public static final String WATER_AIR_CONDITIONER_POWER = "POWER";
    public static final String WATER_AIR_CONDITIONER_MODE = "MODE";
    public static final String WATER_AIR_CONDITIONER_WIND = "WIND";
    public static final String WATER_AIR_CONDITIONER_TEMP = "TEMP";
    public static final String WATER_AIR_CONDITIONER_CHILDLOCK = "CHILDLOCK";

    public static final String SENSOR_ENABLE = "ENABLE";
    public static final String SENSOR_LOW_VOLTAGE = "LOW_VOLTAGE";
    public static final String SENSOR_ALARM = "ALARM";
    public static final String SENSOR_TEAR_DOWN = "TEAR_DOWN";


    /**
     * The voltage, current and energy keys sit beside a socket power key that is the same "POWER"
     * string used by switches and lights.
     */
    public static final String SOCKET_POWER = "POWER";
    public static final String SOCKET_VOLTAGE = "VOLTAGE";
    public static final String SOCKET_CURRENT = "CURRENT";
    public static final String SOCKET_KWH = "KWH";

    /**
     * These keys are lower case, and "power" and "mode" are shared with the cleaning robot
     * constants, so the device kind must be known from elsewhere.
     */
    public static final String AIR_CLEANER_POWER = "power";
    public static final String AIR_CLEANER_WINDSPEED = "speed";
    public static final String AIR_CLEANER_FILTER_RESET = "filter_reset";
    public static final String AIR_CLEANER_MODE = "mode";
    public static final String AIR_CLEANER_LOCK = "lock";


    public static final String AUDIO_POWER = "POWER";
    public static final String AUDIO_VOLUME = "VOLUME";
    public static final String AUDIO_CHANGE = "CHANGE";
    public static final String AUDIO_PLAY = "PLAY";
    public static final String AUDIO_SOURSE= "SOURSE";

    /*空气检测*/
    public static final String MONITOR_HCHO = "hcho";
    public static final String MONITOR_PM25 = "pm25";
    public static final String MONITOR_TEMPERATURE = "temp";
    public static final String MONITOR_HUMIDITY = "humidity";
    public static final String MONITOR_CO2 = "co2";
    public static final String MONITOR_LUX = "lux";

    /*扫地机*/
    public static final String CLEAN_ROBOT_POWER = "power";
    public static final String CLEAN_ROBOT_STATUS = "status";
    public static final String CLEAN_ROBOT_SEEK = "seek";
    public static final String CLEAN_ROBOT_DIRECTION_CONTROL = "direction_control";
    public static final String CLEAN_ROBOT_POWER_GO = "power_go";
    public static final String CLEAN_ROBOT_MODE = "mode";
    public static final String CLEAN_ROBOT_CLEAN_AREA = "clean_area";
    public static final String CLEAN_ROBOT_CLEAN_TIME = "clean_time";
    public static final String CLEAN_ROBOT_SUCTION = "suction";
    public static final String CLEAN_ROBOT_FILTER = "filter";
    public static final String CLEAN_ROBOT_RESET_FILTER = "reset_filter";
    public static final String CLEAN_ROBOT_EDGE_BRUSH = "edge_brush";
    public static final String CLEAN_ROBOT_RESET_EDGE_BRUSH = "reset_edge_brush";
    public static final String CLEAN_ROBOT_ROLL_BRUSH = "roll_brush";
    public static final String CLEAN_ROBOT_RESET_ROLL_BRUSH = "reset_roll_brush";
    public static final String CLEAN_ROBOT_ELECTRICITY_LEFT = "electricity_left";

    /*电机*/
    public static final String MOTOR_POWER = "POWER";
    public static final String MOTOR_ACTION = "ACTION";
    public static final String MOTOR_POSITION = "POSITION";


}
