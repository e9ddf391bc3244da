/*
 * Holds the data of an air-conditioner remote update. Unlike the light, motor and door-sensor
 * beans it declares its own nested DeviceBean with eleven fields instead of using DevInfo, plus a
 * nested property holder with one POWER slot. MqttRemoteAirConditionUpdateMsg wraps it next to a
 * function string, and each level's toString calls the next, so printing the message shows the
 * whole tree.
 */
package com.mimevo.app.android.bean.mqtt;

import com.mimevo.app.android.bean.base.DevProperty;

public class MqttRemoteAirConditionUpdate {

    private DeviceBean device;
    private DevicePropertyBean deviceProperty;

    public DeviceBean getDevice() {
        return device;
    }

    public DevicePropertyBean getDeviceProperty() {
        return deviceProperty;
    }

    public void setDevice(DeviceBean device) {
        this.device = device;
    }

    public void setDeviceProperty(DevicePropertyBean deviceProperty) {
        this.deviceProperty = deviceProperty;
    }


    @Override
    public String toString() {
        return "MqttRemoteAirConditionUpdate{" +
                "device=" + device +
                ", deviceProperty=" + deviceProperty +
                '}';
    }

    /**
     * Static nested and mutable; its field set matches the DeviceBean in MqttRemoteTvUpdate and
     * MqttRemoteTvBoxUpdate, but these are distinct types, so a value of one cannot be assigned to
     * another without copying field by field.
     */
    public static class DeviceBean {

        private String did;
        /**
         * A primitive boolean, so it reads false when never set; its getter is isEnable rather
         * than getEnable.
         */
        private boolean enable;
        private int gateway_channel_id;
        /**
         * The numeric id is a long, while did, rid and serial are separate string identifiers.
         */
        private long id;
        private String mac;
        private String name;
        private String product_id;
        private String rid;
        /**
         * Held as an int, while MqttRoomStatusUpdate keeps its room id as a long, so comparing the
         * two widens this value to long.
         */
        private int room_id;
        private String serial;
        private int type;

        public String getDid() {
            return did;
        }

        public int getGateway_channel_id() {
            return gateway_channel_id;
        }

        public long getId() {
            return id;
        }

        public String getMac() {
            return mac;
        }

        public String getName() {
            return name;
        }

        public String getProduct_id() {
            return product_id;
        }

        public String getRid() {
            return rid;
        }

        public int getRoom_id() {
            return room_id;
        }

        public String getSerial() {
            return serial;
        }

        public int getType() {
            return type;
        }

        public boolean isEnable() {
            return enable;
        }

        public void setDid(String did) {
            this.did = did;
        }

        public void setEnable(boolean enable) {
            this.enable = enable;
        }

        public void setGateway_channel_id(int gateway_channel_id) {
            this.gateway_channel_id = gateway_channel_id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setMac(String mac) {
            this.mac = mac;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setProduct_id(String product_id) {
            this.product_id = product_id;
        }

        public void setRid(String rid) {
            this.rid = rid;
        }

        public void setRoom_id(int room_id) {
            this.room_id = room_id;
        }

        public void setSerial(String serial) {
            this.serial = serial;
        }

        public void setType(int type) {
            this.type = type;
        }

        @Override
        public String toString() {
            // String fields print in single quotes and the rest bare, so a device with no name and
            // enable unset shows name='null' and enable=false.
            return "DeviceBean{" +
                    "did='" + did + '\'' +
                    ", enable=" + enable +
                    ", gateway_channel_id=" + gateway_channel_id +
                    ", id=" + id +
                    ", mac='" + mac + '\'' +
                    ", name='" + name + '\'' +
                    ", product_id='" + product_id + '\'' +
                    ", rid='" + rid + '\'' +
                    ", room_id=" + room_id +
                    ", serial='" + serial + '\'' +
                    ", type=" + type +
                    '}';
        }
    }

    /**
     * Static nested with a single POWER slot, null until setPOWER is called.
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
