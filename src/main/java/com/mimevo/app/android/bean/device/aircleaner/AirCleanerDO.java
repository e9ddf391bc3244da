/*
 * Holds one air cleaner's record as four independent references: its device info, the floor and
 * room it sits in, and its property set. Each field starts null and changes only through its
 * setter, and each getter returns the stored object itself, so edits made through a returned
 * reference show up here.
 */
package com.mimevo.app.android.bean.device.aircleaner;

import com.mimevo.app.android.bean.base.DevFloorDO;
import com.mimevo.app.android.bean.base.DevInfo;
import com.mimevo.app.android.bean.base.DevRoomDO;

public class AirCleanerDO {
    private DevInfo airPurifierDO;
    private DevFloorDO floorDO;
    private AirCleanerProperties properties;
    private DevRoomDO roomDO;

    public DevInfo getAirPurifierDO() {
        return airPurifierDO;
    }

    public DevFloorDO getFloorDO() {
        return floorDO;
    }

    public AirCleanerProperties getProperties() {
        return properties;
    }

    public DevRoomDO getRoomDO() {
        return roomDO;
    }

    public void setAirPurifierDO(DevInfo airPurifierDO) {
        this.airPurifierDO = airPurifierDO;
    }

    public void setFloorDO(DevFloorDO floorDO) {
        this.floorDO = floorDO;
    }

    public void setProperties(AirCleanerProperties properties) {
        this.properties = properties;
    }

    public void setRoomDO(DevRoomDO roomDO) {
        this.roomDO = roomDO;
    }
}
