/*
 * Holds the data of a room status update: a nested DeviceBean with a long room id and an int
 * status, plus a nested property holder that declares no fields. MqttRoomStatusUpdateMsg wraps it
 * next to a function string.
 */
package com.mimevo.app.android.bean.mqtt;

public class MqttRoomStatusUpdate {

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
        return "MqttRoomStatusUpdate{" +
                "device=" + device +
                ", deviceProperty=" + deviceProperty +
                '}';
    }

    public static class DeviceBean {

        /**
         * A long, whereas the remote-device beans store room_id as an int.
         */
        private long roomId;
        private int status;

        public long getRoomId() {
            return roomId;
        }

        public int getStatus() {
            return status;
        }

        public void setRoomId(long roomId) {
            this.roomId = roomId;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        @Override
        public String toString() {
            return "DeviceBean{" +
                    "roomId=" + roomId +
                    ", status=" + status +
                    '}';
        }
    }

    /**
     * Declares no fields and no toString, so inside the outer toString it prints in the default
     * Object form, or as null when unset.
     */
    public static class DevicePropertyBean {
    }
}
