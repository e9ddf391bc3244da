/*
 * Bundles a DevInfo with a DevFloorDO, a DevRoomDO and a LightProperties in a mutable holder of
 * plain getters and setters, with the same layout as the heating and motor detail holders.
 */
package com.mimevo.app.android.bean.device.light;

import com.mimevo.app.android.bean.base.DevFloorDO;
import com.mimevo.app.android.bean.base.DevInfo;
import com.mimevo.app.android.bean.base.DevRoomDO;

public class LightDetailDO {

    private DevInfo smartLightDO;
    private DevFloorDO floorDO;
    private LightProperties properties;
    private DevRoomDO roomDO;

    public DevFloorDO getFloorDO() {
        return floorDO;
    }

    public LightProperties getProperties() {
        return properties;
    }

    public DevRoomDO getRoomDO() {
        return roomDO;
    }

    public DevInfo getSmartLightDO() {
        return smartLightDO;
    }

    public void setFloorDO(DevFloorDO floorDO) {
        this.floorDO = floorDO;
    }

    public void setProperties(LightProperties properties) {
        this.properties = properties;
    }

    public void setRoomDO(DevRoomDO roomDO) {
        this.roomDO = roomDO;
    }

    public void setSmartLightDO(DevInfo smartLightDO) {
        this.smartLightDO = smartLightDO;
    }

    /**
     * Output follows the field declarations rather than the getter order: smartLightDO, floorDO,
     * properties, roomDO. Null members print as null.
     */
    @Override
    public String toString() {
        return "LightDetailDO{" +
                "smartLightDO=" + smartLightDO +
                ", floorDO=" + floorDO +
                ", properties=" + properties +
                ", roomDO=" + roomDO +
                '}';
    }
}
