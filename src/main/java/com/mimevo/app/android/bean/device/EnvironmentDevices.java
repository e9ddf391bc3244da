/*
 * Holds two lists of DevInfo entries, one for air monitors and one for humidity sensors. The
 * setters keep the list reference they are given, and a list never set stays null.
 */
package com.mimevo.app.android.bean.device;

import com.mimevo.app.android.bean.base.DevInfo;

import java.util.List;

public class EnvironmentDevices {
    private List<DevInfo> airMonitorList;
    private List<DevInfo> humiditySensorList;

    public List<DevInfo> getAirMonitorList() {
        return this.airMonitorList;
    }

    public List<DevInfo> getHumiditySensorList() {
        return this.humiditySensorList;
    }

    public void setAirMonitorList(List<DevInfo> list) {
        this.airMonitorList = list;
    }

    public void setHumiditySensorList(List<DevInfo> list) {
        this.humiditySensorList = list;
    }
}
