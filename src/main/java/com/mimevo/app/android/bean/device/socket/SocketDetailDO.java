/*
 * Describes one smart socket: its floor and room, its device info, one DevProperty for the socket
 * itself, and a list of SocketSlotDetail entries. Each entry pairs a SocketSlotDO with a
 * DevPropertyPower. All fields are plain references filled through setters. toString prints them
 * in declaration order and nests each element's own toString, so a whole socket with its slots can
 * be printed in one call.
 */
package com.mimevo.app.android.bean.device.socket;

import com.mimevo.app.android.bean.base.DevFloorDO;
import com.mimevo.app.android.bean.base.DevInfo;
import com.mimevo.app.android.bean.base.DevProperty;
import com.mimevo.app.android.bean.base.DevRoomDO;

import java.util.List;

/**
 * 智能插座信息
 */

public class SocketDetailDO {

    private DevFloorDO floorDO;
    /**
     * Unlike in the sensor classes, properties here is a single DevProperty rather than a grouped
     * properties class.
     */
    private DevProperty properties;
    private DevRoomDO roomDO;
    private DevInfo smartSocketDO;
    /**
     * The list may be null if it was never set; toString then prints socketSlotDetails=null.
     */
    private List<SocketSlotDetail> socketSlotDetails;

    public DevFloorDO getFloorDO() {
        return floorDO;
    }

    public DevProperty getProperties() {
        return properties;
    }

    public DevRoomDO getRoomDO() {
        return roomDO;
    }

    public DevInfo getSmartSocketDO() {
        return smartSocketDO;
    }

    public List<SocketSlotDetail> getSocketSlotDetails() {
        return socketSlotDetails;
    }

    public void setFloorDO(DevFloorDO floorDO) {
        this.floorDO = floorDO;
    }

    public void setProperties(DevProperty properties) {
        this.properties = properties;
    }

    public void setRoomDO(DevRoomDO roomDO) {
        this.roomDO = roomDO;
    }

    public void setSmartSocketDO(DevInfo smartSocketDO) {
        this.smartSocketDO = smartSocketDO;
    }

    public void setSocketSlotDetails(List<SocketSlotDetail> socketSlotDetails) {
        this.socketSlotDetails = socketSlotDetails;
    }

    @Override
    public String toString() {
        return "SocketDetailDO{" +
                "floorDO=" + floorDO +
                ", properties=" + properties +
                ", roomDO=" + roomDO +
                ", smartSocketDO=" + smartSocketDO +
                ", socketSlotDetails=" + socketSlotDetails +
                '}';
    }
}
