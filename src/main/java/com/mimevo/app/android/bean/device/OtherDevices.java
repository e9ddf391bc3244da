/*
 * Holds three lists of DevInfo entries, for air purifiers, infrared gateways and sweeping robots.
 * Each setter keeps the list reference it is given, so the matching getter returns that same list.
 * A list that is never set stays null.
 */
package com.mimevo.app.android.bean.device;

import com.mimevo.app.android.bean.base.DevInfo;

import java.util.List;

public class OtherDevices
{
    private List<DevInfo> airPurifierList;
    private List<DevInfo> infraredGatewayList;
    private List<DevInfo> sweepingRobotList;

    public List<DevInfo> getAirPurifierList()
    {
        return airPurifierList;
    }

    public List<DevInfo> getInfraredGatewayList()
    {
        return infraredGatewayList;
    }

    public List<DevInfo> getSweepingRobotList()
    {
        return sweepingRobotList;
    }

    public void setAirPurifierList(List<DevInfo> list)
    {
        airPurifierList = list;
    }

    public void setInfraredGatewayList(List<DevInfo> list)
    {
        infraredGatewayList = list;
    }

    public void setSweepingRobotList(List<DevInfo> list)
    {
        sweepingRobotList = list;
    }
}
