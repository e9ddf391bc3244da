/*
 * Holds two DevProperty values, temperature and humidity, for the temperature-and-humidity sensor
 * in place of the single-kind SensorProperties. Both start null.
 */
package com.mimevo.app.android.bean.device.sensor;

import com.mimevo.app.android.bean.base.DevProperty;

/**
 * 温湿度传感器的设备属性，不同于其他的传感器
 * 温湿度的传感器有两个属性，所以不能再用SensorProperties
 */

public class HumitureProperties {

    /**
     * The upper-case field names carry into the accessors, as in getTEMPERATURE and setHUMIDITY.
     */
    private DevProperty TEMPERATURE;
    private DevProperty HUMIDITY;

    public DevProperty getHUMIDITY() {
        return HUMIDITY;
    }

    public DevProperty getTEMPERATURE() {
        return TEMPERATURE;
    }

    public void setHUMIDITY(DevProperty HUMIDITY) {
        this.HUMIDITY = HUMIDITY;
    }

    public void setTEMPERATURE(DevProperty TEMPERATURE) {
        this.TEMPERATURE = TEMPERATURE;
    }
}
