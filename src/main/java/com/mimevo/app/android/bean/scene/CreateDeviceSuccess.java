/*
 * Holds the reply to adding a device to a scene: the new entry's id, the scene and device it
 * links, the device type string, a num and a delay. Each field has a plain getter and setter, and
 * toString prints all six for logging.
 */
package com.mimevo.app.android.bean.scene;

/**
 * Reply data after a device was added to a scene: the new scene-device entry, whose id is then
 * used to attach the device's action properties.
 */
public class CreateDeviceSuccess {
    /**
     * The entry's own id, separate from device_id below; like every long and int field here it
     * stays 0 if never set.
     */
    private long id;
    private long scene_id;
    private long device_id;
    private String device_type;
    private int num;
    private int delay;

    public long getId() {
        return id;
    }

    public long getScene_id() {
        return scene_id;
    }

    public long getDevice_id() {
        return device_id;
    }

    public String getDevice_type() {
        return device_type;
    }

    public int getNum() {
        return num;
    }

    public int getDelay() {
        return delay;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setScene_id(long scene_id) {
        this.scene_id = scene_id;
    }

    public void setDevice_id(long device_id) {
        this.device_id = device_id;
    }

    public void setDevice_type(String device_type) {
        this.device_type = device_type;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setDelay(int delay) {
        this.delay = delay;
    }

    @Override
    public String toString() {
        // Only device_type is quoted, as it is the one String field; a null type prints as 'null'
        // inside the quotes.
        return "CreateDeviceSuccess{" +
                "id=" + id +
                ", scene_id=" + scene_id +
                ", device_id=" + device_id +
                ", device_type='" + device_type + '\'' +
                ", num=" + num +
                ", delay=" + delay +
                '}';
    }
}
