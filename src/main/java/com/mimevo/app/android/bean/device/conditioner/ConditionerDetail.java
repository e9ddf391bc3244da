/*
 * Holds one conditioner's detail as four separately set parts: the device record, its floor, its
 * room and its property set. Each part has a plain getter and setter with no checks, and nothing
 * links the parts, so any of them may be null until it is set.
 */
package com.mimevo.app.android.bean.device.conditioner;

import com.mimevo.app.android.bean.base.DevFloorDO;
import com.mimevo.app.android.bean.base.DevInfo;
import com.mimevo.app.android.bean.base.DevRoomDO;

public class ConditionerDetail {
    private DevInfo waterAirConditionerDO;
    private DevFloorDO        floorDO;
    private ConditionerProperties properties;
    private DevRoomDO         roomDO;

    public DevFloorDO getFloorDO() {
        return floorDO;
    }

    public ConditionerProperties getProperties() {
        return properties;
    }

    public DevRoomDO getRoomDO() {
        return roomDO;
    }

    public DevInfo getWaterAirConditionerDO() {
        return waterAirConditionerDO;
    }

    public void setFloorDO(DevFloorDO floorDO) {
        this.floorDO = floorDO;
    }

    public void setProperties(ConditionerProperties properties) {
        this.properties = properties;
    }

    public void setRoomDO(DevRoomDO roomDO) {
        this.roomDO = roomDO;
    }

    public void setWaterAirConditionerDO(DevInfo waterAirConditionerDO) {
        this.waterAirConditionerDO = waterAirConditionerDO;
    }

    @Override
    public String toString() {
        // Builds the text by concatenation, so a part that was never set prints as "null" instead
        // of throwing, and each set part contributes its own toString.
        return "ConditionerDetail{" +
                "waterAirConditionerDO=" + waterAirConditionerDO +
                ", floorDO=" + floorDO +
                ", properties=" + properties +
                ", roomDO=" + roomDO +
                '}';
    }
}
