/*
 * Holds the data of a light update: the device's DevInfo plus a nested holder of four DevProperty
 * slots, each left null unless set. MqttLightUpdateMsg carries it next to a function string, and
 * toString nests the holder's own toString so one print shows both parts.
 */
package com.mimevo.app.android.bean.mqtt;

import com.mimevo.app.android.bean.base.DevInfo;
import com.mimevo.app.android.bean.base.DevProperty;

public class MqttLightUpdate {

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
        return "MqttLightUpdate{" +
                "device=" + device +
                ", deviceProperty=" + deviceProperty +
                '}';
    }

    /**
     * Static nested, so it is built on its own; slots not filled stay null and print as null in
     * toString.
     */
    public static class DevicePropertyBean { // 灯光 设备属性字段

        /**
         * Field names are upper case and kept exactly; getters and setters repeat that spelling,
         * as in getCCT and setCCT.
         */
        private DevProperty POWER;
        private DevProperty COLOR;
        private DevProperty CCT;
        private DevProperty BRIGHTNESS;

        public DevProperty getBRIGHTNESS() {
            return BRIGHTNESS;
        }

        public DevProperty getCCT() {
            return CCT;
        }

        public DevProperty getCOLOR() {
            return COLOR;
        }

        public DevProperty getPOWER() {
            return POWER;
        }

        public void setBRIGHTNESS(DevProperty BRIGHTNESS) {
            this.BRIGHTNESS = BRIGHTNESS;
        }

        public void setCCT(DevProperty CCT) {
            this.CCT = CCT;
        }

        public void setCOLOR(DevProperty COLOR) {
            this.COLOR = COLOR;
        }

        public void setPOWER(DevProperty POWER) {
            this.POWER = POWER;
        }

        @Override
        public String toString() {
            // Prints the slots in declaration order, POWER then COLOR, CCT and BRIGHTNESS, which
            // is not the order the getters appear in.
            return "DevicePropertyBean{" +
                    "POWER=" + POWER +
                    ", COLOR=" + COLOR +
                    ", CCT=" + CCT +
                    ", BRIGHTNESS=" + BRIGHTNESS +
                    '}';
        }
    }

}
