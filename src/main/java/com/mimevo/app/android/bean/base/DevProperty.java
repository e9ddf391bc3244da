/*
 * Mutable record for one named device property: its ids, display name, whether it can be
 * controlled, a value kept as a string with a separate integer type code, an update time and the
 * owning device id. No parsing happens here, so callers read value together with value_type.
 * toString prints every field except compare.
 */
package com.mimevo.app.android.bean.base;

public class DevProperty {
    private long id;
    private String name, chs_name;
    private boolean controllable;
    /**
     * The value is held as text whatever its kind, and value_type is the only field here that says
     * how to interpret it.
     */
    private String value;
    private int value_type;
    /**
     * Primitive longs, so an unset update_time or device_id reads as 0 rather than null.
     */
    private long update_time, device_id;
    private String compare;

    public String getChs_name() {
        return chs_name;
    }

    public String getCompare() {
        return compare;
    }

    public long getDevice_id() {
        return device_id;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public long getUpdate_time() {
        return update_time;
    }

    public String getValue() {
        return value;
    }

    public int getValue_type() {
        return value_type;
    }

    public boolean isControllable() {
        return controllable;
    }

    public void setChs_name(String chs_name) {
        this.chs_name = chs_name;
    }

    public void setCompare(String compare) {
        this.compare = compare;
    }

    public void setControllable(boolean controllable) {
        this.controllable = controllable;
    }

    public void setDevice_id(long device_id) {
        this.device_id = device_id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUpdate_time(long update_time) {
        this.update_time = update_time;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setValue_type(int value_type) {
        this.value_type = value_type;
    }

    @Override
    public String toString() {
        return "DevProperty{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", chs_name='" + chs_name + '\'' +
                ", controllable=" + controllable +
                ", value='" + value + '\'' +
                ", value_type=" + value_type +
                ", update_time=" + update_time +
                ", device_id=" + device_id +
                '}';
    }
}
