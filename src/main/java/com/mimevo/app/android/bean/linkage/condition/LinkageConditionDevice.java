/*
 * Holds a stored condition device: its own id, the device id and type, the linkage id, a count and
 * an embedded DevInfo. Compared with CreateLinkageConditionDeviceDTO it adds id and device, so
 * every field of that create DTO also appears here under the same name. It is a plain mutable bean
 * with no builder and no checks.
 */
package com.mimevo.app.android.bean.linkage.condition;

import com.mimevo.app.android.bean.base.DevInfo;

public class LinkageConditionDevice {
    /**
     * Stays null until setDevice is called. toString then prints "null" for it, and callers of
     * getDevice must handle null.
     */
    private DevInfo device;
    private long device_id;
    private String device_type;
    /**
     * id is separate from device_id: one identifies this condition device entry, the other the
     * device it refers to.
     */
    private long id;
    private long linkage_id;
    private int num;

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

    @Override
    public String toString() {
        return "LinkageConditionDevice{" +
                "device=" + device +
                ", device_id=" + device_id +
                ", device_type='" + device_type + '\'' +
                ", id=" + id +
                ", linkage_id=" + linkage_id +
                ", num=" + num +
                '}';
    }
}
