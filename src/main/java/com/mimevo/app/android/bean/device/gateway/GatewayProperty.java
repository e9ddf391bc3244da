/*
 * Holds one gateway property row as the cloud reply is parsed into it; each field has a plain
 * getter and setter, and no method checks or converts a value. The value stays text whatever the
 * property means, so callers parse it themselves.
 */
package com.mimevo.app.android.bean.device.gateway;

/**
 * One property of a gateway in GatewayDetail, e.g. its IP or online state: the property name, its
 * readable name and its value as text.
 */
public class GatewayProperty {
    private long id;
    /**
     * Id of the gateway device that owns this property.
     */
    private long device_id;
    private String name;
    private String chs_name;
    private String value;
    /**
     * Raw time number from the cloud, stored without any unit conversion.
     */
    private long update_time;

    public long getId() {
        return id;
    }

    public long getDevice_id() {
        return device_id;
    }

    public String getName() {
        return name;
    }

    public String getChs_name() {
        return chs_name;
    }

    public String getValue() {
        return value;
    }

    public long getUpdate_time() {
        return update_time;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setDevice_id(long device_id) {
        this.device_id = device_id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setChs_name(String chs_name) {
        this.chs_name = chs_name;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setUpdate_time(long update_time) {
        this.update_time = update_time;
    }

    @Override
    public String toString() {
        return "GatewayProperty{" +
                "id=" + id +
                ", device_id=" + device_id +
                ", name='" + name + '\'' +
                ", chs_name='" + chs_name + '\'' +
                ", value='" + value + '\'' +
                ", update_time=" + update_time +
                '}';
    }
}
