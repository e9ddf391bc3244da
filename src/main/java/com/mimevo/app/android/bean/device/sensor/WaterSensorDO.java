/*
 * Holds one water sensor's state as floor, room, device info and a SensorProperties set. Its
 * accessors have the same names and behaviour as those of the other sensor classes. Each field is
 * null until its setter runs.
 */
package com.mimevo.app.android.bean.device.sensor;

import com.mimevo.app.android.bean.base.DevFloorDO;
import com.mimevo.app.android.bean.base.DevInfo;
import com.mimevo.app.android.bean.base.DevRoomDO;

/**
 * 水浸设备信息
 */

public class WaterSensorDO {
    private DevFloorDO floorDO;
    private DevRoomDO roomDO;
    /**
     * The field waterSensorDO is read and written through getDevInfo and setDevInfo rather than
     * accessors named after it.
     */
    private DevInfo waterSensorDO;
    private SensorProperties properties;

    public DevInfo getDevInfo() {
        return waterSensorDO;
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

    public void setDevInfo(DevInfo waterSensorDO) {
        this.waterSensorDO = waterSensorDO;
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
