/*
 * Bundles a DevInfo with a DevFloorDO, a DevRoomDO and a MotorPropertyDO in a mutable holder of
 * paired getters and setters, with the same layout as the heating and light detail holders.
 */
package com.mimevo.app.android.bean.device.motor;

import com.mimevo.app.android.bean.base.DevFloorDO;
import com.mimevo.app.android.bean.base.DevInfo;
import com.mimevo.app.android.bean.base.DevRoomDO;

public class MotorDetailDO {

    private DevInfo smartMotorDO;
    private DevFloorDO floorDO;
    private DevRoomDO roomDO;
    private MotorPropertyDO properties;

    public DevInfo getSmartMotorDO() {
        return smartMotorDO;
    }

    public void setSmartMotorDO(DevInfo smartMotorDO) {
        this.smartMotorDO = smartMotorDO;
    }

    public DevFloorDO getFloorDO() {
        return floorDO;
    }

    public void setFloorDO(DevFloorDO floorDO) {
        this.floorDO = floorDO;
    }

    public DevRoomDO getRoomDO() {
        return roomDO;
    }

    public void setRoomDO(DevRoomDO roomDO) {
        this.roomDO = roomDO;
    }

    public MotorPropertyDO getProperties() {
        return properties;
    }

    public void setProperties(MotorPropertyDO properties) {
        this.properties = properties;
    }

    /**
     * Prints properties before roomDO, unlike the field order. MotorPropertyDO defines no
     * toString, so that entry shows the default class-name-and-hash text instead of its values.
     */
    @Override
    public String toString() {
        return "MotorDetailDO{" +
                "smartMotorDO=" + smartMotorDO +
                ", floorDO=" + floorDO +
                ", properties=" + properties +
                ", roomDO=" + roomDO +
                '}';
    }
}
