/*
 * Pairs one socket slot's data, a SocketSlotDO, with a DevPropertyPower. It is the element type of
 * the slot list held by SocketDetailDO.
 */
package com.mimevo.app.android.bean.device.socket;

import com.mimevo.app.android.bean.base.DevPropertyPower;

/**
 * 智能插座开关详情
 */

public class SocketSlotDetail {
    private SocketSlotDO smartSocketSlot;
    private DevPropertyPower properties;

    public DevPropertyPower getProperties() {
        return properties;
    }

    public SocketSlotDO getSmartSocketSlot() {
        return smartSocketSlot;
    }

    public void setProperties(DevPropertyPower properties) {
        this.properties = properties;
    }

    public void setSmartSocketSlot(SocketSlotDO smartSocketSlot) {
        this.smartSocketSlot = smartSocketSlot;
    }

    @Override
    public String toString() {
        // Nests the slot's own toString, so printing a SocketDetailDO shows each slot's id, name,
        // type, endpoint and flags.
        return "SocketSlotDetail{" +
                "smartSocketSlot=" + smartSocketSlot +
                ", properties=" + properties +
                '}';
    }
}
