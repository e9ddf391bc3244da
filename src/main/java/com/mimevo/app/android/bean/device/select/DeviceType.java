package com.mimevo.app.android.bean.device.select;

/**
 * A device category in the device select screens, built from the paired arrays of display names
 * and type codes; the type code decides which device list is loaded.
 */
public class DeviceType {
    private String name;
    private String type;

    public DeviceType(String name, String type) {
        this.name = name;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "DeviceType{" +
                "name='" + name + '\'' +
                ", type='" + type + '\'' +
                '}';
    }
}
