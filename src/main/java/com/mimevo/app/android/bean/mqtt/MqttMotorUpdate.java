/*
 * Holds the data of a motor update: the device's DevInfo and a nested holder with two DevProperty
 * slots, ACTION and POSITION. MqttMotorUpdateMsg wraps it next to a function string, and toString
 * nests both parts for logging.
 */
package com.mimevo.app.android.bean.mqtt;

import com.mimevo.app.android.bean.base.DevInfo;
import com.mimevo.app.android.bean.base.DevProperty;

public class MqttMotorUpdate {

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
        return "MqttMotorUpdate{" +
                "device=" + device +
                ", deviceProperty=" + deviceProperty +
                '}';
    }

    /**
     * Static nested, so it needs no outer instance; either slot stays null until its setter runs.
     */
    public static class DevicePropertyBean { // 电机 设备属性字段

        private DevProperty ACTION;
        private DevProperty POSITION;

        public DevProperty getACTION() {
            return ACTION;
        }

        public DevProperty getPOSITION() {
            return POSITION;
        }

        public void setACTION(DevProperty ACTION) {
            this.ACTION = ACTION;
        }

        public void setPOSITION(DevProperty POSITION) {
            this.POSITION = POSITION;
        }

        @Override
        public String toString() {
            // DevProperty values are concatenated directly, so an unset slot prints as ACTION=null
            // or POSITION=null.
            return "DevicePropertyBean{" +
                    "ACTION=" + ACTION +
                    ", POSITION=" + POSITION +
                    '}';
        }
    }

}
