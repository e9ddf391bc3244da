/*
 * Holds one gas sensor's state as floor, room, device info and a SensorProperties set. It has the
 * same shape and accessors as the other sensor classes here, so code can read each type the same
 * way. Fields are plain stored references and stay null until set.
 */
package com.mimevo.app.android.bean.device.sensor;

import com.mimevo.app.android.bean.base.DevFloorDO;
import com.mimevo.app.android.bean.base.DevInfo;
import com.mimevo.app.android.bean.base.DevRoomDO;

/**
 * 气体传感器信息
 */

public class GasSensorDO {
    private DevFloorDO floorDO;
    private DevRoomDO roomDO;
    /**
     * The field gasSensorDO is reached only through getDevInfo and setDevInfo, not through
     * accessors named after the field.
     */
    private DevInfo gasSensorDO;
    private SensorProperties properties;

    public DevInfo getDevInfo() {
        return gasSensorDO;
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

    public void setDevInfo(DevInfo gasSensorDO) {
        this.gasSensorDO = gasSensorDO;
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
