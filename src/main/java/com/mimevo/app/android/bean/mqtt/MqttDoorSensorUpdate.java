/*
 * Holds the data of a door-sensor update: the device's DevInfo plus a nested property holder with
 * a single ALARM slot of type DevProperty, carried by MqttDoorSensorUpdateMsg next to a function
 * string.
 */
package com.mimevo.app.android.bean.mqtt;

import com.mimevo.app.android.bean.base.DevInfo;
import com.mimevo.app.android.bean.base.DevProperty;

public class MqttDoorSensorUpdate {

    private DevInfo device;
    private DevicePropertyBean deviceProperty;

    public DevInfo getDevice() {
        return device;
    }

    public DevicePropertyBean getDeviceProperty() {
        return deviceProperty;
    }

    public void setDevice(DevInfo device) {
        this.device = device;
    }

    public void setDeviceProperty(DevicePropertyBean deviceProperty) {
        this.deviceProperty = deviceProperty;
    }

    @Override
    public String toString() {
        return "MqttDoorSensorUpdate{" +
                "device=" + device +
                ", deviceProperty=" + deviceProperty +
                '}';
    }

    /**
     * Static nested, so it is built without an outer instance; ALARM stays null until its setter
     * runs.
     */
    public static class DevicePropertyBean { // 门磁传感器设备属性字段

        /**
         * Upper-case field name kept as is; its getter and setter repeat that spelling.
         */
        private DevProperty ALARM;

        public DevProperty getALARM() {
            return ALARM;
        }

        public void setALARM(DevProperty ALARM) {
            this.ALARM = ALARM;
        }

        @Override
        public String toString() {
            return "DevicePropertyBean{" +
                    "ALARM=" + ALARM +
                    '}';
        }
    }

}
