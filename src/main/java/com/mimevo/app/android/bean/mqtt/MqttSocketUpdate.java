/*
 * Holds the data of a socket update: the device's DevInfo, a nested holder with one POWER
 * DevProperty, and a SocketSlotDO endpoint. It is the only update bean here with a third part, and
 * toString prints all three in field order.
 */
package com.mimevo.app.android.bean.mqtt;

import com.mimevo.app.android.bean.base.DevInfo;
import com.mimevo.app.android.bean.base.DevProperty;
import com.mimevo.app.android.bean.device.socket.SocketSlotDO;

public class MqttSocketUpdate {

    private DevInfo device;
    private DevicePropertyBean deviceProperty;
    /**
     * Extra slot beside device and property; it stays null until setEndpoint runs and then prints
     * through SocketSlotDO's toString.
     */
    private SocketSlotDO endpoint;

    public DevInfo getDevice() {
        return device;
    }

    public DevicePropertyBean getDeviceProperty() {
        return deviceProperty;
    }

    public SocketSlotDO getEndpoint() {
        return endpoint;
    }

    public void setDevice(DevInfo device) {
        this.device = device;
    }

    public void setDeviceProperty(DevicePropertyBean deviceProperty) {
        this.deviceProperty = deviceProperty;
    }

    public void setEndpoint(SocketSlotDO endpoint) {
        this.endpoint = endpoint;
    }

    @Override
    public String toString() {
        return "MqttSocketUpdate{" +
                "device=" + device +
                ", deviceProperty=" + deviceProperty +
                ", endpoint=" + endpoint +
                '}';
    }

    /**
     * Static nested with a single POWER slot, null until set.
     */
    public static class DevicePropertyBean {

        private DevProperty POWER;

        public DevProperty getPOWER() {
            return POWER;
        }

        public void setPOWER(DevProperty POWER) {
            this.POWER = POWER;
        }

        @Override
        public String toString() {
            return "DevicePropertyBean{" +
                    "POWER=" + POWER +
                    '}';
        }
    }


}
