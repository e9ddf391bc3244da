/*
 * Holds the data part of a switch update message: the device record, its POWER property and the
 * button endpoint, each kept in its own typed bean. The class has no logic beyond getters, setters
 * and a toString that joins the three parts. The sample payload in the field comment uses the same
 * names as these fields.
 */
package com.mimevo.app.android.bean.mqtt;

import com.mimevo.app.android.bean.base.DevInfo;
import com.mimevo.app.android.bean.base.DevProperty;
import com.mimevo.app.android.bean.device.switches.SmartSwitchButton;

public class MqttSwitchUpdate {

    /**
     * device : {"id":631084151,"chipset_id":0,"type":"switch","status":"offline","create_time":1603441660,"extra":null}
     * deviceProperty : {"POWER":{"power":["","",""]}}
     * endpoint : {"id":631084152,"device_id":631084151,"button_id":10,"key_id":"MCU_6D11s_POWER72_01","status":"offline","create_time":1603441660,"extra":[{"module":"","manufacturer":""}]}
     */

    private DevInfo device;
    /**
     * Only a POWER entry has a field in this wrapper, so other property keys have nowhere to be
     * stored.
     */
    private DevicePropertyBean deviceProperty;
    /**
     * In the sample, the endpoint's device_id equals the device's id, which ties this button to
     * the device field.
     */
    private SmartSwitchButton endpoint;

    public DevInfo getDevice() {
        return device;
    }

    public DevicePropertyBean getDeviceProperty() {
        return deviceProperty;
    }

    public SmartSwitchButton getEndpoint() {
        return endpoint;
    }

    public void setDevice(DevInfo device) {
        this.device = device;
    }

    public void setDeviceProperty(DevicePropertyBean deviceProperty) {
        this.deviceProperty = deviceProperty;
    }

    public void setEndpoint(SmartSwitchButton endpoint) {
        this.endpoint = endpoint;
    }

    @Override
    public String toString() {
        return "MqttSwitchUpdate{" +
                "device=" + device +
                ", deviceProperty=" + deviceProperty +
                ", endpoint=" + endpoint +
                '}';
    }

    /**
     * Nested so its single field keeps the upper-case name POWER, the same as the key in the
     * property map. The getter and setter keep that casing too.
     */
    public static class DevicePropertyBean {
        /**
         * POWER : {"power":["","",""]}
         */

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
