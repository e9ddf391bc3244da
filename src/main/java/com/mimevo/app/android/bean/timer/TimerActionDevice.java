/*
 * Describes one device action inside a timer: which timer it belongs to, the device by id and
 * type, the full device info object, a delay and a sort number. It is a plain mutable holder with
 * a getter and a setter for each field.
 */
package com.mimevo.app.android.bean.timer;

import com.mimevo.app.android.bean.base.DevInfo;

public class TimerActionDevice {

    private int delay;
    /**
     * The full device info is held next to device_id, and nothing here keeps the two in step; each
     * is set separately.
     */
    private DevInfo device;  //设备
    private long device_id;
    private String device_type;  // 设备类型
    private long id;
    private int num;
    private long timer_id;   // 定时器ID

    public int getDelay() {
        return this.delay;
    }

    public DevInfo getDevice() {
        return this.device;
    }

    public long getDevice_id() {
        return this.device_id;
    }

    public String getDevice_type() {
        return this.device_type;
    }

    public long getId() {
        return this.id;
    }

    public int getNum() {
        return this.num;
    }

    public long getTimer_id() {
        return this.timer_id;
    }

    public void setDelay(int delay) {
        this.delay = delay;
    }

    public void setDevice(DevInfo devInfo) {
        this.device = devInfo;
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

    public void setTimer_id(long timer_id) {
        this.timer_id = timer_id;
    }

    /**
     * Wraps device_type in single quotes, so a null type prints as 'null' and can be told apart
     * from an empty string.
     */
    public String toString() {
        return "TimerActionDevice{delay=" + this.delay + ", device=" + this.device + ", device_id=" + this.device_id + ", device_type='" + this.device_type + "', id=" + this.id + ", num=" + this.num + ", timer_id=" + this.timer_id + "}";
    }

}
