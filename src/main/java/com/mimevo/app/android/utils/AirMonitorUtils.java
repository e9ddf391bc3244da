/*
 * Turns a raw sensor reading string into an AirMonitorEvaluate, which is a label plus a color
 * resource id. Each method parses the string, returns a fixed default when parsing throws
 * NumberFormatException, and then checks the value against ascending bands. The methods share no
 * state.
 */
package com.mimevo.app.android.utils;

import com.mimevo.app.android.R;
import com.mimevo.app.android.bean.room.AirMonitorEvaluate;

/**
 * 监测环境评价帮助类
 */
public class AirMonitorUtils {
    /**
     * Integer.parseInt rejects decimals, so "35.5" or an empty string gives the default 良. Values
     * below 115 also give 良. For example, "120" lands in 115 to 149 and returns 中度污染 in red.
     */
    public static AirMonitorEvaluate getPmEvaluate(String pm25) {
        int pmValue = 0;
        try {
            pmValue = Integer.parseInt(pm25);
        } catch (NumberFormatException e) {
            return new AirMonitorEvaluate("良", R.color.white_60);
        }
        if (115 <= pmValue && pmValue <150) {
            return new AirMonitorEvaluate("中度污染", R.color.red);
        }else if (150 <= pmValue) {
            return new AirMonitorEvaluate("重度污染", R.color.red);
        }
        return new AirMonitorEvaluate("良", R.color.white_60);
    }

    /**
     * Readings from 1499 to 2418 return orange, and 2419 or more return red. For example, "2000"
     * gives 中度污染, and anything lower or negative gives 优.
     */
    public static AirMonitorEvaluate getCarbonEvaluate(String carbonStr) {
        int carbon = 0;
        try {
            carbon = Integer.parseInt(carbonStr);
        } catch (NumberFormatException e) {
            return new AirMonitorEvaluate("优", R.color.white_60);
        }
        if (1499 <= carbon && carbon < 2419) {
            return new AirMonitorEvaluate("中度污染", R.color.orange_pressed);
        } else if (2419 <= carbon) {
            return new AirMonitorEvaluate("重度污染", R.color.red);
        }
        return new AirMonitorEvaluate("优", R.color.white_60);
    }

    /**
     * Parsed as a float, so decimals are accepted. For example, "0.14" is moderate and "0.2" is
     * 重度污染.
     */
    public static AirMonitorEvaluate getHchoEvaluate(String hchoStr) {
        float hchoFloat = 0;
        try {
            hchoFloat = Float.parseFloat(hchoStr);
        } catch (NumberFormatException e) {
            return new AirMonitorEvaluate("优", R.color.white_60);
        }
        if (0.12f <= hchoFloat && hchoFloat < 0.16f) {
            return new AirMonitorEvaluate("中度污染", R.color.orange_pressed);
        } else if (0.16f <= hchoFloat) {
            return new AirMonitorEvaluate("重度污染", R.color.red);
        }
        return new AirMonitorEvaluate("优", R.color.white_60);
    }

    /**
     * The comfortable band is 21 to 79, inclusive. Both 20 and 80 are flagged in red, because the
     * checks use <= and >=.
     */
    public static AirMonitorEvaluate getHumidityEvaluate(String humidityStr) {
        int humidityValue = 0;
        try {
            humidityValue = Integer.parseInt(humidityStr);
        } catch (NumberFormatException e) {
            return new AirMonitorEvaluate("舒适湿度", R.color.white_60);
        }
        if (humidityValue <= 20) {
            return new AirMonitorEvaluate("注意加湿", R.color.red);
        } else if (80 <= humidityValue) {
            return new AirMonitorEvaluate("谨防霉菌", R.color.red);
        }
        return new AirMonitorEvaluate("舒适湿度", R.color.white_60);
    }

    /**
     * The bands check one decimal place, so values in the gaps, such as 0.05 or 28.05, fall
     * through to the final default, which also uses a different color from the parse failure case.
     */
    public static AirMonitorEvaluate getTemperatureEvaluate(String temperatureStr) {
        float temperatureFloat = 0;
        try {
            temperatureFloat = Float.parseFloat(temperatureStr);
        } catch (NumberFormatException e) {
            return new AirMonitorEvaluate("中", R.color.text_main);
        }
        if (temperatureFloat <= -20) {
            return new AirMonitorEvaluate("极寒", R.color.blue);
        } else if (-19.9 <= temperatureFloat && temperatureFloat <= 0) {
            return new AirMonitorEvaluate("寒冷", R.color.blue);
        } else if (0.1 <= temperatureFloat && temperatureFloat <= 10) {
            return new AirMonitorEvaluate("偏寒", R.color.blue);
        } else if (10.1 <= temperatureFloat && temperatureFloat <= 15) {
            return new AirMonitorEvaluate("偏冷", R.color.blue);
        } else if (15.1 <= temperatureFloat && temperatureFloat <= 22) {
            return new AirMonitorEvaluate("天凉", R.color.blue);
        } else if (22.1 <= temperatureFloat && temperatureFloat <= 28) {
            return new AirMonitorEvaluate("舒适", R.color.text_main);
        } else if (28.1 <= temperatureFloat && temperatureFloat <= 36) {
            return new AirMonitorEvaluate("炎热", R.color.red);
        } else if (36 < temperatureFloat && temperatureFloat <= 39) {
            return new AirMonitorEvaluate("高温", R.color.red);
        } else if (39 < temperatureFloat) {
            return new AirMonitorEvaluate("炙热", R.color.red);
        }
        return new AirMonitorEvaluate("中", R.color.white_60);
    }

    /**
     * Every lightness label uses white_60. A reading of exactly 801 matches no band, since it is
     * neither <= 800 nor > 801, and so reaches the final 适中 return.
     */
    public static AirMonitorEvaluate getLightnessEvaluate(String lux) {
        int lightness = 0;
        try {
            lightness = Integer.parseInt(lux);
        } catch (NumberFormatException e) {
            return new AirMonitorEvaluate("适中", R.color.white_60);
        }
        if (lightness <= 10) {
            return new AirMonitorEvaluate("黑暗", R.color.white_60);
        } else if (10 < lightness && lightness <= 50) {
            return new AirMonitorEvaluate("昏暗", R.color.white_60);
        } else if (50 < lightness && lightness <= 800) {
            return new AirMonitorEvaluate("适中", R.color.white_60);
        } else if (801 < lightness && lightness <= 2000) {
            return new AirMonitorEvaluate("明亮", R.color.white_60);
        } else if (2000 < lightness) {
            return new AirMonitorEvaluate("过亮", R.color.white_60);
        }
        return new AirMonitorEvaluate("适中", R.color.white_60);
    }
}
