/*
 * Holds four DevProperty values, alarm, battery, start and stop, used as the properties of the
 * door, gas, infrared, smoke and water sensor classes. Each value is a plain stored reference that
 * starts null.
 */
package com.mimevo.app.android.bean.device.sensor;

import com.mimevo.app.android.bean.base.DevProperty;

public class SensorProperties {
    /**
     * The upper-case field names carry into the accessors, as in getALARM and setBATTERY.
     */
    private DevProperty ALARM;
    private DevProperty BATTERY;
    private DevProperty START;
    private DevProperty STOP;

    public DevProperty getALARM() {
        return ALARM;
    }

    public DevProperty getBATTERY() {
        return BATTERY;
    }

    public DevProperty getSTART() {
        return START;
    }

    public DevProperty getSTOP() {
        return STOP;
    }

    public void setALARM(DevProperty ALARM) {
        this.ALARM = ALARM;
    }

    public void setBATTERY(DevProperty BATTERY) {
        this.BATTERY = BATTERY;
    }

    public void setSTART(DevProperty START) {
        this.START = START;
    }

    public void setSTOP(DevProperty STOP) {
        this.STOP = STOP;
    }
}
