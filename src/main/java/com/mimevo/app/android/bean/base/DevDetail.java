package com.mimevo.app.android.bean.base;

/**
 * Generic container that groups a DevInfo, its floor and room objects, and a properties payload of
 * caller-chosen type T, all as plain mutable fields.
 */
public class DevDetail<T> {
    private DevInfo devInfo;
    private DevFloorDO floorDO;
    private DevRoomDO roomDO;
    private T properties;

    public DevInfo getDevInfo() {
        return devInfo;
    }

    public DevFloorDO getFloorDO() {
        return floorDO;
    }

    public T getProperties() {
        return properties;
    }

    public DevRoomDO getRoomDO() {
        return roomDO;
    }

    public void setDevInfo(DevInfo devInfo) {
        this.devInfo = devInfo;
    }

    public void setFloorDO(DevFloorDO floorDO) {
        this.floorDO = floorDO;
    }

    public void setProperties(T properties) {
        this.properties = properties;
    }

    public void setRoomDO(DevRoomDO roomDO) {
        this.roomDO = roomDO;
    }

    /**
     * Has no fields or methods, so an instance carries no data of its own.
     */
    public static class PropertiesBean {
    }
}
