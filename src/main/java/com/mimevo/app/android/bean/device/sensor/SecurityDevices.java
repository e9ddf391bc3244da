/*
 * Groups security devices by kind into five lists of DevInfo: gas, smoke, infrared, door and
 * water. Each setter keeps the caller's list object itself rather than a copy, and each getter
 * returns that same object. A change made to the list through either side is therefore seen
 * through the other.
 */
package com.mimevo.app.android.bean.device.sensor;

import com.mimevo.app.android.bean.base.DevInfo;

import java.util.List;

/**
 * 所有的安防设备
 */

public class SecurityDevices {
    /**
     * Each list holds only DevInfo, with no room, floor or properties, and stays null if never
     * set. There is no humiture list here.
     */
    private List<DevInfo> gasSensorList;
    private List<DevInfo> smokeSensorList;
    private List<DevInfo> infraredSensorList;
    private List<DevInfo> doorSensorList;
    private List<DevInfo> waterSensorList;

    /**
     * Returns null until a list has been assigned, so callers must check for null before
     * iterating.
     */
    public List<DevInfo> getDoorSensorList() {
        return doorSensorList;
    }

    public List<DevInfo> getWaterSensorList() {
        return waterSensorList;
    }

    public List<DevInfo> getGasSensorList() {
        return gasSensorList;
    }

    public List<DevInfo> getInfraredSensorList() {
        return infraredSensorList;
    }

    public List<DevInfo> getSmokeSensorList() {
        return smokeSensorList;
    }

    public void setDoorSensorList(List<DevInfo> doorSensorList) {
        this.doorSensorList = doorSensorList;
    }

    public void setGasSensorList(List<DevInfo> gasSensorList) {
        this.gasSensorList = gasSensorList;
    }

    public void setInfraredSensorList(List<DevInfo> infraredSensorList) {
        this.infraredSensorList = infraredSensorList;
    }

    public void setSmokeSensorList(List<DevInfo> smokeSensorList) {
        this.smokeSensorList = smokeSensorList;
    }
}
