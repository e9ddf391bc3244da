/*
 * Holds one module button together with its floor, room and property set, each set and read on its
 * own with no checks, so any part may be null. The button is kept in a field named
 * conditionerModuleAddress, and ConditionerModuleDetail holds a list of these details as its
 * conditionerModuleAddresses.
 */
package com.mimevo.app.android.bean.device.conditionerModule;

import com.mimevo.app.android.bean.base.DevFloorDO;
import com.mimevo.app.android.bean.base.DevRoomDO;

public class ConditionerModuleButtonDetail {
    /**
     * Only this part is Parcelable. The detail itself is not, so it cannot go into a Parcel as a
     * whole.
     */
    private ConditionerModuleButton        conditionerModuleAddress;
    private DevFloorDO                     floorDO;
    private ConditionerModuleButtonProperties properties;
    private DevRoomDO                      roomDO;

    public ConditionerModuleButton getConditionerModuleAddress() {
        return conditionerModuleAddress;
    }

    public DevFloorDO getFloorDO() {
        return floorDO;
    }

    public ConditionerModuleButtonProperties getProperties() {
        return properties;
    }

    public DevRoomDO getRoomDO() {
        return roomDO;
    }

    public void setConditionerModuleAddress(ConditionerModuleButton conditionerModuleAddress) {
        this.conditionerModuleAddress = conditionerModuleAddress;
    }

    public void setFloorDO(DevFloorDO floorDO) {
        this.floorDO = floorDO;
    }

    public void setProperties(ConditionerModuleButtonProperties properties) {
        this.properties = properties;
    }

    public void setRoomDO(DevRoomDO roomDO) {
        this.roomDO = roomDO;
    }
}
