/*
 * Holds one stored property value for a linkage action device: its own id, the action device id,
 * the property id, the value as a String, and the matching DevProperty. Every accessor stores or
 * returns its field unchanged.
 */
package com.mimevo.app.android.bean.linkage.action;

import com.mimevo.app.android.bean.base.DevProperty;

public class LinkageActionDeviceProperty {

    private long linkage_action_device_id;
    private long property_id;
    private long id;
    private String value;
    /**
     * Set separately from property_id; nothing here checks that the two agree.
     */
    private DevProperty deviceProperty;

    public DevProperty getDeviceProperty() {
        return deviceProperty;
    }

    public long getId() {
        return id;
    }

    public long getLinkage_action_device_id() {
        return linkage_action_device_id;
    }

    public long getProperty_id() {
        return property_id;
    }

    public String getValue() {
        return value;
    }

    public void setDeviceProperty(DevProperty deviceProperty) {
        this.deviceProperty = deviceProperty;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLinkage_action_device_id(long linkage_action_device_id) {
        this.linkage_action_device_id = linkage_action_device_id;
    }

    public void setProperty_id(long property_id) {
        this.property_id = property_id;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
