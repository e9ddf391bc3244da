/*
 * Holds one air monitor's record: its device info, the floor and room it sits in, and its readings
 * as an AirMonitorProperties. All four are plain fields with getters and setters. Nothing is
 * checked or copied, so each field stays null until it is set.
 */
package com.mimevo.app.android.bean.device;

import com.mimevo.app.android.bean.base.DevFloorDO;
import com.mimevo.app.android.bean.base.DevInfo;
import com.mimevo.app.android.bean.base.DevRoomDO;

public class AirMonitorDetail
{
    private DevInfo airMonitorDO;
    private DevFloorDO floorDO;
    private AirMonitorProperties properties;
    private DevRoomDO roomDO;

    /**
     * Reads the field named airMonitorDO. The accessor pair is named DevInfo, so the field name
     * shows up only in toString.
     */
    public DevInfo getDevInfo()
    {
        return airMonitorDO;
    }

    public DevFloorDO getFloorDO()
    {
        return floorDO;
    }

    public AirMonitorProperties getProperties()
    {
        return properties;
    }

    public DevRoomDO getRoomDO()
    {
        return roomDO;
    }

    public void setDevInfo(DevInfo devInfo)
    {
        airMonitorDO = devInfo;
    }

    public void setFloorDO(DevFloorDO devFloorDO)
    {
        floorDO = devFloorDO;
    }

    public void setProperties(AirMonitorProperties airMonitorProperties)
    {
        properties = airMonitorProperties;
    }

    public void setRoomDO(DevRoomDO devRoomDO)
    {
        roomDO = devRoomDO;
    }

    public String toString()
    {
        return "AirMonitorDetail{airMonitorDO=" + this.airMonitorDO + ", floorDO=" + this.floorDO + ", properties=" + this.properties + ", roomDO=" + this.roomDO + '}';
    }
}
