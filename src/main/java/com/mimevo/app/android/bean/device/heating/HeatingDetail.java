/*
 * Groups a DevInfo, a DevFloorDO, a DevRoomDO and a HeatingProperties set into one mutable holder
 * with plain getters and setters. Nothing is validated, so any member may be null until it is set.
 */
package com.mimevo.app.android.bean.device.heating;

import com.mimevo.app.android.bean.base.DevFloorDO;
import com.mimevo.app.android.bean.base.DevInfo;
import com.mimevo.app.android.bean.base.DevRoomDO;

/**
 * Filename:HeatingDetail.java
 * Description: 地暖详情
 */
public class HeatingDetail {
    /**
     * Held as a DevInfo, the same type the light and motor detail holders use for their device
     * record.
     */
    private DevInfo floorHeatingDO;
    private DevFloorDO floorDO;
    private HeatingProperties properties;
    private DevRoomDO roomDO;

    public DevFloorDO getFloorDO() {
        return floorDO;
    }

    public DevInfo getFloorHeatingDO() {
        return floorHeatingDO;
    }

    public HeatingProperties getProperties() {
        return properties;
    }

    public DevRoomDO getRoomDO() {
        return roomDO;
    }

    public void setFloorDO(DevFloorDO floorDO) {
        this.floorDO = floorDO;
    }

    public void setFloorHeatingDO(DevInfo floorHeatingDO) {
        this.floorHeatingDO = floorHeatingDO;
    }

    public void setProperties(HeatingProperties properties) {
        this.properties = properties;
    }

    public void setRoomDO(DevRoomDO roomDO) {
        this.roomDO = roomDO;
    }

    /**
     * Builds a flat description from each member's own toString. String concatenation prints an
     * unset member as null rather than failing.
     */
    @Override
    public String toString() {
        return "HeatingDetail{" +
                "floorHeatingDO=" + floorHeatingDO +
                ", floorDO=" + floorDO +
                ", properties=" + properties +
                ", roomDO=" + roomDO +
                '}';
    }
}
