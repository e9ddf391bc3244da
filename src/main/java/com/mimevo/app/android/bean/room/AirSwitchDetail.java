/*
 * Groups one AirSwitchBase with the list of its AirSwitchChannel entries. Both are stored and
 * returned by reference, and either stays null until it is set.
 */
package com.mimevo.app.android.bean.room;

import java.util.List;

public class AirSwitchDetail {

    private AirSwitchBase airSwitch;
    private List<AirSwitchChannel> airSwitchChannelDetailList;

    public AirSwitchBase getAirSwitch() {
        return airSwitch;
    }

    public List<AirSwitchChannel> getAirSwitchChannelDetailList() {
        return airSwitchChannelDetailList;
    }

    public void setAirSwitch(AirSwitchBase airSwitch) {
        this.airSwitch = airSwitch;
    }

    public void setAirSwitchChannelDetailList(List<AirSwitchChannel> airSwitchChannelDetailList) {
        this.airSwitchChannelDetailList = airSwitchChannelDetailList;
    }
}
