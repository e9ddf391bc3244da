package com.mimevo.app.android.bean.device.ykdevice;

import com.mimevo.app.android.bean.base.DevProperty;

/**
 * Holds one device property under POWER, which is null until setPOWER is called.
 */
public class YkRemoteCtrlProperties {
    private DevProperty POWER;

    public DevProperty getPOWER() {
        return POWER;
    }

    public void setPOWER(DevProperty POWER) {
        this.POWER = POWER;
    }
}
