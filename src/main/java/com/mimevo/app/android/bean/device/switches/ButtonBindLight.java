/*
 * Pairs one SmartSwitchButton with one DevInfo record in a plain holder with no logic. Both
 * references start null and change only through their setters.
 */
package com.mimevo.app.android.bean.device.switches;

import com.mimevo.app.android.bean.base.DevInfo;

public class ButtonBindLight {
    private SmartSwitchButton smartSwitchButtonDO;
    private DevInfo smartSwitchDO;

    public SmartSwitchButton getSmartSwitchButtonDO() {
        return smartSwitchButtonDO;
    }

    public DevInfo getSmartSwitchDO() {
        return smartSwitchDO;
    }

    public void setSmartSwitchButtonDO(SmartSwitchButton smartSwitchButtonDO) {
        this.smartSwitchButtonDO = smartSwitchButtonDO;
    }

    public void setSmartSwitchDO(DevInfo smartSwitchDO) {
        this.smartSwitchDO = smartSwitchDO;
    }
}
