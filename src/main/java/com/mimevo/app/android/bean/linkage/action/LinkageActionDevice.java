/*
 * Describes a device used as an action in a linkage: its own id, the linkage id, the device id and
 * type, a num, a delay and the device's DevInfo. Every field has a plain getter and setter with no
 * checks.
 */
package com.mimevo.app.android.bean.linkage.action;

import com.mimevo.app.android.bean.base.DevInfo;

public class LinkageActionDevice {

    /**
     * device_id and the device object are set independently, so nothing here keeps them referring
     * to the same device.
     */
    private long device_id;
    private String device_type;
    private long id;
    private long linkage_id;
    private int num;
    private int delay;
    private DevInfo device;

    public int getDelay() {
        return delay;
    }

    public DevInfo getDevice() {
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

    public long getLinkage_id() {
        return linkage_id;
    }

    public int getNum() {
        return num;
    }

    public void setDelay(int delay) {
        this.delay = delay;
    }

    public void setDevice(DevInfo device) {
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

    public void setLinkage_id(long linkage_id) {
        this.linkage_id = linkage_id;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
