/*
 * Holds two DevProperty values, POSITION and ACTION, each null until set. With no toString of its
 * own, it prints as the default Object text.
 */
package com.mimevo.app.android.bean.device.motor;

import com.mimevo.app.android.bean.base.DevProperty;

public class MotorPropertyDO {

    private DevProperty POSITION;
    private DevProperty ACTION;

    public DevProperty getACTION() {
        return ACTION;
    }

    public DevProperty getPOSITION() {
        return POSITION;
    }

    public void setACTION(DevProperty ACTION) {
        this.ACTION = ACTION;
    }

    public void setPOSITION(DevProperty POSITION) {
        this.POSITION = POSITION;
    }
}
