/*
 * Holds five DevProperty values for a module button: the power, target and current temperature,
 * wind and mode entries also found in ConditionerProperties, without the child lock and the two
 * address fields. Each is a plain field with a getter and setter and stays null until it is set.
 */
package com.mimevo.app.android.bean.device.conditionerModule;

import com.mimevo.app.android.bean.base.DevProperty;

public class ConditionerModuleButtonProperties {
    private DevProperty POWER;//开关机
    private DevProperty TEMP;//目标温度
    private DevProperty CURRENTTEMP;//当前温度
    private DevProperty WIND;//风速
    private DevProperty MODE;//模式

    public DevProperty getCURRENTTEMP() {
        return CURRENTTEMP;
    }

    public DevProperty getMODE() {
        return MODE;
    }

    public DevProperty getPOWER() {
        return POWER;
    }

    public DevProperty getTEMP() {
        return TEMP;
    }

    public DevProperty getWIND() {
        return WIND;
    }

    public void setCURRENTTEMP(DevProperty CURRENTTEMP) {
        this.CURRENTTEMP = CURRENTTEMP;
    }

    public void setMODE(DevProperty MODE) {
        this.MODE = MODE;
    }

    public void setPOWER(DevProperty POWER) {
        this.POWER = POWER;
    }

    public void setTEMP(DevProperty TEMP) {
        this.TEMP = TEMP;
    }

    public void setWIND(DevProperty WIND) {
        this.WIND = WIND;
    }

    @Override
    public String toString() {
        // Prints the five values in declaration order, with "null" for any value that was never
        // set.
        return "ConditionerModuleButtonProperties{" +
                "POWER=" + POWER +
                ", TEMP=" + TEMP +
                ", CURRENTTEMP=" + CURRENTTEMP +
                ", WIND=" + WIND +
                ", MODE=" + MODE +
                '}';
    }
}
