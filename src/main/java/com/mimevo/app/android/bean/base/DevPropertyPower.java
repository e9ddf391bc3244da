/*
 * Wraps a single DevProperty held under the upper-case field name POWER.
 */
package com.mimevo.app.android.bean.base;

public class DevPropertyPower{
    private DevProperty POWER;

    public DevProperty getPOWER() {
        return POWER;
    }

    public void setPOWER(DevProperty POWER) {
        this.POWER = POWER;
    }
}
