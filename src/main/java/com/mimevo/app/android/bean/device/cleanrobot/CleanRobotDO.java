/*
 * Groups a cleaning robot's device info, its floor and room, and its property set. Each is exposed
 * through a getter and setter that store and return the same reference without copying, and every
 * field is null until set.
 */
package com.mimevo.app.android.bean.device.cleanrobot;

import com.mimevo.app.android.bean.base.DevFloorDO;
import com.mimevo.app.android.bean.base.DevInfo;
import com.mimevo.app.android.bean.base.DevRoomDO;

public class CleanRobotDO {
    private DevInfo sweepingRobotDO;
    private DevFloorDO floorDO;
    private CleanRobotProperties properties;
    private DevRoomDO roomDO;

    public DevFloorDO getFloorDO() {
        return floorDO;
    }

    public CleanRobotProperties getProperties() {
        return properties;
    }

    public DevRoomDO getRoomDO() {
        return roomDO;
    }

    public DevInfo getSweepingRobotDO() {
        return sweepingRobotDO;
    }

    public void setFloorDO(DevFloorDO floorDO) {
        this.floorDO = floorDO;
    }

    public void setProperties(CleanRobotProperties properties) {
        this.properties = properties;
    }

    public void setRoomDO(DevRoomDO roomDO) {
        this.roomDO = roomDO;
    }

    public void setSweepingRobotDO(DevInfo sweepingRobotDO) {
        this.sweepingRobotDO = sweepingRobotDO;
    }

    @Override
    public String toString() {
        // Prints the four fields in declaration order, with null shown as "null". properties is
        // expanded through CleanRobotProperties.toString, so the output nests all sixteen robot
        // entries.
        return "CleanRobotDO{" +
                "sweepingRobotDO=" + sweepingRobotDO +
                ", floorDO=" + floorDO +
                ", properties=" + properties +
                ", roomDO=" + roomDO +
                '}';
    }
}
