/*
 * Values written to or read from device properties are mostly strings, with a few int codes and
 * int twins of string values. Each device family has its own scale, so the same string can mean
 * different things: "1" is power on, sensor alarm and low speed, while audio play uses "0" for on.
 */
package com.mimevo.app.android.constant.device;

public class DevValueConstant {

    /**
     * SENSOR_ALARM "1" pairs with SENSOR_SAFE "0" further down.
     */
    public static final String SENSOR_ALARM = "1";

    public static final String POWER_ON = "1";
    public static final String POWER_OFF = "0";

    /**
     * Socket slot kinds and switch kinds below are int codes, not strings.
     */
    public static final int SOCKET_SLOT_TYPE_NORMAL = 0;
    public static final int SOCKET_SLOT_TYPE_USB = 1;

    public static final int SWITCH_BUTTON = 0;
    public static final int SWITCH_SCENE = 1;

    /**
     * "-1" is a third power value besides "1" and "0", so code that reads power as a boolean has
     * an extra case to handle.
     */
    public static final String POWER_INVERSE = "-1";

    //wind function
    public static final String CHANNEL_SPEED_AUTO = "0";
    /**
     * Speeds run from 0 to 3 with auto at 0, matching CHANNEL_SPEED_AUTO_VALUE and
     * CHANNEL_SPEED_HIGH_VALUE below. The water conditioner scale puts auto at "4" instead.
     */
    public static final String CHANNEL_SPEED_LOW = "1";
    public static final String CHANNEL_SPEED_MIDDLE = "2";
    public static final String CHANNEL_SPEED_HIGH = "3";
    //mode
    public static final String CHANNEL_MODE_COLD = "0";
    public static final String CHANNEL_MODE_WARM = "1";
    public static final String CHANNEL_MODE_AUTO = "2";
    public static final String CHANNEL_MODE_BLOW = "3";
    /**
     * CHANNEL_MODE_SLEEP and CHANNEL_MODE_HUMILITY are both "4", so a mode read back as "4" cannot
     * be told apart, and the two cannot be case labels in one switch.
     */
    public static final String CHANNEL_MODE_SLEEP = "4";
    public static final String CHANNEL_MODE_HUMILITY = "4";
    public static final String CHANNEL_MODE_LOCK = "5";
    //temp
    public static final String CHANNEL_TEMP_30 = "30";
    /**
     * Both temperatures also exist as ints below (CHANNEL_TEMP_16_VALUE, CHANNEL_TEMP_30_VALUE),
     * so change the string and int forms together.
     */
    public static final String CHANNEL_TEMP_16 = "16";
    //power on off
    public static final String CHANNEL_POWER_ON = "1";
    public static final String CHANNEL_POWER_OFF = "0";

    /**
     * These temperature bounds are strings, so compare them after Integer.parseInt. As strings,
     * "5".compareTo("35") is positive because '5' sorts after '3'.
     */
    public static final String WATER_HEATING_TEMP_MIN = "5";
    public static final String WATER_HEATING_TEMP_MAX = "60";

    public static final String WATER_CONDITIONER_TEMP_MIN = "5";
    public static final String WATER_CONDITIONER_TEMP_MAX = "35";
    public static final String WATER_CONDITIONER_POWER_ON = "1";
    public static final String WATER_CONDITIONER_POWER_OFF = "0";

    public static final String WATER_CONDITIONER_MODE_WIND_CODE = "1";
    public static final String WATER_CONDITIONER_MODE_WIND_HEAT = "2";
    public static final String WATER_CONDITIONER_MODE_WATER_HEAT = "3";
    public static final String WATER_CONDITIONER_MODE_WIND_WATER_HEAT = "4";


    /**
     * Child lock uses "1" for off and "2" for on, not the "0"/"1" scale of the power values.
     */
    public static final String WATER_CONDITIONER_CHILDLOCK_OFF = "1";
    public static final String WATER_CONDITIONER_CHILDLOCK_ON = "2";

    public static final String WATER_CONDITIONER_WIND_LOW = "1";
    public static final String WATER_CONDITIONER_WIND_MIDDLE = "2";
    public static final String WATER_CONDITIONER_WIND_HIGH = "3";
    public static final String WATER_CONDITIONER_WIND_AUTO = "4";


    //人体感应
    public static final String INFRARED_HUMAN_MOVE = "1";
    public static final String INFRARED_HUMAN_NO = "0";

    //safe or alarm

    public static final String SENSOR_SAFE = "0";

    //空调模块
    public static final String CONDITIONER_MODULE_MODE_CODE = "1";
    public static final String CONDITIONER_MODULE_MODE_HEAT = "2";
    public static final String CONDITIONER_MODULE_MODE_BLOWING = "3";
    public static final String CONDITIONER_MODULE_MODE_DRYING = "4";

    /**
     * Motor states add "2" for pause to the usual on/off pair.
     */
    public static final String MOTOR_ON = "1";
    public static final String MOTOR_OFF = "0";
    public static final String MOTOR_PAUSE = "2";
    /**
     * 0xFF is the int 255; unlike the motor states above, it is an int, not a string.
     */
    public static final int MOTOR_PROGRESS_ERROR = 0xFF;

    public static final int CHANNEL_TEMP_16_VALUE = 16;
    public static final int CHANNEL_TEMP_30_VALUE = 30;

    public static final int CHANNEL_SPEED_AUTO_VALUE = 0;
    public static final int CHANNEL_SPEED_HIGH_VALUE = 3;

    public static final int CHANNEL_MODE_COLD_VALUE = 0;//制冷
    public static final int CHANNEL_MODE_HUMILITY_VALUE = 4;//除湿


    /*Air Cleaner*/
    public static final String AIR_CLEANER_MODE_AUTO = "auto";
    public static final String AIR_CLEANER_MODE_SLEEP = "sleep";
    public static final String AIR_CLEANER_MODE_MANUAL = "manual";
    public static final String AIR_CLEANER_MODE_POLLEN = "pollen";

    /**
     * Audio play uses "0" for on and "1" for off, the reverse of POWER_ON and POWER_OFF.
     */
    public static final String AUDIO_PLAY_ON = "0";
    public static final String AUDIO_PLAY_OFF = "1";

    public static final String AUDIO_CHANGE_LAST = "0";
    public static final String AUDIO_CHANGE_NEXT = "1";

    /*Clean Robot*/
    public static final String CLEAN_ROBOT_DIRECTION_FORWARD = "forward";
    public static final String CLEAN_ROBOT_DIRECTION_BACKWARD = "backward";
    public static final String CLEAN_ROBOT_DIRECTION_TURN_LEFT = "turn_left";
    public static final String CLEAN_ROBOT_DIRECTION_TURN_RIGHT = "turn_right";
    public static final String CLEAN_ROBOT_DIRECTION_STOP = "stop";

    /**
     * Clean robot modes are lower-case strings, and standby and chargego sit in the same mode list
     * as the cleaning patterns.
     */
    public static final String CLEAN_ROBOT_MODE_SMART = "smart";
    public static final String CLEAN_ROBOT_MODE_PARTIAL_BOW = "partial_bow";
    public static final String CLEAN_ROBOT_MODE_SPIRAL = "spiral";
    public static final String CLEAN_ROBOT_MODE_LEFT_BOW = "left_bow";
    public static final String CLEAN_ROBOT_MODE_RANDOM = "random";
    public static final String CLEAN_ROBOT_MODE_MOP = "mop";
    public static final String CLEAN_ROBOT_MODE_STANDBY = "standby";
    public static final String CLEAN_ROBOT_MODE_CHARGEGO = "chargego";

    public static final String CLEAN_ROBOT_MODE_WALL_FOLLOW = "wall_follow";
    public static final String CLEAN_ROBOT_MODE_LEFT_SPIRAL = "left_spiral";
    public static final String CLEAN_ROBOT_MODE_RIGHT_SPIRAL = "right_spiral";
    public static final String CLEAN_ROBOT_MODE_RIGHT_BOW = "right_bow";


    public static final String CLEAN_ROBOT_SUCTION_NORMAL = "normal";
    public static final String CLEAN_ROBOT_SUCTION_STRONG = "strong";


}
