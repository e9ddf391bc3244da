/*
 * Holds one property value for a scene action device. It stores its own id, the
 * scene_action_device_id it belongs to, a property_id and the value as a string. It also holds a
 * DevProperty object, and all fields are mutable through setters.
 */
package com.mimevo.app.android.bean.scene.action;

import com.mimevo.app.android.bean.base.DevProperty;

public class SceneActionDeviceProperty {
    /**
     * Stored independently of property_id. Setting one does not update or check the other.
     */
    private DevProperty deviceProperty;
    private long id;
    private long property_id;
    private long scene_action_device_id;
    private String value;

    public DevProperty getDeviceProperty() {
        return deviceProperty;
    }

    public long getId() {
        return id;
    }

    public long getProperty_id() {
        return property_id;
    }

    public long getScene_action_device_id() {
        return scene_action_device_id;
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

    public void setProperty_id(long property_id) {
        this.property_id = property_id;
    }

    public void setScene_action_device_id(long scene_action_device_id) {
        this.scene_action_device_id = scene_action_device_id;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Prints the fields in an order different from how they are declared, and prints
     * deviceProperty through DevProperty's own toString.
     */
    @Override
    public String toString() {
        return "SceneActionDeviceProperty{" +
                "id=" + id +
                ", scene_action_device_id=" + scene_action_device_id +
                ", property_id=" + property_id +
                ", value='" + value + '\'' +
                ", deviceProperty=" + deviceProperty +
                '}';
    }
}
