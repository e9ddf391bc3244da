/*
 * Holds one property value of a device action: its own id, the action device link id, the property
 * id, the value text and the full DevProperty object. It is a mutable holder with one getter and
 * one setter per field.
 */
package com.mimevo.app.android.bean.timer;

import com.mimevo.app.android.bean.base.DevProperty;

public class TimerActionDeviceProperty {
    private long id;
    private long scene_action_device_id;
    /**
     * Set separately from deviceProperty, so the two are not kept in step by this class.
     */
    private long property_id;
    private String value;   // 值
    private DevProperty deviceProperty;  // 属性

    public DevProperty getDeviceProperty() {
        return this.deviceProperty;
    }

    public long getId() {
        return this.id;
    }

    public long getProperty_id() {
        return this.property_id;
    }

    public long getScene_action_device_id() {
        return this.scene_action_device_id;
    }

    public String getValue() {
        return this.value;
    }

    /**
     * Stores the reference as given; no copy is made.
     */
    public void setDeviceProperty(DevProperty devProperty) {
        this.deviceProperty = devProperty;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setProperty_id(long property_id) {
        this.property_id = property_id;
    }

    public void setScene_action_device_id(long scene_action_device_id) {
        this.scene_action_device_id = scene_action_device_id;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String toString() {
        return "SceneActionDeviceProperty{id=" + this.id + ", scene_action_device_id=" + this.scene_action_device_id + ", property_id=" + this.property_id + ", value='" + this.value + "', deviceProperty=" + this.deviceProperty + "}";
    }

}
