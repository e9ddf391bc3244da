/*
 * Holds one smoke sensor's state as floor, room, device info and a SensorProperties set. It has
 * the same fields and accessor names as the other single-property sensor classes. Setters assign
 * the given reference and getters return it, and each field is null until set.
 */
package com.mimevo.app.android.bean.device.sensor;

import com.mimevo.app.android.bean.base.DevFloorDO;
import com.mimevo.app.android.bean.base.DevInfo;
import com.mimevo.app.android.bean.base.DevRoomDO;

/**
 * 烟雾传感器信息
 */

public class SmokeSensorDO {
    private DevFloorDO floorDO;
    private DevRoomDO roomDO;
    /**
     * The field smokeSensorDO is accessed only under the names getDevInfo and setDevInfo.
     */
    private DevInfo smokeSensorDO;
    private SensorProperties properties;

    public DevInfo getDevInfo() {
        return smokeSensorDO;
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

    public void setDevInfo(DevInfo smokeSensorDO) {
        this.smokeSensorDO = smokeSensorDO;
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
