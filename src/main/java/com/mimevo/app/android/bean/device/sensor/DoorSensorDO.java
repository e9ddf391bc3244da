/*
 * Holds one door sensor's state as four references: the floor, the room, the device info and a
 * SensorProperties set. Each setter stores the reference it is given and each getter returns it
 * unchanged, with no checks. Every field is null until its setter runs.
 */
package com.mimevo.app.android.bean.device.sensor;

import com.mimevo.app.android.bean.base.DevFloorDO;
import com.mimevo.app.android.bean.base.DevInfo;
import com.mimevo.app.android.bean.base.DevRoomDO;

/**
 * 门磁设备的状态信息
 */

public class DoorSensorDO {
    private DevFloorDO floorDO;
    private DevRoomDO roomDO;
    /**
     * The field is named doorSensorDO, but the accessors that read and write it are getDevInfo and
     * setDevInfo.
     */
    private DevInfo doorSensorDO;
    private SensorProperties properties;

    public DevInfo getDevInfo() {
        return doorSensorDO;
    }

    public DevFloorDO getFloorDO() {
        return floorDO;
    }

    public SensorProperties getProperties() {
        return properties;
    }

    public DevRoomDO getRoomDO() {
        return roomDO;
    }

    public void setDevInfo(DevInfo doorSensorDO) {
        this.doorSensorDO = doorSensorDO;
    }

    public void setFloorDO(DevFloorDO floorDO) {
        this.floorDO = floorDO;
    }

    public void setProperties(SensorProperties properties) {
        this.properties = properties;
    }

    public void setRoomDO(DevRoomDO roomDO) {
        this.roomDO = roomDO;
    }
}
