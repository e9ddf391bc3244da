/*
 * A mutable record of one device action inside a scene: its own id, scene_id, num, delay,
 * device_id and device_type. It also holds a nested DeviceBean with details of the device itself.
 * Everything starts at 0, null or false and is filled through setters. toString prints the nested
 * device through DeviceBean.toString, or prints null if no device was set.
 */
package com.mimevo.app.android.bean.scene.action;

public class SceneActionDeviceBase {
    private long id;
    private long scene_id;
    private int num;
    private long device_id;
    private String device_type;
    private int delay;
    /**
     * The device reference is stored separately from device_id and device_type. The setters do not
     * keep them in step, so changing one leaves the others as they were.
     */
    private DeviceBean device;

    public int getDelay() {
        return delay;
    }

    public DeviceBean getDevice() {
        return device;
    }

    public long getDevice_id() {
        return device_id;
    }

    public String getDevice_type() {
        return device_type;
    }

    public long getId() {
        return id;
    }

    public int getNum() {
        return num;
    }

    public long getScene_id() {
        return scene_id;
    }

    public void setDelay(int delay) {
        this.delay = delay;
    }

    public void setDevice(DeviceBean device) {
        this.device = device;
    }

    public void setDevice_id(long device_id) {
        this.device_id = device_id;
    }

    public void setDevice_type(String device_type) {
        this.device_type = device_type;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setScene_id(long scene_id) {
        this.scene_id = scene_id;
    }

    @Override
    public String toString() {
        return "SceneActionDeviceBase{" +
                "id=" + id +
                ", scene_id=" + scene_id +
                ", num=" + num +
                ", device_id=" + device_id +
                ", device_type='" + device_type + '\'' +
                ", delay=" + delay +
                ", device=" + device +
                '}';
    }

    /**
     * A static nested class, so a DeviceBean can be created without any SceneActionDeviceBase
     * instance. It holds id, name, type, endpoint, socket_id and enable.
     */
    public static class DeviceBean {
        private long id;
        private String name;
        private int type;
        private String endpoint;
        private long socket_id;
        /**
         * Defaults to false until setEnable is called. The getter follows the boolean naming
         * isEnable.
         */
        private boolean enable;

        public String getEndpoint() {
            return endpoint;
        }

        public long getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public long getSocket_id() {
            return socket_id;
        }

        public int getType() {
            return type;
        }

        public boolean isEnable() {
            return enable;
        }

        public void setEnable(boolean enable) {
            this.enable = enable;
        }

        public void setEndpoint(String endpoint) {
            this.endpoint = endpoint;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSocket_id(long socket_id) {
            this.socket_id = socket_id;
        }

        public void setType(int type) {
            this.type = type;
        }

        /**
         * Prints all six fields; the string fields print as 'null' when unset.
         */
        @Override
        public String toString() {
            return "DeviceBean{" +
                    "id=" + id +
                    ", name='" + name + '\'' +
                    ", type=" + type +
                    ", endpoint='" + endpoint + '\'' +
                    ", socket_id=" + socket_id +
                    ", enable=" + enable +
                    '}';
        }
    }
}
