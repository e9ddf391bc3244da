/*
 * Holds one infrared sensor's state as floor, room, device info and a SensorProperties set. The
 * accessors match the door, gas, smoke and water classes, and each setter stores the caller's
 * object directly. Every field is null until its setter is called.
 */
package com.mimevo.app.android.bean.device.sensor;

import com.mimevo.app.android.bean.base.DevFloorDO;
import com.mimevo.app.android.bean.base.DevInfo;
import com.mimevo.app.android.bean.base.DevRoomDO;

/**
 * 红外传感器信息
 */

public class InfraredSensorDO {
    private DevFloorDO floorDO;
    private DevRoomDO roomDO;
    /**
     * The field infraredSensorDO is exposed under the names getDevInfo and setDevInfo.
     */
    private DevInfo infraredSensorDO;
    private SensorProperties properties;

    public DevInfo getDevInfo() {
        return infraredSensorDO;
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

    public void setDevInfo(DevInfo infraredSensorDO) {
        this.infraredSensorDO = infraredSensorDO;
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
