/*
 * Holds five DevProperty values, each null until its setter is called, and toString lists them in
 * declaration order.
 */
package com.mimevo.app.android.bean.device.light;

import com.mimevo.app.android.bean.base.DevProperty;

public class LightProperties {
    /**
     * Each slot is independent, and nothing here checks a set property against the others, so
     * callers read each one separately and must handle null.
     */
    private DevProperty POWER;
    private DevProperty CCT;
    private DevProperty COLOR;
    private DevProperty BRIGHTNESS;
    private DevProperty GRADUAL;

    public DevProperty getBRIGHTNESS() {
        return BRIGHTNESS;
    }

    public DevProperty getCCT() {
        return CCT;
    }

    public DevProperty getCOLOR() {
        return COLOR;
    }

    public DevProperty getGRADUAL() {
        return GRADUAL;
    }

    public DevProperty getPOWER() {
        return POWER;
    }

    public void setBRIGHTNESS(DevProperty BRIGHTNESS) {
        this.BRIGHTNESS = BRIGHTNESS;
    }

    public void setCCT(DevProperty CCT) {
        this.CCT = CCT;
    }

    public void setCOLOR(DevProperty COLOR) {
        this.COLOR = COLOR;
    }

    public void setGRADUAL(DevProperty GRADUAL) {
        this.GRADUAL = GRADUAL;
    }

    public void setPOWER(DevProperty POWER) {
        this.POWER = POWER;
    }

    /**
     * Labels match the field names. With only POWER and BRIGHTNESS set, the other three entries
     * print as null.
     */
    @Override
    public String toString() {
        return "LightProperties{" +
                "POWER=" + POWER +
                ", CCT=" + CCT +
                ", COLOR=" + COLOR +
                ", BRIGHTNESS=" + BRIGHTNESS +
                ", GRADUAL=" + GRADUAL +
                '}';
    }
}
