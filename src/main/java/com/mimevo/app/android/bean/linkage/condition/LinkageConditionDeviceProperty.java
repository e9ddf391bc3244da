/*
 * Holds a stored property condition: its own id, the linkage_condition_device_id it belongs to, a
 * property id, a value and a compare string, plus an embedded DevProperty. It carries the four
 * fields of CreateLinkageConditionDevicePropertyDTO plus id and deviceProperty. It is a mutable
 * bean filled through setters, with no builder and no checks.
 */
package com.mimevo.app.android.bean.linkage.condition;

import com.mimevo.app.android.bean.base.DevProperty;

public class LinkageConditionDeviceProperty {
    private String compare;
    /**
     * May be null when not filled. Nothing here checks that its content agrees with property_id,
     * so a caller that sets both must keep them consistent.
     */
    private DevProperty deviceProperty;
    private long id;
    private long linkage_condition_device_id;
    private long property_id;
    /**
     * Kept as a string whatever the property kind, so numeric comparisons need parsing by the
     * caller.
     */
    private String value;

    public String getCompare() {
        return compare;
    }

    public DevProperty getDeviceProperty() {
        return deviceProperty;
    }

    public long getId() {
        return id;
    }

    public long getLinkage_condition_device_id() {
        return linkage_condition_device_id;
    }

    public long getProperty_id() {
        return property_id;
    }

    public String getValue() {
        return value;
    }

    public void setCompare(String compare) {
        this.compare = compare;
    }

    public void setDeviceProperty(DevProperty deviceProperty) {
        this.deviceProperty = deviceProperty;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLinkage_condition_device_id(long linkage_condition_device_id) {
        this.linkage_condition_device_id = linkage_condition_device_id;
    }

    public void setProperty_id(long property_id) {
        this.property_id = property_id;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Prints deviceProperty first, while the fields are declared with compare first. The order
     * here is independent of the declaration order.
     */
    @Override
    public String toString() {
        return "LinkageConditionDeviceProperty{" +
                "deviceProperty=" + deviceProperty +
                ", id=" + id +
                ", linkage_condition_device_id=" + linkage_condition_device_id +
                ", property_id=" + property_id +
                ", value='" + value + '\'' +
                ", compare='" + compare + '\'' +
                '}';
    }
}
