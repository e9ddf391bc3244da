/*
 * Holds one temperature-and-humidity sensor's state: floor, room, device info and properties.
 * Unlike the other sensor classes, properties is typed as HumitureProperties, so callers get
 * temperature and humidity here rather than alarm, battery, start and stop. All fields are plain
 * references that start null.
 */
package com.mimevo.app.android.bean.device.sensor;

import com.mimevo.app.android.bean.base.DevFloorDO;
import com.mimevo.app.android.bean.base.DevInfo;
import com.mimevo.app.android.bean.base.DevRoomDO;

/**
 * 温湿度传感器信息
 */

public class HumitureSensorDO {
    private DevFloorDO floorDO;
    private DevRoomDO roomDO;
    /**
     * The field humiditySensorDO is read and written through getDevInfo and setDevInfo.
     */
    private DevInfo humiditySensorDO;
    private HumitureProperties properties;

    public DevInfo getDevInfo() {
        return humiditySensorDO;
    }

    public DevFloorDO getFloorDO() {
        return floorDO;
    }

    public HumitureProperties getProperties() {
        return properties;
    }

    public DevRoomDO getRoomDO() {
        return roomDO;
    }

    public void setDevInfo(DevInfo humiditySensorDO) {
        this.humiditySensorDO = humiditySensorDO;
    }

    public void setFloorDO(DevFloorDO floorDO) {
        this.floorDO = floorDO;
    }

    public void setProperties(HumitureProperties properties) {
        this.properties = properties;
    }

    public void setRoomDO(DevRoomDO roomDO) {
        this.roomDO = roomDO;
    }
}
