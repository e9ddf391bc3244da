/*
 * Groups two device properties, one under ACTION and one under POWER, in a plain holder. Each is
 * null until its setter is called.
 */
package com.mimevo.app.android.bean.device.switches;

import com.mimevo.app.android.bean.base.DevProperty;

public class SwitchButtonProperties {
    private DevProperty ACTION;
    private DevProperty POWER;

    public DevProperty getACTION() {
        return ACTION;
    }

    public DevProperty getPOWER() {
        return POWER;
    }

    public void setACTION(DevProperty ACTION) {
        this.ACTION = ACTION;
    }

    public void setPOWER(DevProperty POWER) {
        this.POWER = POWER;
    }
}
